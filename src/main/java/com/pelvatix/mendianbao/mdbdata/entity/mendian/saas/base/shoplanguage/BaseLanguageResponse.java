package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.shoplanguage;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public abstract class BaseLanguageResponse {

  private String msg;
  private String traceID;
  private String code;
  private String langVals;
  private boolean success;

  /**
   * The request counts as successful when the result code is "000".
   */
  public boolean success() {
    // Comparing from the literal means a null code returns false instead of throwing.
    return "000".equals(code);
  }
}
