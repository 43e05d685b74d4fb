// Stand-in for the Norvora platform: the key of a case nominee.
package norvora.core.struct;

public final class CaseNomineeIDKey extends norvora.util.type.struct.Struct<CaseNomineeIDKey> {

  private static final long serialVersionUID = 1L;

  public long caseNomineeID = 0L;
}
