// Stand-in for the eldeto framework's SessionPropertyHandler, which cannot be had here.
package jp.co.eldeto.framework.base.session;

import java.util.ResourceBundle;

public class SessionPropertyHandler {

	private final ResourceBundle properties;

	SessionPropertyHandler(ResourceBundle properties) {
		this.properties = properties;
	}

	public String getLoginUserIDKey() throws SessionPropertyException {
		return getProperty("loginUserIDKey");
	}

	public String getLoginGroupIDKey() throws SessionPropertyException {
		return getProperty("loginGroupIDKey");
	}

	public String getSessionErrorPagePath() throws SessionPropertyException {
		return getProperty("sessionErrorPagePath");
	}

	private String getProperty(String name) throws SessionPropertyException {
		if (!properties.containsKey(name)) {
			throw new SessionPropertyException(name + " is not set in session.properties");
		}
		return properties.getString(name);
	}
}
