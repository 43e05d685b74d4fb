// Stand-in for the Norvora platform: whether a date is a payment date.
package norvora.core.sl.entity.struct;

public final class ValidPaymentDateInd extends norvora.util.type.struct.Struct<ValidPaymentDateInd> {

  private static final long serialVersionUID = 1L;

  public boolean validPaymentDateInd = false;
}
