// Stand-in for the Norvora platform: a case nominee, date and status.
package norvora.core.sl.entity.struct;

import norvora.util.type.Date;

public final class ReadEffectiveByDateKey extends norvora.util.type.struct.Struct<ReadEffectiveByDateKey> {

  private static final long serialVersionUID = 1L;

  public long caseNomineeID = 0L;

  public Date effectiveDate = Date.kZeroDate;

  public String statusCode = "";
}
