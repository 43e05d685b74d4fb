// Stand-in for the Norvora platform: the process that cancels payments.
package norvora.core.fact;

import norvora.codetable.RECORDSTATUS;
import norvora.core.sl.entity.fact.CaseNomineeProdDelPatternFactory;
import norvora.core.sl.entity.struct.ReadEffectiveByDateKey;
import norvora.core.struct.DeliveryMethodKey;
import norvora.core.struct.DeliveryMethodType;
import norvora.core.struct.InstructionLineItemDtls;
import norvora.core.struct.PDPIByProdDelPatIDStatusAndDateKey;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.transaction.TransactionInfo;

public class CreateCancellationFactory {

  public static CreateCancellationFactory newInstance() {
    return new CreateCancellationFactory();
  }

  /**
   * The delivery method of the delivery pattern that the ILI's nominee has in
   * force today.
   */
  public DeliveryMethodType getCurrentDeliveryMethod(
    final InstructionLineItemDtls dtls)
    throws AppException, InformationalException {

    final ReadEffectiveByDateKey patternKey = new ReadEffectiveByDateKey();
    patternKey.caseNomineeID = dtls.caseNomineeID;
    patternKey.effectiveDate = TransactionInfo.getSystemDate();
    patternKey.statusCode = RECORDSTATUS.NORMAL;

    final PDPIByProdDelPatIDStatusAndDateKey infoKey =
      new PDPIByProdDelPatIDStatusAndDateKey();
    infoKey.productDeliveryPatternID = CaseNomineeProdDelPatternFactory
      .newInstance().readByEffectiveDate(patternKey).productDeliveryPatternID;
    infoKey.effectiveDate = patternKey.effectiveDate;
    infoKey.recordStatus = RECORDSTATUS.NORMAL;

    final DeliveryMethodKey methodKey = new DeliveryMethodKey();
    methodKey.deliveryMethodID = ProductDeliveryPatternInfoFactory
      .newInstance().readNearestProdDelPatInfo(infoKey).deliveryMethodID;

    final DeliveryMethodType type = new DeliveryMethodType();
    type.deliveryMethodType =
      DeliveryMethodFactory.newInstance().read(methodKey).name;
    return type;
  }
}
