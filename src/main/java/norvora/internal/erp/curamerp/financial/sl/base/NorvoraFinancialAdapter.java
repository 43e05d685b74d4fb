package norvora.internal.erp.curamerp.financial.sl.base;

import norvora.core.sl.entity.struct.CaseNomineeDestinationDtlsList;
import norvora.core.struct.NorvoraInd;
import norvora.core.struct.InstructionLineItemDtls;
import norvora.core.struct.InstructionLineItemDtlsList;
import norvora.core.struct.InstructionLineItemGroup;
import norvora.core.struct.RelatedILIDetailsList;
import norvora.core.struct.RelatedILIidentifier;
import norvora.internal.erp.curamerp.financial.sl.struct.BroadcastILIDetails;
import norvora.internal.erp.curamerp.financial.sl.struct.BroadcastILIDetailsList;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

/**
 * External system adapter.
 * 
 * Abstract class declaring the helper methods used by the implementation of
 * the methods called from Norvora to external systems.
 */

public abstract class NorvoraFinancialAdapter implements
  norvora.internal.erp.curamerp.financial.sl.intf.NorvoraFinancialAdapter {

  // ___________________________________________________________________________
  /**
   * Get Destination Data Details for a given Payee Nominee.
   * 
   * @param details The primary key of the Payee Nominee.
   * @return A list of Destination data (addresses/bank accounts), for the specified details.
   */
  protected abstract CaseNomineeDestinationDtlsList getDestinationData(
    BroadcastILIDetails details)
      throws AppException, InformationalException;

  // ___________________________________________________________________________
  /**
   * Get Deduction Payments for a given list of Instruction Line Items.
   * 
   * @param instructionLineItemDtlsList The list of Instruction Line Items.
   * @return A list of Deduction payments for a given list of Instruction Line Items.
   */
  protected abstract InstructionLineItemDtlsList getRelatedDeductions(
    InstructionLineItemDtlsList instructionLineItemDtlsList)
      throws AppException, InformationalException;

  // ___________________________________________________________________________
  /**
   * Converts data from the Bank Account / Address of Nominee object to the
   * broadcast details structure.
   * 
   * @param mainDetails The struct into which the data will be converted to.
   * @param destinationData The data to be converted.
   */
  protected abstract void mapDestinationData(BroadcastILIDetails mainDetails,
    CaseNomineeDestinationDtlsList destinationData)
      throws AppException, InformationalException;

  // ___________________________________________________________________________
  /**
   * Converts data from the Instruction Line Items object to the
   * broadcast details list structure.
   * 
   * @param mainDetails The struct into which the data will be converted to.
   * @param iliGroup The data to be converted.
   */
  protected abstract void mapILIsForBroadcast(
    BroadcastILIDetailsList mainDetails, InstructionLineItemGroup iliGroup)
      throws AppException, InformationalException;

  // ___________________________________________________________________________
  /**
   * Initiate Payment Request.
   * 
   * This method sends an Initiate Payment request to the external system,
   * for the specified details.
   * 
   * @param instructionLineItemDtlsList Details required in the request.
   */
  protected abstract void
    transferRegenerationPayment(
      InstructionLineItemDtlsList instructionLineItemDtlsList)
        throws AppException, InformationalException;

  // ___________________________________________________________________________
  /**
   * Validate Instruction Line Item Cancellation request.
   * 
   * This method will validate whether an Instruction Line Item can be cancelled.
   * 
   * @param paramDetails Details of the input Instruction Line Item.
   * @return Indicate whether the cancellation is possible.
   */
  protected abstract NorvoraInd validateCancelInstructionLineItem(
    InstructionLineItemDtls paramDetails) throws AppException,
      InformationalException;

  // ___________________________________________________________________________
  /**
   * Returns the ILI Type in a human readable format.
   * 
   * @param instructionLineItemDtls Details of an Instruction Line Item.
   * @return A string describing the ILI type.
   */
  protected abstract String getILIDescription(
    InstructionLineItemDtls instructionLineItemDtls) throws AppException,
      InformationalException;

  // ___________________________________________________________________________
  /**
   * Gets the IDs of all deductions associated with the specified Instruction
   * Line Item.
   * 
   * @param key
   * The ID of a base payment.
   * @return
   * A list of deduction IDs.
   */
  protected abstract RelatedILIDetailsList getRelatedDeductionILIs(
    RelatedILIidentifier key) throws AppException, InformationalException;

  // ___________________________________________________________________________
  /**
   * Gets the IDs of all surcharges associated with the specified Instruction
   * Line Item.
   * 
   * @param key
   * The ID of a base payment.
   * @return
   * A list of surcharge IDs.
   */
  protected abstract RelatedILIDetailsList getRelatedSurchargeILIs(
    RelatedILIidentifier key) throws AppException, InformationalException;  
}
