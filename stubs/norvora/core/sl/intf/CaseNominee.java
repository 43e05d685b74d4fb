// Stand-in for the Norvora platform: the case nominee process.
package norvora.core.sl.intf;

import norvora.core.sl.struct.CaseNomObjDetails;
import norvora.core.struct.FinancialCompIDKey;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

public interface CaseNominee {

  void validateCaseNomineeObjective(CaseNomObjDetails details, FinancialCompIDKey key)
    throws AppException, InformationalException;
}
