/*
 * Declares an empty model, so its Lombok toString has no fields to print.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.member;

import lombok.ToString;

@ToString
public class GetTransPWDModel {
}
