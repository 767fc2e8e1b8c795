/*
 * Shows a paged, filterable list of orders for a chosen report date, and sends a tapped order
 * either back onto its table for editing or into a detail popup. Filter state lives in fields
 * (sub-type, pay status, the date in mCalendar, the search key), and every filter change goes
 * through refreshOrderList, which empties the adapter, resets to page 1 and calls fetchOrderList.
 * OrderListObserver then replaces or extends mOrders and re-evaluates the batch-dispose button.
 * Use cases are created in init once the view exists, and an order to edit leaves the fragment
 * only through the host's OnModifyOrderListener.
 */
package com.pelvatix.mendianbao.v2.billv2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvatix.mendianbao.common.Const;
import com.pelvatix.mendianbao.common.ui.util.ToastUtil;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.DefaultObserver;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.adv.table.GetOrderOnTableUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.order.BatchCancelUnpaidOrderUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.order.GetLocalOrderListUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.order.GetOrderByKeyUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.LocalOrderModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.BatchCancelUnpaidOrderModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderModel;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.app.App;
import com.pelvatix.mendianbao.v2.base.presenter.util.ErrorUtil;
import com.pelvatix.mendianbao.v2.base.ui.dialog.MessageDialog;
import com.pelvatix.mendianbao.v2.base.ui.fragment.BaseFragment;
import com.pelvatix.mendianbao.v2.billv2.detail.BillOrderDetailPopup;
import com.pelvatix.mendianbao.v2.misc.KeyboardUtil;
import com.pelvatix.mendianbao.v2.placeorder.ordercenter.OrderCenter;
import com.pelvatix.mendianbao.v2.placeorder.table.tableclock.TableClockManger;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

public class BillFragmentV2 extends BaseFragment {

    /**
     * Used only to label the date button; the query itself receives mCalendar.getTime().
     */
    @SuppressLint("SimpleDateFormat")
    private SimpleDateFormat mDateFormatter = new SimpleDateFormat("yyyy/MM/dd");
    /**
     * Holds the selected report date; it starts at the current time, and a pick changes only year,
     * month and day, leaving the time of day unchanged.
     */
    private Calendar mCalendar = Calendar.getInstance();

    private static final String LOG_TAG = BillFragmentV2.class.getSimpleName();
    private static final String TAG_DATE_DIALOG = "tag_date_dialog";

    /**
     * Initial filter values; later they change only in the radio group listeners, never by reading
     * the groups back.
     */
    private int mOrderSubType = Const.Order.OrderSubType.ALL;
    private int mOrderStatus = Const.Order.OrderStatus.PENDING;
    private static final int FIRST_PAGE = 1;
    private static final int PAGE_SIZE = 20;
    /**
     * Highest page that returned at least one order, or FIRST_PAGE after a refresh; a bottom pull
     * asks for mPage + 1.
     */
    private int mPage = FIRST_PAGE;
    private String searchKey = "";
    /**
     * Rows behind the adapter, indexed by click position; null until the first page arrives,
     * replaced by each page-1 result and extended in place by later pages.
     */
    private List<LocalOrderModel> mOrders;
    private final BillAdapter mAdapter = new BillAdapter();
    /**
     * Set in onAttach only when the host activity implements the interface and cleared in
     * onDetach; every hand-off of an order to edit checks it for null.
     */
    OnModifyOrderListener mOnModifyOrderListener;
    /**
     * Key of the order last tapped for re-entry, kept so GetTableOrderObserver can fall back to a
     * lookup by key when the table lookup fails.
     */
    private String saasOrderKey;

    private GetLocalOrderListUseCase mGetLocalOrderListUseCase;
    private GetOrderByKeyUseCase mGetOrderByKeyUseCase;
    private BatchCancelUnpaidOrderUseCase mBatchCancelUnpaidOrderUseCase;
    private GetOrderOnTableUseCase mGetOrderOnTableUseCase;

    public static BillFragmentV2 newInstance() {
        BillFragmentV2 fragment = new BillFragmentV2();
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // A host that doesn't implement the interface leaves the listener null, so edit requests
        // are dropped rather than failing.
        if (context instanceof OnModifyOrderListener) {
            mOnModifyOrderListener = (OnModifyOrderListener) context;
        }
    }

    @BindView(R.id.vg_bill_container)
    ViewGroup mVgContainer;
    @BindView(R.id.tv_mdbui_partial_page_header_back_title)
    TextView mTvTitle;
    @BindView(R.id.rg_bill_filter_order_sub_type)
    RadioGroup mRgOrderSubType;
    @BindView(R.id.rg_bill_filter_pay_status)
    RadioGroup mRgPayStatus;
    @BindView(R.id.et_bill_search)
    EditText mEtSearch;
    @BindView(R.id.btn_bill_date)
    Button mBtnDate;
    @BindView(R.id.swipe_bill_list)
    SwipyRefreshLayout mSwipeContainer;
    @BindView(R.id.rv_bill_list)
    RecyclerView mRvOrderList;
    @BindView(R.id.btn_batch_dispose)
    Button mBtnBatchDispose;

    @OnClick(R.id.btn_bill_date)
    void onDateClick() {
        // Opens on the currently selected date; a pick updates mCalendar, relabels the button and
        // reloads from page 1.
        DatePickerDialog picker = DatePickerDialog.newInstance(
                (view, year, monthOfYear, dayOfMonth) -> {
                    Log.v(LOG_TAG, "onDateClick(): year = " + year + ", month = " + monthOfYear + ", day = " + dayOfMonth);
                    // Calendar.MONTH counts from 0, so monthOfYear is stored in that same
                    // zero-based form without adjustment.
                    mCalendar.set(Calendar.YEAR, year);
                    mCalendar.set(Calendar.MONTH, monthOfYear);
                    mCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                    renderDate();
                    refreshOrderList();
                },
                mCalendar.get(Calendar.YEAR),
                mCalendar.get(Calendar.MONTH),
                mCalendar.get(Calendar.DAY_OF_MONTH)
        );
        picker.show(getActivity().getFragmentManager(), TAG_DATE_DIALOG);
    }

    @OnClick(R.id.btn_bill_detail_search)
    void onSearchClick() {
        refreshOrderList();
    }

    @OnClick(R.id.btn_batch_dispose)
    void onBatchCancelClick() {
        batchCancel();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_bill_v2, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs here because init reads the bound views and starts the first load.
        init();
    }

    private void init() {
        // fetchOrderList checks mGetLocalOrderListUseCase for null, so a reload requested before
        // this point does nothing.
        mGetLocalOrderListUseCase = App.getMdbService().create(GetLocalOrderListUseCase.class);
        mGetOrderByKeyUseCase = App.getMdbService().create(GetOrderByKeyUseCase.class);
        mBatchCancelUnpaidOrderUseCase = App.getMdbService().create(BatchCancelUnpaidOrderUseCase.class);
        mGetOrderOnTableUseCase = App.getMdbService().create(GetOrderOnTableUseCase.class);
        initView();
        initList();
        // The label is set before the load so the button shows the same date the first query uses.
        renderDate();
        refreshOrderList();
    }

    private void initView() {
        mTvTitle.setText(R.string.caption_bill_page_title);
        mRgOrderSubType.setOnCheckedChangeListener((group, checkedId) -> {
            Log.v(LOG_TAG, "mRgOrderSubType onCheckedChanged(): checkedId = " + checkedId);
            // A checked id outside these four cases keeps the previous sub-type but still reloads.
            switch (checkedId) {
                case R.id.rb_bill_filter_all:
                    mOrderSubType = Const.Order.OrderSubType.ALL;
                    break;
                case R.id.rb_bill_filter_hall:
                    mOrderSubType = Const.Order.OrderSubType.HALL;
                    break;
                case R.id.rb_bill_filter_pick:
                    mOrderSubType = Const.Order.OrderSubType.PICK_UP;
                    break;
                case R.id.rb_bill_filter_takeout:
                    mOrderSubType = Const.Order.OrderSubType.TAKE_OUT;
                    break;
            }
            refreshOrderList();
        });
        mRgPayStatus.setOnCheckedChangeListener((group, checkedId) -> {
            Log.v(LOG_TAG, "mRgPayStatus onCheckedChanged(): checkedId = " + checkedId);
            switch (checkedId) {
                case R.id.rb_bill_filter_unpaid:
                    mOrderStatus = Const.Order.OrderStatus.PENDING;
                    break;
                case R.id.rb_bill_filter_paid:
                    mOrderStatus = Const.Order.OrderStatus.COMPLETED;
                    // The batch button can only show under the unpaid filter, so here it is
                    // re-evaluated against the new selection and fails that check; choosing unpaid
                    // relies on the reload's observer to show it again.
                    refreshBatchDisposeVisibile();
                    break;
                case R.id.rb_bill_filter_disposed:
                    mOrderStatus = Const.Order.OrderStatus.DISPOSED;
                    refreshBatchDisposeVisibile();
                    break;
            }
            refreshOrderList();
        });
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Typing only stores the key; a search runs on the search button or Enter, except
                // that clearing the box reloads at once so the unfiltered list comes back.
                searchKey = s.toString();
                if (s.length() == 0) {
                    refreshOrderList();
                }
            }
        });
        mEtSearch.setOnKeyListener((v, keyCode, event) -> {
            // Only key-down triggers the reload, so one press gives one load; returning true
            // consumes the key so the field does not also act on Enter.
            if (event.getAction() == KeyEvent.ACTION_DOWN &&
                    (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_SEARCH)) {
                KeyboardUtil.hideKeyboard(mEtSearch);
                refreshOrderList();
                return true;
            }
            return false;
        });
    }

    private void initList() {
        mAdapter.setOnOrderClickListener(position -> {
            // Bounds check against mOrders, whose indexes the adapter positions are expected to
            // match.
            if (mOrders != null && position >= 0 && position < mOrders.size()) {
                final LocalOrderModel orderModel = mOrders.get(position);
                // Orders with status 20 or 10 re-enter their table; others show the detail popup
                if (orderModel.getOrderStatus() == Const.Order.OrderStatus.PENDING || orderModel.getOrderStatus() == Const.Order.OrderStatus.SAVED) {
                    OrderCenter.clearTableClockStatus();
                    TableClockManger.preEnterTable(getContext(), orderModel.getTableName(),
                            (enterSuccess, complete) -> {
                                // A call with complete false only shows the loading state; the
                                // decision waits for a call with complete true, and a failed table
                                // entry stops there.
                                if (!complete) {
                                    showLoading();
                                    return;
                                }
                                hideLoading();
                                if (!enterSuccess) return;
                                // Stored before either lookup starts so the table lookup's error
                                // path can retry by this key.
                                saasOrderKey = orderModel.getSaasOrderKey();
                                // Without both a table and an area name the order can't be found
                                // by table, so it is fetched by key instead.
                                if (TextUtils.isEmpty(orderModel.getTableName()) || TextUtils.isEmpty(orderModel.getAreaName())) {
                                    mGetOrderByKeyUseCase.execute(new OrderByKeyObserver(), GetOrderByKeyUseCase.Params.forOrder(orderModel.getSaasOrderKey()));
                                } else {
                                    mGetOrderOnTableUseCase.execute(new GetTableOrderObserver(), GetOrderOnTableUseCase.Params.forTable(orderModel.getTableName(), orderModel.getAreaName()));
                                }
                            });
                } else {
                    // The popup is as wide as the container and is placed home_tab_width pixels in
                    // from the left, at the top.
                    BillOrderDetailPopup popup = new BillOrderDetailPopup(getContext(), mVgContainer.getWidth(), orderModel);
                    popup.setOnModifyOrderListener(new BillOrderDetailPopup.OnModifyOrderListener() {
                        @Override
                        public void onEdit(OrderModel order) {
                            if (mOnModifyOrderListener != null) {
                                mOnModifyOrderListener.onModifyOrder(order);
                            }
                        }

                        @Override
                        public void onDisposed() {
                            // A disposal changes which orders match the filters, so the list
                            // reloads from page 1.
                            refreshOrderList();
                        }
                    });
                    popup.showAtLocation(
                            mVgContainer,
                            Gravity.START | Gravity.TOP,
                            (int) getResources().getDimension(R.dimen.home_tab_width),
                            0);
                }
            }
        });
        mRvOrderList.setAdapter(mAdapter);
        mRvOrderList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        DividerItemDecoration decoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        decoration.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.shape_common_split_line));
        mRvOrderList.addItemDecoration(decoration);

        mSwipeContainer.setOnRefreshListener(direction -> {
            switch (direction) {
                case TOP:
                    refreshOrderList();
                    break;
                case BOTTOM:
                    // Asks for the page after the last non-empty one. If page 3 comes back empty,
                    // mPage stays 2, and the next pull asks for 3 again. Before any list has
                    // loaded, page 1 is asked for.
                    fetchOrderList(mOrders == null ? FIRST_PAGE : mPage + 1);
                    break;
            }
        });
    }

    /**
     * Before the first load (mOrders null) the button keeps whatever visibility it had; afterwards
     * it shows only for a non-empty unpaid list under the all or hall sub-type, and only in cloud
     * mode.
     */
    private void refreshBatchDisposeVisibile() {
        if (mOrders == null) return;
        boolean visible = !mOrders.isEmpty()
                && mRgPayStatus.getCheckedRadioButtonId() == R.id.rb_bill_filter_unpaid
                && (mRgOrderSubType.getCheckedRadioButtonId() == R.id.rb_bill_filter_all || mRgOrderSubType.getCheckedRadioButtonId() == R.id.rb_bill_filter_hall)
                && App.getMdbConfig().isCloud();
        mBtnBatchDispose.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private void renderDate() {
        mBtnDate.setText(mDateFormatter.format(mCalendar.getTime()));
    }

    public void refreshOrderList() {
        // Emptying the adapter at once keeps old rows from showing under new filters; mOrders
        // itself is only replaced when page 1 arrives.
        mAdapter.setOrders(Collections.<LocalOrderModel>emptyList());
        mPage = FIRST_PAGE;
        fetchOrderList(mPage);
    }

    /**
     * Reads every filter field at call time, so a later page uses whatever filters are set when
     * the pull happens.
     */
    private void fetchOrderList(final int pageNo) {
        if (mGetLocalOrderListUseCase != null) {
            // Each call gets its own observer carrying pageNo, which decides whether the result
            // replaces or extends the list.
            mGetLocalOrderListUseCase.execute(
                    new OrderListObserver(pageNo),
                    new GetLocalOrderListUseCase.Params.Builder()
                            .orderSubType(mOrderSubType)
                            .orderStatus(mOrderStatus)
                            .reportDate(mCalendar.getTime())
                            .keyword(searchKey)
                            .pageNo(pageNo)
                            .pageSize(PAGE_SIZE)
                            .build()
            );
        }
    }

    /**
     * Shows a confirmation dialog first; nothing is cancelled unless the positive button is
     * pressed.
     */
    public void batchCancel() {
        new MessageDialog.Builder(getContext())
                .setTitle(getContext().getString(R.string.c_bill_order_batch_dispose))
                .setMessage(getContext().getString(R.string.m_bill_order_batch_dispose_all_unchecked_order))
                .setCancelBtnVisible(true)
                .setPositiveBtnVisible(true)
                .setPositiveButton(dialog -> {
                    dialog.dismiss();
                    // cancelType is passed as given; the result is reported by
                    // BatchCancelObserver, which reloads the list on completion.
                    mBatchCancelUnpaidOrderUseCase.execute(
                            new BatchCancelObserver(),
                            new BatchCancelUnpaidOrderUseCase.Params.Builder()
                                    .cancelType(3)
                                    .build()
                    );
                })
                .show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mGetLocalOrderListUseCase.dispose();
        mGetOrderByKeyUseCase.dispose();
        mBatchCancelUnpaidOrderUseCase.dispose();
        mGetOrderOnTableUseCase.dispose();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropped on detach so later results can't call into the old activity; every use checks
        // for null.
        mOnModifyOrderListener = null;
    }

    private void showListLoading() {
        mSwipeContainer.setRefreshing(true);
    }

    private void hideListLoading() {
        mSwipeContainer.setRefreshing(false);
    }

    /**
     * Handles one page of the order list; the page number it was created with decides whether
     * results replace mOrders or are appended to it.
     */
    private class OrderListObserver extends DefaultObserver<List<LocalOrderModel>> {
        /**
         * Shadows the fragment's mPage; the outer counter is reached as BillFragmentV2.this.mPage.
         */
        private final int mPage;

        OrderListObserver(int page) {
            mPage = page;
        }

        @Override
        protected void onStart() {
            super.onStart();
            showListLoading();
        }

        @Override
        public void onNext(List<LocalOrderModel> localOrders) {
            super.onNext(localOrders);
            hideListLoading();
            // Page 1 adopts the returned list as mOrders; later pages are added to it and only the
            // new range is announced, e.g. 20 rows loaded plus 7 more gives
            // notifyItemRangeInserted(20, 7).
            if (mPage == FIRST_PAGE) {
                mOrders = localOrders;
                mAdapter.setOrders(mOrders);
            } else {
                int startPos = mOrders.size();
                int addCount = localOrders.size();
                mOrders.addAll(localOrders);
                mAdapter.notifyItemRangeInserted(startPos, addCount);
            }
            if (!localOrders.isEmpty()) {
                BillFragmentV2.this.mPage = mPage;
            }

            // Runs after every page so the batch button follows whether the list is empty.
            refreshBatchDisposeVisibile();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            hideListLoading();
            ErrorUtil.handle(getContext(), e);
        }
    }

    /**
     * Drives the batch cancel: loading shown at start, a toast with the cancelled count on the
     * result, and a page-1 reload on completion.
     */
    private class BatchCancelObserver extends DefaultObserver<BatchCancelUnpaidOrderModel> {
        @Override
        protected void onStart() {
            super.onStart();
            showLoading();
        }

        @Override
        public void onComplete() {
            super.onComplete();
            refreshOrderList();
        }

        @Override
        public void onNext(BatchCancelUnpaidOrderModel data) {
            super.onNext(data);
            hideLoading();
            // The count shown is the size of the returned order-key list, formatted into the
            // string resource.
            ToastUtil.showPositiveIconToast(
                    App.getContext(),
                    String.format(
                            App.getContext().getString(R.string.m_bill_order_batch_dispose_order_count),
                            data.getOrderKeys().size()
                    )
            );
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            hideLoading();
            ErrorUtil.handle(getContext(), e);
        }
    }

    /**
     * Fetches a full order by key and hands it to the host for editing; it also serves as the
     * fallback when a table lookup fails.
     */
    private class OrderByKeyObserver extends DefaultObserver<OrderModel> {

        @Override
        protected void onStart() {
            super.onStart();
            showLoading();
        }

        @Override
        public void onNext(OrderModel orderModel) {
            super.onNext(orderModel);
            hideLoading();
            if (mOnModifyOrderListener != null) {
                mOnModifyOrderListener.onModifyOrder(orderModel);
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            hideLoading();
            ErrorUtil.handle(getContext(), e);
        }
    }

    /**
     * Fetches the order open on the tapped order's table and area and hands it to the host for
     * editing.
     */
    private class GetTableOrderObserver extends DefaultObserver<OrderModel> {
        @Override
        protected void onStart() {
            super.onStart();
            showLoading();
        }

        @Override
        public void onNext(OrderModel orderModel) {
            super.onNext(orderModel);
            hideLoading();
            if (mOnModifyOrderListener != null) {
                mOnModifyOrderListener.onModifyOrder(orderModel);
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            hideLoading();
            // A table lookup failure isn't shown; it retries by the saved saasOrderKey, and
            // OrderByKeyObserver reports a second failure.
            mGetOrderByKeyUseCase.execute(
                    new OrderByKeyObserver(),
                    GetOrderByKeyUseCase.Params.forOrder(saasOrderKey)
            );
        }
    }
}
