// Stand-in for the Norvora platform: the product delivery pattern infos, in memory.
package norvora.core.fact;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Stream;

import norvora.core.intf.ProductDeliveryPatternInfo;
import norvora.core.struct.PDPIByProdDelPatIDStatusAndDateKey;
import norvora.core.struct.ProductDeliveryPatternInfoDtls;
import norvora.util.exception.RecordNotFoundException;

public class ProductDeliveryPatternInfoFactory
  implements ProductDeliveryPatternInfo {

  public static final List<ProductDeliveryPatternInfoDtls> table =
    new ArrayList<>();

  public static ProductDeliveryPatternInfo newInstance() {
    return new ProductDeliveryPatternInfoFactory();
  }

  /** The info of the pattern and status with the latest fromDate on or before the date. */
  @Override
  public ProductDeliveryPatternInfoDtls readNearestProdDelPatInfo(
    final PDPIByProdDelPatIDStatusAndDateKey key)
    throws RecordNotFoundException {

    return rows(key).filter(row -> !row.fromDate.after(key.effectiveDate))
      .max(Comparator.comparing(row -> row.fromDate))
      .orElseThrow(() -> new RecordNotFoundException(
        "ProductDeliveryPatternInfo", key.productDeliveryPatternID))
      .copy();
  }

  /** The info of the pattern and status with the earliest fromDate after the date. */
  @Override
  public ProductDeliveryPatternInfoDtls readFutureProdDelPatInfo(
    final PDPIByProdDelPatIDStatusAndDateKey key)
    throws RecordNotFoundException {

    return rows(key).filter(row -> row.fromDate.after(key.effectiveDate))
      .min(Comparator.comparing(row -> row.fromDate))
      .orElseThrow(() -> new RecordNotFoundException(
        "ProductDeliveryPatternInfo", key.productDeliveryPatternID))
      .copy();
  }

  private static Stream<ProductDeliveryPatternInfoDtls> rows(
    final PDPIByProdDelPatIDStatusAndDateKey key) {

    return table.stream()
      .filter(row -> row.productDeliveryPatternID == key.productDeliveryPatternID
        && row.recordStatus.equals(key.recordStatus));
  }
}
