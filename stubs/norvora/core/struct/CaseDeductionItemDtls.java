// Stand-in for the Norvora platform: a case deduction item row.
package norvora.core.struct;

public final class CaseDeductionItemDtls extends norvora.util.type.struct.Struct<CaseDeductionItemDtls> {

  private static final long serialVersionUID = 1L;

  public long caseDeductionItemID = 0L;

  public String category = "";
}
