// Stand-in for the Norvora platform: a delivery method row.
package norvora.core.struct;

public final class DeliveryMethodDtls extends norvora.util.type.struct.Struct<DeliveryMethodDtls> {

  private static final long serialVersionUID = 1L;

  public String name = "";
}
