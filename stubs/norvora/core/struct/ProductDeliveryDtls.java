// Stand-in for the Norvora platform: a product delivery case row.
package norvora.core.struct;

public final class ProductDeliveryDtls extends norvora.util.type.struct.Struct<ProductDeliveryDtls> {

  private static final long serialVersionUID = 1L;

  public String caseStatusCode = "";
}
