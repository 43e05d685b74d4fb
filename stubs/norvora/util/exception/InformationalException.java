// Stand-in for the Norvora platform: the informational errors of a transaction.
package norvora.util.exception;

public class InformationalException extends Exception {

  private static final long serialVersionUID = 1L;
}
