/*
 * Plain holder of msgEvent and msgType as Strings; unlike its neighbours it does not extend
 * BasePushData.
 */
package com.pelvatix.mendianbao.mdbcore.core.websocket.model.responsev2;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class StringPushData {

    private String msgEvent;

    private String msgType;
}
