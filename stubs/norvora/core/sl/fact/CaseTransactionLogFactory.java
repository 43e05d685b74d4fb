// Stand-in for the Norvora platform: the case transaction log, in memory.
package norvora.core.sl.fact;

import java.util.ArrayList;
import java.util.List;

import norvora.core.sl.intf.CaseTransactionLog;
import norvora.core.sl.struct.InsertTransactionLogDetails;

public class CaseTransactionLogFactory implements CaseTransactionLog {

  public static final List<InsertTransactionLogDetails> table =
    new ArrayList<>();

  public static CaseTransactionLog newInstance() {
    return new CaseTransactionLogFactory();
  }

  @Override
  public void insertTransactionLog(final InsertTransactionLogDetails details) {
    table.add(details.copy());
  }
}
