// Stand-in for the Norvora platform: a record broadcast with its trigger type.
package norvora.core.sl.infrastructure.impl;

public class BroadcastTriggerDetails {

  public Object recordKey;

  public String triggerTypeCode = "";
}
