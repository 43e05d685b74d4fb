// Stand-in for the Norvora platform: the key of a concern role.
package norvora.core.struct;

public final class ConcernRoleKey extends norvora.util.type.struct.Struct<ConcernRoleKey> {

  private static final long serialVersionUID = 1L;

  public long concernRoleID = 0L;
}
