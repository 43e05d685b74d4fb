// Stand-in for the Norvora platform: the codes of the CREDITDEBIT code table.
package norvora.codetable;

public final class CREDITDEBIT {

  public static final String DEBIT = "DBT";
}
