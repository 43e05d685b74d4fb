// Stand-in for the Norvora platform: roleA field := roleB field of an association.
package norvora.util.type.struct;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Key {

  String roleA();

  String roleB();
}
