// Stand-in for the Norvora platform: the key of an instruction line item.
package norvora.core.struct;

public final class InstructionLineItemKey extends norvora.util.type.struct.Struct<InstructionLineItemKey> {

  private static final long serialVersionUID = 1L;

  public long instructLineItemID = 0L;
}
