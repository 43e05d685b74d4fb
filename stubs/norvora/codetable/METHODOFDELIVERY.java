// Stand-in for the Norvora platform: the codes of the METHODOFDELIVERY code table.
package norvora.codetable;

public final class METHODOFDELIVERY {

  public static final String CHEQUE = "CHQ";

  public static final String EFT = "EFT";

  public static final String VOUCHER = "VOU";

  public static final String INVOICE = "INV";
}
