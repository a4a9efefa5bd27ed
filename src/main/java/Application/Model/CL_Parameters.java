/*
 * Keeps application settings as name/value pairs in PARAMETERS.XML, one RECORD per setting holding
 * PAR_NAME and PAR_VALUE children. selectAll, get and set each parse the whole file afresh; set
 * then edits the DOM in memory and hands it to transformXml, which rewrites the entire file.
 * Because nothing is cached, a value written by set is visible to the next get. Failures are
 * reported in an error dialog and are not thrown to the caller.
 */
package Application.Model;

import Application.CL_Application;

import Bean.CL_BeanParameter;

import Constants.CL_Constants;

import Util.CL_OptionPane;
import Util.CL_Path;

import com.sun.org.apache.xerces.internal.parsers.DOMParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;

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
* Classe modèle assurant la gestion des paramètres de l'application.
* 
*/
public class CL_Parameters 
implements CL_Constants
{
    /**
    * La constante contenant le nom du fichier des paramètres.
    * Cette constante est statique et privée. 
    * Elle ne peut valoir que le chemin d'accès complet au fichier 
    * PARAMETERS.XML.
    */
    private static String XMLFILE =
        CL_Path.getDefault() + "XML/PARAMETERS.XML";
        
    /**
    * Cette fonction retourne tous les paramètres.
    * @return tous les paramètres.
    */
    public static ArrayList<CL_BeanParameter> selectAll() {
        // Created before the try so that the error paths still return a list, which is empty after
        // a parse or I/O failure.
        ArrayList<CL_BeanParameter> listBeanParameter = 
            new ArrayList<CL_BeanParameter>();
        try {
            // ouvrir le fichier PARAMETERS.XML.
            InputSource source =
                new InputSource(new FileInputStream(new File(XMLFILE)));
            DOMParser parser = new DOMParser();
            parser.parse(source);
            Document doc = parser.getDocument();

            // obtenir les champs.
            NodeList nodes = doc.getDocumentElement().getChildNodes();
            for(int i = 0; i < nodes.getLength(); i++) {
                // Whitespace text nodes and any non-RECORD children of the root are skipped by
                // this name test.
                if(nodes.item(i).getNodeName().equals("RECORD")) {
                
                    Node node = nodes.item(i);
                    NodeList subNodes = node.getChildNodes();
                    
                    // enregistrer dans un bean.
                    CL_BeanParameter bean = new CL_BeanParameter();
                    // Fields may appear in any order; a missing one leaves its setter uncalled and
                    // a repeated one keeps the last value.
                    for(int j = 0; j < subNodes.getLength(); j++) {
                        if(subNodes.item(j).getNodeName().equals("PAR_NAME"))
                            bean.setName(subNodes.item(j).getTextContent());
                        if(subNodes.item(j).getNodeName().equals("PAR_VALUE"))
                            bean.setValue(subNodes.item(j).getTextContent());
                    }
                    // Each RECORD adds one bean, even one lacking both fields.
                    listBeanParameter.add(bean);
                }
            }
            return listBeanParameter;
        } catch (SAXException e) {
            CL_OptionPane.showMessageDialog(CL_Application.m_controller,
            e.getMessage(),"DactyloMagicPro",JOptionPane.ERROR_MESSAGE);
        } catch (IOException e) {
            CL_OptionPane.showMessageDialog(CL_Application.m_controller,
            e.getMessage(),"DactyloMagicPro",JOptionPane.ERROR_MESSAGE);
        }
        return listBeanParameter;
    }

    /**
    * Cette fonction retourne le contenu d'un paramètre du fichier XML.
    * Ce paramètre est recherché sur son nom.
    * @param _sName le nom du paramètre.
    * @return le contenu du paramètre du fichier XML.
    */
    public static String get(String _sName) {
        // Stays null when no record has the name, when the matching record has no PAR_VALUE after
        // its PAR_NAME, or after an error.
        String sReturn = null;
        boolean bFound = false;

        try {
            // ouvrir le fichier PARAMETERS.XML.
            InputSource source =
                new InputSource(new FileInputStream(new File(XMLFILE)));
            DOMParser parser = new DOMParser();
            parser.parse(source);
            Document doc = parser.getDocument();

            // obtenir les champs.
            NodeList nodes = doc.getDocumentElement().getChildNodes();
            for(int i = 0; i < nodes.getLength(); i++) {
                if(nodes.item(i).getNodeName().equals("RECORD")) {

                    Node node = nodes.item(i);
                    NodeList subNodes = node.getChildNodes();
                    
                    // Reset per record so a name match never carries into the next record.
                    bFound = false;

                    // Order matters within a record: bFound turns true only on reaching the
                    // matching PAR_NAME, so a PAR_VALUE placed before it is passed over. For a
                    // RECORD holding PAR_VALUE then PAR_NAME "X", get("X") finds nothing there and
                    // moves on to the next record.
                    for(int j = 0; j < subNodes.getLength(); j++) {
                        // Exact, case-sensitive match on the whole text; a null _sName never
                        // matches.
                        if(subNodes.item(j).getNodeName().equals("PAR_NAME") &&
                            subNodes.item(j).getTextContent().equals(_sName))
                            bFound = true;
                        if(bFound){
                            if(subNodes.item(j).getNodeName().equals("PAR_VALUE"))
                            {
                                sReturn = subNodes.item(j).getTextContent();
                                // Returns at the first value found, so later records with the same
                                // name are never read.
                                return sReturn;
                            }
                        }
                    }
                }
            }
        } catch (SAXException e) {
            CL_OptionPane.showMessageDialog(CL_Application.m_controller,
            e.getMessage(),"DactyloMagicPro",JOptionPane.ERROR_MESSAGE);
        } catch (IOException e) {
            CL_OptionPane.showMessageDialog(CL_Application.m_controller,
            e.getMessage(),"DactyloMagicPro",JOptionPane.ERROR_MESSAGE);
        }
        return sReturn;
    }

    /**
    * Cette fonction met à jour un paramètre dans le fichier XML.
    * @param _sName le nom.
    * @param _sValue la nouvelle valeur.
    */
    public static void set(String _sName, String _sValue) {
        boolean bFound = false;

        try {
            // ouvrir le fichier PARAMETERS.XML.
            InputSource source =
                new InputSource(new FileInputStream(new File(XMLFILE)));
            DOMParser parser = new DOMParser();
            parser.parse(source);
            Document doc = parser.getDocument();

            // obtenir les champs.
            NodeList nodes = doc.getDocumentElement().getChildNodes();
            for(int i = 0; i < nodes.getLength(); i++) {
                if(nodes.item(i).getNodeName().equals("RECORD")) {

                    Node node = nodes.item(i);
                    NodeList subNodes = node.getChildNodes();
                    
                    bFound = false;

                    // Unlike get, this loop does not stop at a hit: every PAR_VALUE after the
                    // matching PAR_NAME in that record is overwritten, and every record carrying
                    // the same name is updated.
                    for(int j = 0; j < subNodes.getLength(); j++) {
                        if(subNodes.item(j).getNodeName().equals("PAR_NAME") &&
                            subNodes.item(j).getTextContent().equals(_sName))
                            bFound = true;
                        if(bFound){
                            if(subNodes.item(j).getNodeName().equals("PAR_VALUE"))
                            {
                                // A null value is stored as an empty element, so the PAR_VALUE
                                // element survives and a later get returns "" rather than null.
                                if(_sValue==null)
                                    subNodes.item(j).setTextContent("");
                                else
                                    subNodes.item(j).setTextContent(_sValue);
                            }
                        }
                    }
                }
            }
            // Runs even when no record matched, so the file is rewritten from an unchanged DOM; an
            // unknown name never creates a new record.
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
     * Serialises the given DOM over PARAMETERS.XML, replacing the file's whole content with that
     * document.
     */
    public static void transformXml(Document _document)
    {
        try {
            Source source = new DOMSource(_document);
            File file = new File(XMLFILE);
            Result resultat = new StreamResult(file);
            TransformerFactory fabrique = TransformerFactory.newInstance();
            Transformer transformer = fabrique.newTransformer();
            // Output is indented and declared UTF-8 regardless of the encoding the file was read
            // with.
            transformer.setOutputProperty(OutputKeys.INDENT, "yes");
            transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
            transformer.transform(source, resultat);
        }
        catch (Exception e) {
            // Exception is caught broadly, so factory, configuration and write errors all end in
            // this dialog, and set receives no sign that saving failed.
            CL_OptionPane.showMessageDialog(CL_Application.m_controller,
            e.getMessage(),"DactyloMagicPro",JOptionPane.ERROR_MESSAGE);
        }
    }
         
}
