// Stand-in for the eldeto framework's EventManagerException, which cannot be had here.
package jp.co.eldeto.framework.base.event;

import jp.co.eldeto.framework.system.exception.SystemException;

public class EventManagerException extends SystemException {

	public EventManagerException(String message) {
		super(message);
	}
}
