// Stand-in for the Norvora platform: a relationship row: an ILI, its related ILI and the relationship type.
package norvora.core.struct;

public final class ILIRelationshipDtls extends norvora.util.type.struct.Struct<ILIRelationshipDtls> {

  private static final long serialVersionUID = 1L;

  public long instructLineItemID = 0L;

  public long relatedInstructLineItemID = 0L;

  public String type = "";
}
