// Stand-in for the Norvora platform: a list of structs of one element class.
package norvora.util.type;

import java.util.ArrayList;

public class ValueList<T> extends ArrayList<T> {

  private static final long serialVersionUID = 1L;

  private final Class<T> elementClass;

  public ValueList(final Class<T> elementClass) {
    this.elementClass = elementClass;
  }

  public Class<T> getElementClass() {
    return elementClass;
  }

  public T item(final int index) {
    return get(index);
  }

  public void addRef(final T element) {
    add(element);
  }
}
