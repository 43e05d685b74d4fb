// Stand-in for the Norvora platform: a list of instruction line item IDs.
package norvora.core.struct;

import norvora.util.type.ValueList;

public final class InstructionLineItemIDList extends norvora.util.type.struct.Struct<InstructionLineItemIDList> {

  private static final long serialVersionUID = 1L;

  public final ValueList<InstructionLineItemID> dtls = new ValueList<>(InstructionLineItemID.class);
}
