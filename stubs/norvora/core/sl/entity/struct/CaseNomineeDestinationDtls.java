// Stand-in for the Norvora platform: a case nominee destination row.
package norvora.core.sl.entity.struct;

public final class CaseNomineeDestinationDtls extends norvora.util.type.struct.Struct<CaseNomineeDestinationDtls> {

  private static final long serialVersionUID = 1L;

  public long caseNomineeID = 0L;

  public String destinationType = "";

  public long destinationID = 0L;
}
