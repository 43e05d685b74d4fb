/*
 * Test fixture shared by the adapter tests: static helpers put rows into the in-memory tables that
 * the factory classes expose, and read back what the ERP system object received. clear() must run
 * before each test, because the tables and the erp object are static and would otherwise keep rows
 * from earlier tests. The helpers derive related keys from the IDs they are given, so tests can
 * name those keys directly. ili() keeps and returns the stored instance, so field changes made
 * after the call are seen by the code under test.
 */
package norvora.internal.erp.curamerp.financial.sl;

import erp.ErpSystem;
import java.util.List;
import norvora.codetable.CONCERNROLETYPE;
import norvora.codetable.DESTINATIONTYPECODE;
import norvora.codetable.ILISTATUS;
import norvora.codetable.ILITYPE;
import norvora.codetable.METHODOFDELIVERY;
import norvora.codetable.RECORDSTATUS;
import norvora.core.fact.CaseDeductionItemFCLinkFactory;
import norvora.core.fact.CaseDeductionItemFactory;
import norvora.core.fact.ConcernRoleFactory;
import norvora.core.fact.DeliveryMethodFactory;
import norvora.core.fact.FinancialComponentFactory;
import norvora.core.fact.InstructionLineItemFactory;
import norvora.core.fact.PersonFactory;
import norvora.core.fact.ProductDeliveryHomeFactory;
import norvora.core.fact.ProductDeliveryPatternInfoFactory;
import norvora.core.sl.entity.fact.CaseNomineeDestinationFactory;
import norvora.core.sl.entity.fact.CaseNomineeFactory;
import norvora.core.sl.entity.fact.CaseNomineeObjectiveFactory;
import norvora.core.sl.entity.fact.CaseNomineeProdDelPatternFactory;
import norvora.core.sl.fact.CaseTransactionLogFactory;
import norvora.core.sl.infrastructure.impl.BroadcastTriggerDetails;
import norvora.core.struct.CaseDeductionItemDtls;
import norvora.core.struct.CaseDeductionItemFCLinkDtls;
import norvora.core.struct.ConcernRoleNameTypeDateDetails;
import norvora.core.struct.DateOfDeathDetails;
import norvora.core.struct.DeliveryMethodDtls;
import norvora.core.struct.ILIRelationshipDtls;
import norvora.core.struct.InstructionLineItemDtls;
import norvora.core.struct.InstructionLineItemID;
import norvora.core.struct.InstructionLineItemIDList;
import norvora.core.struct.ProductDeliveryDtls;
import norvora.core.struct.ProductDeliveryPatternInfoDtls;
import norvora.core.sl.entity.struct.CaseNomineeDestinationDtls;
import norvora.core.sl.entity.struct.CaseNomineeDtls;
import norvora.core.sl.entity.struct.CaseNomineeProdDelPatternDtls;
import norvora.internal.erp.curamerp.financial.sl.struct.BroadcastILIDetailsList;
import norvora.util.type.Date;
import norvora.util.type.Money;

/** Records in the platform stand-in's tables, as the host would hold them. */
final class Records {

  /**
   * One ERP system object serves the whole test run; clear() empties its received, invalidatedILIs
   * and acceptedBankAccounts lists rather than building a new one.
   */
  static final ErpSystem erp = ErpSystem.newInstance();

  /** A payment type that is neither a tax nor a deduction payment, described in codetables.properties. */
  static final String BENEFIT = "BEN";

  private Records() {
  }

  /** Empties every table and the ERP system's records. */
  static void clear() {
    InstructionLineItemFactory.table.clear();
    // Relationships are kept beside the line item table and cleared with it, so relate() calls
    // from an earlier test cannot add extra rows to a cancel broadcast.
    InstructionLineItemFactory.relationships.clear();
    CaseDeductionItemFactory.table.clear();
    CaseDeductionItemFCLinkFactory.table.clear();
    ConcernRoleFactory.table.clear();
    DeliveryMethodFactory.table.clear();
    FinancialComponentFactory.table.clear();
    PersonFactory.table.clear();
    ProductDeliveryHomeFactory.table.clear();
    ProductDeliveryPatternInfoFactory.table.clear();
    CaseNomineeDestinationFactory.table.clear();
    CaseNomineeFactory.table.clear();
    CaseNomineeObjectiveFactory.table.clear();
    CaseNomineeProdDelPatternFactory.table.clear();
    CaseTransactionLogFactory.table.clear();
    erp.received.clear();
    erp.invalidatedILIs.clear();
    erp.acceptedBankAccounts.clear();
  }

  static void productDelivery(final long caseID, final String status) {
    final ProductDeliveryDtls dtls = new ProductDeliveryDtls();
    dtls.caseStatusCode = status;
    // Keyed by case ID, so calling it again for the same case replaces the status; the
    // regeneration tests use this to switch case 1 between closed and active.
    ProductDeliveryHomeFactory.table.put(caseID, dtls);
  }

  /** A person nominee of the case, with an address (id * 10 + 1) and a bank account (id * 10 + 2). */
  static void nominee(final long id, final long caseID, final String name) {
    final CaseNomineeDtls nominee = new CaseNomineeDtls();
    nominee.caseID = caseID;
    // Concern role IDs are the nominee ID plus 5000, so nominee 40's person record is found under
    // 5040.
    nominee.concernRoleID = id + 5000;
    nominee.concernRoleName = name;
    CaseNomineeFactory.table.put(id, nominee);
    final ConcernRoleNameTypeDateDetails role = new ConcernRoleNameTypeDateDetails();
    role.concernRoleType = CONCERNROLETYPE.PERSON;
    ConcernRoleFactory.table.put(nominee.concernRoleID, role);
    // The person gets a new DateOfDeathDetails, which tests may edit through PersonFactory.table
    // to record a death.
    PersonFactory.table.put(nominee.concernRoleID, new DateOfDeathDetails());
    destination(id, DESTINATIONTYPECODE.ADDRESS, id * 10 + 1);
    destination(id, DESTINATIONTYPECODE.BANKACCOUNT, id * 10 + 2);
  }

  private static void destination(final long nomineeID, final String type, final long id) {
    final CaseNomineeDestinationDtls dtls = new CaseNomineeDestinationDtls();
    dtls.caseNomineeID = nomineeID;
    dtls.destinationType = type;
    dtls.destinationID = id;
    // Destinations are added rather than put under a key, so calling nominee twice for one ID adds
    // a second address and bank account.
    CaseNomineeDestinationFactory.table.add(dtls);
  }

  /** An unprocessed benefit payment by EFT of case 1 to the nominee, stored. */
  static InstructionLineItemDtls ili(final long id, final long nomineeID) {
    // The cover period runs seven days from the creation date and the due date falls after it;
    // tests that need other values change fields on the returned record.
    final InstructionLineItemDtls ili = new InstructionLineItemDtls();
    ili.instructLineItemID = id;
    ili.instructionLineItemType = BENEFIT;
    ili.instructLineItemCategory = "PAY";
    ili.amount = new Money("100.00");
    ili.currencyTypeCode = "EUR";
    ili.caseID = 1;
    ili.caseNomineeID = nomineeID;
    ili.deliveryMethodType = METHODOFDELIVERY.EFT;
    ili.statusCode = ILISTATUS.UNPROCESSED;
    ili.dueDate = Date.parse("2026-12-14");
    ili.creationDate = Date.parse("2026-11-02");
    ili.coverPeriodFrom = Date.parse("2026-11-02");
    ili.coverPeriodTo = Date.parse("2026-11-08");
    // The same instance is stored and returned, so later changes by the caller, such as a new
    // status, show in the table.
    store(ili);
    return ili;
  }

  static void store(final InstructionLineItemDtls ili) {
    InstructionLineItemFactory.table.put(ili.instructLineItemID, ili);
  }

  static InstructionLineItemDtls stored(final long id) {
    return InstructionLineItemFactory.table.get(id);
  }

  /** Makes the ILI a deduction payment of a case deduction item of that category. */
  static void deduction(final InstructionLineItemDtls ili, final long financialCompID,
    final String category) {
    // The deduction item's key is financialCompID + 7000, so component 10 gives item 7010, and the
    // link row joins that item to the component.
    ili.instructionLineItemType = ILITYPE.DEDUCTIONPAYMENT;
    ili.financialCompID = financialCompID;
    final CaseDeductionItemDtls item = new CaseDeductionItemDtls();
    item.caseDeductionItemID = financialCompID + 7000;
    item.category = category;
    CaseDeductionItemFactory.table.put(item.caseDeductionItemID, item);
    final CaseDeductionItemFCLinkDtls link = new CaseDeductionItemFCLinkDtls();
    link.caseDeductionItemID = item.caseDeductionItemID;
    link.financialComponentID = financialCompID;
    CaseDeductionItemFCLinkFactory.table.add(link);
  }

  static void relate(final long iliID, final long relatedID, final String type) {
    final ILIRelationshipDtls relationship = new ILIRelationshipDtls();
    relationship.instructLineItemID = iliID;
    relationship.relatedInstructLineItemID = relatedID;
    relationship.type = type;
    InstructionLineItemFactory.relationships.add(relationship);
  }

  /** The nominee's delivery pattern from the date, paid weekly on the weekday by the method. */
  static void deliveryPattern(final long nomineeID, final long patternID, final String from,
    final String weekday, final String method) {
    // The pattern link and its info row share patternID and the from date and both have normal
    // status; info rows are added in call order, so the second call's row sits at index 1.
    final CaseNomineeProdDelPatternDtls pattern = new CaseNomineeProdDelPatternDtls();
    pattern.caseNomineeID = nomineeID;
    pattern.productDeliveryPatternID = patternID;
    pattern.fromDate = Date.parse(from);
    pattern.statusCode = RECORDSTATUS.NORMAL;
    CaseNomineeProdDelPatternFactory.table.add(pattern);
    final ProductDeliveryPatternInfoDtls info = new ProductDeliveryPatternInfoDtls();
    info.productDeliveryPatternID = patternID;
    info.fromDate = Date.parse(from);
    info.recordStatus = RECORDSTATUS.NORMAL;
    info.deliveryFrequency = weekday;
    // The delivery method ID is patternID + 100, so pattern 1 uses method 101, whose name holds
    // the method code passed in.
    info.deliveryMethodID = patternID + 100;
    ProductDeliveryPatternInfoFactory.table.add(info);
    final DeliveryMethodDtls deliveryMethod = new DeliveryMethodDtls();
    deliveryMethod.name = method;
    DeliveryMethodFactory.table.put(info.deliveryMethodID, deliveryMethod);
  }

  /**
   * Builds the ID list in argument order; with no arguments the list is empty.
   */
  static InstructionLineItemIDList ids(final long... ids) {
    final InstructionLineItemIDList list = new InstructionLineItemIDList();
    for (final long id : ids) {
      final InstructionLineItemID iliID = new InstructionLineItemID();
      iliID.instructionLineItemID = id;
      list.dtls.addRef(iliID);
    }
    return list;
  }

  static List<BroadcastTriggerDetails> received() {
    // The live list of broadcasts the ERP system object received, in the order they arrived.
    return erp.received;
  }

  static BroadcastILIDetailsList rows(final int broadcast) {
    // The rows of the broadcast at that index; the cast throws ClassCastException if that
    // broadcast's record key is of another type.
    return (BroadcastILIDetailsList) erp.received.get(broadcast).recordKey;
  }
}
