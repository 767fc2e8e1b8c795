/*
 * Declares MsgData, the payload type BasePushData is parameterized with here; Lombok supplies its
 * getters, setters and toString.
 */
package com.pelvatix.mendianbao.mdbcore.core.websocket.model.responsev2;

import com.pelvatix.mendianbao.mdbcore.core.websocket.model.responsev2.base.BasePushData;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

public class MessageLicensePush extends BasePushData<MessageLicensePush.MsgData> {
    @Getter
    @Setter
    @ToString
    public static class MsgData {
        private String validityDay;
        private String productCode;
        private String moduleName;
        private String warningInfo;
        /**
         * A primitive int, so if never set it reads 0 rather than null.
         */
        private int warningDay;
    }
}
