// Stand-in for the eldeto framework's EventManager, which cannot be had here.
package jp.co.eldeto.framework.base.event;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

import jp.co.eldeto.framework.system.exception.ApplicationException;
import jp.co.eldeto.framework.system.exception.SystemException;

public class EventManager {

	private static EventManager eventManager;

	private final ResourceBundle listeners;

	private EventManager(ResourceBundle listeners) {
		this.listeners = listeners;
	}

	public static synchronized EventManager getEventManager() throws EventManagerException {
		if (eventManager == null) {
			try {
				eventManager = new EventManager(ResourceBundle.getBundle("event"));
			} catch (MissingResourceException e) {
				throw new EventManagerException(e.getMessage());
			}
		}
		return eventManager;
	}

	public Event createEvent(String application, String key, String loginUserID, String loginGroupID) {
		return new Event(application, key, loginUserID, loginGroupID);
	}

	public EventResult dispatch(Event event) throws EventManagerException, EventException, ApplicationException, SystemException {
		String name = event.getApplication() + "." + event.getKey();
		if (!listeners.containsKey(name)) {
			throw new EventManagerException("no listener for " + name + " in event.properties");
		}
		String className = listeners.getString(name);
		EventListener listener;
		try {
			listener = (EventListener) Class.forName(className).getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException | ClassCastException e) {
			throw new EventManagerException("listener " + className + " for " + name + " can't be created: " + e);
		}
		return listener.fire(event);
	}
}
