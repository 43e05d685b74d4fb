// Stand-in for the Norvora platform: the BPOBROADCASTTRIGGER message texts.
package norvora.message;

public final class BPOBROADCASTTRIGGER {

  public static final String ERR_REGISTRAR_ISSUE = "The registrar class %s could not be used.";
}
