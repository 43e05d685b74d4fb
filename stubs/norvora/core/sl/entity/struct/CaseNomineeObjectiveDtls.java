// Stand-in for the Norvora platform: a case nominee objective row.
package norvora.core.sl.entity.struct;

import norvora.util.type.Date;

public final class CaseNomineeObjectiveDtls extends norvora.util.type.struct.Struct<CaseNomineeObjectiveDtls> {

  private static final long serialVersionUID = 1L;

  public long caseNomineeObjectiveID = 0L;

  public long caseNomineeID = 0L;

  public String rulesObjectiveID = "";

  public Date fromDate = Date.kZeroDate;

  public Date toDate = Date.kZeroDate;

  public String statusCode = "";
}
