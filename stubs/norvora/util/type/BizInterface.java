// Stand-in for the Norvora platform: marks a business interface of a given type.
package norvora.util.type;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface BizInterface {

  BizInterfaceType value();
}
