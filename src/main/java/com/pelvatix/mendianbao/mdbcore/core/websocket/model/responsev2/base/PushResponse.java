package com.pelvatix.mendianbao.mdbcore.core.websocket.model.responsev2.base;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * The head of a frame the server sends on the push socket:
 * {"msgType":0|2,"ID":..,"shopID":..,"forClient":true,...}. msgType 0 answers the handshake; 2 is a
 * data push, which the device acknowledges by its ID.
 */
@Getter
@Setter
@ToString
public class PushResponse {

    private int msgType;

    private long ID;

    private String shopID;

    private boolean forClient;
}
