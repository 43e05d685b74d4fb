// Stand-in for the Norvora platform: the case nominee entity.
package norvora.core.sl.entity.intf;

import norvora.core.sl.entity.struct.CaseNomineeDtls;
import norvora.core.sl.entity.struct.CaseNomineeViewKey;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

public interface CaseNominee {

  CaseNomineeDtls readCaseNomineeDetails(CaseNomineeViewKey key)
    throws AppException, InformationalException;
}
