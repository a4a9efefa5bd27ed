package Bean;

/**
 * Bean d'un utilisateur de la liste des pirates (CONFIGURATIONS.XML).
 */
public class CL_BeanPirate {

	private String m_strUser = null;

	public String getUser() { return m_strUser; }

	public void setUser(String _strUser) { m_strUser = _strUser; }
}
