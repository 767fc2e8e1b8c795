/*
 * Lets the presenter push unhandled-order counts, platform lists and abnormal-order state into the
 * received-orders screen, and ask the screen to fetch data again.
 */
package com.pelvatix.mendianbao.v2.recvorder;

import android.content.Context;

import com.pelvatix.mendianbao.mdbcore.domain.model.order.UntreatedModel;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.common.DistributyItemData;
import com.pelvatix.mendianbao.v2.base.ui.BaseView;

import java.util.List;

public interface RecvOrderView extends BaseView {

    /**
     * count is the sum of exception, unaccepted and unsubmitted orders across all models.
     */
    void updateUnhandledCount(List<UntreatedModel> models, int count);

    void renderUnhandledCount(UntreatedModel untreatedModel);

    void getUnhandledCount();

    /**
     * The presenter calls this again to retry after a failed platform fetch.
     */
    void getDistributyLists();

    void initDrawerAdapter(List<DistributyItemData> platform);

    boolean getIsShowRecvOrder();

    void showAbnorma();

    void showAbnormalOrderStatus(boolean show);

    Context getContext();
}
