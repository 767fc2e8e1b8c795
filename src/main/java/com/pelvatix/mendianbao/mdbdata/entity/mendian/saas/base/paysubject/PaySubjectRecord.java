/*
 * Realm-persisted pay-subject entity with Lombok accessors and toString. The is* flags before
 * isCrmActive, plus showInPos, are ints, while amounts and rates such as subjectRate,
 * receivedAmount and faceValue are Strings.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.paysubject;

import io.realm.RealmObject;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class PaySubjectRecord extends RealmObject {

  private int isMembershipCard;
  /**
   * Held as an int here, whereas OrderNoteRecord stores its sortIndex as a String.
   */
  private int sortIndex;
  private String py;
  private int isActive;
  private String payRemark;
  private int subjectLevel;
  private String subjectGroupName;
  private int isFeeJoinReceived;
  private int isBilling;
  private int isMoneyWipeZero;
  private String financialNumber;
  private String subjectKey;
  private String subjectName;
  private String membershipChannel;
  private int isPay;
  private int isPhysicalEvidence;
  private int showInPos;
  private String subjectRate;
  private String groupID;
  private String receivedAmount;
  private int isIncludeScore;
  private String subjectCategoryKey;
  private int isJoinReceived;
  private String subjectNumber;
  private String faceValue;
  private int isGlobal;
  private String shopID;
  private String subjectCode;
  private String memberCardID;
  private String memberCardNo;
  private String payTransNo;
  /**
   * Typed String, unlike the int is* flags above, so checks on it compare text rather than
   * numbers.
   */
  private String isCrmActive;

}
