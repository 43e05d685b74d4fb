// Stand-in for the Norvora platform: the financial component entity.
package norvora.core.intf;

import norvora.core.struct.FinancialComponentDtls;
import norvora.core.struct.FinancialComponentKey;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

public interface FinancialComponent {

  FinancialComponentDtls read(FinancialComponentKey key)
    throws AppException, InformationalException;

  void insert(FinancialComponentDtls dtls)
    throws AppException, InformationalException;
}
