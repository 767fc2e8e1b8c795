/*
 * Lombok generates getters, setters and toString for the two int fields.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.recvorder;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class AddDeliveryData {
    private int distance; // 预估距离
    private int fee;      // 预估费用
}
