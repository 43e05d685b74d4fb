// Stand-in for the Norvora platform: an adapter the platform broadcasts its triggers to.
package norvora.core.interfaces.impl;

import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

public interface ERPAdapter {

  void setTransactionType(String txType)
    throws AppException, InformationalException;

  void setRecordIdentifier(Object recordIdentifier)
    throws AppException, InformationalException;

  void broadcast()
    throws AppException, InformationalException;
}
