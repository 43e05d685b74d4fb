// Stand-in for the Norvora platform: the case deduction item entity, in memory.
package norvora.core.fact;

import java.util.LinkedHashMap;
import java.util.Map;

import norvora.core.intf.CaseDeductionItem;
import norvora.core.struct.CaseDeductionItemDtls;
import norvora.core.struct.CaseDeductionItemFCLinkDtls;
import norvora.core.struct.CaseDeductionItemFinCompID;
import norvora.util.exception.RecordNotFoundException;

public class CaseDeductionItemFactory implements CaseDeductionItem {

  /** The case deduction items by caseDeductionItemID. */
  public static final Map<Long, CaseDeductionItemDtls> table =
    new LinkedHashMap<>();

  public static CaseDeductionItem newInstance() {
    return new CaseDeductionItemFactory();
  }

  /** The case deduction item linked to the financial component. */
  @Override
  public CaseDeductionItemDtls readByFinancialCompID(
    final CaseDeductionItemFinCompID key) throws RecordNotFoundException {

    for (final CaseDeductionItemFCLinkDtls link
      : CaseDeductionItemFCLinkFactory.table) {
      if (link.financialComponentID == key.financialCompID
        && table.containsKey(link.caseDeductionItemID)) {
        return table.get(link.caseDeductionItemID).copy();
      }
    }
    throw new RecordNotFoundException("CaseDeductionItem of financial component",
      key.financialCompID);
  }
}
