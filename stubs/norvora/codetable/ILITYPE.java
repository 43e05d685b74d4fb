// Stand-in for the Norvora platform: the codes of the ILITYPE code table.
package norvora.codetable;

public final class ILITYPE {

  public static final String TABLENAME = "ILITYPE";

  public static final String DEDUCTIONPAYMENT = "DED";

  public static final String TAXPAYMENT = "TAX";
}
