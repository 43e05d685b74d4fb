// Stand-in for the Norvora platform: a case, rules objective, date and status.
package norvora.core.sl.entity.struct;

import norvora.util.type.Date;

public final class CaseObjectiveKey extends norvora.util.type.struct.Struct<CaseObjectiveKey> {

  private static final long serialVersionUID = 1L;

  public long caseID = 0L;

  public String rulesObjectiveID = "";

  public Date fromDate = Date.kZeroDate;

  public String statusCode = "";
}
