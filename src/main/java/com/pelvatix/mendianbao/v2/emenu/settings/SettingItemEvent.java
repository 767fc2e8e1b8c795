/*
 * Carries a changed SettingItem, plus an optional radio key, from a settings row to EventBus
 * subscribers; Lombok generates getters, setters and toString with the m prefix stripped.
 */
package com.pelvatix.mendianbao.v2.emenu.settings;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;
import lombok.experimental.Accessors;

@Getter
@Setter
@Accessors(prefix = "m")
@ToString
public class SettingItemEvent {

    public SettingItemEvent(SettingItem settingItemEntity) {
        mSettingItemEntity = settingItemEntity;
    }

    public SettingItemEvent(SettingItem settingItemEntity, String radioKey) {
        this(settingItemEntity);
        mRadioKey = radioKey;
    }

    // Data
    private SettingItem mSettingItemEntity;
    private String mRadioKey;
}
