// Stand-in for the Norvora platform: the BPOERPADAPTER message texts.
package norvora.message;

public final class BPOERPADAPTER {

  public static final String ERR_NO_TRIGGER_TYPE = "No trigger type was set on the ERP adapter.";
}
