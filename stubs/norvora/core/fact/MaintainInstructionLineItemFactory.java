// Stand-in for the Norvora platform: the process that maintains instruction line items.
package norvora.core.fact;

import norvora.core.intf.MaintainInstructionLineItem;
import norvora.core.struct.InstructionLineItemDtls;

public class MaintainInstructionLineItemFactory
  implements MaintainInstructionLineItem {

  public static MaintainInstructionLineItem newInstance() {
    return new MaintainInstructionLineItemFactory();
  }

  /** Stores the ILI as given. */
  @Override
  public void regenerateILI(final InstructionLineItemDtls dtls) {
    InstructionLineItemFactory.table.put(dtls.instructLineItemID, dtls.copy());
  }
}
