/*
 * Sends reports to remote web pages by opening HTTP URLs, with the values in the query string or
 * the path. Opening the connection's input stream is what issues the request, and no response body
 * is read. insertIP2 calls testIP2 first and sends its report only when that check fails. Network
 * and URL errors are swallowed in each method, so the void methods give callers no sign of
 * failure.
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

public class CL_IP implements CL_Constants
  {
    
    /**
     * Insert url IP
     * @param _sUser : user
     * @param _sLicence : licence
     */
    public static void insertIP(String _sUser,String _sLicence)
    {
        BufferedReader in = null;
        try 
          {
            // In the query string, us is the given user, li the licence as passed, un the
            // operating-system login name and cn the local host name. The three encoded values use
            // UTF-8 form encoding, so a space becomes a plus sign.
            URL homepage = new URL(URL_INSTALLED+
            "us="+java.net.URLEncoder.encode(_sUser, "UTF-8")+
            "&li="+_sLicence+
            "&un="+java.net.URLEncoder.encode(System.getProperty("user.name"), "UTF-8")+
            "&cn="+java.net.URLEncoder.encode(InetAddress.getLocalHost().getHostName(),"UTF-8"));
            URLConnection myConnection = homepage.openConnection();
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
     
    private static String URL_EXPIRES_IF            = "http://www.vendor-ip.example/XMLEXPIREDONEMONTH/";
    
    public static boolean testIP2(String _sUser)
    {
        boolean ok = false;
        BufferedReader in = null;
        try 
          {
            // The user name is URL-encoded twice for the path segment, so a b becomes a+b and then
            // a%2Bb.
            URL homepage = new URL(URL_EXPIRES_IF+java.net.URLEncoder.encode(java.net.URLEncoder.encode(_sUser, "UTF-8"), "UTF-8")+".XML");
            URLConnection myConnection = homepage.openConnection();
            in = new BufferedReader(new InputStreamReader(myConnection.getInputStream()));
            in.close();
            // Reached only when the input stream opened. An HTTP error such as not-found surfaces
            // as an IOException and leaves the result false.
            ok = true;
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
    
    /**
     * Insert url 2 IP
     * @param _sUser : user
     */
    public static void insertIP2(String _sUser)
    {
        // Each call makes one or two requests: the check, and the report only when the check
        // returns false.
        if(testIP2(_sUser)==false)
          {
            BufferedReader in = null;
            try 
              {
                URL homepage = new URL(URL_EXPIRES+
                "us="+java.net.URLEncoder.encode(_sUser, "UTF-8"));
                URLConnection myConnection = homepage.openConnection();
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
     }
    
  }
