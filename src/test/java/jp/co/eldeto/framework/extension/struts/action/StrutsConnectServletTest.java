/*
 * Drives StrutsConnectServlet.doPost with mocked requests carrying account, group, referrer and
 * argument parameters. The accepted case expects the user and group in the session under the keys
 * from session.properties, the referrer under a fixed attribute name, and a redirect to the
 * argument path. An empty account, a null group or a missing session must forward to
 * /sessionError.html. An absolute argument must get 400 and no redirect.
 */
package jp.co.eldeto.framework.extension.struts.action;

import static org.mockito.ArgumentMatchers.anyString;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import javax.servlet.RequestDispatcher;
import javax.servlet.ServletConfig;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import jp.co.eldeto.framework.base.session.SessionManager;
import jp.co.eldeto.framework.base.session.SessionPropertyHandler;

import org.junit.Test;

public class StrutsConnectServletTest {

	/**
	 * JUnit builds a new instance for each test, so this mock is shared only within one test. In
	 * the refusal test it gathers the calls from all four requests.
	 */
	private HttpServletResponse response = mock(HttpServletResponse.class);

	private HttpServletRequest request(String account, String group, HttpSession session) {
		HttpServletRequest request = mock(HttpServletRequest.class);
		when(request.getParameter("account")).thenReturn(account);
		when(request.getParameter("group")).thenReturn(group);
		when(request.getParameter("referrer")).thenReturn("http://portal/");
		when(request.getParameter("argument")).thenReturn("/hello.do");
		when(request.getSession(false)).thenReturn(session);
		return request;
	}

	private StrutsConnectServlet servlet() throws Exception {
		StrutsConnectServlet servlet = new StrutsConnectServlet();
		servlet.init(mock(ServletConfig.class));
		return servlet;
	}

	@Test
	public void connectStoresLoginInSessionAndRedirects() throws Exception {
		SessionPropertyHandler handler = SessionManager.getSessionManager().getSessionPropertyHandler();
		HttpSession session = mock(HttpSession.class);

		servlet().doPost(request("alice", "sales", session), response);

		verify(session).setAttribute(handler.getLoginUserIDKey(), "alice");
		verify(session).setAttribute(handler.getLoginGroupIDKey(), "sales");
		verify(session).setAttribute("jp.co.eldeto.framework.base.service.IntramartConnectServlet.intramart", "http://portal/");
		verify(response).sendRedirect("/hello.do");
	}

	@Test
	public void missingLoginOrSessionOrOutsideArgumentIsRefused() throws Exception {
		HttpServletRequest[] requests = {
			request("", "sales", mock(HttpSession.class)),
			request("alice", null, mock(HttpSession.class)),
			request("alice", "sales", null)};
		for (HttpServletRequest request : requests) {
			RequestDispatcher dispatcher = mock(RequestDispatcher.class);
			// Only this path is stubbed. If the servlet asks for any other error page, the mock
			// returns null and the forward cannot be verified.
			when(request.getRequestDispatcher("/sessionError.html")).thenReturn(dispatcher);

			servlet().doPost(request, response);

			verify(dispatcher).forward(request, response);
		}
		HttpServletRequest outside = request("alice", "sales", mock(HttpSession.class));
		// The login is valid here, but the argument is the absolute referrer URL and not a path.
		when(outside.getParameter("argument")).thenReturn("http://portal/");
		servlet().doPost(outside, response);
		verify(response).sendError(HttpServletResponse.SC_BAD_REQUEST);
		// Because the response mock is shared, this also checks that none of the three refused
		// requests redirected.
		verify(response, never()).sendRedirect(anyString());
	}
}
