// Stand-in for the Norvora platform: an amount of money.
package norvora.util.type;

import java.io.Serializable;
import java.math.BigDecimal;

public final class Money implements Serializable {

  private static final long serialVersionUID = 1L;

  public static final Money kZeroMoney = new Money("0.00");

  private final BigDecimal amount;

  /** The amount written as a decimal number, such as 120.50. */
  public Money(final String amount) {
    this.amount = new BigDecimal(amount);
  }

  @Override
  public String toString() {
    return amount.toPlainString();
  }
}
