/*
 * Payload with three long times, exposed through Lombok accessors and, being package-private,
 * directly within this package.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.base;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class NetTestModel {
    String mData;
    long mPingTime;
    long mPongTime;
    long mReceiveTime;
}
