// Stand-in for the Norvora platform: the product delivery pattern info entity.
package norvora.core.intf;

import norvora.core.struct.PDPIByProdDelPatIDStatusAndDateKey;
import norvora.core.struct.ProductDeliveryPatternInfoDtls;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

public interface ProductDeliveryPatternInfo {

  ProductDeliveryPatternInfoDtls readNearestProdDelPatInfo(PDPIByProdDelPatIDStatusAndDateKey key)
    throws AppException, InformationalException;

  ProductDeliveryPatternInfoDtls readFutureProdDelPatInfo(PDPIByProdDelPatIDStatusAndDateKey key)
    throws AppException, InformationalException;
}
