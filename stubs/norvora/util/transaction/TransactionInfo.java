// Stand-in for the Norvora platform: what the current transaction knows.
package norvora.util.transaction;

import java.util.Locale;

import norvora.util.type.Date;

public final class TransactionInfo {

  private TransactionInfo() {
  }

  public static Date getSystemDate() {
    return Date.getCurrentDate();
  }

  public static String getProgramLocale() {
    return Locale.getDefault().toString();
  }
}
