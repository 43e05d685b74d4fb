// Stand-in for the Norvora platform: the kinds of business interface.
package norvora.util.type;

public enum BizInterfaceType {
  PROCESS
}
