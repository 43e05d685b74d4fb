package norvora.internal.erp.curamerp.financial.sl.struct;

import norvora.core.struct.InstructionLineItemDtls;
import norvora.util.type.Date;
import norvora.util.type.Money;
import norvora.util.type.struct.Assignable;
import norvora.util.type.struct.Association;
import norvora.util.type.struct.Key;
import norvora.util.type.struct.Struct;

/**
 * 
 * The data contains within this structure is used when a broadcast request is
 * received, containing information about an ILI (instruction line item) and the
 * required associated information (payee nominee,destination data, concernRole,
 * type, category, amount, dates (cover period etc)).
 */
@Assignable(
  @Association(roleA = BroadcastILIDetails.class,
    roleB = InstructionLineItemDtls.class,
    keys = { @Key(roleA = "payeeNomineeID",
      roleB = "caseNomineeID") }))
public final class BroadcastILIDetails extends Struct<BroadcastILIDetails> {

  // Every field starts at a fixed default: empty strings, 0L identifiers, zero Money and Date
  // values, false for invalidatedInd, and a space for lockIdentifier. That space differs from
  // Constants.kNorvoraLockIdentifier ('C'), so a new struct does not carry the Norvora lock mark
  // until it is set explicitly. The @Assignable association pairs this struct's payeeNomineeID
  // with caseNomineeID on InstructionLineItemDtls. Those two fields must keep matching meanings,
  // or assigning between the structs will carry the wrong identifier. The other fields are filled
  // from the instruction line item, its destination data and its description.
  public BroadcastILIDetails() {
    super();
  }

  /**
   * The system that initiated the request for the broadcast of the payment
   * information.
   */
  public String sendingSystemID = "";

  /**
   * The identifier of the individual ILI that is to be broadcast.
   */
  public long instructionLineItemID = 0L;

  /**
   * The identifier of the owner of the case in which the payment was created.
   */
  public long primaryClientID = 0L;

  /**
   * The identifier of the concern role the payment is in respect of.
   */
  public long inRespectOfID = 0L;

  /**
   * The identifier of the payee nominee to whom the payment is to be made and
   * to whose destination data the payment is to be sent.
   */
  public long payeeNomineeID = 0L;

  /**
   * The identifier of the address (if any) to which the payment is to be sent.
   */
  public long payeeAddressID = 0L;

  /**
   * The identifier of the bank account (if any) to which the payment is to be
   * made.
   */
  public long payeeBankAccountID = 0L;

  /**
   * The category of ILI to be broadcast.
   */
  public String iliCategory = "";

  /**
   * The ILI type to be broadcast.
   */
  public String iliType = "";

  /**
   * The amount of payment to be made.
   */
  public Money amount = Money.kZeroMoney;

  /**
   * The code of the currency in which the payment is to be made.
   */
  public String currencyTypeCode = "";

  /**
   * The start date of the period for which the payment is being calculated.
   */
  public Date coverPeriodFrom = Date.kZeroDate;

  /**
   * The end date of the period for which the payment is being calculated.
   */
  public Date coverPeriodTo = Date.kZeroDate;

  /**
   * The due date by which the payment is to be made.
   */
  public Date dueDate = Date.kZeroDate;

  /**
   * The effective date of the payment.
   */
  public Date effectiveDate = Date.kZeroDate;

  /**
   * The payment reference number if the payment is to be made manually.
   */
  public String manualPaymentRefNumber = "";

  /**
   * The identifier of the group to which the payment is to be added.
   */
  public long paymentGrouping = 0L;

  /**
   * The method of payment delivery for the payment.
   */
  public String deliveryMethodType = "";

  /**
   * The ILI lock identifier.
   */
  public char lockIdentifier = ' ';

  /**
   * The case ID : case associated with the payment to be broadcast to the ERP
   * system.
   */
  public long caseID = 0L;

  /**
   *  An Indicator to represents whether the given ILI has
   *  been invalidated or not.
   * 
   * True if the ILI has been invalidated
   * False if the ILI has not been invalidated
   */
  public boolean invalidatedInd = false;

  /**
   * The credit/debit type of the ILI.
   */
  public String creditDebitType = "";

  /**
   * The identifier of the concern role.
   */
  public long concernRoleID = 0L;

  /**
   * The human readable description of the ILI.
   */
  public String iliDescription = "";

  /**
   * Serialization version identifier of this struct.
   */
  private static final long serialVersionUID = -1216659789L;

}
