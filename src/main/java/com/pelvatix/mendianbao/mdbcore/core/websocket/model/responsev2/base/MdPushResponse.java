package com.pelvatix.mendianbao.mdbcore.core.websocket.model.responsev2.base;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * A data push (msgType 2): the head plus "data", a JSON text of the form
 * {"msgEvent":..,"msgType":"HLL_...","msgData":{...}}.
 */
@Getter
@Setter
@ToString(callSuper = true)
public class MdPushResponse extends PushResponse {

    private String data;
}
