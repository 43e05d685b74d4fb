// Stand-in for the Norvora platform: settings from JVM system properties, else
// from the adapter's norvora.properties.
package norvora.util.resources;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public final class Configuration {

  private static Properties settings;

  private Configuration() {
  }

  public static String getProperty(final String name) {

    final String value = System.getProperty(name);

    return value != null ? value : load().getProperty(name);
  }

  private static synchronized Properties load() {

    if (settings == null) {
      settings = new Properties();
      try (InputStream in =
        Configuration.class.getResourceAsStream("/norvora.properties")) {
        if (in != null) {
          settings.load(in);
        }
      } catch (final IOException e) {
        throw new IllegalStateException(e);
      }
    }
    return settings;
  }
}
