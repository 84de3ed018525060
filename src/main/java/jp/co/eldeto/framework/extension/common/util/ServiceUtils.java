package jp.co.eldeto.framework.extension.common.util;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import jp.co.eldeto.framework.base.event.Event;
import jp.co.eldeto.framework.base.event.EventException;
import jp.co.eldeto.framework.base.event.EventManager;
import jp.co.eldeto.framework.base.event.EventManagerException;
import jp.co.eldeto.framework.base.event.EventResult;
import jp.co.eldeto.framework.base.session.SessionManager;
import jp.co.eldeto.framework.system.exception.ApplicationException;
import jp.co.eldeto.framework.system.exception.SystemException;

/**
 * ログイン情報の取得とイベントの作成・ディスパッチを行うためのユーティリティクラスです。
 */
public class ServiceUtils {

	/**
	 * <p>ログインユーザIDを取得します。</p>
	 *
	 * @param request a {@link javax.servlet.http.HttpServletRequest} object.
	 * @param response a {@link javax.servlet.http.HttpServletResponse} object.
	 * @return a {@link java.lang.String} object.
	 * @throws SystemException if any.
	 */
	public static String getLoginUserID(HttpServletRequest request, HttpServletResponse response) throws SystemException {
		SessionManager sessionManager = null;
		HttpSession httpSession = null;
		String loginUserIDKey = null;
		String loginUserID = null;

		sessionManager  = SessionManager.getSessionManager();
		loginUserIDKey = sessionManager.getSessionPropertyHandler().getLoginUserIDKey();

		// Passing false means reading the login ID never creates a session; a request without one
		// yields null rather than an empty new session.
		httpSession = request.getSession(false);

		// Null when there is no session or the key was never set; the stored value must be a
		// String or the cast throws ClassCastException.
		loginUserID = httpSession == null ? null : (String)httpSession.getAttribute(loginUserIDKey);

		return loginUserID;
	}
	
	/**
	 * <p>ログイングループIDを取得します。</p>
	 *
	 * @param request a {@link javax.servlet.http.HttpServletRequest} object.
	 * @param response a {@link javax.servlet.http.HttpServletResponse} object.
	 * @return a {@link java.lang.String} object.
	 * @throws SystemException if any.
	 */
	public static String getLoginGroupID(HttpServletRequest request, HttpServletResponse response) throws SystemException {
		SessionManager sessionManager = null;
		HttpSession httpSession = null;
		String loginGroupIDKey = null;
		String loginGroupID = null;

		sessionManager  = SessionManager.getSessionManager();
		loginGroupIDKey = sessionManager.getSessionPropertyHandler().getLoginGroupIDKey();

		httpSession = request.getSession(false);

		// Same rule as the user ID: null without a session, and a non-String attribute fails the
		// cast.
		loginGroupID = httpSession == null ? null : (String)httpSession.getAttribute(loginGroupIDKey);

		return loginGroupID;
	}

	/**
	 * <p>Eventを作成します。</p>
	 *
	 * @param application a {@link java.lang.String} object.
	 * @param key a {@link java.lang.String} object.
	 * @param request a {@link javax.servlet.http.HttpServletRequest} object.
	 * @param response a {@link javax.servlet.http.HttpServletResponse} object.
	 * @return a {@link jp.co.eldeto.framework.base.event.Event} object.
	 * @throws SystemException if any.
	 */
	public static Event createEvent(String application, String key, HttpServletRequest request, HttpServletResponse response) throws SystemException {
		String loginUserID = null;
		String loginGroupID = null;
		Event event = null;

		// Both IDs come from the same session and may be null, for example before the connect
		// servlet has stored them; they are passed on as they are.
		loginUserID = getLoginUserID(request, response);
		loginGroupID = getLoginGroupID(request, response);

		event = EventManager.getEventManager().createEvent(application, key, loginUserID, loginGroupID);

		return event;
	}
	
	/**
	 * <p>イベントをディスパッチします。</p>
	 *
	 * @param event a {@link jp.co.eldeto.framework.base.event.Event} object.
	 * @return a {@link jp.co.eldeto.framework.base.event.EventResult} object.
	 * @throws EventManagerException if any.
	 * @throws EventException if any.
	 * @throws ApplicationException if any.
	 * @throws SystemException if any.
	 */
	public static  EventResult dispatchEvent(Event event) throws EventManagerException, EventException, ApplicationException, SystemException {
		// Exceptions from the event manager propagate unchanged to the caller.
		return EventManager.getEventManager().dispatch(event);
	}

}
