/*
 * Network test response whose Data payload holds a data string plus ping, pong and receive times
 * as longs.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.nettest;

import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseResponse;

import lombok.Getter;
import lombok.Setter;

public class NetTestResponse extends BaseResponse<NetTestResponse.Data> {

    @Setter
    @Getter
    public static class Data {
        String data;
        long pingTime;
        long pongTime;
        long receiveTime;
    }
}
