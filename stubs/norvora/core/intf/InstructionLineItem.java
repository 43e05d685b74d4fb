// Stand-in for the Norvora platform: the instruction line item entity.
package norvora.core.intf;

import norvora.core.struct.ILIStatusCode;
import norvora.core.struct.InstructionLineItemDtls;
import norvora.core.struct.InstructionLineItemKey;
import norvora.core.struct.RelatedILIDetailsList;
import norvora.core.struct.RelatedILIidentifier;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

public interface InstructionLineItem {

  InstructionLineItemDtls read(InstructionLineItemKey key)
    throws AppException, InformationalException;

  void modifyStatusCode(InstructionLineItemKey key, ILIStatusCode statusCode)
    throws AppException, InformationalException;

  RelatedILIDetailsList searchRelatedILIByInstrLineItemIDType(RelatedILIidentifier key)
    throws AppException, InformationalException;
}
