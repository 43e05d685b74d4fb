// Stand-in for the Norvora platform: an indicator.
package norvora.core.struct;

public final class NorvoraInd extends norvora.util.type.struct.Struct<NorvoraInd> {

  private static final long serialVersionUID = 1L;

  public boolean statusInd = false;
}
