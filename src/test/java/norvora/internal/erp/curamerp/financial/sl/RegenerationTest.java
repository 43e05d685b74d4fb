/*
 * Tests three adapter operations: regenerating cancelled payments, regenerating a payment for
 * another nominee of the same case, and reversing cancelled line items. setUp gives case 1 an
 * active product delivery and two person nominees, 30 and 40, each with a weekly delivery pattern
 * from the same date on the same weekday but with a different delivery method. A regenerated
 * payment's delivery method therefore shows which nominee's pattern was used. The new-nominee
 * tests build a benefit payment of nominee 30 on financial component 10 and nominee objective 900,
 * then move it to nominee 40 and check the component, the objectives split around the cover
 * period, and the broadcast row. The reversal tests plug in a recording hook through a system
 * property.
 */
package norvora.internal.erp.curamerp.financial.sl;

import static norvora.internal.erp.curamerp.financial.sl.Records.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import norvora.codetable.CASESTATUS;
import norvora.codetable.CASETRANSACTIONEVENTS;
import norvora.codetable.CONTRIBRECORDSTATUS;
import norvora.codetable.CREDITDEBIT;
import norvora.codetable.DEDUCTIONCATEGORYCODE;
import norvora.codetable.FINCOMPONENTSTATUS;
import norvora.codetable.FINCOMPONENTTYPE;
import norvora.codetable.ILIRELATIONSHIP;
import norvora.codetable.ILISTATUS;
import norvora.codetable.ILITYPE;
import norvora.codetable.METHODOFDELIVERY;
import norvora.codetable.RECORDSTATUS;
import norvora.codetable.TRIGGERTYPE;
import norvora.core.fact.CaseDeductionItemFCLinkFactory;
import norvora.core.fact.FinancialComponentFactory;
import norvora.core.fact.PersonFactory;
import norvora.core.fact.ProductDeliveryPatternInfoFactory;
import norvora.core.impl.EnvVars;
import norvora.core.intf.CreateReversal;
import norvora.core.sl.entity.fact.CaseNomineeObjectiveFactory;
import norvora.core.sl.entity.struct.CaseNomineeKey;
import norvora.core.sl.entity.struct.CaseNomineeObjectiveDtls;
import norvora.core.sl.fact.CaseTransactionLogFactory;
import norvora.core.struct.FinInstructionID;
import norvora.core.struct.FinancialComponentDtls;
import norvora.core.struct.InstructionLineItemDtls;
import norvora.internal.erp.curamerp.financial.sl.fact.NorvoraFinancialAdapterFactory;
import norvora.internal.erp.curamerp.financial.sl.struct.BroadcastILIDetails;
import norvora.message.BPOCREATECANCELLATION;
import norvora.util.exception.AppException;
import norvora.util.type.Date;
import org.junit.Before;
import org.junit.Test;

/** Regenerate payment, regenerate it for a new nominee and reverse cancelled ILIs. */
public class RegenerationTest {

  @Before
  public void setUp() {
    clear();
    productDelivery(1, CASESTATUS.ACTIVE);
    nominee(30, 1, "Jane Doe");
    nominee(40, 1, "Bob Stone");
    // Pattern 1 pays nominee 30 by cheque and pattern 2 pays nominee 40 by voucher; their info
    // rows sit at list indexes 0 and 1, in this order.
    deliveryPattern(30, 1, "2026-01-05", "1", METHODOFDELIVERY.CHEQUE);
    deliveryPattern(40, 2, "2026-01-05", "1", METHODOFDELIVERY.VOUCHER);
  }

  @Test
  public void regeneratePaymentTransfersTheILIAndItsAppliedDeductions()
    throws Exception {
    // ILI 1 is the cancelled payment; ILIs 2 and 3 are its deduction payments, one unapplied and
    // one applied.
    ili(1, 30).statusCode = ILISTATUS.CANCELLED;
    deduction(ili(2, 30), 20, DEDUCTIONCATEGORYCODE.UNAPPLIEDDEDUCTION);
    deduction(ili(3, 30), 30, DEDUCTIONCATEGORYCODE.APPLIEDDEDUCTION);
    relate(1, 2, ILIRELATIONSHIP.DEDUCTIONPAYMENT);
    relate(1, 3, ILIRELATIONSHIP.DEDUCTIONPAYMENT);

    NorvoraFinancialAdapterFactory.newInstance().regeneratePayment(ids(1));

    // The regenerated payment takes the cheque method from nominee 30's pattern, and it and both
    // related deduction payments are expected to end up transferred.
    assertEquals(METHODOFDELIVERY.CHEQUE, stored(1).deliveryMethodType);
    for (long id = 1; id <= 3; id++) {
      assertEquals(ILISTATUS.TRANSFERRED, stored(id).statusCode);
    }
    // One case transaction is expected to be logged for case 1, carrying the payments-regenerated
    // event.
    assertEquals(1, CaseTransactionLogFactory.table.get(0).caseID);
    assertEquals(CASETRANSACTIONEVENTS.PAYMENTS_REGENERATED,
      CaseTransactionLogFactory.table.get(0).eventTypeCode);
    assertEquals(TRIGGERTYPE.GENERATEPAYMENT, received().get(0).triggerTypeCode);
    // the applied deduction after the unapplied one is broadcast too
    assertEquals(2, rows(0).dtls.size());
    assertEquals(3, rows(0).dtls.item(1).instructionLineItemID);
  }

  @Test
  public void regeneratePaymentNeedsAnActiveCaseAndLeavesTaxPaymentsOut()
    throws Exception {
    // A tax payment on a closed case is refused; on a case pending closure the call succeeds, but
    // the tax payment is expected to stay unprocessed and not be broadcast.
    ili(1, 30).instructionLineItemType = ILITYPE.TAXPAYMENT;
    productDelivery(1, "CLOSED");
    assertEquals(BPOCREATECANCELLATION.ERR_PMTINSTRUMENT_RV_REGENERATE_INVALIDCASESTATUS,
      assertThrows(AppException.class, () -> NorvoraFinancialAdapterFactory
        .newInstance().regeneratePayment(ids(1))).getMessage());

    productDelivery(1, CASESTATUS.PENDINGCLOSURE);
    NorvoraFinancialAdapterFactory.newInstance().regeneratePayment(ids(1));
    assertEquals(ILISTATUS.UNPROCESSED, stored(1).statusCode);
    assertTrue(received().isEmpty());
  }

  /** Benefit ILI 1 of nominee 30 on financial component 10 of objective RO1. */
  private static InstructionLineItemDtls paymentForNominee30(final String coverFrom) {
    // Component 10 and objective 900 share rules objective RO1 and nominee 30, which lets the
    // regeneration find the objective that covers the payment.
    final FinancialComponentDtls component = new FinancialComponentDtls();
    component.financialCompID = 10;
    component.caseID = 1;
    component.caseNomineeID = 30;
    component.rulesObjectiveID = "RO1";
    FinancialComponentFactory.table.put(10L, component);
    final CaseNomineeObjectiveDtls objective = new CaseNomineeObjectiveDtls();
    objective.caseNomineeObjectiveID = 900;
    objective.caseNomineeID = 30;
    objective.rulesObjectiveID = "RO1";
    objective.fromDate = Date.parse("2026-01-05");
    objective.statusCode = CONTRIBRECORDSTATUS.NORMAL;
    CaseNomineeObjectiveFactory.table.put(900L, objective);
    // The caller sets the start of the cover period; its end stays as ili() stored it.
    final InstructionLineItemDtls ili = ili(1, 30);
    ili.financialCompID = 10;
    ili.coverPeriodFrom = Date.parse(coverFrom);
    return ili;
  }

  private static void regenerateForNominee40() throws Exception {
    final CaseNomineeKey key = new CaseNomineeKey();
    key.caseNomineeID = 40;
    NorvoraFinancialAdapterFactory.newInstance()
      .regeneratePaymentForNewNominee(key, ids(1));
  }

  /**
   * Objective 900 is excluded so the search returns a row created by the regeneration;
   * findFirst().get() throws NoSuchElementException, failing the test, if there is none.
   */
  private static CaseNomineeObjectiveDtls objectiveOf(final long nomineeID) {
    return CaseNomineeObjectiveFactory.table.values().stream()
      .filter(row -> row.caseNomineeID == nomineeID && row.caseNomineeObjectiveID != 900)
      .findFirst().get();
  }

  @Test
  public void regeneratePaymentForNewNomineeMovesThePaymentToTheNominee()
    throws Exception {
    paymentForNominee30("2026-11-02");

    regenerateForNominee40();

    final InstructionLineItemDtls ili = stored(1);
    // The payment and its component are expected to move to nominee 40 with voucher delivery, and
    // the component is expected to be closed as out of date.
    assertEquals(40, ili.caseNomineeID);
    assertEquals(METHODOFDELIVERY.VOUCHER, ili.deliveryMethodType);
    assertEquals(ILISTATUS.TRANSFERRED, ili.statusCode);
    final FinancialComponentDtls component =
      FinancialComponentFactory.table.get(ili.financialCompID);
    assertEquals(40, component.caseNomineeID);
    assertEquals(METHODOFDELIVERY.VOUCHER, component.nomineeDelivMethod);
    assertEquals(FINCOMPONENTSTATUS.CLOSED_OUTOFDATE, component.statusCode);
    // Objective 900 is expected to end the day before the cover period; nominee 40 gets a new
    // objective for exactly the cover period, and nominee 30 a new one from the day after it with
    // a zero end date.
    assertEquals("2026-11-01",
      CaseNomineeObjectiveFactory.table.get(900L).toDate.toString());
    final CaseNomineeObjectiveDtls newObjective = objectiveOf(40);
    assertEquals("2026-11-02", newObjective.fromDate.toString());
    assertEquals("2026-11-08", newObjective.toDate.toString());
    assertEquals(RECORDSTATUS.NORMAL, newObjective.statusCode);
    assertEquals("2026-11-09", objectiveOf(30).fromDate.toString());
    assertTrue(objectiveOf(30).toDate.isZero());
    final BroadcastILIDetails row = rows(0).dtls.item(0);
    assertEquals(40, row.payeeNomineeID);
    // 401 and 402 are nominee 40's address and bank account (40 * 10 + 1 and 40 * 10 + 2).
    assertEquals(401, row.payeeAddressID);
    assertEquals(402, row.payeeBankAccountID);
    assertEquals("Bob Stone : Benefit Payment", row.iliDescription);
  }

  @Test
  public void aClosedObjectiveAroundTheCoverPeriodIsSplit() throws Exception {
    paymentForNominee30("2026-11-02");
    // Objective 900 now ends after the cover period, so it is expected to be split: cut back to
    // before the period, with nominee 30's new objective resuming after it and keeping the old end
    // date.
    CaseNomineeObjectiveFactory.table.get(900L).toDate = Date.parse("2026-12-31");

    regenerateForNominee40();

    assertEquals("2026-11-01",
      CaseNomineeObjectiveFactory.table.get(900L).toDate.toString());
    assertEquals("2026-11-09", objectiveOf(30).fromDate.toString());
    assertEquals("2026-12-31", objectiveOf(30).toDate.toString());
  }

  @Test
  public void aClosedObjectiveEndingWithTheCoverPeriodIsShortened()
    throws Exception {
    paymentForNominee30("2026-11-02");
    // Here the objective ends on the cover period's last day, so it is only expected to be cut
    // back to the day before the period and to keep normal status.
    CaseNomineeObjectiveFactory.table.get(900L).toDate = Date.parse("2026-11-08");

    regenerateForNominee40();

    final CaseNomineeObjectiveDtls existing = CaseNomineeObjectiveFactory.table.get(900L);
    assertEquals(CONTRIBRECORDSTATUS.NORMAL, existing.statusCode);
    assertEquals("2026-11-01", existing.toDate.toString());
  }

  @Test
  public void newNomineeObjectiveStartsOnAPaymentDate() throws Exception {
    // The cover period starts two days later than in the other tests, yet nominee 40's objective
    // is expected to start on the same day as there, the date the test takes as a payment date.
    paymentForNominee30("2026-11-04");

    regenerateForNominee40();

    assertEquals("2026-11-02", objectiveOf(40).fromDate.toString());
  }

  @Test
  public void newNomineeDeductionPaymentIsLinkedToItsDeductionItem()
    throws Exception {
    // The payment becomes an applied deduction payment on component 10, linked to deduction item
    // 7010, and the component is typed as a deduction payment.
    deduction(paymentForNominee30("2026-11-02"), 10,
      DEDUCTIONCATEGORYCODE.APPLIEDDEDUCTION);
    FinancialComponentFactory.table.get(10L).typeCode =
      FINCOMPONENTTYPE.DEDUCTIONPAYMENT;

    regenerateForNominee40();

    // Index 1 is the link the regeneration adds after the one deduction() stored; it must tie the
    // ILI's component to the same item 7010, and the broadcast row is locked as an applied
    // deduction.
    assertEquals(stored(1).financialCompID,
      CaseDeductionItemFCLinkFactory.table.get(1).financialComponentID);
    assertEquals(7010, CaseDeductionItemFCLinkFactory.table.get(1).caseDeductionItemID);
    assertEquals('C', rows(0).dtls.item(0).lockIdentifier);
  }

  private static String regenerateForNominee40Error() {
    return assertThrows(AppException.class, () -> regenerateForNominee40())
      .getMessage();
  }

  @Test
  public void regeneratePaymentForNewNomineeRefusals() {
    paymentForNominee30("2026-11-02");
    // 5040 is nominee 40's person record (40 + 5000); each refusal breaks one condition and
    // restores it before the next is tested.
    final norvora.core.struct.DateOfDeathDetails death = PersonFactory.table.get(5040L);
    // A verified date of death is expected to refuse the regeneration with a message giving that
    // date; clearing the verified flag lets the next check be reached.
    death.dateOfDeath = Date.parse("2026-10-01");
    death.dateOfDeathVerInd = true;
    assertEquals("The nominee died on 2026-10-01: no payment can be regenerated for them.",
      regenerateForNominee40Error());
    death.dateOfDeathVerInd = false;

    productDelivery(1, "CLOSED");
    assertEquals(BPOCREATECANCELLATION.ERR_PMTINSTRUMENT_RV_REGENERATE_INVALIDCASESTATUS,
      regenerateForNominee40Error());
    productDelivery(1, CASESTATUS.ACTIVE);

    // Index 1 is nominee 40's pattern info, so its frequency now differs from nominee 30's, which
    // must be refused.
    ProductDeliveryPatternInfoFactory.table.get(1).deliveryFrequency = "3";
    assertEquals(BPOCREATECANCELLATION.ERR_DELIVERYFREQUENCY_XRV_MUST_BE_THE_SAME,
      regenerateForNominee40Error());
    ProductDeliveryPatternInfoFactory.table.get(1).deliveryFrequency = "1";

    // Moving nominee 40's pattern start after the cover period is expected to be refused with a
    // message giving the new start.
    ProductDeliveryPatternInfoFactory.table.get(1).fromDate = Date.parse("2026-10-05");
    assertEquals("The nominee's delivery pattern only starts on 2026-10-05.",
      regenerateForNominee40Error());
  }

  /** A credit reversal hook that only records the ILIs it is given. */
  public static class RecordingReversal implements CreateReversal {

    /**
     * Static and shared by every instance, so the test can read what the hook was given; it is
     * cleared before use because it outlives each test.
     */
    static final List<Long> reversed = new ArrayList<>();

    @Override
    public void reverseDebitILI(final InstructionLineItemDtls dtls,
      final FinInstructionID id) {
      reversed.add(dtls.instructLineItemID);
    }

    @Override
    public void reverseCreditILI(final InstructionLineItemDtls dtls,
      final FinInstructionID id) {
      reversed.add(dtls.instructLineItemID);
    }
  }

  /**
   * ILI 1 becomes a cancelled debit and ILI 2 a cancelled credit.
   */
  private static void cancelledDebitAndCredit() {
    ili(1, 30).creditDebitType = CREDITDEBIT.DEBIT;
    ili(2, 30).creditDebitType = "CREDIT";
    stored(1).statusCode = ILISTATUS.CANCELLED;
    stored(2).statusCode = ILISTATUS.CANCELLED;
  }

  @Test
  public void reverseCancelledILIListReversesTheILIsNotYetReversed()
    throws Exception {
    cancelledDebitAndCredit();
    ili(3, 30).statusCode = ILISTATUS.REVERSED;

    NorvoraFinancialAdapterFactory.newInstance().reverseCancelledILIList(ids(1, 2, 3));

    assertEquals(ILISTATUS.REVERSED, stored(1).statusCode);
    assertEquals(ILISTATUS.REVERSED, stored(2).statusCode);
    // ILI 3 was already reversed, so it is expected to be left alone, seen by its versionNo
    // staying 0.
    assertEquals(0, stored(3).versionNo);
  }

  @Test
  public void reverseCancelledILIListReversesCreditsByTheConfiguredClass()
    throws Exception {
    cancelledDebitAndCredit();
    RecordingReversal.reversed.clear();
    // The property names the recording class; it is cleared in finally because system properties
    // are shared by the whole JVM.
    System.setProperty(EnvVars.ENV_FINANCIAL_HOOK_CREATEREVERSAL_CLASS,
      RecordingReversal.class.getName());
    try {
      NorvoraFinancialAdapterFactory.newInstance().reverseCancelledILIList(ids(1, 2));
    } finally {
      System.clearProperty(EnvVars.ENV_FINANCIAL_HOOK_CREATEREVERSAL_CLASS);
    }

    // The debit is still reversed by the adapter, while only the credit goes to the hook, which
    // records it and leaves its status cancelled.
    assertEquals(ILISTATUS.REVERSED, stored(1).statusCode);
    assertEquals(List.of(2L), RecordingReversal.reversed);
    assertEquals(ILISTATUS.CANCELLED, stored(2).statusCode);
  }
}
