// Stand-in for the Norvora platform: a date to test against a delivery pattern.
package norvora.core.sl.entity.struct;

import norvora.util.type.Date;

public final class CaseNomineePaymentDate extends norvora.util.type.struct.Struct<CaseNomineePaymentDate> {

  private static final long serialVersionUID = 1L;

  public Date startDate = Date.kZeroDate;
}
