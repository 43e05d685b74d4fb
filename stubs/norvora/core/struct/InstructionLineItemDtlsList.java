// Stand-in for the Norvora platform: a list of instruction line items.
package norvora.core.struct;

import norvora.util.type.ValueList;

public final class InstructionLineItemDtlsList extends norvora.util.type.struct.Struct<InstructionLineItemDtlsList> {

  private static final long serialVersionUID = 1L;

  public final ValueList<InstructionLineItemDtls> dtls = new ValueList<>(InstructionLineItemDtls.class);
}
