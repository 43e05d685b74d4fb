// Stand-in for the Norvora platform: an ILI and a relationship type.
package norvora.core.struct;

public final class RelatedILIidentifier extends norvora.util.type.struct.Struct<RelatedILIidentifier> {

  private static final long serialVersionUID = 1L;

  public long instructLineItemID = 0L;

  public String type = "";
}
