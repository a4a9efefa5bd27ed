/*
 * Reads the language table stored in LANGUAGES.XML under CL_Path.getDefault() and turns each
 * RECORD element beneath the root into a CL_BeanLanguage. Every public method opens and parses the
 * whole file again on each call, so nothing is cached and a change to the file is seen by the next
 * call; the only shared state is the path constant. selectAll returns every record, while
 * selectByCode and selectByIndex build each record the same way and return the first one whose
 * LAN_CODE or LAN_INDEX text matches. Parse and I/O failures are shown to the user in an error
 * dialog instead of being thrown to the caller.
 */
package Application.Model;

import Application.CL_Application;

import Bean.CL_BeanLanguage;

import Constants.CL_Constants;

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
* Classe modèle assurant la gestion des langues dans le fichier LANGUAGES.XML.
* 
*/
public class CL_Languages 
implements CL_Constants
{
    /**
    * La constante contenant le nom du fichier des langues.
    * Cette constante est statique et privée. 
    * Elle ne peut valoir que le chemin d'accès complet au fichier 
    * LANGUAGES.XML.
    */
    private static String XMLFILE =
        CL_Path.getDefault() + "XML/LANGUAGES.XML";
        
    /**
    * Cette fonction retourne l'ensemble des langues.
    * @return l'ensemble des langues.
    */
    public static ArrayList<CL_BeanLanguage> selectAll() {
        // Created before the try so that the error paths below still have a list to return; after
        // a SAX or I/O failure it is empty, because those exceptions arise while opening or
        // parsing, before any record is added.
        ArrayList<CL_BeanLanguage> listBeanLanguage = 
            new ArrayList<CL_BeanLanguage>();
        try {
            // ouvrir fichier LANGUAGES.XML.
            InputSource source =
                new InputSource(new FileInputStream(new File(XMLFILE)));
            DOMParser parser = new DOMParser();
            parser.parse(source);
            Document doc = parser.getDocument();

            // obtenir les champs.
            NodeList nodes = doc.getDocumentElement().getChildNodes();
            // getChildNodes also yields the whitespace text nodes between elements; the name test
            // below skips them, along with any other child that is not RECORD.
            for(int i = 0; i < nodes.getLength(); i++) {
                if(nodes.item(i).getNodeName().equals("RECORD")) {
                    Node node = nodes.item(i);
                    NodeList subNodes = node.getChildNodes();
                    
                    // tuple dans un bean.
                    CL_BeanLanguage bean = new CL_BeanLanguage();
                    // Fields are matched by element name, so their order inside a RECORD does not
                    // matter; a missing field leaves its setter uncalled, and a repeated field
                    // keeps the last value seen.
                    for(int j = 0; j < subNodes.getLength(); j++) {
                        // LAN_INDEX must hold a plain integer: Integer.parseInt throws
                        // NumberFormatException on anything else, including surrounding spaces,
                        // and neither catch below handles it, so the exception leaves the method.
                        if(subNodes.item(j).getNodeName().equals("LAN_INDEX"))
                            bean.setIndex(Integer.parseInt(subNodes.item(j).
                            getTextContent()));
                        if(subNodes.item(j).getNodeName().equals(
                            "LAN_ENCODING")) 
                                bean.setEncoding(subNodes.item(j).
                                getTextContent());
                        if(subNodes.item(j).getNodeName().equals("LAN_CODE"))
                            bean.setCode(subNodes.item(j).getTextContent());
                        if(subNodes.item(j).getNodeName().equals(
                            "LAN_COUNTRY"))
                                bean.setCountry(subNodes.item(j).
                                getTextContent());
                    }
                    // Every RECORD adds one bean, even one with none of the four fields.
                    listBeanLanguage.add(bean);
                }
            }
            return listBeanLanguage;
        } catch (SAXException e) {
            // The dialog shows only the exception message; execution then falls through to the
            // final return.
            CL_OptionPane.showMessageDialog(CL_Application.m_controller,
            e.getMessage(),"DactyloMagicPro",JOptionPane.ERROR_MESSAGE);
        } catch (IOException e) {
            CL_OptionPane.showMessageDialog(CL_Application.m_controller,
            e.getMessage(),"DactyloMagicPro",JOptionPane.ERROR_MESSAGE);
        }
        return listBeanLanguage;
    }

    /**
    * Cette fonction retourne une langue.
    * Cette langue est recherchée sur un code.
    * @param _sCode le code de la langue.
    * @return la langue recherchée.
    */
    public static CL_BeanLanguage selectByCode(String _sCode) {
        try {
            boolean bFound = false;
            // ouvrir fichier LANGUAGES.XML.
            InputSource source =
                new InputSource(new FileInputStream(new File(XMLFILE)));
            DOMParser parser = new DOMParser();
            parser.parse(source);
            Document doc = parser.getDocument();   
            
            NodeList nodes = doc.getDocumentElement().getChildNodes();
            for(int i = 0; i < nodes.getLength(); i++) {
                if(nodes.item(i).getNodeName().equals("RECORD")) {
                
                    Node node = nodes.item(i);
                    NodeList subNodes = node.getChildNodes();

                    // Reset for each record so that a match found in one record does not carry
                    // over into the next.
                    bFound = false;
                    // The whole bean is filled before the match is known, because LAN_CODE may
                    // come before or after the other fields; only a completely read record is
                    // returned.
                    CL_BeanLanguage bean = new CL_BeanLanguage();
                    
                    // obtenir les champs.
                    for(int j = 0; j < subNodes.getLength(); j++) {
                        if(subNodes.item(j).getNodeName().equals(
                            "LAN_INDEX")) {
                                bean.setIndex(Integer.parseInt(subNodes.
                                item(j).getTextContent()));
                        }
                        if(subNodes.item(j).getNodeName().equals(
                            "LAN_ENCODING")) 
                                bean.setEncoding(subNodes.item(j).
                                getTextContent());
                        if(subNodes.item(j).getNodeName().equals("LAN_CODE")) {
                            bean.setCode(subNodes.item(j).getTextContent());
                            // Exact, case-sensitive comparison of the whole text: _sCode "fr" does
                            // not match "FR" or " fr ". A null _sCode never matches, since
                            // equals(null) is false.
                            if(subNodes.item(j).getTextContent().
                                equals(_sCode))
                                bFound = true;
                        }
                        if(subNodes.item(j).getNodeName().equals(
                            "LAN_COUNTRY"))
                                bean.setCountry(subNodes.item(j).
                                getTextContent());
                    }
                    // The first matching record wins; later records with the same code are never
                    // read.
                    if(bFound) return bean;
                }
            }
        } catch (SAXException e) {
            CL_OptionPane.showMessageDialog(CL_Application.m_controller,
            e.getMessage(),"DactyloMagicPro",JOptionPane.ERROR_MESSAGE);
        } catch (IOException e) {
            CL_OptionPane.showMessageDialog(CL_Application.m_controller,
            e.getMessage(),"DactyloMagicPro",JOptionPane.ERROR_MESSAGE);
        }
        // Returned both when no record has the code and after a parse or I/O error, so a caller
        // cannot tell the two apart.
        return null;
    }

    /**
    * Cette fonction retourne une langue.
    * Cette langue est recherchée sur un index.
    * @param _iIndex l'index de la langue.
    * @return la langue recherchée.
    */
    public static CL_BeanLanguage selectByIndex(int _iIndex) {
        try {
            boolean bFound = false;
            // ouvrir fichier LANGUAGES.XML.
            InputSource source =
                new InputSource(new FileInputStream(new File(XMLFILE)));
            DOMParser parser = new DOMParser();
            parser.parse(source);
            Document doc = parser.getDocument();
            
            NodeList nodes = doc.getDocumentElement().getChildNodes();
            for(int i = 0; i < nodes.getLength(); i++) {
                if(nodes.item(i).getNodeName().equals("RECORD")) {
                
                    Node node = nodes.item(i);
                    NodeList subNodes = node.getChildNodes();

                    bFound = false;
                    CL_BeanLanguage bean = new CL_BeanLanguage();
                    
                    // obtenir les champs.
                    for(int j = 0; j < subNodes.getLength(); j++) {
                        // parseInt runs before the comparison, so a non-numeric LAN_INDEX in any
                        // record reached, matching or not, throws out of the method.
                        if(subNodes.item(j).getNodeName().equals("LAN_INDEX")) {
                                bean.setIndex(Integer.parseInt(subNodes.
                                item(j).getTextContent()));
                                // The match compares text, not the parsed number: _iIndex 7
                                // becomes "7", so a stored "07" parses to 7 yet does not match,
                                // and that record is skipped.
                                if(subNodes.item(j).getTextContent().equals(
                                    _iIndex+""))
                                    bFound = true;
                        }
                        if(subNodes.item(j).getNodeName().equals(
                            "LAN_ENCODING")) 
                                bean.setEncoding(subNodes.item(j).
                                getTextContent());
                        if(subNodes.item(j).getNodeName().equals("LAN_CODE"))
                            bean.setCode(subNodes.item(j).getTextContent());
                        if(subNodes.item(j).getNodeName().equals(
                            "LAN_COUNTRY"))
                                bean.setCountry(subNodes.item(j).
                                getTextContent());
                    }
                    if(bFound) return bean;
                }
            }
        } catch (SAXException e) {
            CL_OptionPane.showMessageDialog(CL_Application.m_controller,
            e.getMessage(),"DactyloMagicPro",JOptionPane.ERROR_MESSAGE);
        } catch (IOException e) {
            CL_OptionPane.showMessageDialog(CL_Application.m_controller,
            e.getMessage(),"DactyloMagicPro",JOptionPane.ERROR_MESSAGE);
        }
        // Returned both when no index matches and after a parse or I/O error.
        return null;
    }
}
