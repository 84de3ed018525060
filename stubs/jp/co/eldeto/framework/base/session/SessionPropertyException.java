// Stand-in for the eldeto framework's SessionPropertyException, which cannot be had here.
package jp.co.eldeto.framework.base.session;

import jp.co.eldeto.framework.system.exception.SystemException;

public class SessionPropertyException extends SystemException {

	public SessionPropertyException(String message) {
		super(message);
	}
}
