// Stand-in for the Norvora platform: the BPOMAINTAINCERTIFICATION message texts.
package norvora.message;

public final class BPOMAINTAINCERTIFICATION {

  public static final String ERR_CERTIFICATION_XRV_DELIVERY_PATTERN_START_DATE = "The nominee's delivery pattern only starts on %s.";
}
