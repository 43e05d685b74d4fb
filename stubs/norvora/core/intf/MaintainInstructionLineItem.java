// Stand-in for the Norvora platform: the process that maintains instruction line items.
package norvora.core.intf;

import norvora.core.struct.InstructionLineItemDtls;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

public interface MaintainInstructionLineItem {

  void regenerateILI(InstructionLineItemDtls dtls)
    throws AppException, InformationalException;
}
