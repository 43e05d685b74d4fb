// Stand-in for the Norvora platform: the codes of the RECORDSTATUS code table.
package norvora.codetable;

public final class RECORDSTATUS {

  public static final String NORMAL = "RNORM";
}
