// Stand-in for the Norvora platform: the case nominee process.
package norvora.core.sl.fact;

import norvora.core.sl.intf.CaseNominee;
import norvora.core.sl.struct.CaseNomObjDetails;
import norvora.core.struct.FinancialCompIDKey;
import norvora.util.exception.AppException;

public class CaseNomineeFactory implements CaseNominee {

  public static CaseNominee newInstance() {
    return new CaseNomineeFactory();
  }

  /** Refuses a nominee objective period that ends before it starts. */
  @Override
  public void validateCaseNomineeObjective(final CaseNomObjDetails details,
    final FinancialCompIDKey key) throws AppException {

    if (!details.dtls.toDate.isZero()
      && details.dtls.toDate.before(details.dtls.fromDate)) {
      final AppException e =
        new AppException("The nominee objective ends on %s, before it starts on %s.");
      e.arg(details.dtls.toDate);
      e.arg(details.dtls.fromDate);
      throw e;
    }
  }
}
