// Stand-in for the Norvora platform: hands a trigger to each registered ERP adapter.
package norvora.core.sl.infrastructure.impl;

import norvora.core.impl.EnvVars;
import norvora.core.interfaces.impl.ERPAdapter;
import norvora.message.BPOBROADCASTTRIGGER;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.resources.Configuration;

public class BroadcastTrigger {

  /**
   * For each class of the registrars list that is an ERPAdapter, gets an
   * instance through its static newInstance() and has it broadcast the record.
   */
  public void triggerUpdate(final BroadcastTriggerDetails details)
    throws AppException, InformationalException {

    final String registrars =
      Configuration.getProperty(EnvVars.ERP_EXTERNAL_ADAPTER_REGISTRARS_LIST);
    if (registrars == null || registrars.isEmpty()) {
      return;
    }

    for (final String className : registrars.split(",")) {
      final ERPAdapter adapter;
      try {
        final Class<?> registrar = Class.forName(className.trim());
        if (!ERPAdapter.class.isAssignableFrom(registrar)) {
          continue;
        }
        adapter = (ERPAdapter) registrar.getMethod("newInstance").invoke(null);
      } catch (final ReflectiveOperationException e) {
        final AppException ae =
          new AppException(BPOBROADCASTTRIGGER.ERR_REGISTRAR_ISSUE);
        ae.arg(className);
        throw ae;
      }
      adapter.setTransactionType(details.triggerTypeCode);
      adapter.setRecordIdentifier(details.recordKey);
      adapter.broadcast();
    }
  }
}
