// Stand-in for the Norvora platform: the names of the settings.
package norvora.core.impl;

public final class EnvVars {

  /** The classes the platform broadcasts its triggers to and asks, in order. */
  public static final String ERP_EXTERNAL_ADAPTER_REGISTRARS_LIST =
    "norvora.erp.externaladapter.registrars";

  /** YES to trace each broadcast of the internal financial adapter. */
  public static final String ENV_TRACE_INTERNAL_FINANCIAL_ADAPTER =
    "norvora.trace.internal.financial.adapter";

  /** The class that reverses credit ILIs, if not the default. */
  public static final String ENV_FINANCIAL_HOOK_CREATEREVERSAL_CLASS =
    "norvora.financial.hook.createreversal.class";

  public static final String ENV_VALUE_YES = "YES";

  private EnvVars() {
  }
}
