// Stand-in for the eldeto framework's EventException, which cannot be had here.
package jp.co.eldeto.framework.base.event;

import jp.co.eldeto.framework.system.exception.SystemException;

public class EventException extends SystemException {

	public EventException(String message) {
		super(message);
	}
}
