// Stand-in for the Norvora platform: the key of a case nominee objective.
package norvora.core.sl.entity.struct;

public final class CaseNomineeObjectiveKey extends norvora.util.type.struct.Struct<CaseNomineeObjectiveKey> {

  private static final long serialVersionUID = 1L;

  public long caseNomineeObjectiveID = 0L;
}
