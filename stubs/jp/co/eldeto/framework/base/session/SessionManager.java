// Stand-in for the eldeto framework's SessionManager, which cannot be had here.
package jp.co.eldeto.framework.base.session;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class SessionManager {

	private static SessionManager sessionManager;

	private final SessionPropertyHandler sessionPropertyHandler;

	private SessionManager(SessionPropertyHandler sessionPropertyHandler) {
		this.sessionPropertyHandler = sessionPropertyHandler;
	}

	public static synchronized SessionManager getSessionManager() throws SessionManagerException {
		if (sessionManager == null) {
			try {
				sessionManager = new SessionManager(new SessionPropertyHandler(ResourceBundle.getBundle("session")));
			} catch (MissingResourceException e) {
				throw new SessionManagerException(e.getMessage());
			}
		}
		return sessionManager;
	}

	public SessionPropertyHandler getSessionPropertyHandler() {
		return sessionPropertyHandler;
	}
}
