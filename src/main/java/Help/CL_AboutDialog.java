/*
 * Builds an about box from translation lookups in the current application language, plus the
 * version constant, the registered user name and two link labels. The constructor only lays out
 * and packs the dialog, so a caller has to make it visible, and its single button hides it again
 * through actionPerformed.
 */
package Help;

import Application.CL_Application;
import Application.Model.CL_Translations;

import Constants.CL_Constants;

import Licence.CL_RegistryUser;

import Util.CL_AWT;
import Util.CL_LinkLabel;
import Util.CL_Path;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class CL_AboutDialog extends JDialog implements ActionListener, CL_Constants
  {

    private static final long serialVersionUID = -7821497888177722419L;

    /**
     * Five rows are stacked in column 0 of a grid-bag panel, all added with one constraints object
     * whose gridy moves down by one for each row. GridBagLayout copies the constraints on add, so
     * reusing the object leaves earlier rows unchanged.
     */
    public CL_AboutDialog()
      {
        this.setFont(FONT_ARIAL_PLAIN_12);
        this.setTitle(CL_Translations.translateByIndex(21, CL_Application.m_strLang));
        this.setIconImage(Toolkit.getDefaultToolkit().getImage(CL_Path.getDefault() + "Images/splashimage.gif"));
        // 'add' components to layout
        JPanel pnl = new JPanel();
        pnl.setLayout(new GridBagLayout());
        GridBagConstraints c = new GridBagConstraints();
        c.fill = GridBagConstraints.HORIZONTAL;
        c.ipadx = 15;
        c.ipady = 10;
        c.gridx = 0;
        c.gridy = 0;
        // A missing translation comes back as null, and string concatenation turns it into the
        // word null, for example null 2013.0.0.
        pnl.add(CL_AWT.createLabelB(CL_Translations.translateByIndex(2000, CL_Application.m_strLang) + " " + VERSION), c);
        c.ipadx = 15;
        c.ipady = 10;
        c.gridx = 0;
        c.gridy = 1;
        pnl.add(CL_AWT.createLabelB(CL_Translations.translateByIndex(2003, CL_Application.m_strLang) + " " + CL_RegistryUser.getName()), c);
        c.ipadx = 15;
        c.ipady = 10;
        c.gridx = 0;
        c.gridy = 2;
        JTextArea txtArea = new JTextArea(CL_Translations.translateByIndex(2001, CL_Application.m_strLang));
        JScrollPane scroll = new JScrollPane(txtArea);
        // The fixed 400 by 100 preferred size stops a long translated text from stretching the
        // dialog. Line wrap and the scroll pane let that text scroll vertically instead.
        scroll.setPreferredSize(new Dimension(400, 100));
        txtArea.setFont(FONT_ARIAL_PLAIN_12);
        txtArea.setLineWrap(true);
        txtArea.setEditable(false);
        pnl.add(scroll, c);
        c.ipadx = 15;
        c.ipady = 10;
        c.gridx = 0;
        c.gridy = 3;
        pnl.add(new CL_LinkLabel("http://www.vendor.example/", URL_EUROPESOFTWARES + CL_Application.m_strLang), c);
        c.ipadx = 15;
        c.ipady = 10;
        c.gridx = 0;
        c.gridy = 4;
        pnl.add(new CL_LinkLabel("support@vendor.example", "mailto:support@vendor.example"), c);
        getContentPane().add(pnl, BorderLayout.CENTER);
        // ACTION PANEL
        JPanel buttonPane = new JPanel();
        JButton button = CL_AWT.createButton120(this, CL_Translations.translateByIndex(2004, CL_Application.m_strLang));
        buttonPane.add(button);
        // 'add' panel to layout
        getContentPane().add(buttonPane, BorderLayout.SOUTH);
        // Closing the window disposes the dialog, whereas the button only hides it.
        this.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        this.pack();
      }

    @Override
    public void actionPerformed(ActionEvent e)
      {
        this.setVisible(false);
      }

  }
