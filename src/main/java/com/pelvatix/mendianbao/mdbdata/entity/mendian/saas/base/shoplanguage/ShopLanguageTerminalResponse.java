/*
 * Terminal response that inherits the result code, message and success check from
 * BaseLanguageResponse and adds the list of terminal detail records.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.shoplanguage;

import java.util.List;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class ShopLanguageTerminalResponse extends BaseLanguageResponse{

  private List<ShopLanguageTerminalDetail> shopLanguageTerminalsDetailList;
}
