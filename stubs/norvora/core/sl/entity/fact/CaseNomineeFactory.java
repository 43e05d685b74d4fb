// Stand-in for the Norvora platform: the case nominee entity, in memory.
package norvora.core.sl.entity.fact;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

import norvora.core.sl.entity.intf.CaseNominee;
import norvora.core.sl.entity.struct.CaseNomineeDtls;
import norvora.core.sl.entity.struct.CaseNomineeViewKey;
import norvora.util.exception.RecordNotFoundException;

public class CaseNomineeFactory implements CaseNominee {

  /** The case nominees by caseNomineeID. */
  public static final Map<Long, CaseNomineeDtls> table = new LinkedHashMap<>();

  public static CaseNominee newInstance() {
    return new CaseNomineeFactory();
  }

  @Override
  public CaseNomineeDtls readCaseNomineeDetails(final CaseNomineeViewKey key)
    throws RecordNotFoundException {

    return Optional.ofNullable(table.get(key.caseNomineeID))
      .orElseThrow(() -> new RecordNotFoundException("CaseNominee",
        key.caseNomineeID))
      .copy();
  }
}
