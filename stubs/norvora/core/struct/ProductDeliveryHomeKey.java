// Stand-in for the Norvora platform: the key of a product delivery case.
package norvora.core.struct;

public final class ProductDeliveryHomeKey extends norvora.util.type.struct.Struct<ProductDeliveryHomeKey> {

  private static final long serialVersionUID = 1L;

  public long caseID = 0L;
}
