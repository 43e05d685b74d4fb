// Stand-in for the Norvora platform: a case nominee objective period.
package norvora.core.sl.entity.struct;

import norvora.util.type.Date;

public final class CaseNomineeObjectiveDetails extends norvora.util.type.struct.Struct<CaseNomineeObjectiveDetails> {

  private static final long serialVersionUID = 1L;

  public long caseNomineeObjectiveID = 0L;

  public Date fromDate = Date.kZeroDate;

  public Date toDate = Date.kZeroDate;
}
