// Stand-in for the Norvora platform: the case deduction item entity.
package norvora.core.intf;

import norvora.core.struct.CaseDeductionItemDtls;
import norvora.core.struct.CaseDeductionItemFinCompID;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

public interface CaseDeductionItem {

  CaseDeductionItemDtls readByFinancialCompID(CaseDeductionItemFinCompID key)
    throws AppException, InformationalException;
}
