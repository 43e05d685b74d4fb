// Stand-in for the Norvora platform: a list of related ILIs.
package norvora.core.struct;

import norvora.util.type.ValueList;

public final class RelatedILIDetailsList extends norvora.util.type.struct.Struct<RelatedILIDetailsList> {

  private static final long serialVersionUID = 1L;

  public final ValueList<RelatedILIDetails> dtls = new ValueList<>(RelatedILIDetails.class);
}
