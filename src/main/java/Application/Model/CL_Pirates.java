package Application.Model;

import Application.CL_Application;

import Bean.CL_BeanPirate;

import Constants.CL_Constants;

import Util.CL_Crypto;
import Util.CL_OptionPane;
import Util.CL_Path;

import com.sun.org.apache.xerces.internal.parsers.DOMParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;

import javax.swing.JOptionPane;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
* 
* Classe modèle assurant la gestion des utilisateurs du logiciel.
* 
*/
public class CL_Pirates
implements CL_Constants
{
    /**
    * La constante contenant le nom du fichier contenant les utilisateurs.
    * Cette constante est statique et privée. 
    * Elle ne peut valoir que le chemin d'accès complet au fichier 
    * CONFIGURATIONS.XML.
    */
    private static String XMLFILE =
        CL_Path.getDefault() + "XML/CONFIGURATIONS.XML";
        
    /**
    * Cette fonction retourne tous les utilisateurs.
    * @return tous les utilisateurs.
    */
    public static ArrayList<CL_BeanPirate> selectAll() {
        // Returned in every case; when the file cannot be read or parsed it is empty, never null.
        ArrayList<CL_BeanPirate> listBeanLanguage = 
            new ArrayList<CL_BeanPirate>();
        try {
            // ouvrir le fichier CONFIGURATIONS.XML.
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
                    
                    // enregistrer dans un bean.
                    CL_BeanPirate bean = new CL_BeanPirate();
                    // Only CFG_USER is read, and its text goes through CL_Crypto.decr with 24
                    // before reaching the bean. A record without it still adds a bean whose user
                    // is never set; with several, the last one wins.
                    for(int j = 0; j < subNodes.getLength(); j++) 
                        if(subNodes.item(j).getNodeName().equals("CFG_USER"))
                            bean.setUser(CL_Crypto.decr(subNodes.
                            item(j).getTextContent(),24));
                    listBeanLanguage.add(bean);
                }
            }
        } catch (SAXException e) {
            CL_OptionPane.showMessageDialog(CL_Application.m_controller,
            e.getMessage(),"DactyloMagicPro",JOptionPane.ERROR_MESSAGE);
        } catch (IOException e) {
            CL_OptionPane.showMessageDialog(CL_Application.m_controller,
            e.getMessage(),"DactyloMagicPro",JOptionPane.ERROR_MESSAGE);
        }
        return listBeanLanguage;
    }
     
}
