// Stand-in for the Norvora platform: the process registry. The adapter is
// stateful (its ILI group, its trigger type), so the host hands out a fresh
// instance for each call: this stand-in keeps no instance registered.
package norvora.util.internal;

public final class ProcessFactory {

  private ProcessFactory() {
  }

  /** The registered instance of the process: none is kept. */
  public static Object getInstance(final Class<?> processInterface) {
    return null;
  }

  /** Hands back the instance given. */
  public static Object useInstance(final Object instance) {
    return instance;
  }
}
