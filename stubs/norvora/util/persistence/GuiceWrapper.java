// Stand-in for the Norvora platform: the one Guice injector, joining the
// platform's way out (ExternalBroadcastTrigger) to the ERP system stand-in.
package norvora.util.persistence;

import com.google.inject.AbstractModule;
import com.google.inject.Guice;
import com.google.inject.Injector;

import erp.ErpSystem;
import norvora.core.sl.infrastructure.impl.ExternalBroadcastTrigger;

public final class GuiceWrapper {

  private static final Injector kInjector = Guice.createInjector(
    new AbstractModule() {
      @Override
      protected void configure() {
        bind(ExternalBroadcastTrigger.class).to(ErpSystem.class);
      }
    });

  private GuiceWrapper() {
  }

  public static Injector getInjector() {
    return kInjector;
  }
}
