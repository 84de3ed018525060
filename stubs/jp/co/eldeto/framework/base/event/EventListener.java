// Stand-in for the eldeto framework's EventListener, which cannot be had here.
package jp.co.eldeto.framework.base.event;

import jp.co.eldeto.framework.system.exception.ApplicationException;
import jp.co.eldeto.framework.system.exception.SystemException;

public interface EventListener {

	EventResult fire(Event event) throws EventException, ApplicationException, SystemException;
}
