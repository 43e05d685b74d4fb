// Stand-in for the Norvora platform: the details of a product delivery case.
package norvora.core.struct;

public final class GetProductDeliveryDetailsResult extends norvora.util.type.struct.Struct<GetProductDeliveryDetailsResult> {

  private static final long serialVersionUID = 1L;

  public ProductDeliveryDtls dtls = new ProductDeliveryDtls();
}
