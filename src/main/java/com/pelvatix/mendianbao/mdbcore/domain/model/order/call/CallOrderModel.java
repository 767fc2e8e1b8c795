/*
 * Holds one grouped call order built by CallOrderMapper. Its setters are generated for the whole
 * class and its getters field by field. getCallNumber chooses which number to show, preferring the
 * deliver number over the SaaS order number. The two HC info methods join the stored fragment
 * lists into one brace-wrapped, comma-separated string.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.order.call;

import android.text.TextUtils;

import java.util.List;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Setter
@ToString
public class CallOrderModel {

  @Getter
  private String saasOrderKey;

  @Getter
  private List<KitchenMaFoodLstModel> kitchenMaFoodLstModels;

  @Getter
  private List<String> allKitchenMaFoodKey;

  @Getter
  private List<String> allRejectKitchenMaFoodKey;

  @Getter
  private String saasOrderNo;

  @Getter
  private String orderChannel;

  @Getter
  private String createTime;

  @Getter
  private String deliverNo;

  /**
   * TextUtils.isEmpty treats both null and "" as empty, so the SaaS order number is used unless a
   * deliver number is actually present.
   */
  public String getCallNumber(){
    String no = this.saasOrderNo;
    if (!TextUtils.isEmpty(this.deliverNo)){
      no = this.deliverNo;
    }
    return no;
  }

  /**
   * The fragments "5":"2" and "7":"1" produce {"5":"2","7":"1"}. No comma is added after the last
   * fragment.
   */
  public String getAllHCInfo() {
    StringBuilder builder = new StringBuilder();
    if (allKitchenMaFoodKey!=null && !allKitchenMaFoodKey.isEmpty()) {
      builder.append("{");
      int size = allKitchenMaFoodKey.size();
      for (int i = 0; i < size; i++) {
        builder.append(allKitchenMaFoodKey.get(i));
        if (i<size -1){
          builder.append(",");
        }
      }
    }
    builder.append("}");
    return builder.toString();
  }

  /**
   * Built the same way as getAllHCInfo, but from the negated-count fragments, for example
   * {"5":"-2"}.
   */
  public String getAllRejectHCInfo() {
    StringBuilder builder = new StringBuilder();
    if (allRejectKitchenMaFoodKey!=null && !allRejectKitchenMaFoodKey.isEmpty()) {
      builder.append("{");
      int size = allRejectKitchenMaFoodKey.size();
      for (int i = 0; i < size; i++) {
        builder.append(allRejectKitchenMaFoodKey.get(i));
        if (i<size -1){
          builder.append(",");
        }
      }
    }
    builder.append("}");
    return builder.toString();
  }

}
