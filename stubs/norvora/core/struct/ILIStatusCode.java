// Stand-in for the Norvora platform: the status of an instruction line item.
package norvora.core.struct;

public final class ILIStatusCode extends norvora.util.type.struct.Struct<ILIStatusCode> {

  private static final long serialVersionUID = 1L;

  public String statusCode = "";

  public int versionNo = 0;
}
