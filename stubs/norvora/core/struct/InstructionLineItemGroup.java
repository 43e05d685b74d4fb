// Stand-in for the Norvora platform: a group of instruction line items handed to the ERP adapters.
package norvora.core.struct;

public final class InstructionLineItemGroup extends norvora.util.type.struct.Struct<InstructionLineItemGroup> {

  private static final long serialVersionUID = 1L;

  public InstructionLineItemDtlsList dtls = new InstructionLineItemDtlsList();

  public long groupingID = 0L;

  public String manualPaymentReference = "";

  public boolean paymentSuspensionCheckInd = false;

  public boolean invalidBankAccountInd = false;

  public boolean invalidatedInd = false;
}
