/*
 * Realm-persisted order-note entity with Lombok accessors and toString; its scalar fields, even
 * sortIndex and addPriceValue, are Strings, so numeric use needs parsing.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.ordernote;

import io.realm.RealmList;
import io.realm.RealmObject;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class OrderNoteRecord extends RealmObject {

  private String actionTime;
  private String notesName;
  private String notesHelpCode;
  private String sortIndex;
  private String groupID;
  private String notesType;
  private String addPriceType;
  private String itemID;
  private String groupName;
  private String createTime;
  private String action;
  private String shopID;
  private String addPriceValue;
  /**
   * Realm requires RealmList rather than java.util.List for list-valued fields.
   */
  private RealmList<String> notesNameMutiLangs;

}
