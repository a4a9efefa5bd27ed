/*
 * Looks up one translated string by numeric index in a per-language XML file, reparsing the file
 * on every call. Both the file path and the character encoding come from the language code. The
 * root's RECORD children are scanned in document order, and the text of the first matching record
 * is returned. Read and parse failures are shown to the user in an error dialog and yield null, as
 * does an index that no record matches.
 */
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

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class CL_Translations implements CL_Constants
  {

    /**
     * Returns the TRA_TEXTE of the first RECORD whose TRA_INDEX text equals the index, or null.
     * For index 21 and language code FR, the file read is XML/TRANSLATIONS_FR.XML under the
     * default path.
     */
    public static String translateByIndex(int _iIndex,String _sLang)
      {
        String sTexte = null;
        String XMLFILE = CL_Path.getDefault() + "XML/TRANSLATIONS_" + _sLang + ".XML";
        InputSource src = null;
        boolean found = false;
        try
          {
            src = new InputSource(new FileInputStream(new File(XMLFILE)));
            DOMParser prsr = new DOMParser();
            // NO EXTERNAL ENTITIES OR DTD LOADING
            prsr.setFeature("http://xml.org/sax/features/external-general-entities", false);
            prsr.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            prsr.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
            // The encoding has to be set on the input source before parse, because it tells the
            // parser how to decode the file's bytes.
            src.setEncoding(CL_Languages.selectByCode(_sLang).getEncoding());
            prsr.parse(src);
            Document doc = prsr.getDocument();
            NodeList translationChildren = doc.getDocumentElement().getChildNodes();
            // FOR ALL ROOT CHILDREN
            for (int i = 0; i < translationChildren.getLength(); i++)
              {
                // FIND RECORD NODE
                if(translationChildren.item(i).getNodeName().equals("RECORD"))
                {
                    // RECORD FOUND
                    Node recordNode = translationChildren.item(i);
                    NodeList recordChildren = recordNode.getChildNodes();
                    // Reset for each record so that a match in one record never makes a later
                    // record's text count.
                    found = false;
                    for(int j=0;j<recordChildren.getLength();j++)
                      {
                        if(recordChildren.item(j).getNodeName().equals("TRA_INDEX"))
                        {
                          // The index is compared as text, so 21 matches only the exact string 21,
                          // and padding or leading zeros in the file do not match.
                          if(recordChildren.item(j).getTextContent().equals(_iIndex+""))
                            {
                              found = true;
                            }
                        }
                        // Only a TRA_TEXTE placed after the matching TRA_INDEX in the same record
                        // is returned, and one placed before it is skipped.
                        if(found)
                          {
                            if(recordChildren.item(j).getNodeName().equals("TRA_TEXTE"))
                            {
                                sTexte = recordChildren.item(j).getTextContent();
                                return sTexte;
                            }
                          }
                      }
                  }
              }
          }
        catch (SAXException e)
          {
            CL_OptionPane.showMessageDialog(CL_Application.m_controller,e.getMessage(),SOFTWARE,JOptionPane.ERROR_MESSAGE);
          }
        catch (IOException e)
          {
            CL_OptionPane.showMessageDialog(CL_Application.m_controller,e.getMessage(),SOFTWARE,JOptionPane.ERROR_MESSAGE);
          }
        return null;
      }

  }
