// Stand-in for the Norvora platform: the validation manager.
package norvora.core.sl.infrastructure.impl;

import norvora.util.exception.AppException;

public final class ValidationManagerFactory {

  private ValidationManagerFactory() {
  }

  public static ValidationManagerFactory getManager() {
    return new ValidationManagerFactory();
  }

  /** Throws the error. */
  public void throwWithLookup(final AppException e, final String lookup,
    final int index) throws AppException {
    throw e;
  }
}
