// Stand-in for the eldeto framework's SessionManagerException, which cannot be had here.
package jp.co.eldeto.framework.base.session;

import jp.co.eldeto.framework.system.exception.SystemException;

public class SessionManagerException extends SystemException {

	public SessionManagerException(String message) {
		super(message);
	}
}
