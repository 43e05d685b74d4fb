// Stand-in for the Norvora platform: the key of a bank account.
package norvora.core.struct;

public final class BankAccountKey extends norvora.util.type.struct.Struct<BankAccountKey> {

  private static final long serialVersionUID = 1L;

  public long bankAccountID = 0L;
}
