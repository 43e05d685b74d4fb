package norvora.internal.erp.curamerp.financial.sl.impl;

/**
 * Constants used by the financial adapter.
 */
public final class Constants {

  /**
   * Constant used to hold the prefix that will identify this adapter
   */
  public final static String kExternalAdapterIDString = "FinancialAdapterFactory";

  /**
   * The standard string delimiter used to concatenate multiple string values
   */
  public final static String kExternalAdapterStringDelimiter = ",";

  /**
   * The identifier for locks initiated by Norvora.
   */
  public final static char kNorvoraLockIdentifier = 'C';

  /**
   * Empty private constructor.
   */
  private Constants() {
  }
}
