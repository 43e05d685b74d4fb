// Stand-in for the Norvora platform: a delivery pattern, status and date.
package norvora.core.struct;

import norvora.util.type.Date;

public final class PDPIByProdDelPatIDStatusAndDateKey extends norvora.util.type.struct.Struct<PDPIByProdDelPatIDStatusAndDateKey> {

  private static final long serialVersionUID = 1L;

  public long productDeliveryPatternID = 0L;

  public Date effectiveDate = Date.kZeroDate;

  public String recordStatus = "";
}
