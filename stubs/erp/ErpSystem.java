// Stand-in for the external ERP system: it keeps each broadcast the adapter
// sends it, and answers the platform's questions from its own records.
package erp;

import com.google.inject.Singleton;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import norvora.core.interfaces.impl.FinancialERPAdapter;
import norvora.core.sl.infrastructure.impl.BroadcastTriggerDetails;
import norvora.core.sl.infrastructure.impl.ExternalBroadcastTrigger;
import norvora.core.struct.BankAccountKey;
import norvora.core.struct.InstructionLineItemKey;
import norvora.internal.erp.curamerp.financial.sl.struct.BroadcastILIDetails;
import norvora.internal.erp.curamerp.financial.sl.struct.BroadcastILIDetailsList;
import norvora.util.persistence.GuiceWrapper;

@Singleton
public class ErpSystem implements ExternalBroadcastTrigger, FinancialERPAdapter {

  /** The broadcasts received, in order. */
  public final List<BroadcastTriggerDetails> received = new ArrayList<>();

  /** The ILIs whose cancellation this system has invalidated. */
  public final Set<Long> invalidatedILIs = new HashSet<>();

  /** The bank accounts this system accepts for payments. */
  public final Set<Long> acceptedBankAccounts = new HashSet<>();

  /** The one ERP system, as the platform's injector holds it. */
  public static ErpSystem newInstance() {
    return GuiceWrapper.getInjector().getInstance(ErpSystem.class);
  }

  @Override
  public void triggerUpdate(final BroadcastTriggerDetails details) {
    received.add(details);
  }

  @Override
  public boolean isILIInvalidated(final InstructionLineItemKey key) {
    return invalidatedILIs.contains(key.instructLineItemID);
  }

  @Override
  public boolean checkBankAccountForPayments(final BankAccountKey key) {
    return acceptedBankAccounts.contains(key.bankAccountID);
  }

  /** The rows of the broadcasts received, one line a row. */
  public List<String> rows() {

    final List<String> rows = new ArrayList<>();

    for (final BroadcastTriggerDetails details : received) {
      for (final BroadcastILIDetails row
        : ((BroadcastILIDetailsList) details.recordKey).dtls) {
        rows.add(String.format(
          "%s ILI %d type %s amount %s payee nominee %d address %d"
            + " bank account %d '%s' lock '%s'",
          details.triggerTypeCode, row.instructionLineItemID, row.iliType,
          row.amount, row.payeeNomineeID, row.payeeAddressID,
          row.payeeBankAccountID, row.iliDescription, row.lockIdentifier));
      }
    }
    return rows;
  }
}
