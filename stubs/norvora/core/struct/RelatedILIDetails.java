// Stand-in for the Norvora platform: a related ILI.
package norvora.core.struct;

public final class RelatedILIDetails extends norvora.util.type.struct.Struct<RelatedILIDetails> {

  private static final long serialVersionUID = 1L;

  public long instructLineItemID = 0L;
}
