// Stand-in for the Norvora platform: a case transaction log row.
package norvora.core.sl.struct;

public final class InsertTransactionLogDetails extends norvora.util.type.struct.Struct<InsertTransactionLogDetails> {

  private static final long serialVersionUID = 1L;

  public long caseID = 0L;

  public String eventTypeCode = "";
}
