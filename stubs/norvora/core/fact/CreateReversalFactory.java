// Stand-in for the Norvora platform: the default process that reverses ILIs.
package norvora.core.fact;

import norvora.codetable.ILISTATUS;
import norvora.core.intf.CreateReversal;
import norvora.core.struct.FinInstructionID;
import norvora.core.struct.ILIStatusCode;
import norvora.core.struct.InstructionLineItemDtls;
import norvora.core.struct.InstructionLineItemKey;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

public class CreateReversalFactory implements CreateReversal {

  public static CreateReversal newInstance() {
    return new CreateReversalFactory();
  }

  @Override
  public void reverseDebitILI(final InstructionLineItemDtls dtls,
    final FinInstructionID finInstructionID)
    throws AppException, InformationalException {
    reverse(dtls);
  }

  @Override
  public void reverseCreditILI(final InstructionLineItemDtls dtls,
    final FinInstructionID finInstructionID)
    throws AppException, InformationalException {
    reverse(dtls);
  }

  /** Sets the stored ILI's status to reversed. */
  private static void reverse(final InstructionLineItemDtls dtls)
    throws AppException, InformationalException {

    final InstructionLineItemKey key = new InstructionLineItemKey();
    key.instructLineItemID = dtls.instructLineItemID;

    final ILIStatusCode statusCode = new ILIStatusCode();
    statusCode.statusCode = ILISTATUS.REVERSED;
    InstructionLineItemFactory.newInstance().modifyStatusCode(key, statusCode);
  }
}
