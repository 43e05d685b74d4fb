// Stand-in for the Norvora platform: the ID of a financial instruction.
package norvora.core.struct;

public final class FinInstructionID extends norvora.util.type.struct.Struct<FinInstructionID> {

  private static final long serialVersionUID = 1L;

  public long finInstructionID = 0L;
}
