/*
 * Its payload MsgData declares no fields and no accessors, so Lombok's toString prints just the
 * class name with empty parentheses.
 */
package com.pelvatix.mendianbao.mdbcore.core.websocket.model.responsev2;

import com.pelvatix.mendianbao.mdbcore.core.websocket.model.responsev2.base.BasePushData;

import lombok.ToString;

public class TableStatusChangePush extends BasePushData<TableStatusChangePush.MsgData> {
    @ToString
    public static class MsgData {



    }
}
