// Stand-in for the Norvora platform: the codes of the DESTINATIONTYPECODE code table.
package norvora.codetable;

public final class DESTINATIONTYPECODE {

  public static final String ADDRESS = "ADR";

  public static final String BANKACCOUNT = "BNK";
}
