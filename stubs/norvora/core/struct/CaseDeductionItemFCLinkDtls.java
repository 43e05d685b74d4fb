// Stand-in for the Norvora platform: a row linking a case deduction item to a financial component.
package norvora.core.struct;

public final class CaseDeductionItemFCLinkDtls extends norvora.util.type.struct.Struct<CaseDeductionItemFCLinkDtls> {

  private static final long serialVersionUID = 1L;

  public long caseDeductionItemFCLinkID = 0L;

  public long caseDeductionItemID = 0L;

  public long financialComponentID = 0L;
}
