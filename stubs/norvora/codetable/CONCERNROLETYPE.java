// Stand-in for the Norvora platform: the codes of the CONCERNROLETYPE code table.
package norvora.codetable;

public final class CONCERNROLETYPE {

  public static final String PERSON = "PER";
}
