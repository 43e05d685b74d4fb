// Stand-in for the Norvora platform: the concern role entity.
package norvora.core.intf;

import norvora.core.struct.ConcernRoleKey;
import norvora.core.struct.ConcernRoleNameTypeDateDetails;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

public interface ConcernRole {

  ConcernRoleNameTypeDateDetails readNameTypeAndDate(ConcernRoleKey key)
    throws AppException, InformationalException;
}
