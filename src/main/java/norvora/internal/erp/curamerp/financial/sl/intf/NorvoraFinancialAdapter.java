package norvora.internal.erp.curamerp.financial.sl.intf;

import norvora.core.sl.entity.struct.CaseNomineeKey;
import norvora.core.struct.BankAccountKey;
import norvora.core.struct.InstructionLineItemDtlsList;
import norvora.core.struct.InstructionLineItemIDList;
import norvora.core.struct.InstructionLineItemKey;
import norvora.internal.erp.curamerp.financial.sl.struct.BroadcastILIDetailsList;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;

/**
 * This bizinterface is used to identify the core-erp processes defined for the ERP adapter.
 */
@BizInterface(BizInterfaceType.PROCESS)

public interface NorvoraFinancialAdapter {

  // ___________________________________________________________________________
  /**
   * Allocation To Liability.
   * 
   * This method handles the request for allocation to a liability,
   * it will be used when instruction line items are received to be included
   * in a Deduction Plan to repay the case for a particular liability.
   * 
   * @param pInstructionLineItemDtlsList the instruction line items to be
   * allocated.
   */
  public void allocationToLiability(
    InstructionLineItemDtlsList pInstructionLineItemDtlsList)
      throws AppException, InformationalException;

  // ___________________________________________________________________________
  /**
   * Approve Payment.
   * 
   * This method is used when a payment is sent for approval within Norvora,
   * and after the required approvals are done, approvePayment will be invoked
   * so that the payment can be sent for processing within the ERP system.
   * 
   * @param pPaymentGrouping
   * @param pInstructionLineItemIDList
   */
  public void approvePayment(long pPaymentGrouping,
    InstructionLineItemIDList pInstructionLineItemIDList)
      throws AppException, InformationalException;

  // ___________________________________________________________________________
  /**
   * Build Message For Broadcast.
   * 
   * This method will be used when a broadcast request is received, from the
   * ERP system, requesting to send a set of data (use to get data to be sent).
   * 
   * @return the details to be broadcast.
   */
  public BroadcastILIDetailsList buildMessageForBroadcast()
    throws AppException, InformationalException;

  // ___________________________________________________________________________
  /**
   * Cancel Instruction Line Items.
   * 
   * This method will be used to cancel payments within the ERP system.
   * 
   * @param pInstructionLineItemIDList
   */
  public void cancelInstructionLineItems(
    InstructionLineItemIDList pInstructionLineItemIDList)
      throws AppException, InformationalException;

  // ___________________________________________________________________________
  /**
   * Payment Cancellation Confirmation.
   * 
   * This message will be used to inform Norvora that the payment has been
   * cancelled in the ERP system.
   * 
   * @param pInstructionLineItemIDList
   */
  public void paymentCancelationConfirmation(
    InstructionLineItemIDList pInstructionLineItemIDList)
      throws AppException, InformationalException;

  // ___________________________________________________________________________
  /**
   * Payment Processing Complete.
   * 
   * This message will be used to inform Norvora that the group of payments has
   * been processed by the ERP system.
   * 
   * @param pInstructionLineItemIDList
   */
  public void paymentProcessingComplete(
    InstructionLineItemIDList pInstructionLineItemIDList)
      throws AppException, InformationalException;

  // ___________________________________________________________________________
  /**
   * Payment Processing Error.
   * 
   * This message will be used to inform Norvora that there has been errors
   * processing the group of payments, by the ERP system.
   * 
   * @param pInstructionLineItemIDList
   */
  public void paymentProcessingError(
    InstructionLineItemIDList pInstructionLineItemIDList)
      throws AppException, InformationalException;

  // ___________________________________________________________________________
  /**
   * Regenerate Payment.
   * 
   * This message will be used to send a group of payments to be regenerated
   * within the ERP system.
   * 
   * @param pInstructionLineItemIDList
   */
  public void regeneratePayment(
    InstructionLineItemIDList pInstructionLineItemIDList)
      throws AppException, InformationalException;

  // ___________________________________________________________________________
  /**
   * Regenerate Payment for New Payee Nominee.
   * 
   * This message will be used to send a group of payments, cases and
   * payee nominee (which can be different from the original), to be
   * regenerated, for the specified payee nominee.
   * 
   * @param pPayeeNominee
   * @param pInstructionLineItemIDList
   */
  public void regeneratePaymentForNewNominee(CaseNomineeKey pPayeeNominee,
    InstructionLineItemIDList pInstructionLineItemIDList)
      throws AppException, InformationalException;

  // ___________________________________________________________________________
  /**
   * Reverse cancelled list Instruction Line Items.
   * 
   * This method will be used to reverse the cancellation of payments 
   * within the ERP system.
   * 
   * @param pInstructionLineItemIDList
   */
  public void reverseCancelledILIList(
    InstructionLineItemIDList pInstructionLineItemIDList)
      throws AppException, InformationalException;

  // ___________________________________________________________________________
  /**
   * Check Whether ILI is Invalidated
   * 
   * This method will be used to check whether or not the Cancellation of a processed 
   * payment has been invalidated.
   * 
   * @param instructionLineItemKey Instruction Line Item Key
   * @return true if the ILI has been invalidated.
   */
  public boolean isILIInvalidated(InstructionLineItemKey instructionLineItemKey)
    throws AppException, InformationalException;

  // ___________________________________________________________________________
  /**
   * Check Bank Account For Payments.
   * 
   * This method will be used by the ERP system, to check whether
   * the bank account specified, can be used for payments.
   * 
   * @param pBankAccountKey
   * @return true if the bank account can be used for payments.
   */
  public boolean checkBankAccountForPayments(BankAccountKey pBankAccountKey)
    throws AppException, InformationalException;

}
