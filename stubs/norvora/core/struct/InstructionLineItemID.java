// Stand-in for the Norvora platform: the ID of an instruction line item.
package norvora.core.struct;

public final class InstructionLineItemID extends norvora.util.type.struct.Struct<InstructionLineItemID> {

  private static final long serialVersionUID = 1L;

  public long instructionLineItemID = 0L;
}
