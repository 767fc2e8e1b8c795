/*
 * Shows the received-order list for one channel, passed in as an argument, with pull-down refresh,
 * pull-up loading and a banner that animates in for new or abnormal orders. Once the view exists,
 * init registers with the default EventBus, reads the arguments, builds the list and the banner
 * animator, and only then creates the presenter. The presenter also serves as the adapter's
 * operation listener and drives the view through the RecvOrderChannelView callbacks implemented
 * here. Bus events carry the chosen delivery platform, the shop-binding result and refresh
 * requests. The reason, table and food-binding dialogs report their results back to the presenter.
 */
package com.pelvatix.mendianbao.v2.recvorder;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvatix.mendianbao.common.ui.util.ToastUtil;
import com.pelvatix.mendianbao.mdbcore.domain.model.recvorder.RecvOrderModel;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.common.DistributyItemData;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.base.event.NetChangedEvent;
import com.pelvatix.mendianbao.v2.base.ui.HasPresenter;
import com.pelvatix.mendianbao.v2.base.ui.dialog.MessageDialog;
import com.pelvatix.mendianbao.v2.misc.Config;
import com.pelvatix.mendianbao.v2.placeorder.BaseEventFragment;
import com.pelvatix.mendianbao.v2.recvorder.adapter.RecvOrderAdapter;
import com.pelvatix.mendianbao.v2.recvorder.adapter.UpDateAbnormListener;
import com.pelvatix.mendianbao.v2.recvorder.bind.BindThirdPartyFoodPopup;
import com.pelvatix.mendianbao.v2.recvorder.dialog.RefundReasonDialog;
import com.pelvatix.mendianbao.v2.recvorder.dialog.RejectOrderReasonDialog;
import com.pelvatix.mendianbao.v2.recvorder.dialog.RejectRefundReasonDialog;
import com.pelvatix.mendianbao.v2.recvorder.dialog.TableSelectDialog;
import com.pelvatix.mendianbao.v2.recvorder.event.RecvDeliveryEvent;
import com.pelvatix.mendianbao.v2.recvorder.event.RecvOrderRefreshEvent;
import com.pelvatix.mendianbao.v2.recvorder.event.ShopBindResultEvent;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 每一个Channel的订单列表
 */
public class RecvOrderChannelFragment extends BaseEventFragment implements RecvOrderChannelView,
        HasPresenter<RecvOrderChannelPresenter> {

    private static final String LOG_TAG = RecvOrderChannelFragment.class.getSimpleName();

    /**
     * newInstance writes only this key. The other keys below are read in initData and take Bundle
     * defaults when absent.
     */
    private static final String ARG_CHANNEL = "channel";

    private static final String ARG_SUBTYPE = "subType";
    private static final String ARG_KEYWARD = "keyward";
    private static final String ARG_PAYSTATUS = "paystatus";
    private static final String ARG_ORDERSTATUS = "orderstatus";
    private static final String ARG_CANLADER = "canlader";


    @BindView(R.id.swipe_recv_order_order_list)
    SwipyRefreshLayout mSwipeContainer;

    @BindView(R.id.tv_recv_order_new_notification)
    TextView mTvNewOrderMessage;

    @BindView(R.id.rv_recv_order_order_list)
    RecyclerView mRvList;

    /**
     * These are filled from the arguments in initData and passed unchanged to the presenter's
     * init.
     */
    private String mChannel;
    private int mSubType;
    private String searchKey;
    private int payStatus;
    private int orderStatus;
    private String date;

    private RecvOrderAdapter mAdapter;

    /**
     * Loaded in initList and reused for both the new-order and the abnormal-order banners.
     */
    private AnimatorSet mNewOrderNotificationAnimator;
    private RecvOrderChannelPresenter mPresenter;

    /**
     * mPosition and selectOrder are set by getDeliveryOrder and read when a RecvDeliveryEvent
     * arrives, so that call has to come before the event.
     */
    private int mPosition;
    private RecvOrderModel selectOrder;

    private EventBus mEventBus;

    /**
     * Optional. It is told only when an abnormal-order notification is shown.
     */
    private UpDateAbnormListener mListener;

    /**
     * Mirrors the last ShopBindResultEvent, and the handler also saves the same value into Config.
     */
    private boolean isShopBind = false;

    public static RecvOrderChannelFragment newInstance(String channel) {
        RecvOrderChannelFragment fragment = new RecvOrderChannelFragment();
        Bundle args = new Bundle();
        args.putString(ARG_CHANNEL, channel);
        fragment.setArguments(args);
        return fragment;
    }

    public RecvOrderChannelFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Returned by getIsShowRecvOrder and set back to false in onDestroy.
     */
    private boolean isShowRecvOrder = false;

    @Override
    public void onDestroyView() {
        // Unregisters before super, matching the register call made in init from onViewCreated, so
        // each created view gets exactly one registration.
        mEventBus.unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isShowRecvOrder = false;
    }

    private void initEventBus() {
        mEventBus = EventBus.getDefault();
        mEventBus.register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_receive_order_channel_v2, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // init needs the inflated view and its bound fields, so it runs here rather than in
        // onCreate.
        init();
    }

    /**
     * Subscribing to Object delivers every posted event type on the main thread, and the
     * instanceof chain picks the ones handled here. NetChangedEvent is matched but does nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object event) {

        if (event instanceof RecvDeliveryEvent) {
            DistributyItemData distributyItemData = ((RecvDeliveryEvent) event).getItemData();
            String platformName = distributyItemData.getPlatformName();
            // When the platform name matches this string resource, only a notice is shown and no
            // delivery request is made. Otherwise the order saved by getDeliveryOrder is tagged
            // with the platform and sent to the presenter with its saved position.
            if (platformName.equals(getString(R.string.caption_delivery_platform_kuaipao))) {
                showMessage(getString(R.string.caption_common_notice), getString(R.string.caption_delivery_notice_erro));
            } else {
                selectOrder.setPlaformTagStr(platformName);
                mPresenter.requestDeliverOrder(distributyItemData, selectOrder, mPosition);
            }
        } else if (event instanceof ShopBindResultEvent) {

            isShopBind = ((ShopBindResultEvent) event).isBind();
            Config.getInstance().setKeyConfigShopBind(isShopBind);
        } else if (event instanceof NetChangedEvent) {

        } else if (event instanceof RecvOrderRefreshEvent) {
            mPresenter.refresh();
        }
    }

    @Override
    public RecvOrderChannelPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public void showListLoading(boolean isShow) {
        mSwipeContainer.setRefreshing(isShow);
    }

    @Override
    public void renderOrderList(List<RecvOrderModel> data) {
        // Replaces the whole list. The scroll back to the top is skipped for an empty list, which
        // has no position 0.
        mAdapter.setOrders(data);

        if (!data.isEmpty()) {
            mRvList.scrollToPosition(0);
        }
    }

    @Override
    public void notifyOrderChange(int position) {
        // The notify methods forward positions unchanged, so they must match the list the adapter
        // currently holds.
        mAdapter.notifyItemChanged(position);
    }

    @Override
    public void notifyOrderChange(int positionStart, int itemCount) {
        mAdapter.notifyItemRangeChanged(positionStart, itemCount);
    }

    @Override
    public void notifyOrderInsert(int position) {
        mAdapter.notifyItemInserted(position);
    }

    @Override
    public void notifyOrderRemove(int position) {
        mAdapter.notifyItemRemoved(position);
    }

    @Override
    public void getDeliveryOrder(int position, RecvOrderModel model) {
        // Only remembers the order and its position. The delivery request is made later, when a
        // RecvDeliveryEvent arrives.
        mPosition = position;
        selectOrder = model;
    }

    @Override
    public void showTableSelect(RecvOrderModel recvOrderModel) {
        TableSelectDialog tableSelectDialog = new TableSelectDialog(getContext());
        // Only the table name of the chosen table is passed on to the presenter.
        tableSelectDialog.setOnTableSelectListener(statusModel -> mPresenter.onTableSelect(recvOrderModel, statusModel.getTableName()));
        tableSelectDialog.show();
    }

    @Override
    public void showBindFood(RecvOrderModel recvOrderModel) {
        // Choosing the positive button opens the binding popup over the fragment's root view at
        // offset 0,0 and then closes this dialog. The cancel button only closes it. When binding
        // completes, the bound order is handed to the presenter.
        new MessageDialog.Builder(getContext())
                .setTitle(R.string.caption_recv_order_bind_third_party_food_error)
                .setMessage(R.string.msg_recv_order_unbind_food_detected)
                .setPositiveButton(R.string.caption_recv_order_bind_third_party_food_now, dialog -> {
                    new BindThirdPartyFoodPopup(getContext(), recvOrderModel)
                            .setOnBindCompleteListener(boundOrder -> mPresenter.onFoodBindComplete(boundOrder))
                            .showAtLocation(getView(), Gravity.NO_GRAVITY, 0, 0);
                    dialog.dismiss();
                })
                .setCancelButton(R.string.caption_recv_order_bind_third_party_food_later, Dialog::dismiss)
                .show();
    }

    @Override
    public void lockTakeOutSubType() {

    }

    @Override
    public void requestRefundReason(RecvOrderModel order) {
        RefundReasonDialog refundReasonDialog = new RefundReasonDialog(getContext(), order);
        // The refund result is not used here. The presenter is only told that the step finished,
        // and the two reject dialogs below follow the same pattern.
        refundReasonDialog.setOnOrderRejectListener(refundModel -> mPresenter.onRefundComplete());
        refundReasonDialog.show();
    }

    @Override
    public void requestRejectOrderReason(RecvOrderModel order) {
        RejectOrderReasonDialog rejectOrderReasonDialog = new RejectOrderReasonDialog(getContext(), order);
        rejectOrderReasonDialog.setOnOrderRejectListener(rejectModel -> mPresenter.onRejectOrderComplete());
        rejectOrderReasonDialog.show();
    }

    @Override
    public void requestRejectRefundReason(RecvOrderModel order) {
        RejectRefundReasonDialog rejectRefundReasonDialog = new RejectRefundReasonDialog(getContext(), order);
        rejectRefundReasonDialog.setOnRejectRefundListener(result -> mPresenter.onRejectRefundComplete());
        rejectRefundReasonDialog.show();
    }

    @Override
    public void showNewOrderNotification() {
        Log.v(LOG_TAG, "showNewOrderNotification(): isStarted = " + mNewOrderNotificationAnimator.isStarted());

        // A running banner is cancelled first so start plays from the beginning. The cancel makes
        // the banner invisible, and the new start makes it visible again.
        if (mNewOrderNotificationAnimator.isStarted()) {
            mNewOrderNotificationAnimator.cancel();
        }

        mTvNewOrderMessage.setText(R.string.msg_recv_order_new_order_notification);
        mNewOrderNotificationAnimator.start();
    }

    @Override
    public void showAbnormalOrderNotification() {
        Log.v(LOG_TAG, "showAbnormalOrderNotification(): isStarted = " + mNewOrderNotificationAnimator.isStarted());

        if (mNewOrderNotificationAnimator.isStarted()) {
            mNewOrderNotificationAnimator.cancel();
        }

        mTvNewOrderMessage.setText(R.string.msg_recv_order_abnormal_order_notification);
        mNewOrderNotificationAnimator.start();
        // Apart from its text, this differs from the new-order banner only in also notifying the
        // abnormal-order listener.
        if (mListener != null) {
            mListener.onUpDateAbnormListener();
        }
    }

    public void setUpDateAbnormListener(UpDateAbnormListener listener) {
        this.mListener = listener;
    }

    @OnClick(R.id.tv_recv_order_new_notification)
    void onNewOrderNotificationClick() {
        Log.v(LOG_TAG, "onNewOrderNotificationClick(): isStarted = " + mNewOrderNotificationAnimator.isStarted());

        // Tapping the banner hides it by cancelling the animation, then reloads the list.
        if (mNewOrderNotificationAnimator.isStarted()) {
            mNewOrderNotificationAnimator.cancel();
        }

        mPresenter.refresh();
    }

    @Override
    public void showErrorToastMessage(int resId) {
        ToastUtil.showNegativeIconToast(getContext(), resId);
    }

    private void init() {
        // The order matters. initData creates the adapter that initList attaches, and
        // initPresenter runs last because it sets the presenter as that adapter's listener and
        // starts loading.
        initEventBus();
        initData();
        initList();
        initPresenter();
    }

    private void initData() {
        // For absent keys, getInt yields 0 and getString yields null. The adapter is created even
        // without arguments.
        if (getArguments() != null) {
            mChannel = getArguments().getString(ARG_CHANNEL);
            mSubType = getArguments().getInt(ARG_SUBTYPE);
            searchKey = getArguments().getString(ARG_KEYWARD);
            payStatus = getArguments().getInt(ARG_PAYSTATUS);
            orderStatus = getArguments().getInt(ARG_ORDERSTATUS);
            date = getArguments().getString(ARG_CANLADER);
        }
        mAdapter = new RecvOrderAdapter(getContext());
    }

    private void initList() {
        mRvList.setAdapter(mAdapter);
        mRvList.setLayoutManager(new LinearLayoutManager(getContext()));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration
                .VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.shape_common_split_line));
        mRvList.addItemDecoration(dividerItemDecoration);

        // A pull from the top refreshes the list, and a pull from the bottom loads more. Any other
        // direction is ignored.
        mSwipeContainer.setOnRefreshListener(direction -> {
            switch (direction) {
                case TOP:
                    mPresenter.refresh();
                    break;
                case BOTTOM:
                    mPresenter.loadMore();
                    break;
            }
        });

        // The cast requires the animator resource to have a set as its root.
        mNewOrderNotificationAnimator = (AnimatorSet) AnimatorInflater.loadAnimator(getContext(), R.animator
                .recv_order_new_order_notification);
        mNewOrderNotificationAnimator.setTarget(mTvNewOrderMessage);
        mNewOrderNotificationAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

                // The null checks guard against callbacks that arrive after the bound views have
                // been cleared.
                if (mTvNewOrderMessage != null) {
                    mTvNewOrderMessage.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (mTvNewOrderMessage != null) {
                    mTvNewOrderMessage.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                if (mTvNewOrderMessage != null) {
                    mTvNewOrderMessage.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    private void initPresenter() {
        mPresenter = new RecvOrderChannelPresenter(mChannel);
        // The view is attached before init, so any callbacks that init triggers can reach this
        // fragment.
        mPresenter.setView(this);

        mAdapter.setRecvOrderOperationListener(mPresenter);
        mPresenter.init(mSubType, date, searchKey, payStatus, orderStatus);
    }

    @Override
    public void moveToPosition(int itemPosition) {
        // -1 means there is no position to move to. scrollToPositionWithOffset with offset 0 puts
        // the item at the top edge, while scrollToPosition alone only brings it into view.
        if (itemPosition != -1) {
            mRvList.scrollToPosition(itemPosition);
            ((LinearLayoutManager) mRvList.getLayoutManager()).scrollToPositionWithOffset(itemPosition, 0);
        }

    }

    @Override
    public boolean getIsShowRecvOrder() {
        return isShowRecvOrder;
    }
}
