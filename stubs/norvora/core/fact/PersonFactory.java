// Stand-in for the Norvora platform: the person entity, in memory.
package norvora.core.fact;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

import norvora.core.sl.entity.fact.CaseNomineeFactory;
import norvora.core.sl.entity.struct.CaseNomineeViewKey;
import norvora.core.struct.CaseNomineeIDKey;
import norvora.core.struct.DateOfDeathDetails;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.exception.RecordNotFoundException;

public class PersonFactory {

  /** The persons' dates of death by concernRoleID. */
  public static final Map<Long, DateOfDeathDetails> table =
    new LinkedHashMap<>();

  public static PersonFactory newInstance() {
    return new PersonFactory();
  }

  /** The date of death of the person who is the case nominee. */
  public DateOfDeathDetails readDateOfDeathByCaseNomineeID(
    final CaseNomineeIDKey key) throws AppException, InformationalException {

    final CaseNomineeViewKey nomineeKey = new CaseNomineeViewKey();
    nomineeKey.caseNomineeID = key.caseNomineeID;

    final long concernRoleID = CaseNomineeFactory.newInstance()
      .readCaseNomineeDetails(nomineeKey).concernRoleID;

    return Optional.ofNullable(table.get(concernRoleID))
      .orElseThrow(() -> new RecordNotFoundException("Person", concernRoleID))
      .copy();
  }
}
