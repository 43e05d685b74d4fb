// Stand-in for the Norvora platform: a struct whose public fields are copied by name.
package norvora.util.type.struct;

import java.io.Serializable;
import java.lang.invoke.MethodType;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import norvora.util.type.ValueList;

public abstract class Struct<T> implements Serializable {

  private static final long serialVersionUID = 1L;

  /**
   * Copies every public field of the source into the public field of the same
   * name and a compatible type, then applies the @Assignable associations
   * declared on this class whose roleB is the source class.
   */
  public void assign(final Object source) {

    try {
      for (final Field target : getClass().getFields()) {
        if (Modifier.isStatic(target.getModifiers())) {
          continue;
        }
        final Field from;
        try {
          from = source.getClass().getField(target.getName());
        } catch (final NoSuchFieldException e) {
          continue;
        }
        assignField(target, from.get(source));
      }

      final Assignable assignable = getClass().getAnnotation(Assignable.class);
      if (assignable != null) {
        for (final Association association : assignable.value()) {
          if (association.roleB().isInstance(source)) {
            for (final Key key : association.keys()) {
              assignField(getClass().getField(key.roleA()),
                source.getClass().getField(key.roleB()).get(source));
            }
          }
        }
      }
    } catch (final ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
  }

  /**
   * Returns a new struct of this class assigned from this one.
   */
  @SuppressWarnings("unchecked")
  public T copy() {

    try {
      final Struct<T> copy = getClass().getDeclaredConstructor().newInstance();
      copy.assign(this);
      return (T) copy;
    } catch (final ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
  }

  @SuppressWarnings({ "rawtypes", "unchecked" })
  private void assignField(final Field target, final Object value)
    throws ReflectiveOperationException {

    final Object current = target.get(this);

    if (current instanceof ValueList && value instanceof ValueList) {
      final ValueList list = (ValueList) current;
      list.clear();
      for (final Object element : (ValueList) value) {
        final Struct item =
          (Struct) list.getElementClass().getDeclaredConstructor().newInstance();
        item.assign(element);
        list.addRef(item);
      }
    } else if (current instanceof Struct && value instanceof Struct) {
      ((Struct) current).assign(value);
    } else if (!Modifier.isFinal(target.getModifiers())
      && value != null && compatible(target.getType(), value.getClass())) {
      target.set(this, value);
    }
  }

  private static boolean compatible(final Class<?> type, final Class<?> valueClass) {

    return MethodType.methodType(type).wrap().returnType()
      .isAssignableFrom(valueClass);
  }
}
