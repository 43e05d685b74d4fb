// Stand-in for the Norvora platform: the codes of the ILIRELATIONSHIP code table.
package norvora.codetable;

public final class ILIRELATIONSHIP {

  public static final String DEDUCTIONPAYMENT = "RDP";

  public static final String SURCHARGES = "RSU";
}
