/*
 * Accepts a GET or POST carrying account, group, referrer and argument parameters, stores the
 * first three in an existing HTTP session, then redirects to the path in argument. The session
 * manager and its property handler are fetched once in init and reused by every request; they
 * supply the attribute keys and the error page path. A missing account or group, or no session,
 * forwards to the error page. An argument that is not a local path gets a 400 response.
 */
package jp.co.eldeto.framework.extension.struts.action;

import java.io.IOException;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import jp.co.eldeto.framework.base.session.SessionManager;
import jp.co.eldeto.framework.base.session.SessionManagerException;
import jp.co.eldeto.framework.base.session.SessionPropertyException;
import jp.co.eldeto.framework.base.session.SessionPropertyHandler;

public class StrutsConnectServlet extends HttpServlet {

	private SessionManager sessionManager;
	private SessionPropertyHandler sessionHandler;

	private void setSessionManager(SessionManager sessionManager){
		this.sessionManager = sessionManager;
	}

	protected SessionManager getSessionManager(){
		return sessionManager;
	}

	private void setSessionPropertyHandler(SessionPropertyHandler sessionHandler){
		this.sessionHandler = sessionHandler;
	}

	protected SessionPropertyHandler getSessionPropertyHandler(){
		return sessionHandler;
	}

	/**
	 * Fails servlet initialisation when no SessionManager is available, so execute never runs with
	 * a null property handler.
	 */
	@Override
	public void init(ServletConfig servletConfig) throws ServletException {
		super.init(servletConfig);

		try {
			setSessionManager(SessionManager.getSessionManager());

		} catch (SessionManagerException e) {
			throw new ServletException(e.getMessage(), e);
		}

		setSessionPropertyHandler(getSessionManager().getSessionPropertyHandler());
	}

	protected void doGet(HttpServletRequest request, HttpServletResponse response)
		throws ServletException, IOException {

		execute(request, response);
	}


	protected void doPost(HttpServletRequest request, HttpServletResponse response)
		throws ServletException, IOException {

		execute(request, response);
	}

	private void execute(HttpServletRequest request, HttpServletResponse response)
	 throws ServletException, IOException {

		String url = null;
		String loginUserIDKey = null;
		String loginGroupIDKey = null;
		String loginUserID = null;
		String loginGroupID = null;
		String errorPage = null;


		HttpSession session = null;

		try {
			loginUserIDKey = getSessionPropertyHandler().getLoginUserIDKey();

		} catch (SessionPropertyException e) {
			throw new ServletException(e.getMessage(), e);
		}

		// An absent or empty account stops the request before any session is touched, and the
		// error page path is read only on this branch.
		loginUserID = request.getParameter("account");

		if(loginUserID == null || loginUserID.equals("")){
			try {
				errorPage = getSessionPropertyHandler().getSessionErrorPagePath();

			} catch (SessionPropertyException e) {
				throw new ServletException(e.getMessage(), e);
			}

			request.getRequestDispatcher(errorPage).forward(request, response);

			return;
		}

		try{
			loginGroupIDKey = getSessionPropertyHandler().getLoginGroupIDKey();

		}catch(Exception e){
			throw new ServletException(e.getMessage(), e);
		}

		loginGroupID = request.getParameter("group");

		if(loginGroupID == null || loginGroupID.equals("")){
			try {
				errorPage = getSessionPropertyHandler().getSessionErrorPagePath();

			} catch (SessionPropertyException e) {
				throw new ServletException(e.getMessage(), e);
			}

			request.getRequestDispatcher(errorPage).forward(request, response);

			return;
		}

		// Passing false keeps a new session from being created; a request without one is forwarded
		// to the error page and nothing is stored.
		session = request.getSession(false);

		if(session == null){
			try {
				errorPage = getSessionPropertyHandler().getSessionErrorPagePath();

			} catch (SessionPropertyException e) {
				throw new ServletException(e.getMessage(), e);
			}

			request.getRequestDispatcher(errorPage).forward(request, response);

			return;
		}

		try{
			session.setAttribute(loginUserIDKey, loginUserID);

		}catch(IllegalStateException e){
			throw new ServletException(e.getMessage(), e);
		}

		try{
			session.setAttribute(loginGroupIDKey, loginGroupID);

		}catch(IllegalStateException e){
			throw new ServletException(e.getMessage(), e);
		}

		try{
			// The referrer is stored as given, so a missing parameter sets the attribute to null,
			// which the servlet API treats as removing it.
			session.setAttribute(
				"jp.co.eldeto.framework.base.service.IntramartConnectServlet.intramart",
				request.getParameter("referrer"));

		}catch(IllegalStateException e){
			throw new ServletException(e.getMessage(), e);
		}


		url = request.getParameter("argument");

		// only a path on this site: no scheme, no host, no control characters
		if(url == null || !url.matches("/([^/\\\\\\p{Cntrl}]\\P{Cntrl}*)?")){
			response.sendError(HttpServletResponse.SC_BAD_REQUEST);

			return;
		}

		// Redirects only after all three attributes are set, so the target page can already read
		// the login IDs from the session.
		response.sendRedirect(url);
	}

}
