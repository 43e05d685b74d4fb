// Stand-in for the Norvora platform: the key of a financial component.
package norvora.core.struct;

public final class FinancialComponentKey extends norvora.util.type.struct.Struct<FinancialComponentKey> {

  private static final long serialVersionUID = 1L;

  public long financialCompID = 0L;
}
