package norvora.internal.erp.curamerp.financial.sl.struct;

import norvora.util.type.ValueList;
import norvora.util.type.struct.Struct;

/**
 * A list of the broadcast instruction line item
 */
public final class BroadcastILIDetailsList extends
  Struct<BroadcastILIDetailsList> {

  /**
   * dtls is final and built with its element class, so every new list starts empty and never null.
   * Callers add entries to it rather than replacing it.
   */
  public BroadcastILIDetailsList() {
    super();
  }

  /**
   * Broadcast details and all the related information about instruction line
   * items.
   */
  public final ValueList<BroadcastILIDetails> dtls =
    new ValueList<>(BroadcastILIDetails.class);

  /**
   * Serialization version identifier of this struct.
   */
  private static final long serialVersionUID = 136126486L;

}
