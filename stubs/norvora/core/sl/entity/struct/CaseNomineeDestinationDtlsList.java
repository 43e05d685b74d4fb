// Stand-in for the Norvora platform: a list of case nominee destinations.
package norvora.core.sl.entity.struct;

import norvora.util.type.ValueList;

public final class CaseNomineeDestinationDtlsList extends norvora.util.type.struct.Struct<CaseNomineeDestinationDtlsList> {

  private static final long serialVersionUID = 1L;

  public final ValueList<CaseNomineeDestinationDtls> dtls = new ValueList<>(CaseNomineeDestinationDtls.class);
}
