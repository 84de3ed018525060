// Stand-in for the eldeto framework's SystemException, which cannot be had here.
package jp.co.eldeto.framework.system.exception;

public class SystemException extends Exception {

	public SystemException(String message) {
		super(message);
	}
}
