package Constants;

import Util.CL_Path;

import java.awt.Font;
import java.text.DateFormat;
import java.text.SimpleDateFormat;

/**
 * 
 * Assembly of constants.<br>
 * <br>
 * 
 * 
 */
public interface CL_Constants
  {
    /** Version */
    public final static String VERSION              = "2013.0.0";
    /** Software */  
    public final static String SOFTWARE             = "DactyloMagicPro";
    /** Prefix */
    public final static String PREFIX               = "DM";

    /** Font Arial 11 Plain*/  
    public final static Font FONT_ARIAL_PLAIN_11  = new Font("Arial Unicode MS", Font.PLAIN, 11);
    /** Font Arial Plain 12 */  
    public final static Font FONT_ARIAL_PLAIN_12  = new Font("Arial Unicode MS", Font.PLAIN, 12);
    /** Font Arial Plain 14 */ 
    public final static Font FONT_ARIAL_PLAIN_14  = new Font("Arial Unicode MS", Font.PLAIN, 14);
    /** Font Arial Plain 16 */ 
    public final static Font FONT_ARIAL_PLAIN_16  = new Font("Arial Unicode MS", Font.PLAIN, 16);
    /** Font Arial Bold 11 */  
    public final static Font FONT_ARIAL_BOLD_11 = new Font("Arial Unicode MS", Font.BOLD, 11);
    /** Font Arial Bold 12 */  
    public final static Font FONT_ARIAL_BOLD_12 = new Font("Arial Unicode MS", Font.BOLD, 12);
    /** Font Arial Bold 14 */ 
    public final static Font FONT_ARIAL_BOLD_14 = new Font("Arial Unicode MS", Font.BOLD, 14);
    /** Font Arial Bold 16 */ 
    public final static Font FONT_ARIAL_BOLD_16 = new Font("Arial Unicode MS", Font.BOLD, 16);
    /** Font Arial Bold 18 */ 
    public final static Font FONT_ARIAL_BOLD_18 = new Font("Arial Unicode MS", Font.BOLD, 18);
    /** Font Arial Bold 20 */ 
    public final static Font FONT_ARIAL_BOLD_20 = new Font("Arial Unicode MS", Font.BOLD, 20);
    /** Font Arial Bold 24 */ 
    public final static Font FONT_ARIAL_BOLD_24 = new Font("Arial Unicode MS", Font.BOLD, 24);
    /** Font Courier Plain 12 */  
    public final static Font FONT_COURIER_PLAIN_12 = new Font("Courier", Font.PLAIN, 12);

    /** Date Format HH:mm */
    public static final DateFormat DATEFORMATHHmm               = new SimpleDateFormat("HH:mm");
    /** Date Format HH:mm:ss */
    public static final DateFormat DATEFORMATHHmmss             = new SimpleDateFormat("HH:mm:ss");
    /** Date Format MMyyyy */
    public static final DateFormat DATEFORMATMMyyyy             = new SimpleDateFormat("MMyyyy");
    /** Date Format yyyyMMdd */
    public static final DateFormat DATEFORMATyyyyMMdd           = new SimpleDateFormat("yyyyMMdd");
    /** Date Format yyyyddMM */
    public static final DateFormat DATEFORMATyyyyddMM           = new SimpleDateFormat("yyyyddMM");
    /** Date Format MM/dd/yyyy */
    public static final DateFormat DATEFORMATMMddyyyy           = new SimpleDateFormat("MM/dd/yyyy");
    /** Date Format dd/MM/yyyy */
    public static final DateFormat DATEFORMATddMMyyyy           = new SimpleDateFormat("dd/MM/yyyy");
    /** Date Format MM/dd/yyyy HH:mm*/
    public static final DateFormat DATEFORMATMMddyyyyHHmm       = new SimpleDateFormat("MM/dd/yyyy HH:mm");
    /** Date Format dd/MM/yyyy HH:mm*/
    public static final DateFormat DATEFORMATddMMyyyyHHmm       = new SimpleDateFormat("dd/MM/yyyy HH:mm");
    /** Date Format MM/dd/yyyy HH:mm:ss*/
    public static final DateFormat DATEFORMATMMddyyyyHHmmss     = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
    /** Date Format dd/MM/yyyy HH:mm:ss*/
    public static final DateFormat DATEFORMATddMMyyyyHHmmss     = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
    /** Date Format yyyyMMddHHmm*/
    public static final DateFormat DATEFORMATyyyyMMddHHmm       = new SimpleDateFormat("yyyyMMddHHmm");
    /** Date Format yyyyddMMHHmm*/
    public static final DateFormat DATEFORMATyyyyddMMHHmm       = new SimpleDateFormat("yyyyddMMHHmm");
    /** Date Format yyyyMMddHHmmss*/
    public static final DateFormat DATEFORMATyyyyMMddHHmmss     = new SimpleDateFormat("yyyyMMddHHmmss");
    /** Date Format yyyyddMMHHmmss*/
    public static final DateFormat DATEFORMATyyyyddMMHHmmss     = new SimpleDateFormat("yyyyddMMHHmmss");
    
    public final static String URL_DOWNLOADS_EUROPESOFTWARES    = "http://www.vendor.example/downloads.aspx?l=";
    /** Home url */
    public final static String URL_EUROPESOFTWARES              = "http://www.vendor.example/default.aspx?l=";
    /** DactyloMagicPro url */
    public final static String URL_SOFTWARE                     = "http://www.vendor.example/dactylomagicpro/dactylomagicpro.aspx?l=";
    /** Installations url */
    public final static String URL_INSTALLED                    = "http://www.vendor-ip.example/IP/installations.aspx?";
    /** Expired url */
    public final static String URL_EXPIRES                      = "http://www.vendor-ip.example/IP/expires.aspx?"; 
    /** Upgrade url */
    public final static String URL_UPGRADE                      = "http://www.vendor.example/UPGRADE/dactylomagicpro.txt";
    
    public final static String URL_PIRATES                      = "http://www.vendor-ip.example/PIRATES/DMPIRATES.XML";
    
    /** Upgrade path */ 
    public final static String PATH_UPGRADE                     = CL_Path.getDefault() + "Upgrade/dactylomagicpro.txt";
    /** Xml path for Pirate */
    public final static String PATH_PIRATES                     = CL_Path.getDefault() + "XML/CONFIGURATIONS.XML";
    
    public final static String KEY                              = PREFIX + "KEY";
    public final static String YEARKEY                          = PREFIX + "YEARKEY";
    public final static String OKKEY                            = PREFIX + "OKKEY";
    public final static String NAMEKEY                          = PREFIX + "NAMEKEY";
    public final static String LICENCEKEY                       = PREFIX + "LICENCEKEY";
    public final static String PIRATEKEY                        = PREFIX + "PIRATEKEY";
    public final static String DECLAREDKEY                      = PREFIX + "DECLAREDKEY";
  }
