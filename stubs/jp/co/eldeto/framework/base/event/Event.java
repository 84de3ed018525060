// Stand-in for the eldeto framework's Event, which cannot be had here.
package jp.co.eldeto.framework.base.event;

public class Event {

	private final String application;
	private final String key;
	private final String loginUserID;
	private final String loginGroupID;

	Event(String application, String key, String loginUserID, String loginGroupID) {
		this.application = application;
		this.key = key;
		this.loginUserID = loginUserID;
		this.loginGroupID = loginGroupID;
	}

	public String getApplication() {
		return application;
	}

	public String getKey() {
		return key;
	}

	public String getLoginUserID() {
		return loginUserID;
	}

	public String getLoginGroupID() {
		return loginGroupID;
	}
}
