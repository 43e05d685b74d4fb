// Stand-in for the Norvora platform: an association between two struct classes.
package norvora.util.type.struct;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Association {

  Class<?> roleA();

  Class<?> roleB();

  Key[] keys();
}
