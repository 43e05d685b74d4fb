// Stand-in for the Norvora platform: a case nominee delivery pattern row.
package norvora.core.sl.entity.struct;

import norvora.util.type.Date;

public final class CaseNomineeProdDelPatternDtls extends norvora.util.type.struct.Struct<CaseNomineeProdDelPatternDtls> {

  private static final long serialVersionUID = 1L;

  public long caseNomineeID = 0L;

  public long productDeliveryPatternID = 0L;

  public Date fromDate = Date.kZeroDate;

  public Date toDate = Date.kZeroDate;

  public String statusCode = "";
}
