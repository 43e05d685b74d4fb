// Stand-in for the Norvora platform: the concern role entity, in memory.
package norvora.core.fact;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

import norvora.core.intf.ConcernRole;
import norvora.core.struct.ConcernRoleKey;
import norvora.core.struct.ConcernRoleNameTypeDateDetails;
import norvora.util.exception.RecordNotFoundException;

public class ConcernRoleFactory implements ConcernRole {

  /** The concern roles by concernRoleID. */
  public static final Map<Long, ConcernRoleNameTypeDateDetails> table =
    new LinkedHashMap<>();

  public static ConcernRole newInstance() {
    return new ConcernRoleFactory();
  }

  @Override
  public ConcernRoleNameTypeDateDetails readNameTypeAndDate(
    final ConcernRoleKey key) throws RecordNotFoundException {

    return Optional.ofNullable(table.get(key.concernRoleID))
      .orElseThrow(() -> new RecordNotFoundException("ConcernRole",
        key.concernRoleID))
      .copy();
  }
}
