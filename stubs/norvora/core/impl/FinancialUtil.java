// Stand-in for the Norvora platform: financial helpers.
package norvora.core.impl;

import norvora.util.exception.AppException;

public final class FinancialUtil {

  private FinancialUtil() {
  }

  /** Null when no class is configured, else a new instance of the named class. */
  public static Object getResolverClassName(final String className,
    final long caseID) throws AppException {

    if (className == null || className.isEmpty()) {
      return null;
    }
    try {
      return Class.forName(className).getDeclaredConstructor().newInstance();
    } catch (final ReflectiveOperationException e) {
      final AppException ae =
        new AppException("The resolver class %s could not be made.");
      ae.arg(className);
      throw ae;
    }
  }
}
