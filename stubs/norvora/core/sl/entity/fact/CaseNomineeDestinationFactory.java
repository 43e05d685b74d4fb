// Stand-in for the Norvora platform: the case nominee destinations, in memory.
package norvora.core.sl.entity.fact;

import java.util.ArrayList;
import java.util.List;

import norvora.core.sl.entity.struct.CaseNomineeDestinationDtls;
import norvora.core.sl.entity.struct.CaseNomineeDestinationDtlsList;
import norvora.core.sl.entity.struct.CaseNomineeKey;

public class CaseNomineeDestinationFactory {

  public static final List<CaseNomineeDestinationDtls> table =
    new ArrayList<>();

  public static CaseNomineeDestinationFactory newInstance() {
    return new CaseNomineeDestinationFactory();
  }

  /** The addresses and bank accounts of the case nominee. */
  public CaseNomineeDestinationDtlsList searchByCaseNominee(
    final CaseNomineeKey key) {

    final CaseNomineeDestinationDtlsList list =
      new CaseNomineeDestinationDtlsList();

    for (final CaseNomineeDestinationDtls row : table) {
      if (row.caseNomineeID == key.caseNomineeID) {
        list.dtls.addRef(row.copy());
      }
    }
    return list;
  }
}
