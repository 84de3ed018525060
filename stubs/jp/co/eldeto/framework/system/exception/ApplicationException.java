// Stand-in for the eldeto framework's ApplicationException, which cannot be had here.
package jp.co.eldeto.framework.system.exception;

public class ApplicationException extends Exception {

	public ApplicationException(String message) {
		super(message);
	}
}
