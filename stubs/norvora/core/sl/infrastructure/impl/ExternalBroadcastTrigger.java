// Stand-in for the Norvora platform: the way out to the ERP system.
package norvora.core.sl.infrastructure.impl;

import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

public interface ExternalBroadcastTrigger {

  void triggerUpdate(BroadcastTriggerDetails details)
    throws AppException, InformationalException;
}
