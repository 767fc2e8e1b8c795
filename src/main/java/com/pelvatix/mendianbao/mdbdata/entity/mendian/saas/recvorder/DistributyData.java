/*
 * Wraps a list of DistributyItemData under the name platforms, with Lombok accessors and toString.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.recvorder;

import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.common.DistributyItemData;

import java.util.List;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class DistributyData {
    private List<DistributyItemData> platforms;
}
