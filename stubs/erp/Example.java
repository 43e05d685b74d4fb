// Example host: makes a few records in the Norvora platform stand-in's tables,
// approves two payments through the adapter, and prints the rows the ERP
// system stand-in received.
package erp;

import norvora.codetable.CASESTATUS;
import norvora.codetable.DESTINATIONTYPECODE;
import norvora.codetable.ILISTATUS;
import norvora.codetable.ILITYPE;
import norvora.codetable.METHODOFDELIVERY;
import norvora.core.fact.InstructionLineItemFactory;
import norvora.core.fact.ProductDeliveryHomeFactory;
import norvora.core.sl.entity.fact.CaseNomineeDestinationFactory;
import norvora.core.sl.entity.fact.CaseNomineeFactory;
import norvora.core.sl.entity.struct.CaseNomineeDestinationDtls;
import norvora.core.sl.entity.struct.CaseNomineeDtls;
import norvora.core.struct.InstructionLineItemDtls;
import norvora.core.struct.InstructionLineItemID;
import norvora.core.struct.InstructionLineItemIDList;
import norvora.core.struct.ProductDeliveryDtls;
import norvora.internal.erp.curamerp.financial.sl.fact.NorvoraFinancialAdapterFactory;
import norvora.util.type.Date;
import norvora.util.type.Money;

public final class Example {

  private Example() {
  }

  public static void main(final String[] args) throws Exception {

    final ProductDeliveryDtls activeCase = new ProductDeliveryDtls();
    activeCase.caseStatusCode = CASESTATUS.ACTIVE;
    ProductDeliveryHomeFactory.table.put(100L, activeCase);

    final CaseNomineeDtls nominee = new CaseNomineeDtls();
    nominee.caseID = 100L;
    nominee.concernRoleID = 200L;
    nominee.concernRoleName = "Jane Doe";
    CaseNomineeFactory.table.put(300L, nominee);

    addDestination(DESTINATIONTYPECODE.ADDRESS, 400L);
    addDestination(DESTINATIONTYPECODE.BANKACCOUNT, 401L);

    final InstructionLineItemIDList ids = new InstructionLineItemIDList();
    ids.dtls.addRef(addILI(1001L, ILITYPE.TAXPAYMENT, "120.50"));
    ids.dtls.addRef(addILI(1002L, ILITYPE.DEDUCTIONPAYMENT, "35.00"));

    NorvoraFinancialAdapterFactory.newInstance().approvePayment(77L, ids);

    ErpSystem.newInstance().rows().forEach(System.out::println);
  }

  private static void addDestination(final String type, final long id) {

    final CaseNomineeDestinationDtls destination =
      new CaseNomineeDestinationDtls();
    destination.caseNomineeID = 300L;
    destination.destinationType = type;
    destination.destinationID = id;
    CaseNomineeDestinationFactory.table.add(destination);
  }

  private static InstructionLineItemID addILI(final long id, final String type,
    final String amount) {

    final InstructionLineItemDtls ili = new InstructionLineItemDtls();
    ili.instructLineItemID = id;
    ili.instructionLineItemType = type;
    ili.amount = new Money(amount);
    ili.caseID = 100L;
    ili.caseNomineeID = 300L;
    ili.deliveryMethodType = METHODOFDELIVERY.EFT;
    ili.statusCode = ILISTATUS.UNPROCESSED;
    ili.dueDate = Date.getCurrentDate();
    InstructionLineItemFactory.table.put(id, ili);

    final InstructionLineItemID iliID = new InstructionLineItemID();
    iliID.instructionLineItemID = id;
    return iliID;
  }
}
