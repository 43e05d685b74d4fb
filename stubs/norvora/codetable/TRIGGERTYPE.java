// Stand-in for the Norvora platform: the codes of the TRIGGERTYPE code table.
package norvora.codetable;

public final class TRIGGERTYPE {

  public static final String GENERATEPAYMENT = "GEN";

  public static final String CANCELPAYMENT = "CAN";

  public static final String APPROVEPAYMENT = "APP";

  public static final String MANUALPAYMENT = "MAN";
}
