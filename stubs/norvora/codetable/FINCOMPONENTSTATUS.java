// Stand-in for the Norvora platform: the codes of the FINCOMPONENTSTATUS code table.
package norvora.codetable;

public final class FINCOMPONENTSTATUS {

  public static final String CLOSED_OUTOFDATE = "COD";
}
