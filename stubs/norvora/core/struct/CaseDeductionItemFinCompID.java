// Stand-in for the Norvora platform: the financial component of a case deduction item.
package norvora.core.struct;

public final class CaseDeductionItemFinCompID extends norvora.util.type.struct.Struct<CaseDeductionItemFinCompID> {

  private static final long serialVersionUID = 1L;

  public long financialCompID = 0L;
}
