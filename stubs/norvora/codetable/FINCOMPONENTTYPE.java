// Stand-in for the Norvora platform: the codes of the FINCOMPONENTTYPE code table.
package norvora.codetable;

public final class FINCOMPONENTTYPE {

  public static final String DEDUCTIONPAYMENT = "FDP";
}
