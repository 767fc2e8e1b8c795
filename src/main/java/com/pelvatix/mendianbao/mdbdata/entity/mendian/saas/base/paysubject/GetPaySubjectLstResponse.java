/*
 * Models a paged pay-subject list response; Lombok generates accessors and toString for page.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.paysubject;

import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseRecordsData;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseRecordsResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.Page;

import java.util.List;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class GetPaySubjectLstResponse extends BaseRecordsResponse<GetPaySubjectLstResponse.Data> {

  private Page page;

  /**
   * Empty subclass pinning the base records type to List<PaySubjectRecord>, giving the response a
   * concrete type parameter.
   */
  public static class Data extends BaseRecordsData<List<PaySubjectRecord>> {

  }
}
