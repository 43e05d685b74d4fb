// Stand-in for the Norvora platform: the product delivery case process.
package norvora.core.intf;

import norvora.core.struct.GetProductDeliveryDetailsResult;
import norvora.core.struct.ProductDeliveryHomeKey;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

public interface ProductDeliveryHome {

  GetProductDeliveryDetailsResult getProductDeliveryDetails(ProductDeliveryHomeKey key)
    throws AppException, InformationalException;
}
