// Stand-in for the Norvora platform: the BPOCREATECANCELLATION message texts.
package norvora.message;

public final class BPOCREATECANCELLATION {

  public static final String ERR_FININSTRUCTION_DELIVERYMETHOD_FV_INVALID = "Only a payment by cheque, EFT, voucher or invoice can be cancelled.";

  public static final String ERR_FININSTRUCTION_FV_FININSTRUCTIONSTATUS_EXPIRED = "Instruction line item %s has expired and cannot be cancelled.";

  public static final String ERR_PMTINSTRUMENT_FV_RECONCILESTATUS_RECONCILED = "Instruction line item %s has been reconciled and cannot be cancelled.";

  public static final String ERR_PMTINSTRUMENT_RV_REGENERATE_INVALIDCASESTATUS = "A payment can only be regenerated on an active case or a case pending closure.";

  public static final String ERR_CASENOMINEE_RV_DECEASED = "The nominee died on %s: no payment can be regenerated for them.";

  public static final String ERR_DELIVERYFREQUENCY_XRV_MUST_BE_THE_SAME = "The new nominee's delivery frequency must be the same as the current nominee's.";
}
