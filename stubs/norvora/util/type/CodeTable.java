// Stand-in for the Norvora platform: code descriptions, read from codetables.properties.
package norvora.util.type;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import norvora.util.exception.AppException;

public final class CodeTable {

  private static Properties descriptions;

  private CodeTable() {
  }

  /** The description of a code of a table, keyed TABLENAME.code in the file. */
  public static String getOneItem(final String tableName, final String code,
    final String locale) throws AppException {

    final String description = load().getProperty(tableName + "." + code);

    if (description == null) {
      final AppException e =
        new AppException("The code %s has no description in the table %s.");
      e.arg(code);
      e.arg(tableName);
      throw e;
    }
    return description;
  }

  private static synchronized Properties load() {

    if (descriptions == null) {
      descriptions = new Properties();
      try (InputStream in =
        CodeTable.class.getResourceAsStream("/codetables.properties")) {
        descriptions.load(in);
      } catch (final IOException e) {
        throw new IllegalStateException(e);
      }
    }
    return descriptions;
  }
}
