// Stand-in for the Norvora platform: the associations a struct applies on assign.
package norvora.util.type.struct;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Assignable {

  Association[] value();
}
