// Stand-in for the Norvora platform: the key of a case nominee.
package norvora.core.sl.entity.struct;

public final class CaseNomineeViewKey extends norvora.util.type.struct.Struct<CaseNomineeViewKey> {

  private static final long serialVersionUID = 1L;

  public long caseNomineeID = 0L;
}
