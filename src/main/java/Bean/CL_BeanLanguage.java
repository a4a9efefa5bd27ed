/*
 * Holds one language record as plain get and set pairs, with no checks; the index starts at 0 and
 * the strings start as null until a setter runs.
 */
package Bean;

/**
 * Bean d'une langue du fichier LANGUAGES.XML.
 */
public class CL_BeanLanguage {

	/**
	 * The position of the language: CL_Languages.selectByIndex(i) gives the record at position i
	 * of selectAll, as the models test checks.
	 */
	private int m_iIndex = 0;
	private String m_strEncoding = null;
	private String m_strCode = null;
	private String m_strCountry = null;

	public int getIndex() { return m_iIndex; }

	public void setIndex(int _iIndex) { m_iIndex = _iIndex; }

	public String getEncoding() { return m_strEncoding; }

	public void setEncoding(String _strEncoding) { m_strEncoding = _strEncoding; }

	public String getCode() { return m_strCode; }

	public void setCode(String _strCode) { m_strCode = _strCode; }

	public String getCountry() { return m_strCountry; }

	public void setCountry(String _strCountry) { m_strCountry = _strCountry; }
}
