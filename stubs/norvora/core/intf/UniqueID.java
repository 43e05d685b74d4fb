// Stand-in for the Norvora platform: the unique ID generator.
package norvora.core.intf;

import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

public interface UniqueID {

  long getNextID()
    throws AppException, InformationalException;
}
