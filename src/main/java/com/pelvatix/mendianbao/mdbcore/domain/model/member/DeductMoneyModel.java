/*
 * Holds a deduction's transaction ID, card number and two receipt texts. The m prefix rule drops
 * the m from Lombok accessor names, as in getCardNO.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.member;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;
import lombok.experimental.Accessors;

@Setter
@ToString
@Accessors(prefix = "m")
public class DeductMoneyModel {

    @Getter private String mTransID;
    @Getter private String mCardNO;
    @Getter private String mTransReceiptsTxt;
    @Getter private String mTransReceiptsTxt2;
}
