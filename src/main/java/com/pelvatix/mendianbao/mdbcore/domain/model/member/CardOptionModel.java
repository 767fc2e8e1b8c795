/*
 * Empty value type with no fields; toString always returns CardOptionModel().
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.member;

public class CardOptionModel {
  @Override
  public String toString() {
    return "CardOptionModel(" + ")";
  }
}
