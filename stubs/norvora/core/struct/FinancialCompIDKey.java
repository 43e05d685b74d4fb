// Stand-in for the Norvora platform: the ID of a financial component.
package norvora.core.struct;

public final class FinancialCompIDKey extends norvora.util.type.struct.Struct<FinancialCompIDKey> {

  private static final long serialVersionUID = 1L;

  public long financialCompID = 0L;
}
