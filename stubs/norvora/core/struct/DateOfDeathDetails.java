// Stand-in for the Norvora platform: a person row: the date of death.
package norvora.core.struct;

import norvora.util.type.Date;

public final class DateOfDeathDetails extends norvora.util.type.struct.Struct<DateOfDeathDetails> {

  private static final long serialVersionUID = 1L;

  public Date dateOfDeath = Date.kZeroDate;

  public boolean dateOfDeathVerInd = false;
}
