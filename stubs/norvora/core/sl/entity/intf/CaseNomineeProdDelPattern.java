// Stand-in for the Norvora platform: the case nominee delivery pattern entity.
package norvora.core.sl.entity.intf;

import norvora.core.sl.entity.struct.CaseNomineePaymentDate;
import norvora.core.sl.entity.struct.CaseNomineeProdDelPatternDtls;
import norvora.core.sl.entity.struct.ReadEffectiveByDateKey;
import norvora.core.sl.entity.struct.SearchByCaseNomineeAndStatusKey;
import norvora.core.sl.entity.struct.ValidPaymentDateInd;
import norvora.core.struct.ProductDeliveryPatternInfoDtls;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

public interface CaseNomineeProdDelPattern {

  CaseNomineeProdDelPatternDtls readByEffectiveDate(ReadEffectiveByDateKey key)
    throws AppException, InformationalException;

  CaseNomineeProdDelPatternDtls readEarliestCaseNomineePattern(SearchByCaseNomineeAndStatusKey key)
    throws AppException, InformationalException;

  ValidPaymentDateInd isPaymentDate(ProductDeliveryPatternInfoDtls patternInfo, CaseNomineePaymentDate paymentDate)
    throws AppException, InformationalException;
}
