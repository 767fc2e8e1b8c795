/*
 * Contract a presenter can use to render reduction reasons and a reason string on the reduce
 * screen, with a Context for resources.
 */
package com.pelvatix.mendianbao.v2.placeorder.checkout.page.reduce;

import android.content.Context;

import com.pelvatix.mendianbao.mdbcore.domain.model.base.OrderNoteModel;
import com.pelvatix.mendianbao.v2.base.ui.BaseView;

import java.util.List;

public interface CheckOutPageReduceView extends BaseView {

    Context getContext();
    void renderReasonList(List<OrderNoteModel> reasons);
    void renderReason(String amount);




}
