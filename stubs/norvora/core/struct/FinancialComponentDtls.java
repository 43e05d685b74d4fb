// Stand-in for the Norvora platform: a financial component row.
package norvora.core.struct;

import norvora.util.type.Date;

public final class FinancialComponentDtls extends norvora.util.type.struct.Struct<FinancialComponentDtls> {

  private static final long serialVersionUID = 1L;

  public long financialCompID = 0L;

  public long caseID = 0L;

  public long caseNomineeID = 0L;

  public String typeCode = "";

  public String rulesObjectiveID = "";

  public String nomineeDelivMethod = "";

  public String statusCode = "";

  public Date startDate = Date.kZeroDate;

  public Date endDate = Date.kZeroDate;
}
