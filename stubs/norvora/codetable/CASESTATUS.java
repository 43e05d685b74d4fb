// Stand-in for the Norvora platform: the codes of the CASESTATUS code table.
package norvora.codetable;

public final class CASESTATUS {

  public static final String ACTIVE = "ACT";

  public static final String PENDINGCLOSURE = "PCL";
}
