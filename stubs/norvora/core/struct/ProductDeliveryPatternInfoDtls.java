// Stand-in for the Norvora platform: a product delivery pattern info row.
package norvora.core.struct;

import norvora.util.type.Date;

public final class ProductDeliveryPatternInfoDtls extends norvora.util.type.struct.Struct<ProductDeliveryPatternInfoDtls> {

  private static final long serialVersionUID = 1L;

  public long productDeliveryPatternID = 0L;

  public Date fromDate = Date.kZeroDate;

  public String recordStatus = "";

  public String deliveryFrequency = "";

  public long deliveryMethodID = 0L;
}
