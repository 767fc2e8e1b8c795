/*
 * Hosts the table grid of the place-order screen and acts as the TableView that TablePresenter
 * drives. onViewCreated wires the grid callbacks and then creates the presenter with this view and
 * the event bus. A tap on a table goes through a step in TableClockManger before the presenter is
 * told. The presenter answers through the show and render methods here, which open popups, dialogs
 * and toasts. Results from the operation popup flow back to the presenter through
 * OnTableOperationResultListener.
 */
package com.pelvatix.mendianbao.v2.placeorder.table;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.pelvatix.mendianbao.common.ui.util.ToastUtil;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderFoodModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.table.TableStatusBundleModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.table.TableStatusModel;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.base.ui.HasPresenter;
import com.pelvatix.mendianbao.v2.base.ui.dialog.MessageDialog;
import com.pelvatix.mendianbao.v2.base.ui.misc.ViewUtil;
import com.pelvatix.mendianbao.v2.placeorder.BaseEventFragment;
import com.pelvatix.mendianbao.v2.placeorder.BasePlaceOrderEvent;
import com.pelvatix.mendianbao.v2.placeorder.ordercenter.OrderCenter;
import com.pelvatix.mendianbao.v2.placeorder.orderdetail.dialog.OrderHeaderInfoDialog;
import com.pelvatix.mendianbao.v2.placeorder.table.dialog.TriButtonDialog;
import com.pelvatix.mendianbao.v2.placeorder.table.operation.TableOperationPopup;
import com.pelvatix.mendianbao.v2.placeorder.table.tableclock.TableClockManger;
import com.pelvatix.mendianbao.v2.placeorder.table.tablegrid.TableGrid;
import com.pelvatix.mendianbao.v2.right.RightRequestManger;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TableFragment extends BaseEventFragment implements TableView, HasPresenter<TablePresenter> {

    private static final String LOG_TAG = TableFragment.class.getSimpleName();

    /**
     * Null until onViewCreated runs initPresenter, so getPresenter returns null before then.
     */
    TablePresenter mPresenter;
    /**
     * One instance shared by every operation popup this fragment opens.
     */
    private OnTableOperationResultListener mListener = new OnTableOperationResultListener();
    @BindView(R.id.table_grid)
    TableGrid mTableGrid;
    @BindView(R.id.view_table_popup_anchor)
    View mViewPopupAnchor;
    @BindView(R.id.fl_table_container)
    FrameLayout mContainer;

    /**
     * True while the header info dialog is open; it blocks a second dialog until the first is
     * dismissed.
     */
    private boolean mTableInfoVisible;

    /**
     * Set on a table tap and cleared one second after the enter step finishes, so taps in between
     * are ignored.
     */
    boolean reClickedFlag;

    public TableFragment() {
        // Required empty public constructor
    }


    /**
     * Use this factory method to create a new instance of
     * this fragment.
     */
    public static TableFragment newInstance() {
        // Takes no arguments; all setup happens in onViewCreated.
        return new TableFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_table, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public TablePresenter getPresenter() {
        return mPresenter;
    }

    /**
     * Receives place-order events on the main thread and does nothing with them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BasePlaceOrderEvent event) {
    }

    @Override
    public void showTableLoading() {
        showLoading();
    }

    @Override
    public void hideTableLoading() {
        hideLoading();
    }

    @Override
    public void renderTables(TableStatusBundleModel tableStatusBundle) {
        mTableGrid.setTables(tableStatusBundle);
    }

    @Override
    public void clearSelection() {
        mTableGrid.clearSelection();
    }

    @Override
    public void showTableOperation(int appOpen, TableStatusModel currentTable, OrderFoodModel searchFood) {
        Log.v(LOG_TAG, "showTableOperation()");
        // The popup takes the container's current width and height and is shown below the anchor
        // view with zero offset; a popup success is passed to the presenter through mListener.
        TableOperationPopup popup = new TableOperationPopup(getContext(), appOpen, currentTable, searchFood);
        popup.setOperationResultListener(mListener);
        popup.setHeight(mContainer.getHeight());
        popup.setWidth(mContainer.getWidth());
        popup.showAsDropDown(mViewPopupAnchor, 0, 0);
    }

    @Override
    public void showClearTableConfirm(TableStatusModel table) {
        // Three choices: cancel only dismisses, confirm clears the table, and the right button
        // clears and reopens it. Each presenter call happens before the dialog is dismissed.
        new TriButtonDialog.Builder(getContext())
                .setTitle(R.string.caption_table_clear_table)
                .setMessage(R.string.msg_table_clear_table)
                .setLeftButton(R.string.caption_common_cancel, Dialog::dismiss)
                .setMiddleButton(R.string.caption_common_confirm, dialog -> {
                    mPresenter.onClearTable(table);
                    dialog.dismiss();
                })
                .setRightButton(R.string.caption_table_clear_and_open_table, dialog -> {
                    mPresenter.onClearAndOpenTable(table);
                    dialog.dismiss();
                })
                .create()
                .show();
    }

    @Override
    public void showTableInfoSetup(OrderModel order) {
        // A repeated call while a dialog is open is dropped; the dismiss listener below lets the
        // next call through again.
        if (mTableInfoVisible) {
            return;
        }
        mTableInfoVisible = true;

        OrderHeaderInfoDialog dialog = new OrderHeaderInfoDialog(getContext(), order);
        dialog.setOnConfirmListener(header -> mPresenter.onTableInfoConfirmed(header));
        dialog.setOnDismissListener(d -> mTableInfoVisible = false);
        dialog.show();
    }

    @Override
    public void showSuccessToast(int resId) {
        ToastUtil.showPositiveIconToast(getContext(), resId);
    }

    @Override
    public void showError(int msgId) {
        ViewUtil.showError(getContext(), msgId);
    }

    @Override
    public void showSingleTableOpConfirm(int opCode, TableStatusModel table) {
        int titleResId;
        int messageResId;
        // Maps the op code to a caption and a message resource; for example, 3 gives the
        // cancel-split pair. Any code outside 0 to 3 returns without a dialog, so the presenter is
        // never called for it.
        switch (opCode) {
            case 1:
                titleResId = R.string.caption_table_cancel_connect;
                messageResId = R.string.msg_table_cancel_connect;
                break;
            case 3:
                titleResId = R.string.caption_table_cancel_split;
                messageResId = R.string.msg_table_cancel_split;
                break;
            case 2:
                titleResId = R.string.caption_table_cancel_open;
                messageResId = R.string.msg_table_cancel_open;
                break;
            case 0:
                titleResId = R.string.caption_table_split;
                messageResId = R.string.msg_table_split;
                break;
            default:
                return;
        }

        new MessageDialog.Builder(getContext())
                .setTitle(titleResId)
                .setMessage(messageResId)
                .setPositiveButton((dialog) -> {
                    // The presenter gets the same op code and table that chose the dialog text.
                    mPresenter.onSingleTableOperationConfirmed(opCode, table);
                    dialog.dismiss();
                })
                .show();
    }

    /**
     * The grid listener is set before the presenter exists. This works because the listener reads
     * mPresenter only when a tap or refresh arrives, and by then initPresenter has run.
     */
    private void init() {
        initView();
        initPresenter();
    }

    private void initView() {
        mTableGrid.setTableListener(new TableGrid.TableListener() {
            @Override
            public void onRefresh() {
                // A refresh from the grid is passed to the presenter as a manual refresh.
                mPresenter.refreshOnManual();
            }

            @Override
            public void onTableSelect(TableStatusModel table) {
                //用来限制连续点击
                if (reClickedFlag) {
                    return;
                }
                reClickedFlag = true;

                // TableFragment 切换桌位时情况临时角色
                RightRequestManger.clearTempUser();

                // 如果已经锁定了桌位,在选择其他桌位的时候要 unClock
                if (OrderCenter.getInstance().getOrder().getTableName() != null) {
                    String unClockTableName = OrderCenter.getInstance().getOrder().getTableName();
                    TableClockManger.unClockTable(getContext(), unClockTableName, null);
                }

                // A callback with executed false only shows loading and leaves reClickedFlag set.
                // Only an executed callback hides loading and clears the flag one second later,
                // whether it succeeded or not. The presenter is told only on success.
                TableClockManger.preEnterTable(getContext(), table, ((success, executed) -> {
                    if (!executed) {
                        showLoading();
                        return;
                    }
                    hideTableLoading();
                    if (!success) {
                        new Handler().postDelayed(() -> { reClickedFlag = false; }, 1000);
                        return;
                    }
                    mPresenter.onTableSelect(table, false);
                    new Handler().postDelayed(() -> { reClickedFlag = false; }, 1000);
                }));
            }

            @Override
            public void onTableDoubleSelect(TableStatusModel table) {
                //用来限制连续点击
                if (reClickedFlag) {
                    return;
                }
                reClickedFlag = true;

                // TableFragment 切换桌位时情况临时角色
                RightRequestManger.clearTempUser();

                // 如果已经锁定了桌位,在选择其他桌位的时候要 unClock
                if (OrderCenter.getInstance().getOrder().getTableName() != null) {
                    String unClockTableName = OrderCenter.getInstance().getOrder().getTableName();
                    TableClockManger.unClockTable(getContext(), unClockTableName, null);
                }

                // Same flow as a single tap, except the presenter is called with true to mark the
                // double select.
                TableClockManger.preEnterTable(getContext(), table, (success, executed) -> {
                    if (!executed) {
                        showLoading();
                        return;
                    }
                    hideTableLoading();
                    if (!success) {
                        new Handler().postDelayed(() -> { reClickedFlag = false; }, 1000);
                        return;
                    }
                    mPresenter.onTableSelect(table, true);
                    new Handler().postDelayed(() -> { reClickedFlag = false; }, 1000);
                });
            }
        });
    }

    private void initPresenter() {
        // A fresh presenter is made each time the view is created, and it gets the fragment's
        // mEventBus.
        mPresenter = new TablePresenter();
        mPresenter.setView(this);
        mPresenter.setEventBus(mEventBus);
        mPresenter.init();
    }

    private class OnTableOperationResultListener implements TableOperationPopup.OperationResultListener {
        @Override
        public void onSuccess() {
            // Any successful popup operation is reported to the presenter, with no details.
            mPresenter.onTableOperationSuccess();
        }
    }
}
