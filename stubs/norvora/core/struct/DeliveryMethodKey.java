// Stand-in for the Norvora platform: the key of a delivery method.
package norvora.core.struct;

public final class DeliveryMethodKey extends norvora.util.type.struct.Struct<DeliveryMethodKey> {

  private static final long serialVersionUID = 1L;

  public long deliveryMethodID = 0L;
}
