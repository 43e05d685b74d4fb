// Stand-in for the Norvora platform: the product delivery cases, in memory.
package norvora.core.fact;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

import norvora.core.intf.ProductDeliveryHome;
import norvora.core.struct.GetProductDeliveryDetailsResult;
import norvora.core.struct.ProductDeliveryDtls;
import norvora.core.struct.ProductDeliveryHomeKey;
import norvora.util.exception.RecordNotFoundException;

public class ProductDeliveryHomeFactory implements ProductDeliveryHome {

  /** The product delivery cases by caseID. */
  public static final Map<Long, ProductDeliveryDtls> table =
    new LinkedHashMap<>();

  public static ProductDeliveryHome newInstance() {
    return new ProductDeliveryHomeFactory();
  }

  @Override
  public GetProductDeliveryDetailsResult getProductDeliveryDetails(
    final ProductDeliveryHomeKey key) throws RecordNotFoundException {

    final GetProductDeliveryDetailsResult result =
      new GetProductDeliveryDetailsResult();
    result.dtls = Optional.ofNullable(table.get(key.caseID))
      .orElseThrow(() -> new RecordNotFoundException("ProductDelivery",
        key.caseID))
      .copy();
    return result;
  }
}
