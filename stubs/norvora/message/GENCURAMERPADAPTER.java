// Stand-in for the Norvora platform: the GENCURAMERPADAPTER message texts.
package norvora.message;

public final class GENCURAMERPADAPTER {

  public static final String ERR_RECEIVED_PARAM_IS_NULL = "%s received no instruction line item group.";
}
