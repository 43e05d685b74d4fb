// Stand-in for the Norvora platform: the case nominee objective entity.
package norvora.core.sl.entity.intf;

import norvora.core.sl.entity.struct.CaseNomineeObjectiveDetails;
import norvora.core.sl.entity.struct.CaseNomineeObjectiveDtls;
import norvora.core.sl.entity.struct.CaseNomineeObjectiveKey;
import norvora.core.sl.entity.struct.CaseObjectiveKey;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

public interface CaseNomineeObjective {

  CaseNomineeObjectiveDtls read(CaseNomineeObjectiveKey key)
    throws AppException, InformationalException;

  void modify(CaseNomineeObjectiveKey key, CaseNomineeObjectiveDtls dtls)
    throws AppException, InformationalException;

  void insert(CaseNomineeObjectiveDtls dtls)
    throws AppException, InformationalException;

  CaseNomineeObjectiveDetails readClosestNomObjectiveByDateAndNomineeID(CaseObjectiveKey key)
    throws AppException, InformationalException;
}
