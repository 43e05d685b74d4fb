// Stand-in for the Norvora platform: the case transaction log process.
package norvora.core.sl.intf;

import norvora.core.sl.struct.InsertTransactionLogDetails;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

public interface CaseTransactionLog {

  void insertTransactionLog(InsertTransactionLogDetails details)
    throws AppException, InformationalException;
}
