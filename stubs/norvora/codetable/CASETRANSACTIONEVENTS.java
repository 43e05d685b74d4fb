// Stand-in for the Norvora platform: the codes of the CASETRANSACTIONEVENTS code table.
package norvora.codetable;

public final class CASETRANSACTIONEVENTS {

  public static final String PAYMENTS_REGENERATED = "PRG";
}
