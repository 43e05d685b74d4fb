/*
 * Tests how approving payments, cancelling line items and raw broadcast triggers turn stored line
 * items into rows sent to the ERP system. Each test stores line items for one person nominee
 * through Records, then runs an adapter method or calls BroadcastTrigger.triggerUpdate through the
 * trigger helper. Records.received() and rows() then show what was broadcast: one entry per
 * broadcast, whose record key holds one row per line item in order. The lock identifier is
 * expected to be ' ' on plain rows and 'C' where the code locks a row, such as applied deduction
 * payments and rows of suspended or invalid bank account groups.
 */
package norvora.internal.erp.curamerp.financial.sl;

import static norvora.internal.erp.curamerp.financial.sl.Records.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import norvora.codetable.DEDUCTIONCATEGORYCODE;
import norvora.codetable.ILIRELATIONSHIP;
import norvora.codetable.ILISTATUS;
import norvora.codetable.TRIGGERTYPE;
import norvora.core.sl.infrastructure.impl.BroadcastTrigger;
import norvora.core.sl.infrastructure.impl.BroadcastTriggerDetails;
import norvora.core.struct.InstructionLineItemDtls;
import norvora.core.struct.InstructionLineItemGroup;
import norvora.internal.erp.curamerp.financial.sl.fact.NorvoraFinancialAdapterFactory;
import norvora.internal.erp.curamerp.financial.sl.struct.BroadcastILIDetails;
import norvora.internal.erp.curamerp.financial.sl.struct.BroadcastILIDetailsList;
import norvora.message.BPOCREATECANCELLATION;
import norvora.message.BPOERPADAPTER;
import norvora.message.GENCURAMERPADAPTER;
import norvora.util.exception.AppException;
import org.junit.Before;
import org.junit.Test;

/** Approve payment, cancel instruction line items and the broadcast to the ERP system. */
public class PaymentBroadcastTest {

  @Before
  public void setUp() {
    clear();
    nominee(30, 1, "Jane Doe");
  }

  @Test
  public void approvePaymentBroadcastsTheILIsWithDestinationsAndDescription()
    throws Exception {
    ili(1, 30);

    NorvoraFinancialAdapterFactory.newInstance().approvePayment(77, ids(1));

    assertEquals(1, received().size());
    assertEquals(TRIGGERTYPE.APPROVEPAYMENT, received().get(0).triggerTypeCode);
    // Every field comes from ILI 1 as Records.ili stores it, except payee address 301 and bank
    // account 302, which come from nominee 30's destinations (30 * 10 + 1 and 30 * 10 + 2).
    final BroadcastILIDetails row = rows(0).dtls.item(0);
    assertEquals(1, row.instructionLineItemID);
    assertEquals("PAY", row.iliCategory);
    assertEquals(BENEFIT, row.iliType);
    assertEquals("100.00", row.amount.toString());
    assertEquals("EUR", row.currencyTypeCode);
    assertEquals("2026-12-14", row.dueDate.toString());
    assertEquals(30, row.payeeNomineeID);
    assertEquals(301, row.payeeAddressID);
    assertEquals(302, row.payeeBankAccountID);
    // The description is expected to join the nominee's name and the benefit type's description
    // with " : ".
    assertEquals("Jane Doe : Benefit Payment", row.iliDescription);
    assertEquals(' ', row.lockIdentifier);
  }

  @Test
  public void twoApprovalsEachBroadcastOnlyTheirOwnILIs() throws Exception {
    ili(1, 30);
    ili(2, 30);
    ili(3, 30);

    // Two approvals in a row are expected to give two broadcasts, the second carrying only ILI 3,
    // so rows from the first approval must not carry over.
    NorvoraFinancialAdapterFactory.newInstance().approvePayment(77, ids(1, 2));
    NorvoraFinancialAdapterFactory.newInstance().approvePayment(78, ids(3));

    assertEquals(2, rows(0).dtls.size());
    assertEquals(1, rows(1).dtls.size());
    assertEquals(3, rows(1).dtls.item(0).instructionLineItemID);
  }

  @Test
  public void cancelBroadcastsTheILIsWithTheirRelatedDeductionsAndSurcharges()
    throws Exception {
    ili(1, 30);
    final InstructionLineItemDtls deduction = ili(2, 30);
    // ILI 2 becomes an applied deduction payment and ILI 3 a surcharge, both related to ILI 1, so
    // cancelling ILI 1 alone is expected to broadcast all three in that order.
    deduction(deduction, 20, DEDUCTIONCATEGORYCODE.APPLIEDDEDUCTION);
    ili(3, 30);
    relate(1, 2, ILIRELATIONSHIP.DEDUCTIONPAYMENT);
    relate(1, 3, ILIRELATIONSHIP.SURCHARGES);

    NorvoraFinancialAdapterFactory.newInstance().cancelInstructionLineItems(ids(1));

    assertEquals(1, received().size());
    assertEquals(TRIGGERTYPE.CANCELPAYMENT, received().get(0).triggerTypeCode);
    final BroadcastILIDetailsList rows = rows(0);
    assertEquals(3, rows.dtls.size());
    assertEquals(1, rows.dtls.item(0).instructionLineItemID);
    assertEquals(2, rows.dtls.item(1).instructionLineItemID);
    // The applied deduction payment is expected to be locked with 'C', while the main payment is
    // not checked for a lock here.
    assertEquals('C', rows.dtls.item(1).lockIdentifier);
    assertEquals(3, rows.dtls.item(2).instructionLineItemID);
  }

  @Test
  public void cancelRefusesOtherDeliveryMethodsAndExpiredOrReconciledILIs() {
    // Each line item breaks one rule: a delivery method other than EFT, an expired status or a
    // reconciled status. Each is cancelled on its own, so each refusal is checked separately, and
    // no refusal may leave a broadcast behind.
    ili(1, 30).deliveryMethodType = "CASH";
    ili(2, 30).statusCode = ILISTATUS.EXPIRED;
    ili(3, 30).statusCode = ILISTATUS.RECONCILED;

    assertEquals(BPOCREATECANCELLATION.ERR_FININSTRUCTION_DELIVERYMETHOD_FV_INVALID,
      cancelError(1));
    assertEquals("Instruction line item 2 has expired and cannot be cancelled.",
      cancelError(2));
    assertEquals("Instruction line item 3 has been reconciled and cannot be cancelled.",
      cancelError(3));
    assertTrue(received().isEmpty());
  }

  /**
   * Cancels one ILI with a fresh adapter and returns the message of the AppException it must
   * throw; assertThrows fails the test if none is thrown.
   */
  private static String cancelError(final long id) {
    return assertThrows(AppException.class, () -> NorvoraFinancialAdapterFactory
      .newInstance().cancelInstructionLineItems(ids(id))).getMessage();
  }

  @Test
  public void cancelSkipsReversedCancelledAndUnappliedOrThirdPartyDeductions()
    throws Exception {
    // None of these four may be broadcast on cancel: the first call is expected to send nothing,
    // not even an empty broadcast. Adding the plain ILI 5 then shows the four are still left out
    // when something is sent.
    ili(1, 30).statusCode = ILISTATUS.REVERSED;
    ili(2, 30).statusCode = ILISTATUS.CANCELLED;
    deduction(ili(3, 30), 30, DEDUCTIONCATEGORYCODE.UNAPPLIEDDEDUCTION);
    deduction(ili(4, 30), 40, DEDUCTIONCATEGORYCODE.THIRDPARTYDEDUCTION);

    NorvoraFinancialAdapterFactory.newInstance()
      .cancelInstructionLineItems(ids(1, 2, 3, 4));
    assertTrue(received().isEmpty());

    ili(5, 30);
    NorvoraFinancialAdapterFactory.newInstance()
      .cancelInstructionLineItems(ids(1, 2, 3, 4, 5));
    assertEquals(1, rows(0).dtls.size());
    assertEquals(5, rows(0).dtls.item(0).instructionLineItemID);
  }

  /**
   * Sends a broadcast without an adapter method, so the trigger's own checks on the type code and
   * the record key can be tested.
   */
  private static void trigger(final String type, final Object record)
    throws Exception {
    final BroadcastTriggerDetails details = new BroadcastTriggerDetails();
    details.triggerTypeCode = type;
    details.recordKey = record;
    new BroadcastTrigger().triggerUpdate(details);
  }

  /**
   * The group holds the stored records as stored() returns them, so rows reflect any field changes
   * made after ili().
   */
  private static InstructionLineItemGroup group(final long... ids) {
    final InstructionLineItemGroup group = new InstructionLineItemGroup();
    for (final long id : ids) {
      group.dtls.dtls.addRef(stored(id));
    }
    return group;
  }

  @Test
  public void broadcastChecksTheTriggerTypeAndTheILIGroup() throws Exception {
    ili(1, 30);

    // An empty trigger type is expected to be refused with ERR_NO_TRIGGER_TYPE, and a
    // payment-generation trigger without a group with a message naming the factory class.
    assertEquals(BPOERPADAPTER.ERR_NO_TRIGGER_TYPE, assertThrows(AppException.class,
      () -> trigger("", group(1))).getMessage());
    assertEquals("NorvoraFinancialAdapterFactory received no instruction line item group.",
      assertThrows(AppException.class,
        () -> trigger(TRIGGERTYPE.GENERATEPAYMENT, null)).getMessage());

    // A trigger type the receiver does not handle is expected to send nothing, while a manual
    // payment trigger is forwarded with its type.
    trigger("OTHER", group(1));
    assertTrue(received().isEmpty());

    trigger(TRIGGERTYPE.MANUALPAYMENT, group(1));
    assertEquals(TRIGGERTYPE.MANUALPAYMENT, received().get(0).triggerTypeCode);
  }

  @Test
  public void broadcastLocksSuspendedOrInvalidBankAccountGroups() throws Exception {
    ili(1, 30);
    ili(2, 30);
    // The suspended group sets a grouping ID and a manual payment reference that every one of its
    // rows must carry; the plain group triggered last is expected to stay unlocked with grouping
    // 0.
    final InstructionLineItemGroup suspended = group(1, 2);
    suspended.paymentSuspensionCheckInd = true;
    suspended.groupingID = 55;
    suspended.manualPaymentReference = "M-9";
    final InstructionLineItemGroup invalidBankAccount = group(1);
    invalidBankAccount.invalidBankAccountInd = true;

    trigger(TRIGGERTYPE.GENERATEPAYMENT, suspended);
    trigger(TRIGGERTYPE.GENERATEPAYMENT, invalidBankAccount);
    trigger(TRIGGERTYPE.GENERATEPAYMENT, group(1));

    for (final BroadcastILIDetails row : rows(0).dtls) {
      assertEquals('C', row.lockIdentifier);
      assertEquals(55, row.paymentGrouping);
      assertEquals("M-9", row.manualPaymentRefNumber);
    }
    assertEquals('C', rows(1).dtls.item(0).lockIdentifier);
    assertEquals(' ', rows(2).dtls.item(0).lockIdentifier);
    assertEquals(0, rows(2).dtls.item(0).paymentGrouping);
  }

  @Test
  public void broadcastLocksOnlyDeductionPaymentsOfAppliedDeductions()
    throws Exception {
    // Both ILIs are deduction payments, but only the one whose deduction item is in the applied
    // category is expected to be locked; rows follow the group's order.
    deduction(ili(1, 30), 10, DEDUCTIONCATEGORYCODE.APPLIEDDEDUCTION);
    deduction(ili(2, 30), 20, DEDUCTIONCATEGORYCODE.UNAPPLIEDDEDUCTION);

    trigger(TRIGGERTYPE.GENERATEPAYMENT, group(1, 2));

    assertEquals('C', rows(0).dtls.item(0).lockIdentifier);
    assertEquals(' ', rows(0).dtls.item(1).lockIdentifier);
  }
}
