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
* Classe modèle assurant la gestion des paramètres des dactylos 
* de l'application.
* 
*/
public class CL_Parameters3
implements CL_Constants
{
    /**
    * La constante contenant le nom du fichier des paramètres des dactylos.
    * Cette constante est statique et privée. 
    * Elle ne peut valoir que le chemin d'accès complet au fichier 
    * PARAMETERS3.XML.
    */
    private static String XMLFILE =
        CL_Path.getDefault() + "XML/PARAMETERS3.XML";
        
    /**
    * Cette fonction met à jour un paramètre dans le fichier XML.
    * Le paramètre est celui des dactylos.
    * Le paramètre TRYS n'est jamais modifié.
    * @param _sName le nom.
    * @param _sValue la nouvelle valeur.
    */
    public static void updateRecord(String _sName, String _sValue) {
        boolean bFound = false;

        try {
            // ouvrir le fichier PARAMETERS3.XML.
            InputSource source =
                new InputSource(new FileInputStream(new File(XMLFILE)));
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

                    for(int j = 0; j < subNodes.getLength(); j++) {
                        // A record whose PAR_NAME is exactly "TRYS" never sets the flag, so
                        // updateRecord("TRYS", ...) changes nothing. The test is case-sensitive,
                        // so "trys" is still updated.
                        if(subNodes.item(j).getNodeName().equals("PAR_NAME") &&
                            !subNodes.item(j).getTextContent().equals("TRYS") &&
                            subNodes.item(j).getTextContent().equals(_sName))
                            bFound = true;
                        // The flag is reset per record. Only a PAR_VALUE after the matching name
                        // is written, and every matching record is updated.
                        if(bFound){
                            if(subNodes.item(j).getNodeName().equals("PAR_VALUE"))
                            {
                                // A null value is stored as an empty element.
                                if(_sValue==null)
                                    subNodes.item(j).setTextContent("");
                                else
                                    subNodes.item(j).setTextContent(_sValue);
                            }
                        }
                    }
                }
            }
            // Reached only after a successful parse; the file is rewritten even when nothing
            // changed, including for TRYS.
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
     * Overwrites PARAMETERS3.XML with whatever document is given. Failures are only shown in a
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
