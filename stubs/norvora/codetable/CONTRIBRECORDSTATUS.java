// Stand-in for the Norvora platform: the codes of the CONTRIBRECORDSTATUS code table.
package norvora.codetable;

public final class CONTRIBRECORDSTATUS {

  public static final String NORMAL = "CNORM";

  public static final String SUPERSEDED = "CSUP";
}
