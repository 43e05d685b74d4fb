// Stand-in for the Norvora platform: the financial component entity, in memory.
package norvora.core.fact;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

import norvora.core.intf.FinancialComponent;
import norvora.core.struct.FinancialComponentDtls;
import norvora.core.struct.FinancialComponentKey;
import norvora.util.exception.RecordNotFoundException;

public class FinancialComponentFactory implements FinancialComponent {

  /** The financial components by financialCompID. */
  public static final Map<Long, FinancialComponentDtls> table =
    new LinkedHashMap<>();

  public static FinancialComponent newInstance() {
    return new FinancialComponentFactory();
  }

  @Override
  public FinancialComponentDtls read(final FinancialComponentKey key)
    throws RecordNotFoundException {

    return Optional.ofNullable(table.get(key.financialCompID))
      .orElseThrow(() -> new RecordNotFoundException("FinancialComponent",
        key.financialCompID))
      .copy();
  }

  @Override
  public void insert(final FinancialComponentDtls dtls) {
    table.put(dtls.financialCompID, dtls.copy());
  }
}
