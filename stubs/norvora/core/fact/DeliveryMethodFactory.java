// Stand-in for the Norvora platform: the delivery method entity, in memory.
package norvora.core.fact;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

import norvora.core.intf.DeliveryMethod;
import norvora.core.struct.DeliveryMethodDtls;
import norvora.core.struct.DeliveryMethodKey;
import norvora.util.exception.RecordNotFoundException;

public class DeliveryMethodFactory implements DeliveryMethod {

  /** The delivery methods by deliveryMethodID. */
  public static final Map<Long, DeliveryMethodDtls> table =
    new LinkedHashMap<>();

  public static DeliveryMethod newInstance() {
    return new DeliveryMethodFactory();
  }

  @Override
  public DeliveryMethodDtls read(final DeliveryMethodKey key)
    throws RecordNotFoundException {

    return Optional.ofNullable(table.get(key.deliveryMethodID))
      .orElseThrow(() -> new RecordNotFoundException("DeliveryMethod",
        key.deliveryMethodID))
      .copy();
  }
}
