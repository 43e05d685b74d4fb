// Stand-in for the Norvora platform: the core's own handling of the ERP
// system's answers, on the instruction line item table.
package norvora.core.sl.infrastructure.fact;

import norvora.codetable.ILISTATUS;
import norvora.core.fact.InstructionLineItemFactory;
import norvora.core.struct.ILIStatusCode;
import norvora.core.struct.InstructionLineItemDtls;
import norvora.core.struct.InstructionLineItemDtlsList;
import norvora.core.struct.InstructionLineItemID;
import norvora.core.struct.InstructionLineItemIDList;
import norvora.core.struct.InstructionLineItemKey;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

public class FinancialAdapterFactory {

  public static FinancialAdapterFactory newInstance() {
    return new FinancialAdapterFactory();
  }

  public void paymentProcessingComplete(final InstructionLineItemIDList list)
    throws AppException, InformationalException {
    setStatus(list, ILISTATUS.PROCESSED);
  }

  public void paymentCancelationConfirmation(
    final InstructionLineItemIDList list)
    throws AppException, InformationalException {
    setStatus(list, ILISTATUS.CANCELLED);
  }

  public void paymentProcessingError(final InstructionLineItemIDList list)
    throws AppException, InformationalException {
    setStatus(list, ILISTATUS.UNPROCESSED);
  }

  /** Stores each given ILI. */
  public void allocationToLiability(final InstructionLineItemDtlsList list) {

    for (final InstructionLineItemDtls dtls : list.dtls) {
      InstructionLineItemFactory.table.put(dtls.instructLineItemID, dtls.copy());
    }
  }

  private static void setStatus(final InstructionLineItemIDList list,
    final String status) throws AppException, InformationalException {

    for (final InstructionLineItemID id : list.dtls) {
      final InstructionLineItemKey key = new InstructionLineItemKey();
      key.instructLineItemID = id.instructionLineItemID;

      final ILIStatusCode statusCode = new ILIStatusCode();
      statusCode.statusCode = status;
      InstructionLineItemFactory.newInstance().modifyStatusCode(key, statusCode);
    }
  }
}
