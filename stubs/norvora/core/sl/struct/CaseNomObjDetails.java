// Stand-in for the Norvora platform: a case nominee objective to validate.
package norvora.core.sl.struct;

import norvora.core.sl.entity.struct.CaseNomineeObjectiveDtls;

public final class CaseNomObjDetails extends norvora.util.type.struct.Struct<CaseNomObjDetails> {

  private static final long serialVersionUID = 1L;

  public CaseNomineeObjectiveDtls dtls = new CaseNomineeObjectiveDtls();
}
