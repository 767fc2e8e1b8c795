/*
 * Holds the order keys for a batch cancel request, with Lombok setter, getter and toString.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.order;

import java.util.List;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Setter
@ToString
public class BatchCancelUnpaidOrderModel {
    @Getter
    private List<String> orderKeys;
}
