package norvora.internal.erp.curamerp.financial.sl.struct;

import norvora.util.type.ValueList;

/**
 * A list of the broadcast instruction line item
 */
public final class BroadcastILIDetailsList extends
  norvora.util.type.struct.Struct<BroadcastILIDetailsList> {

  public BroadcastILIDetailsList() {
    super();
  }

  /**
   * Broadcast details and all the related information about instruction line
   * items.
   */
  public final norvora.util.type.ValueList<BroadcastILIDetails> dtls = new ValueList<BroadcastILIDetails>(BroadcastILIDetails.class);

  /**
   * Serialization version identifier of this struct.
   */
  private static final long serialVersionUID = 136126486L;

}
