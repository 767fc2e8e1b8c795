/*
 * Realm-persisted record of one shop terminal's language values and print-bill settings, with
 * Lombok accessors; isYundianPro only compares the terminal code with a fixed string.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.shoplanguage;

import io.realm.RealmObject;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class ShopLanguageTerminalDetail extends RealmObject {

  private int checkoutPrintBillTerminalSetting;
  private String valueCn;
  private String code;
  private String valueEn;
  private int kitchenPrintBillTerminalSetting;
  private String groupID;
  private String name;
  private int action;
  private String shopID;
  private int detailCheckoutPrintBillTerminalSetting;
  private int preCheckoutPrintBillTerminalSetting;
  private String value;

  /**
   * Terminal code "009" identifies a Yundian Pro terminal.
   */
  public boolean isYundianPro() {
    // Calling equals on the literal means a null code gives false instead of throwing.
    return "009".equals(code);
  }
}
