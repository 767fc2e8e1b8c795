/*
 * Models a paged order-note list response; Lombok generates accessors and toString for page.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.ordernote;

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
public class GetOrderNotesLstResponse extends BaseRecordsResponse<GetOrderNotesLstResponse.Data> {

  private Page page;

  /**
   * Empty subclass pinning the base records type to List<OrderNoteRecord>, giving the response a
   * concrete type parameter.
   */
  public static class Data extends BaseRecordsData<List<OrderNoteRecord>> {

  }
}
