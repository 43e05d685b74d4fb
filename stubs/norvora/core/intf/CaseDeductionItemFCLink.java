// Stand-in for the Norvora platform: the case deduction item to financial component link entity.
package norvora.core.intf;

import norvora.core.struct.CaseDeductionItemFCLinkDtls;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

public interface CaseDeductionItemFCLink {

  void insert(CaseDeductionItemFCLinkDtls dtls)
    throws AppException, InformationalException;
}
