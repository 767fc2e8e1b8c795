package com.pelvatix.mendianbao.mdbcore.core.websocket.model;

import lombok.Getter;
import lombok.ToString;

/**
 * A frame the device sends on the push socket, as JSON:
 * {"msgType":1|2|3,"ID":..,"deviceKey":..,"shopID":..,"deviceType":..,"deviceToken":..}.
 * msgType 1 is the handshake (the server answers with a frame of msgType 0), 3 a heartbeat, and 2
 * the acknowledgement of the data push whose ID it carries.
 */
@Getter
@ToString
public class PushRequest {

    public static final int MSG_TYPE_HAND_SHAKE = 1;
    public static final int MSG_TYPE_ACK = 2;
    public static final int MSG_TYPE_HEART_BEAT = 3;

    private final int msgType;
    private final Long ID;
    private final String deviceKey;
    private final String shopID;
    private final int deviceType;
    private final String deviceToken;

    private PushRequest(int msgType, Long id, String deviceKey, String shopId, int deviceType,
                        String deviceToken) {
        this.msgType = msgType;
        this.ID = id;
        this.deviceKey = deviceKey;
        this.shopID = shopId;
        this.deviceType = deviceType;
        this.deviceToken = deviceToken;
    }

    public static PushRequest forHandShake(String deviceKey, String shopId, int deviceType,
                                           String deviceToken) {
        return new PushRequest(MSG_TYPE_HAND_SHAKE, null, deviceKey, shopId, deviceType, deviceToken);
    }

    public static PushRequest forHeartBeat(String deviceKey, String shopId, int deviceType,
                                           String deviceToken) {
        return new PushRequest(MSG_TYPE_HEART_BEAT, null, deviceKey, shopId, deviceType, deviceToken);
    }

    public static PushRequest forAck(long id, String deviceKey, String shopId, int deviceType,
                                     String deviceToken) {
        return new PushRequest(MSG_TYPE_ACK, id, deviceKey, shopId, deviceType, deviceToken);
    }
}
