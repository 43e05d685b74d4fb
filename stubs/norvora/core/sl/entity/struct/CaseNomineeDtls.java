// Stand-in for the Norvora platform: a case nominee row: its case, concern role and name.
package norvora.core.sl.entity.struct;

public final class CaseNomineeDtls extends norvora.util.type.struct.Struct<CaseNomineeDtls> {

  private static final long serialVersionUID = 1L;

  public long caseID = 0L;

  public long concernRoleID = 0L;

  public String concernRoleName = "";
}
