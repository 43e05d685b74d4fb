// Stand-in for the Norvora platform: the case nominee objectives, in memory.
package norvora.core.sl.entity.fact;

import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

import norvora.core.sl.entity.intf.CaseNomineeObjective;
import norvora.core.sl.entity.struct.CaseNomineeObjectiveDetails;
import norvora.core.sl.entity.struct.CaseNomineeObjectiveDtls;
import norvora.core.sl.entity.struct.CaseNomineeObjectiveKey;
import norvora.core.sl.entity.struct.CaseObjectiveKey;
import norvora.util.exception.RecordNotFoundException;

public class CaseNomineeObjectiveFactory implements CaseNomineeObjective {

  /** The case nominee objectives by caseNomineeObjectiveID. */
  public static final Map<Long, CaseNomineeObjectiveDtls> table =
    new LinkedHashMap<>();

  public static CaseNomineeObjective newInstance() {
    return new CaseNomineeObjectiveFactory();
  }

  @Override
  public CaseNomineeObjectiveDtls read(final CaseNomineeObjectiveKey key)
    throws RecordNotFoundException {

    return Optional.ofNullable(table.get(key.caseNomineeObjectiveID))
      .orElseThrow(() -> new RecordNotFoundException("CaseNomineeObjective",
        key.caseNomineeObjectiveID))
      .copy();
  }

  @Override
  public void modify(final CaseNomineeObjectiveKey key,
    final CaseNomineeObjectiveDtls dtls) throws RecordNotFoundException {

    read(key);
    table.put(key.caseNomineeObjectiveID, dtls.copy());
  }

  @Override
  public void insert(final CaseNomineeObjectiveDtls dtls) {
    table.put(dtls.caseNomineeObjectiveID, dtls.copy());
  }

  /**
   * The case's objective row of that rules objective and status with the
   * latest fromDate on or before the date.
   */
  @Override
  public CaseNomineeObjectiveDetails readClosestNomObjectiveByDateAndNomineeID(
    final CaseObjectiveKey key) throws RecordNotFoundException {

    final CaseNomineeObjectiveDetails details = new CaseNomineeObjectiveDetails();

    details.assign(table.values().stream()
      .filter(row -> CaseNomineeFactory.table.containsKey(row.caseNomineeID)
        && CaseNomineeFactory.table.get(row.caseNomineeID).caseID == key.caseID
        && row.rulesObjectiveID.equals(key.rulesObjectiveID)
        && row.statusCode.equals(key.statusCode)
        && !row.fromDate.after(key.fromDate))
      .max(Comparator.comparing(row -> row.fromDate))
      .orElseThrow(() -> new RecordNotFoundException("CaseNomineeObjective of case",
        key.caseID)));
    return details;
  }
}
