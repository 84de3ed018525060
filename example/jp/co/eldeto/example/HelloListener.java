package jp.co.eldeto.example;

import jp.co.eldeto.framework.base.event.Event;
import jp.co.eldeto.framework.base.event.EventListener;
import jp.co.eldeto.framework.base.event.EventResult;

/**
 * Example listener for the event sample/hello: greets the event's login user and group.
 */
public class HelloListener implements EventListener {

	public static class Result implements EventResult {

		private final String text;

		/**
		 * Package-private so that only code in this package creates results.
		 */
		Result(String text) {
			this.text = text;
		}

		public String getText() {
			return text;
		}
	}

	@Override
	public EventResult fire(Event event) {
		// A null user or group is printed as the word "null" by string concatenation, as with no
		// session.
		return new Result("Hello " + event.getLoginUserID() + " of " + event.getLoginGroupID());
	}
}
