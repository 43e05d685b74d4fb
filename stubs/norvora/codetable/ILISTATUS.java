// Stand-in for the Norvora platform: the codes of the ILISTATUS code table.
package norvora.codetable;

public final class ILISTATUS {

  public static final String UNPROCESSED = "UNP";

  public static final String TRANSFERRED = "TRF";

  public static final String PROCESSED = "PRC";

  public static final String CANCELLED = "CAN";

  public static final String REVERSED = "REV";

  public static final String EXPIRED = "EXP";

  public static final String RECONCILED = "RCN";
}
