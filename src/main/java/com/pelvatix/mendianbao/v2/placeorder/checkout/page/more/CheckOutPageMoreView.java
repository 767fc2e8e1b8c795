/*
 * The contract the presenter uses to send filtered pay subjects to its screen and to get a
 * Context.
 */
package com.pelvatix.mendianbao.v2.placeorder.checkout.page.more;

import android.content.Context;

import com.pelvatix.mendianbao.mdbcore.domain.model.base.PaySubjectModel;
import com.pelvatix.mendianbao.v2.base.ui.BaseView;

import java.util.List;

public interface CheckOutPageMoreView extends BaseView {

    Context getContext();

    void renderPaySubjects(List<PaySubjectModel> payTypes);
}
