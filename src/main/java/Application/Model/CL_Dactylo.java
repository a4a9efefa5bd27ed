package Application.Model;

import Application.CL_Application;

import Constants.CL_Constants;

import Util.CL_OptionPane;
import Util.CL_Path;

import com.sun.org.apache.xerces.internal.parsers.DOMParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import javax.swing.JOptionPane;

import javax.xml.transform.OutputKeys;
import javax.xml.transform.Result;
import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
* 
* Classe modèle assurant la gestion des quotes de difficultés dans le fichier 
* DACTYLO.XML.
* 
*/
public class CL_Dactylo 
implements CL_Constants
{
    /**
    * La constante contenant le nom du fichier des quotes.
    * Cette constante est statique et privée. 
    * Elle ne peut valoir que le chemin d'accès complet au fichier DACTYLO.XML.
    */
    private static String XMLFILE =
        CL_Path.getDefault() + "XML/DACTYLO.XML";

    /**
    * Cette fonction retourne le texte d'un quote.
    * Ce quote est recherché sur un quoteid.
    * @param _sName le quoteid.
    * @return le texte lié au quote recherché.
    */
    public static String get(String _sName) {
        // Stays null when no record matches, when _sName is null or when reading fails, so callers
        // must handle null.
        String sReturn = null;
        boolean bFound = false;

        try {
            // ouvrir fichier DACTYLO.XML.
            InputSource source =
                new InputSource(new FileInputStream(new File(XMLFILE)));
            DOMParser parser = new DOMParser();
            parser.parse(source);
            Document doc = parser.getDocument();

            // obtenir les champs.
            NodeList nodes = doc.getDocumentElement().getChildNodes();
            for(int i = 0; i < nodes.getLength(); i++) {
                // Only direct children of the root named RECORD count; whitespace text nodes
                // between them fail this name test.
                if(nodes.item(i).getNodeName().equals("RECORD")) {

                    // obtenir les champs.
                    Node node = nodes.item(i);
                    NodeList subNodes = node.getChildNodes();
                    
                    // The flag is reset for every record, so an id found in one record never
                    // unlocks the text of the next one.
                    bFound = false;

                    for(int j = 0; j < subNodes.getLength(); j++) {
                        if(subNodes.item(j).getNodeName().equals("DACTYLOID") &&
                            subNodes.item(j).getTextContent().equals(_sName)){
                            bFound = true;
                        }
                        // Order matters: a DACTYLOTEXT is taken only if it comes after the
                        // matching DACTYLOID in the same record; a text placed before its id is
                        // ignored.
                        if(bFound){
                            if(subNodes.item(j).getNodeName().equals("DACTYLOTEXT"))
                            {
                                sReturn = subNodes.item(j).getTextContent();
                                // The first matching record wins; later records with the same id
                                // are never read.
                                return sReturn;
                            }
                        }
                    }
                }
            }
        } catch (SAXException e) {
            // Read and parse errors are shown to the user and swallowed, so the method then
            // returns null as for an unknown id.
            CL_OptionPane.showMessageDialog(CL_Application.m_controller,
            e.getMessage(),"DactyloMagicPro",JOptionPane.ERROR_MESSAGE);
        } catch (IOException e) {
            CL_OptionPane.showMessageDialog(CL_Application.m_controller,
            e.getMessage(),"DactyloMagicPro",JOptionPane.ERROR_MESSAGE);
        }
        return sReturn;
    }

    /**
    * Cette fonction met à jour le texte d'un quote dans le fichier XML.
    * @param _sName le quoteid associé au texte à mettre à jour.
    * @param _sValue le nouveau texte.
    */
    public static void updateRecord(String _sName, String _sValue) {
        boolean bFound = false;

        try {
            // ouvrir fichier DACTYLO.XML.
            InputSource source = new InputSource(new FileInputStream(new File(XMLFILE)));
            DOMParser parser = new DOMParser();
            parser.parse(source);
            Document doc = parser.getDocument();

            // obtenir les champs.
            NodeList nodes = doc.getDocumentElement().getChildNodes();
            for(int i = 0; i < nodes.getLength(); i++) {
                if(nodes.item(i).getNodeName().equals("RECORD")) {

                    // obtenir les champs.
                    Node node = nodes.item(i);
                    NodeList subNodes = node.getChildNodes();
                    
                    bFound = false;

                    // Unlike get there is no early exit: every record with this id, and every
                    // DACTYLOTEXT after the id in it, receives the new text.
                    for(int j = 0; j < subNodes.getLength(); j++)
                    {
                        if(subNodes.item(j).getNodeName().equals("DACTYLOID") &&
                            subNodes.item(j).getTextContent().equals(_sName)){
                            bFound = true;
                        }
                        if(bFound){
                            if(subNodes.item(j).getNodeName().equals("DACTYLOTEXT"))
                            {
                                subNodes.item(j).setTextContent(_sValue);
                            }
                        }
                    }
                }
            }
            // Reached only after a successful parse, so a read error leaves the file untouched;
            // the whole file is rewritten even when no record matched.
            transformXml(doc);
        } catch (SAXException e) {
            CL_OptionPane.showMessageDialog(CL_Application.m_controller,
            e.getMessage(),"DactyloMagicPro",JOptionPane.ERROR_MESSAGE);
        } catch (IOException e) {
            CL_OptionPane.showMessageDialog(CL_Application.m_controller,
            e.getMessage(),"DactyloMagicPro",JOptionPane.ERROR_MESSAGE);
        }
    }

    /**
     * Overwrites DACTYLO.XML with whatever document is given. Any failure is only shown in a
     * dialog, so callers cannot tell whether the save succeeded.
     */
    public static void transformXml(Document _document)
    {
        try {
            Source source = new DOMSource(_document);
            File file = new File(XMLFILE);
            Result resultat = new StreamResult(file);
            TransformerFactory fabrique = TransformerFactory.newInstance();
            Transformer transformer = fabrique.newTransformer();
            // The file is written indented, in UTF-8, and the declaration states that encoding.
            transformer.setOutputProperty(OutputKeys.INDENT, "yes");
            transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
            transformer.transform(source, resultat);
        }
        catch (Exception e) {
            CL_OptionPane.showMessageDialog(CL_Application.m_controller,
            e.getMessage(),"DactyloMagicPro",JOptionPane.ERROR_MESSAGE);
        }
    }
    
}
