// Stand-in for the Norvora platform: a concern role row.
package norvora.core.struct;

public final class ConcernRoleNameTypeDateDetails extends norvora.util.type.struct.Struct<ConcernRoleNameTypeDateDetails> {

  private static final long serialVersionUID = 1L;

  public String concernRoleType = "";
}
