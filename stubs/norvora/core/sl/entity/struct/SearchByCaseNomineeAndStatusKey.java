// Stand-in for the Norvora platform: a case nominee and status.
package norvora.core.sl.entity.struct;

public final class SearchByCaseNomineeAndStatusKey extends norvora.util.type.struct.Struct<SearchByCaseNomineeAndStatusKey> {

  private static final long serialVersionUID = 1L;

  public long caseNomineeID = 0L;

  public String statusCode = "";
}
