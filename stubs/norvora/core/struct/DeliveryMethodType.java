// Stand-in for the Norvora platform: a delivery method type.
package norvora.core.struct;

public final class DeliveryMethodType extends norvora.util.type.struct.Struct<DeliveryMethodType> {

  private static final long serialVersionUID = 1L;

  public String deliveryMethodType = "";
}
