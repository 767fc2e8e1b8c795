/*
 * Holds one store terminal's language and print settings as a Lombok bean, with a getter, setter
 * and toString entry generated for every field.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.base;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * @description 门店-终端设置-语言设置 VO
 */

@Getter
@Setter
@ToString
public class ShopLanguageTerminalModel {

    private String groupID;

    private String shopID;

    // 结账单打印语言（是否出品牌语言）
    private int checkoutPrintBillTerminalSetting;

    private String valueCn;

    private String code;

    private String valueEn;

    // 出品单打印语言（是否出品牌语言）
    private int kitchenPrintBillTerminalSetting;

    private String name;

    private int action;

    // 打印详细结账单
    private int detailCheckoutPrintBillTerminalSetting;

    // 打印预结单是否出门店主语言
    private int preCheckoutPrintBillTerminalSetting;

    // 门店语言code值
    private String value;

    /**
     * @return 是否为云店Pro
     */
    public boolean isYundianPro() {
        // Calling equals on the literal makes a null code return false instead of throwing.
        return "009".equals(code);
    }
}
