// Stand-in for the Norvora platform: the links of case deduction items to
// financial components, in memory.
package norvora.core.fact;

import java.util.ArrayList;
import java.util.List;

import norvora.core.intf.CaseDeductionItemFCLink;
import norvora.core.struct.CaseDeductionItemFCLinkDtls;

public class CaseDeductionItemFCLinkFactory implements CaseDeductionItemFCLink {

  public static final List<CaseDeductionItemFCLinkDtls> table =
    new ArrayList<>();

  public static CaseDeductionItemFCLink newInstance() {
    return new CaseDeductionItemFCLinkFactory();
  }

  @Override
  public void insert(final CaseDeductionItemFCLinkDtls dtls) {
    table.add(dtls.copy());
  }
}
