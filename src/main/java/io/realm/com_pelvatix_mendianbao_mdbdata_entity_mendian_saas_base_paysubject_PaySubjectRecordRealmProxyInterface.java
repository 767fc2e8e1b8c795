/*
 * Declares the getter and setter pairs for a payment-subject record. Identifiers, names and
 * amounts are held as Strings, while flags and ordering values such as sortIndex and subjectLevel
 * are ints. Each realmGet$ has a realmSet$ of the same suffix and type, and no method here checks
 * or relates one field to another.
 */
package io.realm;

public interface com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_paysubject_PaySubjectRecordRealmProxyInterface {
    public String realmGet$groupID();
    public void realmSet$groupID(String value);
    public String realmGet$shopID();
    public void realmSet$shopID(String value);
    public String realmGet$subjectKey();
    public void realmSet$subjectKey(String value);
    public String realmGet$subjectCategoryKey();
    public void realmSet$subjectCategoryKey(String value);
    public String realmGet$subjectCode();
    public void realmSet$subjectCode(String value);
    public String realmGet$subjectName();
    public void realmSet$subjectName(String value);
    public String realmGet$py();
    public void realmSet$py(String value);
    /**
     * Held as int here, unlike the String sortIndex on the order-note record.
     */
    public int realmGet$sortIndex();
    public void realmSet$sortIndex(int value);
    public int realmGet$subjectLevel();
    public void realmSet$subjectLevel(int value);
    /**
     * The is* flags are ints rather than booleans; since an int getter returns a primitive, a flag
     * that was never written reads back as 0 and cannot be told apart from one explicitly set to
     * 0.
     */
    public int realmGet$isPay();
    public void realmSet$isPay(int value);
    public String realmGet$subjectRate();
    public void realmSet$subjectRate(String value);
    public int realmGet$isBilling();
    public void realmSet$isBilling(int value);
    public int realmGet$isActive();
    public void realmSet$isActive(int value);
    public int realmGet$isGlobal();
    public void realmSet$isGlobal(int value);
    public int realmGet$isMembershipCard();
    public void realmSet$isMembershipCard(int value);
    /**
     * Unlike the other is* flags on this record, isCrmActive is typed String, so it cannot be
     * compared the same way as the int flags.
     */
    public String realmGet$isCrmActive();
    public void realmSet$isCrmActive(String value);
    public int realmGet$isIncludeScore();
    public void realmSet$isIncludeScore(int value);
    public int realmGet$isPhysicalEvidence();
    public void realmSet$isPhysicalEvidence(int value);
    public String realmGet$subjectNumber();
    public void realmSet$subjectNumber(String value);
    public int realmGet$isFeeJoinReceived();
    public void realmSet$isFeeJoinReceived(int value);
    public String realmGet$subjectGroupName();
    public void realmSet$subjectGroupName(String value);
    public String realmGet$payRemark();
    public void realmSet$payRemark(String value);
    public String realmGet$membershipChannel();
    public void realmSet$membershipChannel(String value);
    public String realmGet$memberCardID();
    public void realmSet$memberCardID(String value);
    public String realmGet$financialNumber();
    public void realmSet$financialNumber(String value);
    /**
     * faceValue, like subjectRate and receivedAmount, is typed String, not a number, so any
     * arithmetic on it needs the caller to parse it first.
     */
    public String realmGet$faceValue();
    public void realmSet$faceValue(String value);
    public String realmGet$payTransNo();
    public void realmSet$payTransNo(String value);
    public int realmGet$isJoinReceived();
    public void realmSet$isJoinReceived(int value);
    public String realmGet$memberCardNo();
    public void realmSet$memberCardNo(String value);
    public int realmGet$isMoneyWipeZero();
    public void realmSet$isMoneyWipeZero(int value);
    public String realmGet$receivedAmount();
    public void realmSet$receivedAmount(String value);
    /**
     * showInPos is an int like the is* flags, although its name has no is prefix.
     */
    public int realmGet$showInPos();
    public void realmSet$showInPos(int value);
}
