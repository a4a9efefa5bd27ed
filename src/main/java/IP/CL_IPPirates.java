/*
 * Downloads a list of flagged users, compares the given user against it and updates local registry
 * state. Returns 0 when the user is not listed, 1 when the download failed and 2 when the user is
 * listed.
 */
package IP;

import Application.Model.CL_Pirates;

import Bean.CL_BeanPirate;

import Constants.CL_Constants;

import Licence.CL_Registry;

import Upgrade.CL_HTTPGetFile;

import java.io.File;
import java.util.ArrayList;

public class CL_IPPirates implements CL_Constants
  {
    
    /**
     * Force test between user and pirate users downloads on the web
     * @param _sText : user
     */  
    public static int forceTest(String _sText)
      {
        if(new File(PATH_PIRATES).exists())
          {
            new File(PATH_PIRATES).delete();
          }
        boolean bOK = false;
        int iCount = 0;
        // Makes up to three download attempts. The five-second sleep runs after every attempt,
        // including a successful one, so a call takes at least five seconds.
        while(bOK == false && iCount < 3)
          {
            bOK = CL_HTTPGetFile.getFile(URL_PIRATES,PATH_PIRATES);
            iCount ++;
            try
            {
                Thread.sleep(5000);
            }
            catch(InterruptedException ie){}
          } 
        // CONNEXION ERROR ?
        if(bOK == false)
          {
            if(new File(PATH_PIRATES).exists())
              {
                new File(PATH_PIRATES).delete();
              }
            return 1;
          }
        // PIRAT CHECK
        ArrayList<CL_BeanPirate> alPirates = CL_Pirates.selectAll();
        for(int i=0;i<alPirates.size();i++)
          {
            // Each matching entry blocks the registry and reports the user with the licence text
            // PIRATE. Clearing bOK sends control to the return 2 branch, which blocks once more.
            if(((CL_BeanPirate)alPirates.get(i)).getUser().equals(_sText))
              {
                CL_Registry.block();
                CL_IP.insertIP(_sText,"PIRATE");
                bOK = false;
              }
          }
        if(bOK==true)
          {
            CL_Registry.resetPirate();
            return 0;
          }
        else
          {
            CL_Registry.block();
            return 2;
          }
      }
    
  }
