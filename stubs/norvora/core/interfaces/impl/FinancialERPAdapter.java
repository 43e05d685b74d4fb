// Stand-in for the Norvora platform: the questions the platform asks of the ERP system.
package norvora.core.interfaces.impl;

import norvora.core.struct.BankAccountKey;
import norvora.core.struct.InstructionLineItemKey;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

public interface FinancialERPAdapter {

  boolean isILIInvalidated(InstructionLineItemKey key)
    throws AppException, InformationalException;

  boolean checkBankAccountForPayments(BankAccountKey key)
    throws AppException, InformationalException;
}
