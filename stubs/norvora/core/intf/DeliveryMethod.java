// Stand-in for the Norvora platform: the delivery method entity.
package norvora.core.intf;

import norvora.core.struct.DeliveryMethodDtls;
import norvora.core.struct.DeliveryMethodKey;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

public interface DeliveryMethod {

  DeliveryMethodDtls read(DeliveryMethodKey key)
    throws AppException, InformationalException;
}
