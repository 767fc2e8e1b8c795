/*
 * Hosts the received-order screen: it holds the filter state (subtype, channel, date, search text,
 * order status, pay status) and, on each filter change, swaps in a new RecvOrderChannelFragment
 * that gets the whole state as arguments. A RecvOrderPresenter, created first, fetches
 * unhandled-order counts and the delivery-platform list and answers through the RecvOrderView
 * methods, which draw status badges and fill the drawer list. The fragment is on the default
 * EventBus from view creation until the view is destroyed. It reacts to count-refresh, new-order,
 * open-drawer and abnormal-visibility events, and posts count-update, shop-bind and
 * chosen-platform events.
 */
package com.pelvatix.mendianbao.v2.recvorder;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvatix.mendianbao.common.Const.RecvOrder.OrderSubtype;
import com.pelvatix.mendianbao.common.Const.RecvOrder.PayStatus;
import com.pelvatix.mendianbao.common.Const.RecvOrder.ReqOrderStatus;
import com.pelvatix.mendianbao.mdbcore.core.websocket.model.responsev2.RecvNewOrderPush;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.UntreatedModel;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.common.DistributyItemData;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.app.App;
import com.pelvatix.mendianbao.v2.base.ui.HasPresenter;
import com.pelvatix.mendianbao.v2.base.ui.dialog.MessageDialog;
import com.pelvatix.mendianbao.v2.base.ui.misc.PopupUtil;
import com.pelvatix.mendianbao.v2.member.utils.DateTimePickDialogUtil;
import com.pelvatix.mendianbao.v2.misc.KeyboardUtil;
import com.pelvatix.mendianbao.v2.placeorder.BaseEventFragment;
import com.pelvatix.mendianbao.v2.recvorder.adapter.DistributyAdapter;
import com.pelvatix.mendianbao.v2.recvorder.event.BaseRecvOrderEvent;
import com.pelvatix.mendianbao.v2.recvorder.event.RecvDeliveryEvent;
import com.pelvatix.mendianbao.v2.recvorder.event.RecvOrderOnUnhandledCountUpdate;
import com.pelvatix.mendianbao.v2.recvorder.event.RecvOrderOpenDrawerEvent;
import com.pelvatix.mendianbao.v2.recvorder.event.RecvOrderRequestUpdateUnhandledCount;
import com.pelvatix.mendianbao.v2.recvorder.event.ShopBindResultEvent;
import com.pelvatix.mendianbao.v2.recvorder.event.ShowAbnormalOrderEvent;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RecvOrderFragment extends BaseEventFragment implements RecvOrderView, HasPresenter<RecvOrderPresenter> {

    private static final String LOG_TAG = RecvOrderFragment.class.getSimpleName();

    /**
     * Created in init before anything else runs, because initData and the first swichFragment
     * already call into it.
     */
    private RecvOrderPresenter mPresenter;

    @BindView(R.id.rg_recv_order_order_status_filter)
    RadioGroup mRgOrderStatusFilter;

    @BindView(R.id.iv_recv_order_not_accepted)
    ImageView mIvOrderStatusNotAccepted;

    @BindView(R.id.iv_recv_order_not_submitted)
    ImageView mIvOrderStatusNotSubmitted;

    @BindView(R.id.iv_recv_order_abnormal)
    ImageView mIvOrderStatusAbnormal;

    @BindView(R.id.fl_recv_order_list_container)
    FrameLayout mFlContainer;

    /**
     * The filter fields from here to payStatus are copied into the arguments of every new list
     * fragment, so a filter only takes effect on the next swichFragment call.
     */
    private int subtype = OrderSubtype.ALL;//全部
    /**
     * Empty string means every channel; it is also matched as a substring of channel keys when
     * counts are summed.
     */
    private String channel = "";
    /**
     * Eight digits, year then month then day, as written by the "yyyyMMdd" formatter; initView and
     * the picker cut it at offsets 4 and 6 to show it with slashes.
     */
    private String date;
    private String searchKey = "";
    private boolean isShowRecvOrder = false;
    private boolean isShowAbnormal = false;
    private int orderStatus = ReqOrderStatus.ALL;//默认全部
    /**
     * Parallel lists: the label at a position in channels belongs to the code at the same position
     * in channelCodes, which is what becomes channel.
     */
    private List<String> channels, channelCodes;
    private SimpleDateFormat df;
    private DateTimePickDialogUtil dateTimePickDialogUtil;
    private FragmentTransaction transaction;
    private DistributyAdapter mAdapter;
    private EventBus mEventBus;
    private RecvOrderChannelFragment recvFragment;

    @BindView(R.id.et_search)
    EditText etSearch;

    @BindView(R.id.iv_date)
    ImageView ivDate;

    @BindView(R.id.btn_search)
    Button btnSearch;

    @BindView(R.id.tv_search_data)
    TextView tvSearchData;

    @BindView(R.id.lv_distribution)
    ListView lvDistrbution;

    @BindView(R.id.drawer_layout)
    DrawerLayout mDrawerLayout;

    @BindView(R.id.ll_drawer_content)
    LinearLayout drawer_content;

    @BindView(R.id.btn_recv_order_subtype_filter)
    Button mBtnSubtypeFilter;

    @BindView(R.id.btn_recv_order_channel_filter)
    Button mBtnChannelFilter;

    @BindView(R.id.rg_checkable_rectangle_pay_group)
    RadioGroup mRgPayStatus;

    @BindView(R.id.rb_recv_order_order_status_abnormal)
    RadioButton mRbOrderStatusAbnormal;

    @BindView(R.id.rb_recv_order_order_status_cooked)
    RadioButton mRbOrderStatusCooked;

    /**
     * Changed only by the pay-status radio group and sent with the other filters.
     */
    private int payStatus = PayStatus.ALL;


    public static RecvOrderFragment newInstance() {
        // No arguments are set; all state is built up after the view is created.
        final RecvOrderFragment fragment = new RecvOrderFragment();
        return fragment;
    }

    private void initPresenter() {
        mPresenter = new RecvOrderPresenter();
        mPresenter.setView(this);
    }

    private void initFilter() {
        // The "cooked" status choice is offered only when the app config reports SaaS mode.
        if(App.getMdbConfig().isSaas()){
            mRbOrderStatusCooked.setVisibility(View.VISIBLE);
        }else {
            mRbOrderStatusCooked.setVisibility(View.GONE);
        }
        mRgOrderStatusFilter.setOnCheckedChangeListener((group, checkedId) -> {
            // Maps the checked radio button to the order status filter; an unknown id keeps the
            // previous status but still rebuilds the list.
            switch (checkedId) {
                case R.id.rb_recv_order_order_status_all:
                    orderStatus = ReqOrderStatus.ALL;
                    break;
                case R.id.rb_recv_order_order_status_not_submit:
                    orderStatus = ReqOrderStatus.NOT_SUBMIT;
                    break;
                case R.id.rb_recv_order_order_status_submitted:
                    orderStatus = ReqOrderStatus.SUBMITTED;
                    break;
                case R.id.rb_recv_order_order_status_not_accept:
                    orderStatus = ReqOrderStatus.NOT_ACCEPT;
                    break;
                case R.id.rb_recv_order_order_status_completed:
                    orderStatus = ReqOrderStatus.COMPLETED;
                    break;
                case R.id.rb_recv_order_order_status_rejected:
                    orderStatus = ReqOrderStatus.REJECTED;
                    break;
                case R.id.rb_recv_order_order_status_abnormal:
                    orderStatus = ReqOrderStatus.ABNORMAL;
                    break;
                case R.id.rb_recv_order_order_status_cooked:
                    orderStatus = ReqOrderStatus.MAKEFINISHED;
                    break;
                default:
                    break;
            }
            // Each status change reloads the list at once, with no separate search step.
            swichFragment();
        });

        mRgPayStatus.setOnCheckedChangeListener((group, checkedId) -> {
            Log.v(LOG_TAG, "mRgPayStatus onCheckedChanged(): checkedId = " + checkedId);
            // Same pattern as the status group: an unknown id leaves payStatus as it was and still
            // reloads.
            switch (checkedId) {
                case R.id.rb_bill_filter_paid_all:
                    payStatus = PayStatus.ALL;
                    break;
                case R.id.rb_bill_filter_unpaid:
                    payStatus = PayStatus.UNPAID;
                    break;
                case R.id.rb_bill_filter_paid:
                    payStatus = PayStatus.PAID;
                    break;
                case R.id.rb_bill_filter_disposed:
                    payStatus = PayStatus.REFUNDED;
                    break;
                default:
                    break;
            }
            swichFragment();
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_receive_order_v3, container, false);
        return v;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // All setup waits until the view exists, because the bound views and the date are needed
        // by the init steps.
        init();
    }

    /**
     * 切换fragment
     */
    private void swichFragment() {

        // A fresh transaction is needed every time, since a committed transaction cannot be
        // reused.
        transaction = getTransaction();
        Bundle bundle = new Bundle();

        // A new child fragment is built on every call instead of updating the old one, so the list
        // always starts from the current filters.
        recvFragment = new RecvOrderChannelFragment();
        // A renamed key leaves the new fragment without that value, since Bundle lookups go by
        // exact key.
        bundle.putInt("subType", subtype);
        bundle.putString("channel", channel);
        bundle.putString("canlader", date);
        bundle.putString("keyward", searchKey);
        bundle.putInt("orderstatus", orderStatus);
        bundle.putInt("paystatus", payStatus);
        // Hands the presenter to the child so the child can report back through it.
        recvFragment.setUpDateAbnormListener(mPresenter);
        recvFragment.setArguments(bundle);

        transaction.replace(R.id.fl_recv_order_list_container, recvFragment);
        // commitAllowingStateLoss does not throw when the state is already saved; the replace may
        // then be lost if the activity is restored.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void onDestroyView() {
        // Pairs with the registration at the end of init, so events stop once the view and its
        // bound widgets are gone.
        mEventBus.unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isShowRecvOrder = false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object event) {
        if (event instanceof RecvOrderRequestUpdateUnhandledCount) {
            // A refresh request and a new-order push are handled alike: both ask the presenter for
            // fresh counts.
            getUnhandledCount();
        } else if (event instanceof RecvNewOrderPush) {
            getUnhandledCount();
        } else if (event instanceof RecvOrderOpenDrawerEvent) {
            // Drawer gestures are locked in initView, so this event is what opens the platform
            // drawer.
            mDrawerLayout.openDrawer(drawer_content);
        } else if (event instanceof ShowAbnormalOrderEvent) {
            isShowAbnormal = ((ShowAbnormalOrderEvent) event).isShowAbnormalOrder();
            showAbnormalOrderStatus(isShowAbnormal);

        }
    }

    private void initData() {
        // Needs the activity, so it can only run once the fragment is attached.
        dateTimePickDialogUtil = new DateTimePickDialogUtil(getActivity());
        df = new SimpleDateFormat("yyyyMMdd");
        // Starts at today's date; initView's hint and the first list load depend on this being set
        // first.
        date = df.format(new Date());
        // Starts the platform fetch; its result arrives later through initDrawerAdapter.
        getDistributyLists();
    }

    private void init() {
        // Order matters: presenter first, then date, then views that read the date and load the
        // list, then the filter listeners, and the bus last.
        initPresenter();
        initData();
        initView();
        initFilter();
        initEditTextWatcher();
        initOrderTypeFilter();
        initChannelFilter();
        initEventBus();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        Log.i(LOG_TAG, "onHiddenChanged()->" + hidden);
    }


    private void initEditTextWatcher() {
        etSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
                // Typing only stores the key; the list is reloaded by the search button, or right
                // away when the field is cleared.
                searchKey = s.toString();
                if (s.length() == 0) {
                    // Clearing the field runs the search with an empty key, so the list drops back
                    // to unfiltered results.
                    searchOnclick();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }
        });
    }

    /**
     * 配送平台适配器
     *
     * @param distributyItemDataList
     */
    @Override
    public void initDrawerAdapter(List<DistributyItemData> distributyItemDataList) {
        // A null list changes nothing and posts no bind event; an empty list still builds an
        // adapter and reports "not bound".
        if (distributyItemDataList != null) {
            // A new adapter is built on each call, replacing any earlier one.
            mAdapter = new DistributyAdapter(getActivity());
            mAdapter.setDistriItems(distributyItemDataList);
            mAdapter.setListener(new DistributyAdapter.onItemClickListener() {
                @Override
                public void onItemClicked(DistributyItemData data) {
                    // Picking a platform asks for confirmation first; only the positive button
                    // posts the chosen platform.
                    new MessageDialog.Builder(getContext())
                            .setTitle(getString(R.string.selection_delivery_platform))
                            .setMessage(getString(R.string.caption_delivery_select_info) + data.getPlatformName() + getString(R.string.caption_delivery_platform_selecting))
                            .setPositiveButton(dialog -> {
                                // postEvent drops the event silently if the bus has not been set
                                // up yet.
                                postEvent(RecvDeliveryEvent.getDeliveryItem(data));
                                mDrawerLayout.closeDrawer(drawer_content);
                                dialog.dismiss();
                            })
                            .setCancelButton(new MessageDialog.OnClickListener() {
                                @Override
                                public void onClick(MessageDialog dialog) {
                                    // Cancel just closes the drawer and posts nothing.
                                    mDrawerLayout.closeDrawer(drawer_content);
                                    dialog.dismiss();
                                }
                            }).show();
                }
            });
            // The bind result is posted before the list gets its adapter.
            postShopBindEvent(distributyItemDataList);
            lvDistrbution.setAdapter(mAdapter);
        }

    }

    @Override
    public void getUnhandledCount() {
        mPresenter.fetchUnhandledCount();
    }

    @Override
    public void getDistributyLists() {
        mPresenter.executeDistributyCase();
    }

    @Override
    public boolean getIsShowRecvOrder() {
        return isShowRecvOrder;
    }

    /**
     * 刷新待处理订单数量
     */
    @Override
    public void renderUnhandledCount(UntreatedModel model) {
        // With no model every badge is hidden, like a model whose counts are all zero.
        if (model == null) {
            mIvOrderStatusNotAccepted.setVisibility(View.GONE);
            mIvOrderStatusNotSubmitted.setVisibility(View.GONE);
            mIvOrderStatusAbnormal.setVisibility(View.GONE);
        } else {
            // A badge only says whether the count is non-zero; the number itself is not shown.
            mIvOrderStatusNotAccepted.setVisibility(model.getUnAcceptOrderNumber() == 0 ? View.GONE : View.VISIBLE);
            mIvOrderStatusNotSubmitted.setVisibility(model.getUnSubmitOrderNumber() == 0 ? View.GONE : View.VISIBLE);
            // The abnormal badge is updated only while the abnormal filter is visible, so a hidden
            // filter never shows its badge.
            if (mRbOrderStatusAbnormal.getVisibility() == View.VISIBLE) {
                mIvOrderStatusAbnormal.setVisibility(model.getExceptionNumber() == 0 ? View.GONE : View.VISIBLE);
            }
        }
    }

    @Override
    public void updateUnhandledCount(List<UntreatedModel> resultList, int forOffset) {
        // Local badges are refreshed first, then the raw list and offset are passed on unchanged
        // to other subscribers.
        UpdateRecvOrderOnUnhandledCount(resultList);
        postEvent(RecvOrderOnUnhandledCountUpdate.forUnhandledList(resultList, forOffset));
    }

    @Override
    public void showAbnorma() {
        // Forces the abnormal badge on, but only when the abnormal filter button is shown.
        if (mRbOrderStatusAbnormal.getVisibility() == View.VISIBLE) {
            mIvOrderStatusAbnormal.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showAbnormalOrderStatus(boolean isShowAbnormaOrder) {
        if (isShowAbnormaOrder) {
            mRbOrderStatusAbnormal.setVisibility(View.VISIBLE);
        } else {
            // Hiding the filter also hides its badge, so no badge is left on a filter that is
            // gone.
            mRbOrderStatusAbnormal.setVisibility(View.GONE);
            mIvOrderStatusAbnormal.setVisibility(View.GONE);
        }
    }


    /**
     * Sums the counts of every entry whose channel key contains the selected channel. With channel
     * "" (all), every entry matches, so for example unaccepted counts of 2 and 3 give 5. The sums
     * go into a new model, so the entries of resultList keep their own counts when it is posted
     * afterwards. If nothing matches, the badges keep their previous state.
     */
    private void UpdateRecvOrderOnUnhandledCount(List<UntreatedModel> resultList) {
        UntreatedModel result = null;
        for (UntreatedModel r : resultList) {
            // contains is a substring test, so a channel code also matches any longer key that
            // includes it.
            if (r.getChannelKey().contains(channel)) {
                if (result == null) {
                    result = new UntreatedModel();
                } else {
                    Log.v(LOG_TAG, "processRecvOrderOnUnhandledCountUpdate(): Updating exist result");
                }
                result.setExceptionNumber(result.getExceptionNumber() + r.getExceptionNumber());
                result.setUnAcceptOrderNumber(result.getUnAcceptOrderNumber() + r.getUnAcceptOrderNumber());
                result.setUnSubmitOrderNumber(result.getUnSubmitOrderNumber() + r.getUnSubmitOrderNumber());
            }
        }

        if (result != null) {
            Log.v(LOG_TAG, "processRecvOrderOnUnhandledCountUpdate(): result = " + result);
            renderUnhandledCount(result);
        }
    }

    private void postShopBindEvent(List<DistributyItemData> distributyItemDataList) {
        if (distributyItemDataList.size() > 0) {
            // true when at least one delivery platform came back, false for an empty list.
            postEvent(ShopBindResultEvent.ShopBindResultEvent(true));
        } else {
            postEvent(ShopBindResultEvent.ShopBindResultEvent(false));
        }
    }

    private void initView() {
        // Shows today's date as a hint in year/month/day form, e.g. digits 1 to 4, then 5 and 6,
        // then 7 and 8.
        String str = date.substring(0, 4) + "/" + date.substring(4, 6) + "/" + date.substring(6, 8);
        tvSearchData.setHint(str);
        // The lock stops swipe gestures only; openDrawer calls from code still work.
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        // The first list load happens here, with default filters and today's date.
        swichFragment();

    }

    private void initEventBus() {
        mEventBus = EventBus.getDefault();
        // Registered last, so no event can reach onMessageEvent before the views and filters are
        // set up.
        mEventBus.register(this);
    }

    public FragmentTransaction getTransaction() {
        // Uses the fragment manager this fragment is in, so the container must be part of this
        // fragment's own view.
        return getFragmentManager().beginTransaction();
    }

    @OnClick(R.id.iv_date)
    void onDateClick() {
        showDatePicker();
    }

    @OnClick(R.id.btn_search)
    void onButtonClick() {
        searchOnclick();
    }

    private void searchOnclick() {
        KeyboardUtil.hideKeyboard(btnSearch);
        // Reads the field again instead of trusting searchKey, so the reload uses exactly what is
        // typed now.
        searchKey = etSearch.getText().toString();
        swichFragment();
    }

    /**
     * 显示日期控件
     */
    private void showDatePicker() {
        AlertDialog dialog = dateTimePickDialogUtil.dateTimePicKDialog(new DateTimePickDialogUtil.Listener() {

            @Override
            public void onDateSet(Date date) {
                // The picked date replaces the field in the same "yyyyMMdd" form, so every later
                // cut at offsets 4, 6 and 8 stays valid.
                SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
                RecvOrderFragment.this.date = df.format(date);
                String str = RecvOrderFragment.this.date.substring(0, 4) + "/" + RecvOrderFragment.this.date.substring(4, 6) + "/" + RecvOrderFragment.this.date.substring(6, 8);
                // Sets the text, not the hint, so the chosen date replaces the initial hint with
                // today's date.
                tvSearchData.setText(str);
                swichFragment();
            }

            @Override
            public void canceled() {

            }
        });

        dateTimePickDialogUtil.setOnShow(false, true);
        dialog.show();

    }

    private void initChannelFilter() {
        final PopupUtil.OnItemClickListener listener = (v, pos) -> {
            // Shows the label at the tapped position and filters by the code at that same position
            // in the parallel list.
            mBtnChannelFilter.setText("" + channels.get(pos));
            channel = channelCodes.get(pos);
            swichFragment();
        };
        mBtnChannelFilter.setOnClickListener(v -> {
            // Restores the "all" lists if a list is empty; both lists are set in
            // initOrderTypeFilter, which runs first.
            if (channels.size() == 0) {
                channels = Arrays.asList(getResources().getStringArray(R.array.recv_order_sub_type_all));
            }
            if (channelCodes.size() == 0) {
                channelCodes = Arrays.asList(getResources().getStringArray(R.array.recv_order_sub_type_all_code));
            }
            // The popup is twice the button's width and drops down from the button.
            PopupUtil.buildPopupWindow(getContext(), channels, mBtnChannelFilter.getWidth() * 2, listener)
                    .showAsDropDown(mBtnChannelFilter);
        });
    }

    private void initOrderTypeFilter() {
        // Popup positions follow the order of this string array: 0 all, 1 take-out, 2 pick-up, 3
        // reserve, 4 flash, 5 self-service; reordering the array changes the mapping.
        final List<String> orderTypes = Arrays.asList(getResources().getStringArray(R.array.recv_order_sub_type));
        // Starts with the "all" channel lists so the channel popup works before any subtype is
        // chosen.
        channels = Arrays.asList(getResources().getStringArray(R.array.recv_order_sub_type_all));
        channelCodes = Arrays.asList(getResources().getStringArray(R.array.recv_order_sub_type_all_code));
        final PopupUtil.OnItemClickListener listener = (v, pos) -> {
            mBtnSubtypeFilter.setText(orderTypes.get(pos));
            switch (pos) {
                case 0:
                    // Every subtype choice resets the channel to all and loads that subtype's own
                    // channel labels and codes, so an old channel code is never sent with a new
                    // subtype.
                    channel = "";
                    mBtnChannelFilter.setText(R.string.caption_menu_grid_filter_all);
                    subtype = OrderSubtype.ALL;
                    channels = Arrays.asList(getResources().getStringArray(R.array.recv_order_sub_type_all));
                    channelCodes = Arrays.asList(getResources().getStringArray(R.array.recv_order_sub_type_all_code));
                    break;
                case 1:
                    channel = "";
                    subtype = OrderSubtype.TAKE_OUT;
                    mBtnChannelFilter.setText(R.string.caption_menu_grid_filter_all);
                    channels = Arrays.asList(getResources().getStringArray(R.array.recv_order_sub_type_take_out_food));
                    channelCodes = Arrays.asList(getResources().getStringArray(R.array.recv_order_sub_type_take_out_food_code));
                    break;
                case 2:
                    channel = "";
                    subtype = OrderSubtype.PICK_UP;
                    mBtnChannelFilter.setText(R.string.caption_menu_grid_filter_all);
                    channels = Arrays.asList(getResources().getStringArray(R.array.recv_order_sub_type_self_lift));
                    channelCodes = Arrays.asList(getResources().getStringArray(R.array.recv_order_sub_type_self_lift_code));
                    break;
                case 3:
                    channel = "";
                    subtype = OrderSubtype.RESERVE;
                    mBtnChannelFilter.setText(R.string.caption_menu_grid_filter_all);
                    channels = Arrays.asList(getResources().getStringArray(R.array.recv_order_sub_type_reserve));
                    channelCodes = Arrays.asList(getResources().getStringArray(R.array.recv_order_sub_type_reserve_code));
                    break;
                case 4:
                    channel = "";
                    subtype = OrderSubtype.FLASH;
                    mBtnChannelFilter.setText(R.string.caption_menu_grid_filter_all);
                    channels = Arrays.asList(getResources().getStringArray(R.array.recv_order_sub_type_flicker));
                    channelCodes = Arrays.asList(getResources().getStringArray(R.array.recv_order_sub_type_flicker_code));
                    break;
                case 5://自助
                    channel = "";
                    subtype = OrderSubtype.ORDER;
                    mBtnChannelFilter.setText(R.string.caption_menu_grid_filter_all);
                    channels = Arrays.asList(getResources().getStringArray(R.array.recv_order_sub_type_self_help));
                    channelCodes = Arrays.asList(getResources().getStringArray(R.array.recv_order_sub_type_self_help_code));
                    break;
                // Any other position falls back to the same state as position 0.
                default:
                    channel = "";
                    subtype = OrderSubtype.ALL;
                    mBtnChannelFilter.setText(R.string.caption_menu_grid_filter_all);
                    channels = Arrays.asList(getResources().getStringArray(R.array.recv_order_sub_type_all));
                    channelCodes = Arrays.asList(getResources().getStringArray(R.array.recv_order_sub_type_all_code));
                    break;
            }
            // The list is rebuilt with the new subtype and reset channel as soon as the pick is
            // made.
            swichFragment();
        };
        mBtnSubtypeFilter.setOnClickListener(v ->
                PopupUtil.buildPopupWindow(getContext(), orderTypes, mBtnSubtypeFilter.getWidth() * 2, listener)
                        .showAsDropDown(mBtnSubtypeFilter));
    }

    @Override
    public RecvOrderPresenter getPresenter() {
        return mPresenter;
    }

    final void postEvent(BaseRecvOrderEvent event) {
        // Events posted before initEventBus runs are dropped without error.
        if (mEventBus != null) {
            mEventBus.post(event);
        }
    }

}
