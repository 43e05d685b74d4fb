// Stand-in for the Norvora platform: an instruction line item (ILI) row.
package norvora.core.struct;

import norvora.util.type.Date;
import norvora.util.type.Money;

public final class InstructionLineItemDtls extends norvora.util.type.struct.Struct<InstructionLineItemDtls> {

  private static final long serialVersionUID = 1L;

  public long instructLineItemID = 0L;

  public String instructLineItemCategory = "";

  public String instructionLineItemType = "";

  public long caseID = 0L;

  public long caseNomineeID = 0L;

  public long concernRoleID = 0L;

  public long financialCompID = 0L;

  public long finInstructionID = 0L;

  public Money amount = Money.kZeroMoney;

  public Money unprocessedAmount = Money.kZeroMoney;

  public String currencyTypeCode = "";

  public String creditDebitType = "";

  public String deliveryMethodType = "";

  public String statusCode = "";

  public Date coverPeriodFrom = Date.kZeroDate;

  public Date coverPeriodTo = Date.kZeroDate;

  public Date dueDate = Date.kZeroDate;

  public Date effectiveDate = Date.kZeroDate;

  public Date creationDate = Date.kZeroDate;

  public boolean instrumentGenInd = false;

  public int versionNo = 0;
}
