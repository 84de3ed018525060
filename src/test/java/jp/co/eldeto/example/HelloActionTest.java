/*
 * Runs HelloAction.execute against Mockito request and response mocks and checks the text it
 * writes: once with login attributes in the session, once with no session at all.
 */
package jp.co.eldeto.example;

import static org.junit.Assert.assertEquals;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import java.io.PrintWriter;
import java.io.StringWriter;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import jp.co.eldeto.framework.base.session.SessionManager;
import jp.co.eldeto.framework.base.session.SessionPropertyHandler;

import org.junit.Test;

public class HelloActionTest {

	private String greet(HttpSession session) throws Exception {
		HttpServletRequest request = mock(HttpServletRequest.class);
		// Only getSession(false) is stubbed, so any other getSession call gets Mockito's default
		// null.
		when(request.getSession(false)).thenReturn(session);
		HttpServletResponse response = mock(HttpServletResponse.class);
		StringWriter out = new StringWriter();
		when(response.getWriter()).thenReturn(new PrintWriter(out, true));

		new HelloAction().execute(null, null, request, response);

		return out.toString();
	}

	@Test
	public void executeGreetsTheLoginUserAndGroupOfTheSession() throws Exception {
		SessionPropertyHandler handler = SessionManager.getSessionManager().getSessionPropertyHandler();
		HttpSession session = mock(HttpSession.class);
		// The keys come from session.properties through the handler, so these stubs follow
		// whatever names that file sets; attributes that are not stubbed read as null.
		when(session.getAttribute(handler.getLoginUserIDKey())).thenReturn("alice");
		when(session.getAttribute(handler.getLoginGroupIDKey())).thenReturn("sales");

		assertEquals("Hello alice of sales", greet(session));
	}

	@Test
	public void executeWithoutSessionGreetsNoLogin() throws Exception {
		// String concatenation turns a null user and group into "null", so a missing session is
		// expected to give this text and not an exception.
		assertEquals("Hello null of null", greet(null));
	}
}
