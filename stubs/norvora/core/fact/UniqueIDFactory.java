// Stand-in for the Norvora platform: the unique ID generator, a counter far
// above hand-made IDs.
package norvora.core.fact;

import java.util.concurrent.atomic.AtomicLong;

import norvora.core.intf.UniqueID;

public class UniqueIDFactory implements UniqueID {

  private static final AtomicLong kLastID = new AtomicLong(1_000_000_000L);

  public static UniqueID newInstance() {
    return new UniqueIDFactory();
  }

  @Override
  public long getNextID() {
    return kLastID.incrementAndGet();
  }
}
