// Stand-in for the Norvora platform: the codes of the DEDUCTIONCATEGORYCODE code table.
package norvora.codetable;

public final class DEDUCTIONCATEGORYCODE {

  public static final String APPLIEDDEDUCTION = "APD";

  public static final String UNAPPLIEDDEDUCTION = "UAD";

  public static final String THIRDPARTYDEDUCTION = "TPD";
}
