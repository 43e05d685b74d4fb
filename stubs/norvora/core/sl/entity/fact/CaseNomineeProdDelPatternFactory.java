// Stand-in for the Norvora platform: the case nominees' delivery patterns, in memory.
package norvora.core.sl.entity.fact;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import norvora.core.sl.entity.intf.CaseNomineeProdDelPattern;
import norvora.core.sl.entity.struct.CaseNomineePaymentDate;
import norvora.core.sl.entity.struct.CaseNomineeProdDelPatternDtls;
import norvora.core.sl.entity.struct.ReadEffectiveByDateKey;
import norvora.core.sl.entity.struct.SearchByCaseNomineeAndStatusKey;
import norvora.core.sl.entity.struct.ValidPaymentDateInd;
import norvora.core.struct.ProductDeliveryPatternInfoDtls;
import norvora.util.exception.RecordNotFoundException;
import norvora.util.type.FrequencyPattern;

public class CaseNomineeProdDelPatternFactory
  implements CaseNomineeProdDelPattern {

  public static final List<CaseNomineeProdDelPatternDtls> table =
    new ArrayList<>();

  public static CaseNomineeProdDelPattern newInstance() {
    return new CaseNomineeProdDelPatternFactory();
  }

  /** The nominee's pattern of that status in force on the date. */
  @Override
  public CaseNomineeProdDelPatternDtls readByEffectiveDate(
    final ReadEffectiveByDateKey key) throws RecordNotFoundException {

    return table.stream()
      .filter(row -> row.caseNomineeID == key.caseNomineeID
        && row.statusCode.equals(key.statusCode)
        && !row.fromDate.after(key.effectiveDate)
        && (row.toDate.isZero() || !row.toDate.before(key.effectiveDate)))
      .max(Comparator.comparing(row -> row.fromDate))
      .orElseThrow(() -> new RecordNotFoundException("CaseNomineeProdDelPattern",
        key.caseNomineeID))
      .copy();
  }

  /** The nominee's pattern of that status that starts first. */
  @Override
  public CaseNomineeProdDelPatternDtls readEarliestCaseNomineePattern(
    final SearchByCaseNomineeAndStatusKey key) throws RecordNotFoundException {

    return table.stream()
      .filter(row -> row.caseNomineeID == key.caseNomineeID
        && row.statusCode.equals(key.statusCode))
      .min(Comparator.comparing(row -> row.fromDate))
      .orElseThrow(() -> new RecordNotFoundException("CaseNomineeProdDelPattern",
        key.caseNomineeID))
      .copy();
  }

  /** Whether the date is an occurrence of the info's delivery frequency. */
  @Override
  public ValidPaymentDateInd isPaymentDate(
    final ProductDeliveryPatternInfoDtls patternInfo,
    final CaseNomineePaymentDate paymentDate) {

    final ValidPaymentDateInd result = new ValidPaymentDateInd();
    result.validPaymentDateInd =
      new FrequencyPattern(patternInfo.deliveryFrequency)
        .getPrevOccurrence(paymentDate.startDate.addDays(1))
        .equals(paymentDate.startDate);
    return result;
  }
}
