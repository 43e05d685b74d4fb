package norvora.internal.erp.curamerp.financial.sl.fact;

import norvora.internal.erp.curamerp.financial.sl.impl.NorvoraFinancialAdapter;
import norvora.util.internal.ProcessFactory;

/**
 * Financial Adapter factory for the Norvora ERP project.
 * 
 * This Process factory class returns the registered instance of the
 * Financial Adapter, or registers a new one.
 */
public final class NorvoraFinancialAdapterFactory extends NorvoraFinancialAdapter {

  // ___________________________________________________________________________
  /**
   * Constructor.
   */
  private NorvoraFinancialAdapterFactory() {

  }

  // ___________________________________________________________________________
  /**
   * newInstance method, used to return a ready to use, stateless instance of
   * the Financial Adapter.
   * 
   * @return an instance of the Financial Adapter implementation
   */
  public static norvora.internal.erp.curamerp.financial.sl.intf.NorvoraFinancialAdapter newInstance() {

    // Looks up the adapter already registered with ProcessFactory under the interface type, so
    // every caller shares one stateless instance.
    norvora.internal.erp.curamerp.financial.sl.intf.NorvoraFinancialAdapter instance = (norvora.internal.erp.curamerp.financial.sl.intf.NorvoraFinancialAdapter) ProcessFactory.getInstance(norvora.internal.erp.curamerp.financial.sl.intf.NorvoraFinancialAdapter.class);

    // A null result means nothing is registered yet; a new factory object is registered, and the
    // instance returned by useInstance is what gets handed back.
    if (instance == null) {
      instance = (norvora.internal.erp.curamerp.financial.sl.intf.NorvoraFinancialAdapter) ProcessFactory.useInstance(new NorvoraFinancialAdapterFactory());
    }
    return instance;

  }

}
