// Stand-in for the Norvora platform: a read of a record that is not there.
package norvora.util.exception;

public class RecordNotFoundException extends AppException {

  private static final long serialVersionUID = 1L;

  public RecordNotFoundException(final String entity, final Object key) {
    super("%s %s was not found.");
    arg(entity);
    arg(key);
  }
}
