/*
 * Declares MsgData, the BasePushData payload type here, holding three String fields with Lombok
 * getters, setters and toString and no other logic.
 */
package com.pelvatix.mendianbao.mdbcore.core.websocket.model.responsev2;

import com.pelvatix.mendianbao.mdbcore.core.websocket.model.responsev2.base.BasePushData;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

public class MessageWechatCodePayPush extends BasePushData<MessageWechatCodePayPush.MsgData> {
    @Getter
    @Setter
    @ToString
    public static class MsgData {
        private String saasOrderkey;
        private String traceID;
        private String label;
    }
}
