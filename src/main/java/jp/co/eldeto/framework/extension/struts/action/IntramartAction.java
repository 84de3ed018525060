/*
 * Gives Struts actions protected helpers that delegate to ServiceUtils. Subclasses can read the
 * login user and group IDs from the current session, build an Event stamped with those IDs, and
 * hand it to the EventManager for dispatch. The ID getters never create a session and return null
 * when none exists. The usual order is createEvent, then dispatchEvent on its result.
 */
package jp.co.eldeto.framework.extension.struts.action;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import jp.co.eldeto.framework.base.event.Event;
import jp.co.eldeto.framework.base.event.EventException;
import jp.co.eldeto.framework.base.event.EventManagerException;
import jp.co.eldeto.framework.base.event.EventResult;
import jp.co.eldeto.framework.extension.common.util.ServiceUtils;
import jp.co.eldeto.framework.system.exception.ApplicationException;
import jp.co.eldeto.framework.system.exception.SystemException;

import org.apache.struts.action.Action;

public class IntramartAction extends Action {

    protected String getLoginUserID(HttpServletRequest request,
                                    HttpServletResponse response)
                             throws SystemException {
        return ServiceUtils.getLoginUserID(request, response);
    }
    
    protected String getLoginGroupID(HttpServletRequest request,
                                    HttpServletResponse response)
                             throws SystemException {
        return ServiceUtils.getLoginGroupID(request, response);
    }
    
    /**
     * Both IDs are read before the event is built, so a request without a session yields an event
     * whose user and group IDs are null.
     */
    protected Event createEvent(String application, String key,
    							HttpServletRequest request,
                                HttpServletResponse response) throws SystemException {
        return ServiceUtils.createEvent(application, key, request, response);
    }
    
    protected EventResult dispatchEvent(Event event)
		    throws EventManagerException,
		           EventException,
		           SystemException,
		           ApplicationException {
		return ServiceUtils.dispatchEvent(event);
	}

}
