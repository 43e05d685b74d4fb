// Stand-in for the Norvora platform: the instruction line item entity, in memory.
package norvora.core.fact;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import norvora.core.intf.InstructionLineItem;
import norvora.core.struct.ILIRelationshipDtls;
import norvora.core.struct.ILIStatusCode;
import norvora.core.struct.InstructionLineItemDtls;
import norvora.core.struct.InstructionLineItemKey;
import norvora.core.struct.RelatedILIDetails;
import norvora.core.struct.RelatedILIDetailsList;
import norvora.core.struct.RelatedILIidentifier;
import norvora.util.exception.RecordNotFoundException;

public class InstructionLineItemFactory implements InstructionLineItem {

  /** The ILIs by instructLineItemID. */
  public static final Map<Long, InstructionLineItemDtls> table =
    new LinkedHashMap<>();

  /** The relationships between ILIs. */
  public static final List<ILIRelationshipDtls> relationships =
    new ArrayList<>();

  public static InstructionLineItem newInstance() {
    return new InstructionLineItemFactory();
  }

  @Override
  public InstructionLineItemDtls read(final InstructionLineItemKey key)
    throws RecordNotFoundException {

    return Optional.ofNullable(table.get(key.instructLineItemID))
      .orElseThrow(() -> new RecordNotFoundException("InstructionLineItem",
        key.instructLineItemID))
      .copy();
  }

  @Override
  public void modifyStatusCode(final InstructionLineItemKey key,
    final ILIStatusCode statusCode) throws RecordNotFoundException {

    final InstructionLineItemDtls dtls = read(key);

    dtls.statusCode = statusCode.statusCode;
    dtls.versionNo = dtls.versionNo + 1;
    table.put(dtls.instructLineItemID, dtls);
  }

  @Override
  public RelatedILIDetailsList searchRelatedILIByInstrLineItemIDType(
    final RelatedILIidentifier key) {

    final RelatedILIDetailsList list = new RelatedILIDetailsList();

    for (final ILIRelationshipDtls relationship : relationships) {
      if (relationship.instructLineItemID == key.instructLineItemID
        && relationship.type.equals(key.type)) {
        final RelatedILIDetails related = new RelatedILIDetails();
        related.instructLineItemID = relationship.relatedInstructLineItemID;
        list.dtls.addRef(related);
      }
    }
    return list;
  }
}
