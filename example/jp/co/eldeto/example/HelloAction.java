/*
 * Turns the request into the event sample/hello, dispatches it, and writes the returned text as
 * the entire response body.
 */
package jp.co.eldeto.example;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import jp.co.eldeto.framework.base.event.Event;
import jp.co.eldeto.framework.extension.struts.action.IntramartAction;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * Example action: greets the login user and group of the session through the event sample/hello.
 */
public class HelloAction extends IntramartAction {

	@Override
	public ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response) throws Exception {
		Event event = createEvent("sample", "hello", request, response);
		// This cast holds only while sample/hello is bound to a listener that returns
		// HelloListener.Result; any other result type ends in a ClassCastException.
		HelloListener.Result result = (HelloListener.Result) dispatchEvent(event);
		response.getWriter().print(result.getText());
		// Returning null tells Struts the response is already complete, so nothing is forwarded.
		return null;
	}
}
