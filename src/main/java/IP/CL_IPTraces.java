/*
 * Contacts remote web pages by opening HTTP URLs built from a user name, and checks only whether
 * the response stream opens, never reading it. insertTrace first probes a per-user XML file and
 * sends the trace report only if that probe succeeds. isExpired returns whether a different
 * per-user XML file can be opened. All network and URL errors are swallowed.
 */
package IP;

import Constants.CL_Constants;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;

public class CL_IPTraces implements CL_Constants
  {
      
    static String URL_TRACE         = "http://www.vendor-ip.example/IP/traces.aspx?";
    static String URL_TRACE_IF         = "http://www.vendor.example/XMLTRACES/";
    static String URL_END         = "http://www.vendor.example/XMLEXPIRED/";
    
    /**
     * Insert traces of software
     * @param _sUser : user
     * @param _sLicence : licence
     */
    public static void insertTrace(String _sUser,String _sLicence)
    {
        BufferedReader in = null;
        try 
          {
            // The user name is encoded twice for the path segment. If opening this per-user file
            // throws, control jumps to the catch and the trace request below is never sent.
            URL homepage = new URL(URL_TRACE_IF+java.net.URLEncoder.encode(java.net.URLEncoder.encode(_sUser, "UTF-8"), "UTF-8")+".XML");
            URLConnection myConnection = homepage.openConnection();
            in = new BufferedReader(new InputStreamReader(myConnection.getInputStream()));
            in.close();
            // Unlike the probe, every parameter here is encoded once, including the licence.
            homepage = new URL(URL_TRACE+
            "us="+java.net.URLEncoder.encode(_sUser, "UTF-8")+
            "&li="+java.net.URLEncoder.encode(_sLicence, "UTF-8")+
            "&un="+java.net.URLEncoder.encode(System.getProperty("user.name"), "UTF-8")+
            "&cn="+java.net.URLEncoder.encode(InetAddress.getLocalHost().getHostName(),"UTF-8"));
            myConnection = homepage.openConnection();
            in = new BufferedReader(new InputStreamReader(myConnection.getInputStream()));
          }
        catch (MalformedURLException mue) 
          {
          }
        catch (IOException ioe) 
          {
          }
        finally 
          {
            try 
              {
                if (in != null) 
                  {
                    in.close();
                  }
              }
            catch (IOException ioe) 
              {
              }
          }
     }
    
    public static boolean isExpired(String _sUser)
    {
        BufferedReader in = null;
        // Starts true and is cleared only by an exception, so the result is true exactly when the
        // per-user file under URL_END could be opened. For example, it is false when the server
        // answers not-found.
        boolean ok = true;
        try 
          {
            URL homepage = new URL(URL_END+java.net.URLEncoder.encode(java.net.URLEncoder.encode(_sUser, "UTF-8"), "UTF-8")+".XML");
            URLConnection myConnection = homepage.openConnection();
            in = new BufferedReader(new InputStreamReader(myConnection.getInputStream()));
          }
        catch (MalformedURLException mue) 
          {
            ok = false;
          }
        catch (IOException ioe) 
          {
            ok = false;
          }
        finally 
          {
            try 
              {
                if (in != null) 
                  {
                    in.close();
                  }
              }
            catch (IOException ioe) 
              {
              }
          }
        return ok;
    }
    
  }
