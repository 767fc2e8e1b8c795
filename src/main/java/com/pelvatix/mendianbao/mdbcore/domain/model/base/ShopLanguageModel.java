package com.pelvatix.mendianbao.mdbcore.domain.model.base;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * One language the shop is set up for: its code value (langValue, e.g. "zh") and names.
 */
@Getter
@Setter
@ToString
public class ShopLanguageModel {

    private String mLangKey;

    private String mLangValue;

    private String mLangStandard;

    private String mLangCn;

    private String mLangEn;
}
