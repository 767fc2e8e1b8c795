/*
 * Wraps a single result string with a Lombok setter, getter and toString.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.order;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Setter
@ToString
public class ExitCheckModel {
    @Getter
    private String mResult;
}
