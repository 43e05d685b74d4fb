package norvora.internal.erp.curamerp.financial.sl.impl;

import com.google.inject.Inject;

import norvora.codetable.CASESTATUS;
import norvora.codetable.CASETRANSACTIONEVENTS;
import norvora.codetable.CONCERNROLETYPE;
import norvora.codetable.CONTRIBRECORDSTATUS;
import norvora.codetable.CREDITDEBIT;
import norvora.codetable.DEDUCTIONCATEGORYCODE;
import norvora.codetable.DESTINATIONTYPECODE;
import norvora.codetable.FINCOMPONENTSTATUS;
import norvora.codetable.FINCOMPONENTTYPE;
import norvora.codetable.ILIRELATIONSHIP;
import norvora.codetable.ILISTATUS;
import norvora.codetable.ILITYPE;
import norvora.codetable.METHODOFDELIVERY;
import norvora.codetable.RECORDSTATUS;
import norvora.codetable.TRIGGERTYPE;
import norvora.core.fact.CaseDeductionItemFCLinkFactory;
import norvora.core.fact.CaseDeductionItemFactory;
import norvora.core.fact.ConcernRoleFactory;
import norvora.core.fact.CreateCancellationFactory;
import norvora.core.fact.CreateReversalFactory;
import norvora.core.fact.DeliveryMethodFactory;
import norvora.core.fact.FinancialComponentFactory;
import norvora.core.fact.InstructionLineItemFactory;
import norvora.core.fact.MaintainInstructionLineItemFactory;
import norvora.core.fact.PersonFactory;
import norvora.core.fact.ProductDeliveryHomeFactory;
import norvora.core.fact.ProductDeliveryPatternInfoFactory;
import norvora.core.fact.UniqueIDFactory;
import norvora.core.impl.EnvVars;
import norvora.core.impl.FinancialUtil;
import norvora.core.interfaces.impl.ERPAdapter;
import norvora.core.interfaces.impl.FinancialERPAdapter;
import norvora.core.intf.CaseDeductionItem;
import norvora.core.intf.CaseDeductionItemFCLink;
import norvora.core.intf.ConcernRole;
import norvora.core.intf.CreateReversal;
import norvora.core.intf.DeliveryMethod;
import norvora.core.intf.FinancialComponent;
import norvora.core.intf.InstructionLineItem;
import norvora.core.intf.MaintainInstructionLineItem;
import norvora.core.intf.ProductDeliveryHome;
import norvora.core.intf.ProductDeliveryPatternInfo;
import norvora.core.intf.UniqueID;
import norvora.core.sl.entity.fact.CaseNomineeDestinationFactory;
import norvora.core.sl.entity.fact.CaseNomineeObjectiveFactory;
import norvora.core.sl.entity.fact.CaseNomineeProdDelPatternFactory;
import norvora.core.sl.entity.intf.CaseNomineeObjective;
import norvora.core.sl.entity.intf.CaseNomineeProdDelPattern;
import norvora.core.sl.entity.struct.CaseNomineeDestinationDtlsList;
import norvora.core.sl.entity.struct.CaseNomineeKey;
import norvora.core.sl.entity.struct.CaseNomineeObjectiveDetails;
import norvora.core.sl.entity.struct.CaseNomineeObjectiveDtls;
import norvora.core.sl.entity.struct.CaseNomineeObjectiveKey;
import norvora.core.sl.entity.struct.CaseNomineePaymentDate;
import norvora.core.sl.entity.struct.CaseNomineeProdDelPatternDtls;
import norvora.core.sl.entity.struct.CaseNomineeViewKey;
import norvora.core.sl.entity.struct.CaseObjectiveKey;
import norvora.core.sl.entity.struct.ReadEffectiveByDateKey;
import norvora.core.sl.entity.struct.SearchByCaseNomineeAndStatusKey;
import norvora.core.sl.entity.struct.ValidPaymentDateInd;
import norvora.core.sl.fact.CaseNomineeFactory;
import norvora.core.sl.fact.CaseTransactionLogFactory;
import norvora.core.sl.infrastructure.fact.FinancialAdapterFactory;
import norvora.core.sl.infrastructure.impl.BroadcastTrigger;
import norvora.core.sl.infrastructure.impl.BroadcastTriggerDetails;
import norvora.core.sl.infrastructure.impl.ExternalBroadcastTrigger;
import norvora.core.sl.infrastructure.impl.ValidationManagerFactory;
import norvora.core.sl.intf.CaseNominee;
import norvora.core.sl.intf.CaseTransactionLog;
import norvora.core.sl.struct.CaseNomObjDetails;
import norvora.core.sl.struct.InsertTransactionLogDetails;
import norvora.core.struct.BankAccountKey;
import norvora.core.struct.CaseDeductionItemDtls;
import norvora.core.struct.CaseDeductionItemFCLinkDtls;
import norvora.core.struct.CaseDeductionItemFinCompID;
import norvora.core.struct.CaseNomineeIDKey;
import norvora.core.struct.ConcernRoleKey;
import norvora.core.struct.ConcernRoleNameTypeDateDetails;
import norvora.core.struct.NorvoraInd;
import norvora.core.struct.DateOfDeathDetails;
import norvora.core.struct.DeliveryMethodDtls;
import norvora.core.struct.DeliveryMethodKey;
import norvora.core.struct.DeliveryMethodType;
import norvora.core.struct.FinInstructionID;
import norvora.core.struct.FinancialCompIDKey;
import norvora.core.struct.FinancialComponentDtls;
import norvora.core.struct.FinancialComponentKey;
import norvora.core.struct.GetProductDeliveryDetailsResult;
import norvora.core.struct.ILIStatusCode;
import norvora.core.struct.InstructionLineItemDtls;
import norvora.core.struct.InstructionLineItemDtlsList;
import norvora.core.struct.InstructionLineItemGroup;
import norvora.core.struct.InstructionLineItemIDList;
import norvora.core.struct.InstructionLineItemKey;
import norvora.core.struct.PDPIByProdDelPatIDStatusAndDateKey;
import norvora.core.struct.ProductDeliveryHomeKey;
import norvora.core.struct.ProductDeliveryPatternInfoDtls;
import norvora.core.struct.RelatedILIDetailsList;
import norvora.core.struct.RelatedILIidentifier;
import norvora.internal.erp.curamerp.financial.sl.struct.BroadcastILIDetails;
import norvora.internal.erp.curamerp.financial.sl.struct.BroadcastILIDetailsList;
import norvora.message.BPOBROADCASTTRIGGER;
import norvora.message.BPOCREATECANCELLATION;
import norvora.message.BPOERPADAPTER;
import norvora.message.BPOMAINTAINCERTIFICATION;
import norvora.message.GENCURAMERPADAPTER;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.exception.RecordNotFoundException;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.resources.Configuration;
import norvora.util.transaction.TransactionInfo;
import norvora.util.type.CodeTable;
import norvora.util.type.Date;
import norvora.util.type.FrequencyPattern;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * Concrete Norvora ERP adapter class to support basic Norvora integration only.
 * To support your own ERP systems you will need to replace this with your own
 * implementation.
 *
 */
public class NorvoraFinancialAdapter extends
  norvora.internal.erp.curamerp.financial.sl.base.NorvoraFinancialAdapter implements
  ERPAdapter, FinancialERPAdapter {

  /**
   * Object representing an instruction line item group passed to an ERP trigger
   * point.
   */
  protected InstructionLineItemGroup instructionLineItemGroup;

  /**
   * The trigger type of this adapter
   */
  protected String txType;

  /**
   * The log category string to trace calls to the adapters
   */
  public static final String kTraceCategory = "Trace.ERPAdapter";

  /**
   * The logging object to trace calls to the adapters
   */
  public final static Logger kTraceLogger = Logger.getLogger(kTraceCategory);

  /**
   * Flag whether we are tracing the progress of the system,
   * this allows to pick up any configuration changes
   */
  protected static boolean traceProgress = false;

  /**
   * The financial interface that you want to delegate calls to.
   */
  protected static FinancialERPAdapter externalFinancialAdapter = null;

  /**
   * Static constructor
   */
  static {
    // Set up the traceProgress flag
    recalculate();
  }

  /**
   * The interface object used to broadcast the record for external payment.
   *
   */
  @Inject
  ExternalBroadcastTrigger externalBroadcastTriggerObj;

  /**
   * Default constructor
   */
  public NorvoraFinancialAdapter() {

    // The object is built with new, so members are injected by hand. Without this,
    // externalBroadcastTriggerObj would be null in broadcast.
    GuiceWrapper.getInjector().injectMembers(this);
  }

  /**
   * The method to get all implemented interfaces for a given class name.
   *
   * @param className
   *          The class name to process.
   * @return List of interfaces implemented by this class (including parent
   *         classes).
   * @throws AppException
   */
  protected static List<Class> getAllImplementedInterfacesForClass(
    final String className) throws AppException {
    final List<Class> interfaceList = new ArrayList<>();

    try {
      // Class.forName also initialises the named class.
      final Class clazz = Class.forName(className);

      // The recursion stops at Object, whose superclass is null. Interfaces have no superclass
      // either.
      final Class superClass = clazz.getSuperclass();
      if (superClass != null) {
        interfaceList.addAll(getAllImplementedInterfacesForClass(superClass
          .getName()));
      }

      final Class[] directInterfaces = clazz.getInterfaces();
      for (final Class directInterface : directInterfaces) {
        interfaceList.addAll(
          getAllImplementedInterfacesForClass(directInterface.getName()));

        // Each interface is listed after its own parents. An interface reached by two paths
        // appears more than once, which contains at 1908 tolerates.
        interfaceList.add(directInterface);
      }
    } catch (final ClassNotFoundException e) {
      final AppException ae = new AppException(
        BPOBROADCASTTRIGGER.ERR_REGISTRAR_ISSUE);
      ae.arg(className);

      throw ae;
    }

    return interfaceList;
  }

  /**
   * Check if we doing progress tracing
   *
   * @return True if we should trace the progress of the adapters
   */
  protected static boolean tracingProcess() {

    // The configuration is re-read on every check, so trace changes take effect without a restart.
    recalculate();

    return traceProgress;
  }

  /**
   * Check that we have received the values we were expecting to receive.
   *
   * @throws AppException,
   *           InformationalException From ValidationManager
   */
  protected void checkParamsAreSet() throws AppException,
    InformationalException {
    if (instructionLineItemGroup == null) {
      final AppException appException = new AppException(
        GENCURAMERPADAPTER.ERR_RECEIVED_PARAM_IS_NULL);
      appException.arg(this.getClass().getSimpleName());
      ValidationManagerFactory.getManager().throwWithLookup(appException,
        "a",
        0);
    }
  }

  /**
   * Set the type of the transaction we want to perform on the event
   *
   * @param txType
   *          The transaction type of this adapter
   */
  public void setTransactionType(final String txType)
    throws AppException, InformationalException {

    this.txType = txType;
  }

  /**
   * Sets the identifier of the record to be processed by the adapter.
   *
   * @param recordIdentifier
   *          the groupList to be processed by the adapter.
   * @throws AppException,
   *           InformationalException From Validation
   */
  public void setRecordIdentifier(final Object recordIdentifier)
    throws AppException, InformationalException {

    if (recordIdentifier instanceof InstructionLineItemGroup) {
      this.instructionLineItemGroup = (InstructionLineItemGroup) recordIdentifier;
    }
  }

  /**
   * Main entry point for adapters. This manages the flow through the adapter,
   * to allow developers to quickly know if their code will run, this method
   * should not be overriden.
   *
   *
   * @throws AppException,
   *           InformationalException From Adapter Methods
   */
  public void broadcast() throws AppException,
    InformationalException {

    if (tracingProcess()) {
      kTraceLogger.debug(getClass().getName());
    }

    // validation ensures that the adapter is valid.
    if (!isValidAdapter()) {
      // Ignored triggers end here without an error, and nothing is broadcast.
      return;
    }

    // this calls the essential broadcast logic.
    final BroadcastILIDetailsList broadcastILIDetailsList = buildMessageForBroadcast();

    final BroadcastTriggerDetails broadcastTriggerDetails = new BroadcastTriggerDetails();

    broadcastTriggerDetails.recordKey = broadcastILIDetailsList;
    broadcastTriggerDetails.triggerTypeCode = this.txType;

    // Call the external interface method to broadcast the record.
    externalBroadcastTriggerObj.triggerUpdate(broadcastTriggerDetails);

  }

  /**
   * Check whether there is a reason we should execute.
   *
   * @returns True if the adapter is valid, else false
   * @throws AppException,
   *           InformationalException From Validation
   */
  public boolean isValidAdapter() throws AppException, InformationalException {
    // check to see we validly have a trigger type
    checkTriggerIsSet();

    // check to see if we should ignore this trigger type
    if (ignoreTrigger()) {
      // we've not got a trigger we want to execute on
      // kick out of here quiet and without error.
      return false;
    }

    // all params received must be non null
    checkParamsAreSet();

    return true;
  }

  /**
   * Validate we have received a trigger type code, exit immediately if we do
   * not have one.
   *
   * @throws AppException,
   *           InformationalException From Validation
   */
  protected void checkTriggerIsSet() throws AppException,
    InformationalException {
    // validate the trigger type has been set before continuing
    if ((txType == null) || (txType.length() == 0)) {
      ValidationManagerFactory.getManager().throwWithLookup(
        new AppException(BPOERPADAPTER.ERR_NO_TRIGGER_TYPE),
        "a",
        0);
    }
  }

  /**
   * Test whether we should ignore this trigger or continue with it.
   *
   * @return true if we should ignore the trigger
   */
  protected boolean ignoreTrigger() throws AppException,
    InformationalException {

    // override and add criteria to test whether this adapter should ignore or
    // process this trigger type.

    // by default we will only support the defined trigger types leaving the
    // rest for
    // other classes to do whatever they want.
    if (!txType.equals(TRIGGERTYPE.GENERATEPAYMENT)) {
      if (!txType.equals(TRIGGERTYPE.CANCELPAYMENT)) {
        if (!txType.equals(TRIGGERTYPE.APPROVEPAYMENT)) {
          if (!txType.equals(TRIGGERTYPE.MANUALPAYMENT)) {
            // not ours, so bail out.
            return true;
          }
        }

      }
    }

    // Only the four payment trigger types are handled. Any other type is left for other adapters.
    return false;
  }

  // ------------------------

  /**
   * Builds the list of instruction line item details to broadcast from the
   * instruction line item group, including the payee destination details of
   * each row.
   */
  @Override
  public BroadcastILIDetailsList buildMessageForBroadcast() throws AppException,
    InformationalException {

    // take the incoming object and create the outgoing object
    final BroadcastILIDetailsList broadcastILIDetailsList = new BroadcastILIDetailsList();

    // step 1 is map the top level (all the way to the dtls)
    mapILIsForBroadcast(broadcastILIDetailsList, instructionLineItemGroup);

    // take the outgoing structure and use it to find the destination details.
    for (int i = 0; i < broadcastILIDetailsList.dtls.size(); i++) {

      final CaseNomineeDestinationDtlsList caseNomineeDestinationDtlsList =
        getDestinationData(broadcastILIDetailsList.dtls.item(i));

      // Map the added values.
      mapDestinationData(broadcastILIDetailsList.dtls.item(i),
        caseNomineeDestinationDtlsList);
    }

    return broadcastILIDetailsList;
  }

  /**
   * Map the data from the incoming structure into the properties expected by
   * the outgoing application.
   *
   * @param broadcastILIDetailsList
   *          Data formatted into columns we expect for the outgoing application
   * @param instructionLineItemGroup
   *          Data with the column names we expect.
   * @throws AppException
   * @throws InformationalException
   */
  @Override
  protected void mapILIsForBroadcast(
    final BroadcastILIDetailsList broadcastILIDetailsList,
    final InstructionLineItemGroup instructionLineItemGroup)
    throws AppException, InformationalException {

    // take all the non collection fields straight off the incoming struct.
    broadcastILIDetailsList.assign(instructionLineItemGroup.dtls);

    // assign runs first so the outgoing rows line up by index with the incoming line items that
    // the loop reads.
    for (int i = 0; i < instructionLineItemGroup.dtls.dtls.size(); i++) {

      // Group-level flags are copied onto every row, because the outgoing rows carry no group.
      broadcastILIDetailsList.dtls.item(i).invalidatedInd =
        instructionLineItemGroup.invalidatedInd;

      broadcastILIDetailsList.dtls.item(i).instructionLineItemID =
        instructionLineItemGroup.dtls.dtls.item(i).instructLineItemID;

      broadcastILIDetailsList.dtls.item(i).iliCategory =
        instructionLineItemGroup.dtls.dtls.item(i).instructLineItemCategory;

      broadcastILIDetailsList.dtls.item(i).iliType =
        instructionLineItemGroup.dtls.dtls.item(i).instructionLineItemType;

      // set up the description
      broadcastILIDetailsList.dtls.item(i).iliDescription =
        getILIDescription(instructionLineItemGroup.dtls.dtls.item(i));

      // do some logic to determine whether we lock this collection item and
      // adjust values.
      // i.e. we could set a value to ensure payment isn't broadcast.
      if (instructionLineItemGroup.paymentSuspensionCheckInd
        || instructionLineItemGroup.invalidBankAccountInd) {
        // A suspension or invalid bank account locks every row of the group. Grouping and manual
        // payment reference are only filled in for locked rows.
        broadcastILIDetailsList.dtls.item(i).lockIdentifier =
          Constants.kNorvoraLockIdentifier;
        broadcastILIDetailsList.dtls.item(i).paymentGrouping =
          instructionLineItemGroup.groupingID;

        broadcastILIDetailsList.dtls.item(i).manualPaymentRefNumber =
          instructionLineItemGroup.manualPaymentReference;
      }

      // check to see if it is an applied deduction that is being paid.
      if (instructionLineItemGroup.dtls.dtls.item(i).instructionLineItemType
        .equals(ILITYPE.DEDUCTIONPAYMENT)
        && instructionLineItemGroup.dtls.dtls.item(i).financialCompID != 0) {

        // Only deduction payments with a non-zero component are looked up. Applied deductions are
        // locked, whatever the group flags say.
        final CaseDeductionItem caseDeductionItemObj =
          CaseDeductionItemFactory.newInstance();

        final CaseDeductionItemFinCompID caseDeductionItemFinCompID =
          new CaseDeductionItemFinCompID();

        caseDeductionItemFinCompID.financialCompID =
          instructionLineItemGroup.dtls.dtls.item(i).financialCompID;

        if (caseDeductionItemObj
          .readByFinancialCompID(caseDeductionItemFinCompID).category
          .equals(DEDUCTIONCATEGORYCODE.APPLIEDDEDUCTION)) {
          broadcastILIDetailsList.dtls.item(i).lockIdentifier =
            Constants.kNorvoraLockIdentifier;
        }

      }

    }

  }

  /**
   * Reads the destinations of the payee nominee of the given broadcast row.
   *
   * @param broadcastILIDetails
   * @return the case nominee destinations
   * @throws AppException
   * @throws InformationalException
   */
  @Override
  protected CaseNomineeDestinationDtlsList getDestinationData(
    final BroadcastILIDetails broadcastILIDetails) throws AppException,
    InformationalException {

    final CaseNomineeKey caseNomineeKey = new CaseNomineeKey();

    caseNomineeKey.caseNomineeID = broadcastILIDetails.payeeNomineeID;

    return CaseNomineeDestinationFactory.newInstance().searchByCaseNominee(
      caseNomineeKey);

  }

  /**
   * Sets the payee address and bank account on the broadcast row from the
   * nominee destinations.
   *
   * @param broadcastILIDetails
   * @param caseNomineeDestinationDtlsList
   * @throws AppException
   * @throws InformationalException
   */
  @Override
  protected void mapDestinationData(
    final BroadcastILIDetails broadcastILIDetails,
    final CaseNomineeDestinationDtlsList caseNomineeDestinationDtlsList)
    throws AppException, InformationalException {

    // When a nominee has several destinations of one type, the last one listed wins. Other
    // destination types are ignored, and the IDs are left unchanged when none match.
    for (int j = 0; j < caseNomineeDestinationDtlsList.dtls.size(); j++) {
      if (caseNomineeDestinationDtlsList.dtls.item(j).destinationType
        .equals(DESTINATIONTYPECODE.ADDRESS)) {

        broadcastILIDetails.payeeAddressID =
          caseNomineeDestinationDtlsList.dtls.item(j).destinationID;

      } else if (caseNomineeDestinationDtlsList.dtls.item(j).destinationType
        .equals(DESTINATIONTYPECODE.BANKACCOUNT)) {

        broadcastILIDetails.payeeBankAccountID =
          caseNomineeDestinationDtlsList.dtls.item(j).destinationID;
      }
    }

  }

  /**
   * Method for supporting adapters to confirm that the incoming params match
   * those in the method signature. This implementation performs no checks.
   */
  public void checkReceiveParamsAreSet() throws AppException,
    InformationalException {
  }

  /**
   * Call from the service following successful method processing.
   * The included receive method should note the contract in the header and omit
   * required params (normally parent records etc...)
   */
  @Override
  public void paymentProcessingComplete(
    final InstructionLineItemIDList internalILIIDList) throws AppException,
    InformationalException {

    // just pass straight through.
    FinancialAdapterFactory.newInstance().paymentProcessingComplete(
      internalILIIDList);

  }

  /**
   * Call from the service following successful method processing.
   * The included receive method should note the contract in the header and omit
   * required params (normally parent records etc...)
   */
  @Override
  public void allocationToLiability(
    final InstructionLineItemDtlsList internalILIDtlsList)
    throws AppException, InformationalException {

    // just pass straight through
    FinancialAdapterFactory.newInstance().allocationToLiability(
      internalILIDtlsList);

  }

  /**
   * Call from the service following successful method processing.
   * The included receive method should note the contract in the header and omit
   * required params (normally parent records etc...)
   */
  @Override
  public void paymentCancelationConfirmation(
    final InstructionLineItemIDList internalILIIDList) throws AppException,
    InformationalException {
    // just pass straight through.
    FinancialAdapterFactory.newInstance().paymentCancelationConfirmation(
      internalILIIDList);
  }

  /**
   * Call from the service following successful method processing.
   * The included receive method should note the contract in the header and omit
   * required params (normally parent records etc...)
   */
  @Override
  public void paymentProcessingError(
    final InstructionLineItemIDList internalILIIDList) throws AppException,
    InformationalException {

    // just pass straight through.
    FinancialAdapterFactory.newInstance().paymentProcessingError(
      internalILIIDList);

  }

  /**
   * Call from the service following successful method processing.
   * The included receive method should note the contract in the header and omit
   * required params (normally parent records etc...)
   */
  @Override
  public void approvePayment(final long paymentGroupingID,
    final InstructionLineItemIDList internalILIIDList) throws AppException,
    InformationalException {

    final InstructionLineItemKey instructionLineItemKey =
      new InstructionLineItemKey();

    final InstructionLineItem instructionLineItemObj =
      InstructionLineItemFactory.newInstance();

    // An existing group is kept and the read items are appended to it. A group that already holds
    // rows is broadcast with them included.
    if (instructionLineItemGroup == null) {
      instructionLineItemGroup = new InstructionLineItemGroup();
    }

    for (int i = 0; i < internalILIIDList.dtls.size(); i++) {
      instructionLineItemKey.instructLineItemID =
        internalILIIDList.dtls.item(i).instructionLineItemID;

      final InstructionLineItemDtls lineItemDetails =
        instructionLineItemObj.read(instructionLineItemKey);

      instructionLineItemGroup.dtls.dtls.addRef(lineItemDetails);
    }

    // Suspension is cleared for approval, so at 470 only an invalid bank account can still lock
    // these rows.
    instructionLineItemGroup.paymentSuspensionCheckInd = false;

    instructionLineItemGroup.groupingID = paymentGroupingID;

    final BroadcastTrigger broadcastTrigger = new BroadcastTrigger();

    final BroadcastTriggerDetails broadcastTriggerDetails =
      new BroadcastTriggerDetails();

    broadcastTriggerDetails.recordKey = instructionLineItemGroup;
    broadcastTriggerDetails.triggerTypeCode = TRIGGERTYPE.APPROVEPAYMENT;

    broadcastTrigger.triggerUpdate(broadcastTriggerDetails);
  }

  /**
   * Call from the service following successful method processing.
   * The included receive method should note the contract in the header and omit
   * required params (normally parent records etc...)
   */
  @Override
  public void cancelInstructionLineItems(
    final InstructionLineItemIDList internalILIIDList) throws AppException,
    InformationalException {

    final InstructionLineItem instructionLineItemObj =
      InstructionLineItemFactory.newInstance();

    final InstructionLineItemDtlsList instructionLineItemDtlsList =
      new InstructionLineItemDtlsList();

    final InstructionLineItemKey instructionLineItemKey =
      new InstructionLineItemKey();

    // A fresh group is used for each call, so only items cancelled here are broadcast.
    instructionLineItemGroup = new InstructionLineItemGroup();

    for (int i = 0; i < internalILIIDList.dtls.size(); i++) {

      instructionLineItemKey.instructLineItemID =
        internalILIIDList.dtls.item(i).instructionLineItemID;

      final InstructionLineItemDtls instructLineItem =
        instructionLineItemObj.read(instructionLineItemKey);

      instructionLineItemDtlsList.dtls.addRef(instructLineItem);
    }

    // validate each instruction line item can be cancelled
    for (int i = 0; i < instructionLineItemDtlsList.dtls.size(); i++) {

      final NorvoraInd result =
        validateCancelInstructionLineItem(instructionLineItemDtlsList.dtls
          .item(i));
      // Status is set to CANCELLED only on the in-memory record sent with the trigger, not written
      // here.
      if (result.statusInd) {

        instructionLineItemDtlsList.dtls.item(i).statusCode =
          ILISTATUS.CANCELLED;
        instructionLineItemGroup.dtls.dtls
          .addRef(instructionLineItemDtlsList.dtls.item(i));

        final RelatedILIidentifier relatedILIidentifier =
          new RelatedILIidentifier();
        final RelatedILIDetailsList allRelatedILIs = new RelatedILIDetailsList();
        RelatedILIDetailsList relatedDeductionILIs;
        RelatedILIDetailsList relatedSurchargeILIs;

        relatedILIidentifier.instructLineItemID =
          instructionLineItemDtlsList.dtls.item(i).instructLineItemID;

        // retrieve all related Deduction ILI(s)
        relatedDeductionILIs = getRelatedDeductionILIs(relatedILIidentifier);

        for (int ded = 0; ded < relatedDeductionILIs.dtls.size(); ded++) {
          allRelatedILIs.dtls.addRef(relatedDeductionILIs.dtls.item(ded));
        }

        // retrieve all related surcharge ILI(s)
        relatedSurchargeILIs = getRelatedSurchargeILIs(relatedILIidentifier);

        for (int sur = 0; sur < relatedSurchargeILIs.dtls.size(); sur++) {
          allRelatedILIs.dtls.addRef(relatedSurchargeILIs.dtls.item(sur));
        }

        if ((allRelatedILIs.dtls != null) && (allRelatedILIs.dtls.size() > 0)) {

          // Set related instruction line item status to 'Cancelled'
          for (int j = 0; j < allRelatedILIs.dtls.size(); j++) {

            final InstructionLineItemKey relatedILIKey =
              new InstructionLineItemKey();

            relatedILIKey.instructLineItemID =
              allRelatedILIs.dtls.item(j).instructLineItemID;

            final InstructionLineItemDtls relatedILIDtls =
              instructionLineItemObj.read(relatedILIKey);

            // Each related deduction or surcharge is validated on its own. One that cannot be
            // cancelled is left out without stopping the others.
            final NorvoraInd relatedILIResult =
              validateCancelInstructionLineItem(relatedILIDtls);

            if (relatedILIResult.statusInd) {
              relatedILIDtls.statusCode = ILISTATUS.CANCELLED;

              instructionLineItemGroup.dtls.dtls.addRef(relatedILIDtls);
            }
          }
        }
      }
    }

    // No CANCELPAYMENT trigger is raised when no item passed validation.
    if (!instructionLineItemGroup.dtls.dtls.isEmpty()) {

      final BroadcastTrigger broadcastTrigger = new BroadcastTrigger();

      final BroadcastTriggerDetails broadcastTriggerDetails =
        new BroadcastTriggerDetails();

      broadcastTriggerDetails.recordKey = instructionLineItemGroup;
      broadcastTriggerDetails.triggerTypeCode = TRIGGERTYPE.CANCELPAYMENT;

      broadcastTrigger.triggerUpdate(broadcastTriggerDetails);
    }

  }

  /**
   * Method for finding related deduction InstructionLineItems corresponding to
   * the given instructLineItemID.
   *
   * @param relatedILIidentifier
   * @return RelatedILIDetailsList
   */
  @Override
  protected RelatedILIDetailsList getRelatedDeductionILIs(
    final RelatedILIidentifier relatedILIidentifier) throws AppException,
    InformationalException {

    relatedILIidentifier.type = ILIRELATIONSHIP.DEDUCTIONPAYMENT;

    return InstructionLineItemFactory.newInstance()
      .searchRelatedILIByInstrLineItemIDType(relatedILIidentifier);
  }

  /**
   * Method for finding related surcharge InstructionLineItems corresponding to
   * the given instructLineItemID.
   *
   * @param relatedILIidentifier
   * @return RelatedILIDetailsList
   */
  @Override
  protected RelatedILIDetailsList getRelatedSurchargeILIs(
    final RelatedILIidentifier relatedILIidentifier) throws AppException,
    InformationalException {

    relatedILIidentifier.type = ILIRELATIONSHIP.SURCHARGES;
    return InstructionLineItemFactory.newInstance()
      .searchRelatedILIByInstrLineItemIDType(relatedILIidentifier);
  }

  /**
   * Method for validating if instructionLineItem can be cancelled successfully
   * or not.
   *
   * @param instructionLineItemDtls
   * @return status
   */
  @Override
  protected NorvoraInd validateCancelInstructionLineItem(
    final InstructionLineItemDtls instructionLineItemDtls) throws AppException,
    InformationalException {

    final NorvoraInd result = new NorvoraInd();

    result.statusInd = true;

    // Only cheque, EFT, voucher and invoice items can be cancelled. Any other delivery method is
    // raised as an error.
    if (!instructionLineItemDtls.deliveryMethodType
      .equals(METHODOFDELIVERY.CHEQUE)
      && !instructionLineItemDtls.deliveryMethodType
        .equals(METHODOFDELIVERY.EFT)
      && !instructionLineItemDtls.deliveryMethodType
        .equals(METHODOFDELIVERY.VOUCHER)
      && !instructionLineItemDtls.deliveryMethodType
        .equals(METHODOFDELIVERY.INVOICE)) {

      ValidationManagerFactory.getManager().throwWithLookup(
        new AppException(
          BPOCREATECANCELLATION.ERR_FININSTRUCTION_DELIVERYMETHOD_FV_INVALID),
        "a",
        1);
    }

    // Items already reversed or cancelled are passed over quietly. Expired and reconciled items
    // are raised as errors instead.
    if (instructionLineItemDtls.statusCode.equals(ILISTATUS.REVERSED)
      || instructionLineItemDtls.statusCode.equals(ILISTATUS.CANCELLED)) {
      result.statusInd = false;

      return result;
    } else if (instructionLineItemDtls.statusCode.equals(ILISTATUS.EXPIRED)) {
      final AppException e = new AppException(
        BPOCREATECANCELLATION.ERR_FININSTRUCTION_FV_FININSTRUCTIONSTATUS_EXPIRED);
      e.arg(instructionLineItemDtls.instructLineItemID);
      ValidationManagerFactory.getManager().throwWithLookup(
        e,
        "a",
        1);

    } else if (instructionLineItemDtls.statusCode.equals(ILISTATUS.RECONCILED)) {
      final AppException e = new AppException(
        BPOCREATECANCELLATION.ERR_PMTINSTRUMENT_FV_RECONCILESTATUS_RECONCILED);
      e.arg(instructionLineItemDtls.instructLineItemID);
      ValidationManagerFactory.getManager().throwWithLookup(
        e,
        "a",
        1);
    }

    // Unapplied and third-party deductions are never cancelled through this path.
    if (instructionLineItemDtls.instructionLineItemType
      .equals(ILITYPE.DEDUCTIONPAYMENT)) {

      final CaseDeductionItem caseDeductionItemObj =
        CaseDeductionItemFactory.newInstance();

      final CaseDeductionItemFinCompID caseDeductionItemFinCompID =
        new CaseDeductionItemFinCompID();

      caseDeductionItemFinCompID.financialCompID =
        instructionLineItemDtls.financialCompID;

      final CaseDeductionItemDtls caseDeductionItemDtls =
        caseDeductionItemObj
          .readByFinancialCompID(caseDeductionItemFinCompID);

      if (caseDeductionItemDtls.category
        .equals(DEDUCTIONCATEGORYCODE.UNAPPLIEDDEDUCTION)
        || caseDeductionItemDtls.category
          .equals(DEDUCTIONCATEGORYCODE.THIRDPARTYDEDUCTION)) {
        result.statusInd = false;
        return result;
      }

    }

    return result;
  }

  /**
   * Call from the service following successful method processing.
   * The included receive method should note the contract in the header and omit
   * required params (normally parent records etc...)
   */
  @Override
  public void regeneratePayment(
    final InstructionLineItemIDList internalILIIDList) throws AppException,
    InformationalException {

    final InstructionLineItem instructionLineItemObj =
      InstructionLineItemFactory.newInstance();

    final InstructionLineItemDtlsList instructionLineItemDtlsList =
      new InstructionLineItemDtlsList();

    final MaintainInstructionLineItem maintainInstructionLineItemObj =
      MaintainInstructionLineItemFactory.newInstance();

    InstructionLineItemKey instructionLineItemKey;
    InstructionLineItemDtls instructLineItemDtls;

    for (int i = 0; i < internalILIIDList.dtls.size(); i++) {

      instructionLineItemKey = new InstructionLineItemKey();

      instructionLineItemKey.instructLineItemID =
        internalILIIDList.dtls.item(i).instructionLineItemID;

      instructLineItemDtls =
        instructionLineItemObj.read(instructionLineItemKey);

      // validate the case status while regenerating payment
      if (instructLineItemDtls.caseID != 0) {
        // Line items with no case skip the case status check.
        final ProductDeliveryHome productDeliveryHomeObj =
          ProductDeliveryHomeFactory.newInstance();
        final ProductDeliveryHomeKey productDeliveryHomeKey =
          new ProductDeliveryHomeKey();

        productDeliveryHomeKey.caseID = instructLineItemDtls.caseID;

        final GetProductDeliveryDetailsResult getProductDeliveryDetailsResult =
          productDeliveryHomeObj.getProductDeliveryDetails(
            productDeliveryHomeKey);

        if (!getProductDeliveryDetailsResult.dtls.caseStatusCode
          .equals(CASESTATUS.ACTIVE)
          && !getProductDeliveryDetailsResult.dtls.caseStatusCode
            .equals(CASESTATUS.PENDINGCLOSURE)) {

          ValidationManagerFactory.getManager().throwWithLookup(
            new AppException(
              BPOCREATECANCELLATION.ERR_PMTINSTRUMENT_RV_REGENERATE_INVALIDCASESTATUS),
            "a",
            1);
        }
      }

      // Tax payments are neither regenerated nor added to the list, so they are not transferred or
      // logged.
      if (!instructLineItemDtls.instructionLineItemType
        .equals(ILITYPE.TAXPAYMENT)) {

        // The delivery method is refreshed before regenerateILI, so the regenerated item uses the
        // method now in force.
        final DeliveryMethodType deliveryMethodType =
          CreateCancellationFactory.newInstance()
            .getCurrentDeliveryMethod(instructLineItemDtls);

        instructLineItemDtls.deliveryMethodType =
          deliveryMethodType.deliveryMethodType;

        maintainInstructionLineItemObj.regenerateILI(instructLineItemDtls);

        // The regenerated item is reset to unprocessed, detached from any financial instruction
        // and dated today.
        instructLineItemDtls.statusCode = ILISTATUS.UNPROCESSED;

        instructLineItemDtls.finInstructionID = 0;

        instructLineItemDtls.effectiveDate = Date.getCurrentDate();

        instructLineItemDtls.instrumentGenInd = true;

        instructLineItemDtls.creationDate =
          TransactionInfo.getSystemDate();

        instructionLineItemDtlsList.dtls.addRef(instructLineItemDtls);

      }
    }

    // One transaction log entry is written, against the first item's case only. Nothing is logged
    // when the first item has no case.
    if ((instructionLineItemDtlsList != null)
      && (instructionLineItemDtlsList.dtls != null)
      && (instructionLineItemDtlsList.dtls.size() > 0)
      && (instructionLineItemDtlsList.dtls.item(0).caseID != 0)) {

      final InsertTransactionLogDetails insertTransactionLogDetails =
        new InsertTransactionLogDetails();

      final CaseTransactionLog caseTransactionLog =
        CaseTransactionLogFactory.newInstance();

      insertTransactionLogDetails.caseID =
        instructionLineItemDtlsList.dtls.item(0).caseID;
      insertTransactionLogDetails.eventTypeCode =
        CASETRANSACTIONEVENTS.PAYMENTS_REGENERATED;
      caseTransactionLog.insertTransactionLog(insertTransactionLogDetails);

    }

    // Deductions are added only after the log, so they do not affect which case is logged.
    regenerateDeductions(instructionLineItemDtlsList);

    transferRegenerationPayment(instructionLineItemDtlsList);

  }

  /**
   * Method for regenerating deduction InstructionLineItems corresponding to the
   * given List of instructLineItemID(s).
   *
   * @param instructionLineItemDtlsList
   */
  protected void regenerateDeductions(
    final InstructionLineItemDtlsList instructionLineItemDtlsList)
    throws AppException, InformationalException {

    final MaintainInstructionLineItem maintainInstructionLineItemObj =
      MaintainInstructionLineItemFactory.newInstance();

    InstructionLineItemDtlsList deductionILIDtlsList =
      new InstructionLineItemDtlsList();

    // The caller's line items are used only as the source of IDs whose related deductions are
    // read.
    deductionILIDtlsList.assign(instructionLineItemDtlsList);

    deductionILIDtlsList = getRelatedDeductions(deductionILIDtlsList);

    for (int i = 0; i < deductionILIDtlsList.dtls.size(); i++) {

      final InstructionLineItemDtls deductionLineItemDtls =
        deductionILIDtlsList.dtls.item(i);

      // The whole amount is made unprocessed again before regeneration.
      deductionLineItemDtls.unprocessedAmount =
        deductionLineItemDtls.amount;

      maintainInstructionLineItemObj.regenerateILI(deductionLineItemDtls);

      deductionLineItemDtls.statusCode = ILISTATUS.UNPROCESSED;

      deductionLineItemDtls.finInstructionID = 0;

      deductionLineItemDtls.effectiveDate = Date.getCurrentDate();

      deductionLineItemDtls.instrumentGenInd = true;

      deductionLineItemDtls.creationDate =
        TransactionInfo.getSystemDate();

      // Deductions are appended to the caller's list, so the transfer that follows includes them.
      instructionLineItemDtlsList.dtls.addRef(deductionLineItemDtls);

    }
  }

  /**
   * Method for finding related deduction InstructionLineItems corresponding to
   * the given List of instructLineItemID(s). This method is overridable by
   * other extensions to implement their own logic.
   *
   * @param instructionLineItemDtlsList
   * @return InstructionLineItemDtlsList
   */
  @Override
  protected InstructionLineItemDtlsList getRelatedDeductions(
    final InstructionLineItemDtlsList instructionLineItemDtlsList)
    throws AppException, InformationalException {

    final RelatedILIidentifier relatedILIidentifier =
      new RelatedILIidentifier();

    final InstructionLineItemDtlsList deductionILIDtlsList =
      new InstructionLineItemDtlsList();

    final InstructionLineItem instructionLineItemObj =
      InstructionLineItemFactory.newInstance();

    RelatedILIDetailsList relatedILIDetailsList;

    for (int i = 0; i < instructionLineItemDtlsList.dtls.size(); i++) {

      relatedILIidentifier.instructLineItemID =
        instructionLineItemDtlsList.dtls.item(i).instructLineItemID;

      relatedILIidentifier.type = ILIRELATIONSHIP.DEDUCTIONPAYMENT;

      relatedILIDetailsList = instructionLineItemObj
        .searchRelatedILIByInstrLineItemIDType(relatedILIidentifier);

      if ((relatedILIDetailsList.dtls != null)
        && (relatedILIDetailsList.dtls.size() > 0)) {
        for (int j = 0; j < relatedILIDetailsList.dtls.size(); j++) {
          final InstructionLineItemKey iliKey = new InstructionLineItemKey();
          iliKey.instructLineItemID =
            relatedILIDetailsList.dtls.item(j).instructLineItemID;
          deductionILIDtlsList.dtls
            .addRef(instructionLineItemObj.read(iliKey));
        }
      }

    }
    return deductionILIDtlsList;
  }

  /**
   * Method for transferring the list of InstructionLineItems to be regenerated.
   *
   * @param iliDtlsList
   */
  @Override
  protected void transferRegenerationPayment(
    final InstructionLineItemDtlsList iliDtlsList) throws AppException,
    InformationalException {

    final InstructionLineItemGroup iliGroupForTransfer =
      new InstructionLineItemGroup();
    final InstructionLineItem instructionLineItemObj =
      InstructionLineItemFactory.newInstance();
    final InstructionLineItemDtlsList listILIForTransfer =
      new InstructionLineItemDtlsList();

    InstructionLineItemKey iliKey;
    ILIStatusCode iliStatusCode;

    // The unapplied-deduction rows are removed from this working list, not from iliDtlsList.
    listILIForTransfer.assign(iliDtlsList);

    for (int i = 0; i < listILIForTransfer.dtls.size(); i++) {

      iliKey = new InstructionLineItemKey();

      iliStatusCode = new ILIStatusCode();

      iliKey.instructLineItemID =
        listILIForTransfer.dtls.item(i).instructLineItemID;

      iliStatusCode.statusCode = ILISTATUS.TRANSFERRED;

      // The stored version number is read just before the status change, so the modify is made
      // against the current record.
      iliStatusCode.versionNo = instructionLineItemObj.read(iliKey).versionNo;

      instructionLineItemObj.modifyStatusCode(iliKey, iliStatusCode);

      if (listILIForTransfer.dtls.item(i).instructionLineItemType
        .equals(ILITYPE.DEDUCTIONPAYMENT)) {

        final CaseDeductionItemFinCompID caseDeductionItemFinCompID =
          new CaseDeductionItemFinCompID();

        caseDeductionItemFinCompID.financialCompID =
          listILIForTransfer.dtls.item(i).financialCompID;

        final CaseDeductionItemDtls caseDeductionItemDtls =
          CaseDeductionItemFactory.newInstance()
            .readByFinancialCompID(caseDeductionItemFinCompID);

        if (caseDeductionItemDtls.category
          .equals(DEDUCTIONCATEGORYCODE.UNAPPLIEDDEDUCTION)) {
          // Removing shifts the following rows down one place, so the index steps back to examine
          // the row that now sits at i. The removed row has already been set to TRANSFERRED at
          // 1146. Unapplied deductions therefore change status but are left out of the
          // GENERATEPAYMENT broadcast.
          listILIForTransfer.dtls.remove(i);
          i--;
        }
      }
    }

    iliGroupForTransfer.dtls.assign(listILIForTransfer);

    // No GENERATEPAYMENT trigger is raised when nothing is left to transfer.
    if (iliGroupForTransfer.dtls.dtls.size() > 0) {

      final BroadcastTrigger broadcastTrigger = new BroadcastTrigger();

      final BroadcastTriggerDetails broadcastTriggerDetails =
        new BroadcastTriggerDetails();

      broadcastTriggerDetails.recordKey = iliGroupForTransfer;
      broadcastTriggerDetails.triggerTypeCode = TRIGGERTYPE.GENERATEPAYMENT;

      broadcastTrigger.triggerUpdate(broadcastTriggerDetails);

    }
  }

  /**
   * Call from the service following successful method processing.
   * The included receive method should note the contract in the header and omit
   * required params (normally parent records etc...)
   */
  @Override
  public void regeneratePaymentForNewNominee(
    final CaseNomineeKey caseNomineeKey,
    final InstructionLineItemIDList internalILIIDList) throws AppException,
    InformationalException {

    final InstructionLineItem instructionLineItemObj =
      InstructionLineItemFactory.newInstance();

    final InstructionLineItemDtlsList instructionLineItemDtlsList =
      new InstructionLineItemDtlsList();

    final InstructionLineItemDtlsList newInstructionLineItemDtlsList =
      new InstructionLineItemDtlsList();

    InstructionLineItemDtls newInstructionLineItemDtls = null;

    // Zero is used as "no component seen yet". That holds while real financial component IDs are
    // non-zero.
    long previousFCID = 0;

    boolean insertFC = false;

    String rulesObjectiveID = null;

    final ArrayList<String> rulesObjectiveIDList = new ArrayList<>();

    long caseID = 0;

    // kZeroDate marks an unset bound. isZero at 1476 and before at 1481 rely on that.
    Date coverFromDate = Date.kZeroDate;
    Date coverToDate = Date.kZeroDate;

    final CaseNomineeProdDelPattern caseNomineeProdDelPatternObj =
      CaseNomineeProdDelPatternFactory.newInstance();

    final ReadEffectiveByDateKey readEffectiveByDateKey =
      new ReadEffectiveByDateKey();

    final ProductDeliveryPatternInfo productDeliveryPatternInfoObj =
      ProductDeliveryPatternInfoFactory.newInstance();

    final PDPIByProdDelPatIDStatusAndDateKey pDPIByProdDelPatIDStatusAndDateKey =
      new PDPIByProdDelPatIDStatusAndDateKey();

    final DeliveryMethod deliveryMethodObj =
      DeliveryMethodFactory.newInstance();

    final FinancialComponent financialComponentObj =
      FinancialComponentFactory.newInstance();

    FinancialComponentDtls currentFinComponentDtls = null;

    final CaseDeductionItem caseDeductionItemObj =
      CaseDeductionItemFactory.newInstance();

    final CaseDeductionItemFinCompID caseDeductionItemFinCompID =
      new CaseDeductionItemFinCompID();

    CaseDeductionItemDtls caseDeductionItemDtls = new CaseDeductionItemDtls();

    final CaseDeductionItemFCLink caseDeductionItemFCLinkObj =
      CaseDeductionItemFCLinkFactory.newInstance();

    final CaseDeductionItemFCLinkDtls caseDeductionItemFCLinkDtls =
      new CaseDeductionItemFCLinkDtls();

    final CaseNomineeIDKey caseNomineeIDKey = new CaseNomineeIDKey();

    final UniqueID uniqueIDObj = UniqueIDFactory.newInstance();

    final CaseNominee caseNomineeSLObj = CaseNomineeFactory.newInstance();

    final FinancialCompIDKey financialCompIDKey = new FinancialCompIDKey();

    final ConcernRole concernRoleObj = ConcernRoleFactory.newInstance();

    final norvora.core.sl.entity.intf.CaseNominee caseNomineeObj =
      norvora.core.sl.entity.fact.CaseNomineeFactory.newInstance();

    ConcernRoleKey concernRoleKey = new ConcernRoleKey();

    final CaseNomineeViewKey caseNomineeViewKey = new CaseNomineeViewKey();

    caseNomineeViewKey.caseNomineeID = caseNomineeKey.caseNomineeID;
    concernRoleKey.concernRoleID = caseNomineeObj.readCaseNomineeDetails(
      caseNomineeViewKey)
      .concernRoleID;

    final ConcernRoleNameTypeDateDetails concernRoleNameTypeDateDetails =
      concernRoleObj
        .readNameTypeAndDate(concernRoleKey);

    // Only person nominees are checked for death. A date of death blocks regeneration only when it
    // is set and marked verified.
    if (concernRoleNameTypeDateDetails.concernRoleType
      .equals(CONCERNROLETYPE.PERSON)) {

      caseNomineeIDKey.caseNomineeID = caseNomineeKey.caseNomineeID;

      final DateOfDeathDetails dateOfDeathDetails = PersonFactory
        .newInstance().readDateOfDeathByCaseNomineeID(caseNomineeIDKey);

      if (!dateOfDeathDetails.dateOfDeath.isZero()
        && dateOfDeathDetails.dateOfDeathVerInd) {

        final AppException e = new AppException(
          BPOCREATECANCELLATION.ERR_CASENOMINEE_RV_DECEASED);
        e.arg(dateOfDeathDetails.dateOfDeath);
        ValidationManagerFactory.getManager().throwWithLookup(
          e,
          "a",
          1);

      }
    }

    // Each internal line item is read in list order, and that order decides how components are
    // merged at 1391.
    for (int i = 0; i < internalILIIDList.dtls.size(); i++) {

      final InstructionLineItemKey iliKey = new InstructionLineItemKey();

      iliKey.instructLineItemID =
        internalILIIDList.dtls.item(i).instructionLineItemID;

      final InstructionLineItemDtls iliDtls = instructionLineItemObj.read(
        iliKey);

      final ProductDeliveryHome productDeliveryHomeObj =
        ProductDeliveryHomeFactory.newInstance();
      final ProductDeliveryHomeKey productDeliveryHomeKey =
        new ProductDeliveryHomeKey();

      productDeliveryHomeKey.caseID = iliDtls.caseID;

      final GetProductDeliveryDetailsResult getProductDeliveryDetailsResult =
        productDeliveryHomeObj.getProductDeliveryDetails(
          productDeliveryHomeKey);

      // Each line item's case must be ACTIVE or PENDINGCLOSURE. Tax payment items pass this check
      // but are otherwise skipped: they get no new component and are not regenerated.
      if (!getProductDeliveryDetailsResult.dtls.caseStatusCode
        .equals(CASESTATUS.ACTIVE)
        && !getProductDeliveryDetailsResult.dtls.caseStatusCode
          .equals(CASESTATUS.PENDINGCLOSURE)) {

        ValidationManagerFactory.getManager().throwWithLookup(
          new AppException(
            BPOCREATECANCELLATION.ERR_PMTINSTRUMENT_RV_REGENERATE_INVALIDCASESTATUS),
          "a",
          2);

      } else if (!iliDtls.instructionLineItemType
        .equals(ILITYPE.TAXPAYMENT)) {

        // The delivery pattern of the new nominee is read as it stood on the date the original
        // line item was created.
        readEffectiveByDateKey.caseNomineeID = caseNomineeKey.caseNomineeID;
        readEffectiveByDateKey.effectiveDate = iliDtls.creationDate;
        readEffectiveByDateKey.statusCode = RECORDSTATUS.NORMAL;

        CaseNomineeProdDelPatternDtls caseNomineeProdDelPatternDtls =
          caseNomineeProdDelPatternObj.readByEffectiveDate(
            readEffectiveByDateKey);

        pDPIByProdDelPatIDStatusAndDateKey.productDeliveryPatternID =
          caseNomineeProdDelPatternDtls.productDeliveryPatternID;
        pDPIByProdDelPatIDStatusAndDateKey.effectiveDate =
          iliDtls.creationDate;
        pDPIByProdDelPatIDStatusAndDateKey.recordStatus = RECORDSTATUS.NORMAL;

        final ProductDeliveryPatternInfoDtls newNomProdDelPatternInfoDtls =
          productDeliveryPatternInfoObj.readNearestProdDelPatInfo(
            pDPIByProdDelPatIDStatusAndDateKey);

        // The current nominee's pattern is read for the same date, so the two frequencies at 1374
        // are compared like for like.
        readEffectiveByDateKey.caseNomineeID = iliDtls.caseNomineeID;
        readEffectiveByDateKey.effectiveDate = iliDtls.creationDate;
        readEffectiveByDateKey.statusCode = RECORDSTATUS.NORMAL;

        caseNomineeProdDelPatternDtls =
          caseNomineeProdDelPatternObj.readByEffectiveDate(
            readEffectiveByDateKey);

        pDPIByProdDelPatIDStatusAndDateKey.productDeliveryPatternID =
          caseNomineeProdDelPatternDtls.productDeliveryPatternID;
        pDPIByProdDelPatIDStatusAndDateKey.effectiveDate =
          iliDtls.creationDate;
        pDPIByProdDelPatIDStatusAndDateKey.recordStatus = RECORDSTATUS.NORMAL;

        final ProductDeliveryPatternInfoDtls currentNomProdDelPatternInfoDtls =
          productDeliveryPatternInfoObj.readNearestProdDelPatInfo(
            pDPIByProdDelPatIDStatusAndDateKey);

        // Regeneration for a new nominee is refused when the two nominees are paid at different
        // frequencies.
        if (!currentNomProdDelPatternInfoDtls.deliveryFrequency
          .equals(newNomProdDelPatternInfoDtls.deliveryFrequency)) {

          ValidationManagerFactory.getManager().throwWithLookup(
            new AppException(
              BPOCREATECANCELLATION.ERR_DELIVERYFREQUENCY_XRV_MUST_BE_THE_SAME),
            "a",
            1);
        }

        // The new nominee's delivery method is what the new component and line item record,
        // replacing the original nominee's method.
        final DeliveryMethodKey deliveryMethodKey = new DeliveryMethodKey();
        deliveryMethodKey.deliveryMethodID =
          newNomProdDelPatternInfoDtls.deliveryMethodID;

        final DeliveryMethodDtls deliveryMethodDtls = deliveryMethodObj.read(
          deliveryMethodKey);

        // Consecutive line items that came from the same original financial component are merged
        // into one new component by extending its end date. This only works when such items sit
        // next to each other in the input list. If the same component ID reappears after a
        // different one, it starts a second new component.
        if ((previousFCID != 0) && previousFCID == iliDtls.financialCompID) {

          currentFinComponentDtls.endDate = iliDtls.coverPeriodTo;

        } else {
          // A new original component has been reached, so the one built for the previous run is
          // inserted first. For deduction components, it is also linked to the deduction item read
          // for that run. A previousFCID of zero means nothing has been built yet.
          if (previousFCID != 0) {

            financialComponentObj.insert(currentFinComponentDtls);

            if (currentFinComponentDtls.typeCode
              .equals(FINCOMPONENTTYPE.DEDUCTIONPAYMENT)) {

              caseDeductionItemFCLinkDtls.caseDeductionItemFCLinkID =
                uniqueIDObj.getNextID();
              caseDeductionItemFCLinkDtls.financialComponentID =
                currentFinComponentDtls.financialCompID;

              caseDeductionItemFCLinkDtls.caseDeductionItemID =
                caseDeductionItemDtls.caseDeductionItemID;

              caseDeductionItemFCLinkObj.insert(caseDeductionItemFCLinkDtls);
            }

            insertFC = false;
          }

          final FinancialComponentKey financialComponentKey =
            new FinancialComponentKey();
          financialComponentKey.financialCompID = iliDtls.financialCompID;

          currentFinComponentDtls = financialComponentObj.read(
            financialComponentKey);

          if (currentFinComponentDtls.typeCode
            .equals(FINCOMPONENTTYPE.DEDUCTIONPAYMENT)) {

            caseDeductionItemFinCompID.financialCompID =
              currentFinComponentDtls.financialCompID;

            caseDeductionItemDtls = caseDeductionItemObj
              .readByFinancialCompID(caseDeductionItemFinCompID);
          }

          // The first non-empty rules objective seen is kept. The variable is overwritten per
          // objective at 1538 and is not read before then.
          if (rulesObjectiveID == null) {
            if (currentFinComponentDtls.rulesObjectiveID.length() != 0) {
              rulesObjectiveID = currentFinComponentDtls.rulesObjectiveID;
            }
          }
          caseID = currentFinComponentDtls.caseID;
          // A fresh ID makes the later insert a new component rather than an update. The original
          // is re-read at 1421 only as a template for type, case and rules objective. The case ID
          // kept here is the one the nominee objectives use later, so the last component read
          // decides it.
          currentFinComponentDtls.financialCompID = uniqueIDObj.getNextID();
          currentFinComponentDtls.startDate = iliDtls.coverPeriodFrom;
          currentFinComponentDtls.endDate = iliDtls.coverPeriodTo;
          currentFinComponentDtls.caseNomineeID = caseNomineeKey.caseNomineeID;
          currentFinComponentDtls.nomineeDelivMethod = deliveryMethodDtls.name;
          // The copy is written as CLOSED_OUTOFDATE and bounded by the cover periods of the line
          // items it carries.
          currentFinComponentDtls.statusCode =
            FINCOMPONENTSTATUS.CLOSED_OUTOFDATE;

          insertFC = true;

        }

        previousFCID = iliDtls.financialCompID;

        // Each distinct non-empty rules objective is gathered once, and one new nominee objective
        // is written for each at the end.
        if (!rulesObjectiveIDList
          .contains(currentFinComponentDtls.rulesObjectiveID)) {

          if (currentFinComponentDtls.rulesObjectiveID.length() != 0) {
            rulesObjectiveIDList
              .add(currentFinComponentDtls.rulesObjectiveID);
          }
        }

        // This is the same object that was read at 1310, not a copy. The changes below reshape the
        // read line item into the new nominee's one before it is regenerated.
        newInstructionLineItemDtls = iliDtls;

        newInstructionLineItemDtls.financialCompID =
          currentFinComponentDtls.financialCompID;

        newInstructionLineItemDtls.finInstructionID = 0;

        newInstructionLineItemDtls.caseNomineeID = caseNomineeKey.caseNomineeID;

        newInstructionLineItemDtls.deliveryMethodType =
          deliveryMethodDtls.name;

        // coverFromDate and coverToDate start as kZeroDate, meaning unset. They widen to the
        // earliest cover start and the latest cover end over all regenerated items. For example,
        // items covering days 1–14 and 15–28 give a span of 1–28, which is then used for every
        // rules objective.
        if (coverFromDate.after(iliDtls.coverPeriodFrom)
          || coverFromDate.isZero()) {

          coverFromDate = iliDtls.coverPeriodFrom;
        }

        if (coverToDate.before(iliDtls.coverPeriodTo)) {

          coverToDate = iliDtls.coverPeriodTo;

        }

        newInstructionLineItemDtlsList.dtls.addRef(newInstructionLineItemDtls);
      }
    }

    // The last component built in the loop is inserted here, because the loop only inserts a
    // component when the next one begins. insertFC stays false when every item was a tax payment
    // or the list was empty.
    if (insertFC) {

      financialComponentObj.insert(currentFinComponentDtls);

      if (currentFinComponentDtls.typeCode
        .equals(FINCOMPONENTTYPE.DEDUCTIONPAYMENT)) {

        caseDeductionItemFCLinkDtls.caseDeductionItemFCLinkID =
          uniqueIDObj.getNextID();

        caseDeductionItemFCLinkDtls.financialComponentID =
          currentFinComponentDtls.financialCompID;

        caseDeductionItemFCLinkDtls.caseDeductionItemID =
          caseDeductionItemDtls.caseDeductionItemID;

        caseDeductionItemFCLinkObj.insert(caseDeductionItemFCLinkDtls);
      }
    }

    InstructionLineItemDtls instructLineItemDtls;

    final MaintainInstructionLineItem maintainInstructionLineItemObj =
      MaintainInstructionLineItemFactory.newInstance();

    for (int j = 0; j < newInstructionLineItemDtlsList.dtls.size(); j++) {
      instructLineItemDtls = newInstructionLineItemDtlsList.dtls.item(j);

      maintainInstructionLineItemObj.regenerateILI(instructLineItemDtls);

      instructLineItemDtls.statusCode = ILISTATUS.UNPROCESSED;

      instructLineItemDtls.finInstructionID = 0;

      instructLineItemDtls.effectiveDate = Date.getCurrentDate();

      instructLineItemDtls.instrumentGenInd = true;

      instructLineItemDtls.creationDate =
        TransactionInfo.getSystemDate();

      instructionLineItemDtlsList.dtls.addRef(instructLineItemDtls);

    }

    for (int k = 0; k < rulesObjectiveIDList.size(); k++) {

      rulesObjectiveID = rulesObjectiveIDList.get(k);

      CaseNomineeObjectiveDtls currentCaseNomineeObjectiveDtls =
        new CaseNomineeObjectiveDtls();

      final CaseNomineeObjective caseNomineeObjectiveObj =
        CaseNomineeObjectiveFactory.newInstance();

      final CaseNomineeObjectiveDtls caseNomineeObjectiveDtls =
        new CaseNomineeObjectiveDtls();

      // read closest Nominee Objective Record and if available modify this
      // record with fromDate and toDate
      try {
        final CaseNomineeObjectiveKey caseNomineeObjectiveKey =
          new CaseNomineeObjectiveKey();

        final CaseObjectiveKey caseObjectiveKey = new CaseObjectiveKey();

        // The closest objective is looked up by the case of the last component built, the start of
        // the widened span and the rules objective.
        caseObjectiveKey.caseID = caseID;
        caseObjectiveKey.fromDate = coverFromDate;
        caseObjectiveKey.rulesObjectiveID = rulesObjectiveID;
        caseObjectiveKey.statusCode = CONTRIBRECORDSTATUS.NORMAL;

        final CaseNomineeObjectiveDetails caseNomineeObjectiveDetails =
          caseNomineeObjectiveObj
            .readClosestNomObjectiveByDateAndNomineeID(caseObjectiveKey);

        // Check if the fromDate in the Generated Installment and toDate is
        // equal to the existing Nominee Objective details
        if (!caseNomineeObjectiveDetails.fromDate.equals(coverFromDate)
          || !caseNomineeObjectiveDetails.toDate.equals(coverToDate)) {

          final Date originalCaseNomineeObjectiveDate =
            caseNomineeObjectiveDetails.toDate;

          caseNomineeObjectiveKey.caseNomineeObjectiveID =
            caseNomineeObjectiveDetails.caseNomineeObjectiveID;

          final CaseNomineeObjectiveDtls originalCaseNomineeObjectiveDtls =
            caseNomineeObjectiveObj.read(caseNomineeObjectiveKey);

          // case of change in Generated Installment data earlier to existing
          // data
          if (caseNomineeObjectiveDetails.fromDate.before(coverFromDate)) {
            // The existing objective started before the new span, so it is cut to end the day
            // before it. For example, with coverFromDate on day 10 it now ends on day 9.
            originalCaseNomineeObjectiveDtls.toDate =
              coverFromDate.addDays(-1);

            caseNomineeObjectiveObj.modify(caseNomineeObjectiveKey,
              originalCaseNomineeObjectiveDtls);

            // An existing objective with no end date would otherwise stop at the cut. Recording
            // its nominee triggers the follow-on objective inserted at 1711.
            if (caseNomineeObjectiveDetails.toDate
              .equals(Date.kZeroDate)) {
              currentCaseNomineeObjectiveDtls.caseNomineeID =
                originalCaseNomineeObjectiveDtls.caseNomineeID;
            }
          }
          // case of change in Generated Installment data later to existing data
          if (caseNomineeObjectiveDetails.toDate.after(coverToDate)) {

            // The existing objective ran past the new span, so its tail is re-created from the day
            // after coverToDate up to its original end. For example, a span ending on day 28 with
            // an existing end on day 40 gives a new record for days 29–40. It is validated against
            // the last new component and inserted under a new ID.
            originalCaseNomineeObjectiveDtls.fromDate =
              coverToDate.addDays(1);
            originalCaseNomineeObjectiveDtls.toDate =
              originalCaseNomineeObjectiveDate;

            financialCompIDKey.financialCompID =
              currentFinComponentDtls.financialCompID;

            final CaseNomObjDetails caseNomineeObjDetails =
              new CaseNomObjDetails();
            caseNomineeObjDetails.dtls = originalCaseNomineeObjectiveDtls;

            caseNomineeSLObj.validateCaseNomineeObjective(
              caseNomineeObjDetails, financialCompIDKey);

            originalCaseNomineeObjectiveDtls.caseNomineeObjectiveID =
              uniqueIDObj.getNextID();
            caseNomineeObjectiveObj.insert(originalCaseNomineeObjectiveDtls);

          }

        } else {
          // When the closest existing objective covers exactly the same span, it is superseded
          // rather than split, and the new nominee's record replaces it.
          caseNomineeObjectiveKey.caseNomineeObjectiveID =
            caseNomineeObjectiveDetails.caseNomineeObjectiveID;

          final CaseNomineeObjectiveDtls originalCaseNomineeObjectiveDtls =
            caseNomineeObjectiveObj.read(caseNomineeObjectiveKey);

          originalCaseNomineeObjectiveDtls.statusCode =
            CONTRIBRECORDSTATUS.SUPERSEDED;

          caseNomineeObjectiveObj.modify(caseNomineeObjectiveKey,
            originalCaseNomineeObjectiveDtls);

        }
      } catch (final RecordNotFoundException e) {
        // no existing nominee objective to adjust
      }

      caseNomineeObjectiveDtls.caseNomineeObjectiveID =
        uniqueIDObj.getNextID();
      caseNomineeObjectiveDtls.caseNomineeID = caseNomineeKey.caseNomineeID;
      caseNomineeObjectiveDtls.rulesObjectiveID = rulesObjectiveID;
      caseNomineeObjectiveDtls.fromDate = coverFromDate;
      caseNomineeObjectiveDtls.toDate = coverToDate;
      caseNomineeObjectiveDtls.statusCode = RECORDSTATUS.NORMAL;

      final PDPIByProdDelPatIDStatusAndDateKey earliestPatternInfoKey =
        new PDPIByProdDelPatIDStatusAndDateKey();

      final CaseNomineePaymentDate testDate = new CaseNomineePaymentDate();

      final ValidPaymentDateInd validPaymentDateInd =
        new ValidPaymentDateInd();

      final SearchByCaseNomineeAndStatusKey caseNomineeStatusKey =
        new SearchByCaseNomineeAndStatusKey();

      caseNomineeStatusKey.caseNomineeID = caseNomineeKey.caseNomineeID;
      caseNomineeStatusKey.statusCode = RECORDSTATUS.NORMAL;

      final CaseNomineeProdDelPatternDtls caseNomineeProdDelPatternDtls =
        caseNomineeProdDelPatternObj
          .readEarliestCaseNomineePattern(caseNomineeStatusKey);

      earliestPatternInfoKey.effectiveDate =
        caseNomineeProdDelPatternDtls.fromDate;
      earliestPatternInfoKey.productDeliveryPatternID =
        caseNomineeProdDelPatternDtls.productDeliveryPatternID;
      earliestPatternInfoKey.recordStatus = RECORDSTATUS.NORMAL;

      ProductDeliveryPatternInfoDtls currentDeliveryPatternInfoDtls;

      // Validate whether delivery pattern is exists for given effective date.
      try {
        // The new objective must start within a delivery pattern of the new nominee's earliest
        // pattern record. When no pattern applies on that date, the future pattern is read only to
        // report its start date in the error.
        currentDeliveryPatternInfoDtls = productDeliveryPatternInfoObj
          .readNearestProdDelPatInfo(earliestPatternInfoKey);
      } catch (final RecordNotFoundException e) {
        currentDeliveryPatternInfoDtls = productDeliveryPatternInfoObj
          .readFutureProdDelPatInfo(earliestPatternInfoKey);

        final AppException ex = new AppException(
          BPOMAINTAINCERTIFICATION.ERR_CERTIFICATION_XRV_DELIVERY_PATTERN_START_DATE);

        ex.arg(currentDeliveryPatternInfoDtls.fromDate);

        throw ex;
      }

      testDate.startDate = caseNomineeObjectiveDtls.fromDate;

      validPaymentDateInd.validPaymentDateInd =
        caseNomineeProdDelPatternObj
          .isPaymentDate(currentDeliveryPatternInfoDtls, testDate).validPaymentDateInd;

      if (!validPaymentDateInd.validPaymentDateInd) {
        // An objective start that does not fall on a payment date is moved back to the previous
        // occurrence of the delivery frequency. This means it can start earlier than
        // coverFromDate.
        caseNomineeObjectiveDtls.fromDate =
          (new FrequencyPattern(currentDeliveryPatternInfoDtls.deliveryFrequency))
            .getPrevOccurrence(caseNomineeObjectiveDtls.fromDate);
      }

      // Validation uses the ID of the last new component built, whatever rules objective is being
      // written.
      financialCompIDKey.financialCompID =
        currentFinComponentDtls.financialCompID;

      final CaseNomObjDetails caseNomineeObjDetails =
        new CaseNomObjDetails();
      caseNomineeObjDetails.dtls = caseNomineeObjectiveDtls;

      caseNomineeSLObj.validateCaseNomineeObjective(caseNomineeObjDetails,
        financialCompIDKey);

      caseNomineeObjectiveObj.insert(caseNomineeObjectiveDtls);

      if (currentCaseNomineeObjectiveDtls.caseNomineeID != 0) {

        currentCaseNomineeObjectiveDtls.caseNomineeObjectiveID =
          uniqueIDObj.getNextID();
        currentCaseNomineeObjectiveDtls.rulesObjectiveID =
          rulesObjectiveID;
        currentCaseNomineeObjectiveDtls.statusCode = RECORDSTATUS.NORMAL;
        // The follow-on record for an open-ended existing objective starts the day after the new
        // objective ends. Its nominee is taken from the existing record at 1591.
        currentCaseNomineeObjectiveDtls.fromDate =
          caseNomineeObjectiveDtls.toDate.addDays(1);

        caseNomineeObjectiveObj.insert(currentCaseNomineeObjectiveDtls);

      }
    }

    // Related deductions are regenerated only after all new nominee line items are in the list.
    // transferRegenerationPayment then marks and broadcasts the whole combined list.
    regenerateDeductions(instructionLineItemDtlsList);

    transferRegenerationPayment(instructionLineItemDtlsList);

  }

  /**
   * Call from the service following successful method processing.
   * The included receive method should note the contract in the header and omit
   * required params (normally parent records etc...)
   */
  @Override
  public void reverseCancelledILIList(
    final InstructionLineItemIDList internalILIIDList) throws AppException,
    InformationalException {

    final CreateReversal createReversalObj = CreateReversalFactory.newInstance();

    final FinInstructionID reversalFinInstructionID = new FinInstructionID();

    // Zero is passed for every reversal, and the same FinInstructionID object is handed to each
    // call.
    reversalFinInstructionID.finInstructionID = 0;

    CreateReversal createReversalForCreditILIObj = null;

    final String financialResolverName = Configuration.getProperty(
      EnvVars.ENV_FINANCIAL_HOOK_CREATEREVERSAL_CLASS);

    // The first line item's case chooses the reversal resolver for the whole list, so the list
    // must hold at least one entry. All entries are assumed to share that case.
    Object obj = FinancialUtil.getResolverClassName(
      financialResolverName,
      getCaseIDForILI(internalILIIDList.dtls.item(0).instructionLineItemID));

    if (null != obj) {
      createReversalForCreditILIObj = (CreateReversal) obj;
    } else {
      createReversalForCreditILIObj = createReversalObj;
    }

    for (int i = 0; i < internalILIIDList.dtls.size(); i++) {

      final InstructionLineItemKey iliKey = new InstructionLineItemKey();

      iliKey.instructLineItemID =
        internalILIIDList.dtls.item(i).instructionLineItemID;

      final InstructionLineItemDtls instructionLineItemDtls =
        InstructionLineItemFactory.newInstance().read(iliKey);

      // Items already REVERSED are skipped, so repeating the call does not reverse them twice.
      if (!instructionLineItemDtls.statusCode.equals(ILISTATUS.REVERSED)) {

        // if ILI has a creditDebitType of debit, call the reversal code in the CreateReversal
        if (instructionLineItemDtls.creditDebitType.equals(CREDITDEBIT.DEBIT)) {

          // Debit items always use the default CreateReversal. Only credit items go through the
          // configured resolver, falling back to the default when none is configured.
          createReversalObj.reverseDebitILI(instructionLineItemDtls,
            reversalFinInstructionID);
        }
        // else it is credit, call the reversal code of the configured resolver, if any
        else {
          createReversalForCreditILIObj.reverseCreditILI(
            instructionLineItemDtls,
            reversalFinInstructionID);
        }

      }
    }

  }

  /**
   * The configuration is re-read before forwarding, so the call goes to the registrar currently
   * configured.
   */
  @Override
  public boolean isILIInvalidated(
    final InstructionLineItemKey iliKey)
    throws AppException, InformationalException {

    recalculate();

    return externalFinancialAdapter.isILIInvalidated(iliKey);

  }

  /**
   * Method to check bank account status.
   *
   * @param bankAccountKey
   * @return boolean
   */
  @Override
  public boolean checkBankAccountForPayments(
    final BankAccountKey bankAccountKey)
    throws AppException, InformationalException {
    // As with isILIInvalidated, the external adapter is rebuilt from configuration before the
    // check is forwarded.
    recalculate();
    return externalFinancialAdapter.checkBankAccountForPayments(bankAccountKey);
  }

  /**
   * Builds the description of the ILI from the nominee name and the ILI type.
   *
   * @param instructionLineItemDtls
   *                    The ILI structure containing the data, must not be
   *                    null.
   * @return The description.
   */
  @Override
  protected String getILIDescription(
    final InstructionLineItemDtls instructionLineItemDtls)
    throws AppException, InformationalException {

    // With no nominee the description starts with " : ", followed by the localised type
    // description.
    String nomineeName = "";

    if (instructionLineItemDtls.caseNomineeID != 0) {
      final CaseNomineeViewKey caseNomineeViewKey = new CaseNomineeViewKey();
      caseNomineeViewKey.caseNomineeID = instructionLineItemDtls.caseNomineeID;

      nomineeName = norvora.core.sl.entity.fact.CaseNomineeFactory.newInstance()
        .readCaseNomineeDetails(caseNomineeViewKey).concernRoleName;
    }

    // For example, a nominee named "A Smith" gives "A Smith : " followed by the type's description
    // in the program locale.
    return nomineeName + " : "
      + CodeTable.getOneItem(ILITYPE.TABLENAME,
        instructionLineItemDtls.instructionLineItemType,
        TransactionInfo.getProgramLocale());
  }

  /**
   * Retrieves the case ID for the ILI
   *
   * @param iliID
   *              The ILI ID
   * @return The case ID
   */
  protected long getCaseIDForILI(final long iliID)
    throws AppException, InformationalException {

    final InstructionLineItemKey iliKey = new InstructionLineItemKey();

    iliKey.instructLineItemID = iliID;

    final InstructionLineItemDtls instructionLineItemDtls =
      InstructionLineItemFactory.newInstance().read(iliKey);

    return instructionLineItemDtls.caseID;
  }

  // ------------------------

  /**
   * Reads the trace setting and builds the external financial interface that
   * we will be using when forwarding requests, so that configuration changes
   * are picked up.
   */
  private static void recalculate() {

    String sTraceProgress =
      Configuration.getProperty(EnvVars.ENV_TRACE_INTERNAL_FINANCIAL_ADAPTER);

    if (sTraceProgress == null) {
      sTraceProgress = "NO";
    }

    // register whether the adapters should trace their process or not.
    if (sTraceProgress.equalsIgnoreCase(EnvVars.ENV_VALUE_YES)) {
      traceProgress = true;
    } else {
      traceProgress = false;
    }

    String externalFinancialAdapterName = "";

    // iterate the adapter registrars list to pick the applicable utility class
    String externaladapterregistrars =
      Configuration.getProperty(EnvVars.ERP_EXTERNAL_ADAPTER_REGISTRARS_LIST);

    if (externaladapterregistrars == null) {
      externaladapterregistrars = "";
    }

    // Splitting an empty string yields one empty element, and loading a class named by it would
    // fail. The guard makes an unset property mean "no registrars".
    final String[] externaladapterlist = externaladapterregistrars.isEmpty()
      ? new String[0]
      : externaladapterregistrars.split(
        Constants.kExternalAdapterStringDelimiter);

    for (int i = 0; i < externaladapterlist.length; i++) {
      try {

        if (getAllImplementedInterfacesForClass(externaladapterlist[i])
          .contains(FinancialERPAdapter.class)) {

          // Every registrar implementing FinancialERPAdapter is tested, and the last match in the
          // list wins.
          externalFinancialAdapterName = externaladapterlist[i];
        }
      } catch (final AppException ae) {
        // RuntimeException is used because this also runs from the static initialiser, which
        // cannot throw checked exceptions. An unloadable registrar name there stops the class from
        // initialising.
        throw new RuntimeException(ae);
      }
    }

    // When no registrar matches, externalFinancialAdapter keeps whatever it held before this call.
    if (externalFinancialAdapterName.length() != 0) {

      try {
        @SuppressWarnings("rawtypes")
        final Class registrarFactoryClass =
          Class.forName(externalFinancialAdapterName);

        final Method newInstance = registrarFactoryClass.getMethod(
          "newInstance");

        // The registrar must expose a public static no-argument newInstance method, because invoke
        // is passed null as its target. A new instance is built on every call, so configuration
        // changes take effect.
        externalFinancialAdapter =
          (FinancialERPAdapter) newInstance.invoke(null);

      } catch (final Exception e) {
        final AppException ae = new AppException(
          BPOBROADCASTTRIGGER.ERR_REGISTRAR_ISSUE);
        ae.arg(externalFinancialAdapterName);

        throw new RuntimeException(ae);
      }

    }

  }

}
