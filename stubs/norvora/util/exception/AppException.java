// Stand-in for the Norvora platform: an application error, a message with arguments.
package norvora.util.exception;

import java.util.ArrayList;
import java.util.List;

public class AppException extends Exception {

  private static final long serialVersionUID = 1L;

  private final List<Object> args = new ArrayList<>();

  /** The message text, with a %s where each argument goes. */
  public AppException(final String message) {
    super(message);
  }

  public void arg(final Object argument) {
    args.add(argument);
  }

  @Override
  public String getMessage() {
    return String.format(super.getMessage(), args.toArray());
  }
}
