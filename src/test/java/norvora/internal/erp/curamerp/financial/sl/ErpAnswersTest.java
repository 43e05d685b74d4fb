/*
 * Tests the adapter methods through which the ERP system reports back on payments or asks
 * questions about them. Each test starts from two transferred benefit line items of one person
 * nominee, stored through the shared Records helpers. It calls one adapter method and checks one
 * of three things: the stored records, an answer drawn from the lists on Records.erp, or what
 * reached the trace logger. System properties and log4j appenders are global to the JVM, so tests
 * that change them undo the change in finally blocks to keep it out of later tests.
 */
package norvora.internal.erp.curamerp.financial.sl;

import static norvora.internal.erp.curamerp.financial.sl.Records.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import norvora.codetable.ILISTATUS;
import norvora.core.impl.EnvVars;
import norvora.core.struct.BankAccountKey;
import norvora.core.struct.InstructionLineItemDtlsList;
import norvora.core.struct.InstructionLineItemKey;
import norvora.internal.erp.curamerp.financial.sl.fact.NorvoraFinancialAdapterFactory;
import norvora.internal.erp.curamerp.financial.sl.intf.NorvoraFinancialAdapter;
import norvora.util.type.Money;
import org.apache.log4j.AppenderSkeleton;
import org.apache.log4j.Logger;
import org.apache.log4j.spi.LoggingEvent;
import org.junit.Before;
import org.junit.Test;

/** The ERP system's answers and questions, as it calls the adapter. */
public class ErpAnswersTest {

  /**
   * JUnit 4 builds a new test object for each test method, so each test gets its own adapter;
   * tests that set a system property first make a fresh one with newInstance after setting it.
   */
  private final NorvoraFinancialAdapter adapter =
    NorvoraFinancialAdapterFactory.newInstance();

  @Before
  public void setUp() {
    clear();
    nominee(30, 1, "Jane Doe");
    // ili() returns the very record it stored, so setting the status here changes the record that
    // the tests read back through stored().
    ili(1, 30).statusCode = ILISTATUS.TRANSFERRED;
    ili(2, 30).statusCode = ILISTATUS.TRANSFERRED;
  }

  private static void assertStatus(final String status) {
    assertEquals(status, stored(1).statusCode);
    assertEquals(status, stored(2).statusCode);
  }

  @Test
  public void allocationToLiabilityStoresTheILIs() throws Exception {
    final InstructionLineItemDtlsList list = new InstructionLineItemDtlsList();
    // Amounts are set on the list items built by copy(), while the assertions read the stored
    // records through stored().
    list.dtls.addRef(stored(1).copy());
    list.dtls.addRef(stored(2).copy());
    list.dtls.item(0).amount = new Money("40.00");
    list.dtls.item(1).amount = new Money("60.00");

    adapter.allocationToLiability(list);

    assertEquals("40.00", stored(1).amount.toString());
    assertEquals("60.00", stored(2).amount.toString());
  }

  @Test
  public void paymentProcessingCompleteMarksTheILIsProcessed() throws Exception {
    adapter.paymentProcessingComplete(ids(1, 2));
    assertStatus(ILISTATUS.PROCESSED);
  }

  @Test
  public void paymentCancelationConfirmationMarksTheILIsCancelled()
    throws Exception {
    adapter.paymentCancelationConfirmation(ids(1, 2));
    assertStatus(ILISTATUS.CANCELLED);
  }

  @Test
  public void paymentProcessingErrorMarksTheILIsUnprocessed() throws Exception {
    adapter.paymentProcessingError(ids(1, 2));
    assertStatus(ILISTATUS.UNPROCESSED);
  }

  @Test
  public void isILIInvalidatedAsksTheERPSystem() throws Exception {
    // Only ILI 1 is listed as invalidated in the ERP records, so the adapter's answer is expected
    // to follow that list: true for 1, false for 2.
    erp.invalidatedILIs.add(1L);
    final InstructionLineItemKey key = new InstructionLineItemKey();

    key.instructLineItemID = 1;
    assertTrue(adapter.isILIInvalidated(key));
    key.instructLineItemID = 2;
    assertFalse(adapter.isILIInvalidated(key));
  }

  @Test
  public void checkBankAccountForPaymentsAsksTheERPSystem() throws Exception {
    // 302 is nominee 30's bank account under the numbering in Records.nominee (30 * 10 + 2); 303
    // is not in the accepted list.
    erp.acceptedBankAccounts.add(302L);
    final BankAccountKey key = new BankAccountKey();

    key.bankAccountID = 302;
    assertTrue(adapter.checkBankAccountForPayments(key));
    key.bankAccountID = 303;
    assertFalse(adapter.checkBankAccountForPayments(key));
  }

  @Test
  public void broadcastTracesTheAdapterClassOnlyWhenTheSettingIsOn()
    throws Exception {
    final List<Object> traced = new ArrayList<>();
    // Collects every message logged to the logger it is attached to, so the test can see exactly
    // what the adapter traced.
    final AppenderSkeleton appender = new AppenderSkeleton() {
      @Override
      protected void append(final LoggingEvent event) {
        traced.add(event.getMessage());
      }

      @Override
      public void close() {
      }

      @Override
      public boolean requiresLayout() {
        return false;
      }
    };
    Logger.getLogger("Trace.ERPAdapter").addAppender(appender);
    try {
      NorvoraFinancialAdapterFactory.newInstance().approvePayment(7, ids(1));
      // Without the trace setting, approving a payment is expected to log nothing to this logger.
      assertTrue(traced.isEmpty());

      System.setProperty(EnvVars.ENV_TRACE_INTERNAL_FINANCIAL_ADAPTER, "YES");
      NorvoraFinancialAdapterFactory.newInstance().approvePayment(7, ids(1));
      // With the setting on, the fresh adapter is expected to trace exactly one message: the
      // factory's class name.
      assertEquals(List.of(NorvoraFinancialAdapterFactory.class.getName()), traced);
    } finally {
      System.clearProperty(EnvVars.ENV_TRACE_INTERNAL_FINANCIAL_ADAPTER);
      Logger.getLogger("Trace.ERPAdapter").removeAppender(appender);
    }
  }

  @Test
  public void noRegistrarsSettingLeavesApprovalAndQuestionsWorking()
    throws Exception {
    final InstructionLineItemKey key = new InstructionLineItemKey();
    key.instructLineItemID = 2;
    // The registrars setting is present but empty; approval and the invalidation question are
    // still expected to work, and no broadcast may reach the ERP records.
    System.setProperty(EnvVars.ERP_EXTERNAL_ADAPTER_REGISTRARS_LIST, "");
    try {
      NorvoraFinancialAdapterFactory.newInstance().approvePayment(7, ids(1));
      assertFalse(adapter.isILIInvalidated(key));
    } finally {
      System.clearProperty(EnvVars.ERP_EXTERNAL_ADAPTER_REGISTRARS_LIST);
    }
    assertTrue(received().isEmpty());
  }
}
