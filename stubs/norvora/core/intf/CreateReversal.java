// Stand-in for the Norvora platform: the process that reverses instruction line items.
package norvora.core.intf;

import norvora.core.struct.FinInstructionID;
import norvora.core.struct.InstructionLineItemDtls;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

public interface CreateReversal {

  void reverseDebitILI(InstructionLineItemDtls dtls, FinInstructionID finInstructionID)
    throws AppException, InformationalException;

  void reverseCreditILI(InstructionLineItemDtls dtls, FinInstructionID finInstructionID)
    throws AppException, InformationalException;
}
