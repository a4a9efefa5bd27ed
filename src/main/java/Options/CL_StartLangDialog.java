/*
 * Shows a small startup dialog for picking the interface language and saving that choice. The
 * constructor fills a combo with the country of each language from CL_Languages, then preselects
 * the entry for the stored "LANG" parameter through restoreParameters. Pressing the save button
 * writes the chosen language code back, sets "FIRSTSTART" to "false" and starts the application.
 * Combo positions are mapped to languages in both directions through the language index, so
 * position i must match the language whose index is i. Closing the window ends the whole process.
 */
package Options;

import Application.CL_Application;
import Application.Model.CL_Languages;
import Application.Model.CL_Parameters;
import Application.Model.CL_Translations;

import Bean.CL_BeanLanguage;

import Constants.CL_Constants;

import Util.CL_AWT;
import Util.CL_Path;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.Serializable;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JPanel;

/**
 * Selecting language dialogue at startup
 */

public class CL_StartLangDialog
	extends 
		JDialog
	implements 
   	 	CL_Constants,
   	 	ActionListener,
   	 	Serializable{

	// =================================================
	//			DATAS
	// =================================================
	private static final long serialVersionUID = 4790804931016682934L;
	//----------APPLICATION----------------------------
    private CL_Application m_application = null; 
    //----------BUTTONS--------------------------------
    private JButton m_btnSave = null;  
    //---------------COMBO-----------------------------
    private JComboBox m_cboLang = null;
    
	// =================================================
	//			CONSTRUCTORS
	// =================================================
    public CL_StartLangDialog( CL_Application _application ){

    	setFont( FONT_ARIAL_PLAIN_12 );
        // The title and both captions are translated with the current application language, before
        // any choice is made here.
        setTitle( CL_Translations.translateByIndex( 6001, CL_Application.m_strLang ) );
        setIconImage(Toolkit.getDefaultToolkit().getImage( CL_Path.getDefault() + "Images/splashimage.gif" ));
        m_application = _application;
        
        JPanel pnlDatas = new JPanel();
        pnlDatas.setLayout( new GridLayout( 1,2,3,3) );

        //----------------------SELECT LANG
        pnlDatas.add( CL_AWT.createLabel120( CL_Translations.translateByIndex( 8, CL_Application.m_strLang ) ) );
        // Entries are added in the order selectAll returns them, which is the order selectByIndex
        // and getIndex must follow for the mapping to hold.
        m_cboLang = CL_AWT.createCombo120();
        ArrayList<CL_BeanLanguage> al = CL_Languages.selectAll();
        for( int i=0; i < al.size() ; i++ ){         
            m_cboLang.addItem( al.get( i ).getCountry() );
        }
        pnlDatas.add( m_cboLang );
        getContentPane().add( pnlDatas, BorderLayout.CENTER );

        //--------------------BUTTONS
        JPanel pnlButtons = new JPanel();
        // Registers this dialog as the button's listener, so clicks reach actionPerformed.
        pnlButtons.add( m_btnSave = CL_AWT.createButton120( this, CL_Translations.translateByIndex( 34, CL_Application.m_strLang ) ) );
        getContentPane().add( pnlButtons, BorderLayout.SOUTH );
 
        // Must run after the combo is filled; JComboBox.setSelectedIndex throws
        // IllegalArgumentException for an index outside the item list.
        restoreParameters();
        addWindowListener( new WindowHandler() );
        // pack sizes the window first, so that setLocationRelativeTo(null) can center it using its
        // real size.
        pack();
        setResizable( false );
        setLocationRelativeTo( null );
        // The dialog is built hidden; the caller has to make it visible.
        setVisible( false );
    }  
    
    /**
     * Closing the dialog without saving exits the JVM, so the application is never started in that
     * case.
     */
    class WindowHandler extends WindowAdapter{
    	public void windowClosing( WindowEvent e ){
    		System.exit( 0 );
    	}
	}
    
    // =================================================
    //       CL_PARAMETERS METHODS  
    // =================================================   
    private void restoreParameters(){
        m_cboLang.setSelectedIndex( CL_Languages.selectByCode( CL_Parameters.get("LANG") ).getIndex() );
	}
    private void updateParameters(){
        // Turns the selected combo position back into a language code, the reverse of the lookup
        // in restoreParameters.
        CL_Parameters.set("LANG", CL_Languages.selectByIndex( m_cboLang.getSelectedIndex() ).getCode() );
        CL_Parameters.set("FIRSTSTART", "false" );
	}
    // =================================================
    //           ActionListener Methods 
    // ================================================= 
	public void actionPerformed(ActionEvent e) {
	// Only the save button is handled; events from any other source are ignored.
	if(e.getSource() == m_btnSave ){
    	updateParameters();
        // Parameters are updated before start, so the application starts with the newly chosen
        // language stored.
        m_application.start();
        setVisible( false );
    } 
}

}
