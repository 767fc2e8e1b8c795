/*
 * Declares the BasePushData payload MsgData, whose single field is a list of SoldOutModel with
 * Lombok getter, setter and toString.
 */
package com.pelvatix.mendianbao.mdbcore.core.websocket.model.responsev2;

import com.pelvatix.mendianbao.mdbcore.core.websocket.model.responsev2.base.BasePushData;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.SoldOutModel;

import java.util.List;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

public class SoldOutPush extends BasePushData<SoldOutPush.MsgData> {
    @Getter
    @Setter
    @ToString
    public static class MsgData {
        private List<SoldOutModel> soldOutFoods;
    }
}
