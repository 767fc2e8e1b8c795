/*
 * Shows the cart of the current order session: the food list through EMenuCartFoodAdapter, the
 * table title, the order remark and two totals. The host context must implement EMenuNavigator and
 * EMenuDataSource; onAttach takes both. init, called from onViewCreated, reads the order session
 * from the data source, wires the list and renders everything. Row actions from the adapter become
 * session calls, followed by a redraw of list and totals. The back, continue, confirm and clear
 * buttons save or drop the order through the session, then ask the navigator to hide the cart or
 * show checkout.
 */
package com.pelvatix.mendianbao.v2.emenu.menu.cart;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.pelvatix.mendianbao.common.ui.util.ToastUtil;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.order.OnResultListener;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderModel;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.app.App;
import com.pelvatix.mendianbao.v2.base.presenter.util.ErrorUtil;
import com.pelvatix.mendianbao.v2.base.ui.fragment.BaseFragment;
import com.pelvatix.mendianbao.v2.base.ui.misc.ValueUtil;
import com.pelvatix.mendianbao.v2.emenu.menu.EMenuDataSource;
import com.pelvatix.mendianbao.v2.emenu.menu.EMenuNavigator;
import com.pelvatix.mendianbao.v2.emenu.menu.modify.EMenuModifyFoodDialog;
import com.pelvatix.mendianbao.v2.emenu.menu.order.EMenuModifyFoodQuantityResult;
import com.pelvatix.mendianbao.v2.emenu.menu.order.EMenuOrderSession;
import com.pelvatix.mendianbao.v2.more.printer.manager.PrintManager;

import java.math.BigDecimal;

public class EMenuCartFragment extends BaseFragment {

    private static final String LOG_TAG = "EMenuCartFragment";

    /**
     * Set in onAttach and nulled in onDetach. The save callbacks check getActivity before they use
     * it.
     */
    private EMenuNavigator mEMenuNavigator;

    private EMenuDataSource mEMenuDataSource;

    private Unbinder mUnbinder;

    /**
     * Created with the fragment and kept across view recreation; onDestroyView only detaches it
     * from the RecyclerView.
     */
    final EMenuCartFoodAdapter mAdapter = new EMenuCartFoodAdapter();

    @BindView(R.id.tv_emenu_cart_title)
    TextView mTvTitle;

    @BindView(R.id.rv_emenu_cart_food)
    RecyclerView mRvFoodList;

    @BindView(R.id.tv_emenu_cart_order_remark)
    TextView mTvRemark;

    @BindView(R.id.tv_emenu_cart_order_total)
    TextView mTvTotal;

    @BindView(R.id.tv_emenu_cart_vip_total)
    TextView mTvVipTotal;

    /**
     * Taken from the data source in init, so it is null until onViewCreated runs. Every click
     * handler and render method relies on it.
     */
    EMenuOrderSession mEMenuOrderSession;

    public EMenuCartFragment() {
    }

    public static EMenuCartFragment newInstance() {
        return new EMenuCartFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails on a wrong host at attach time rather than at the first use of the navigator.
        if (!(context instanceof EMenuNavigator)) {
            throw new RuntimeException(context.toString() + " must implement EMenuNavigator.");
        }
        mEMenuNavigator = (EMenuNavigator) context;
        if (!(context instanceof EMenuDataSource)) {
            throw new RuntimeException(context.toString() + " must implement EMenuDataSource.");
        }
        mEMenuDataSource = (EMenuDataSource) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_emenu_cart, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        // Runs before unbind, while mRvFoodList is still bound. The adapter is a fragment field
        // and outlives this view.
        mRvFoodList.setAdapter(null);
        super.onDestroyView();
        // After this the bound view fields stay null until onCreateView binds again.
        mUnbinder.unbind();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mEMenuNavigator = null;
        mEMenuDataSource = null;
    }

    @OnClick(R.id.btn_emenu_cart_clear)
    void onClearClick() {
        // The first argument is null and the front-printer flag is passed through. A full list
        // refresh and renderOrder follow; renderOrder also redraws the totals.
        mEMenuOrderSession.getOrderSession().dropPendingAndSavedFood(null, PrintManager.getInstance().isFrontPrinterEnabled());
        mAdapter.notifyDataSetChanged();
        renderOrder();
    }

    @OnClick({R.id.btn_emenu_cart_back, R.id.btn_emenu_cart_continue_order})
    void onBackClick() {
        // Loading stays shown until a callback ends it. The cart is hidden whether the save or the
        // reload succeeds or fails, as long as the fragment is still attached.
        showLoading();
        // The saved order supplies the table and area names used for the reload below.
        mEMenuOrderSession.getOrderSession().saveOrder(new OnResultListener<OrderModel>() {
            @Override
            public void onSuccess(OrderModel orderModel) {
                // 保存成功后重新获取桌台上的订单
                mEMenuOrderSession.getOrderSession().getOrderOnTable(new OnResultListener<OrderModel>() {
                    @Override
                    public void onSuccess(OrderModel orderModel) {
                        hideLoading();
                        // A callback may arrive after the fragment has left its activity. The
                        // navigator is used only while getActivity is non-null, since onDetach
                        // nulls it.
                        if (getActivity() != null) {
                            renderOrder();
                            mEMenuNavigator.hideCart();
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        hideLoading();
                        if (getActivity() != null) {
                            mEMenuNavigator.hideCart();
                        }
                    }
                }, orderModel.getTableName(), orderModel.getAreaName());
            }

            @Override
            public void onError(Throwable throwable) {
                // A failed save also hides the cart, with no error shown here.
                hideLoading();
                if (getActivity() != null) {
                    mEMenuNavigator.hideCart();
                }
            }
        }, PrintManager.getInstance().isFrontPrinterEnabled());
    }

    @OnClick(R.id.btn_emenu_cart_order_remark)
    void onRemarkClick() {
        // The dialog works on the order session directly. The header is redrawn on dismiss,
        // however the dialog was closed.
        final EMenuOrderRemarkDialog remarkDialog = new EMenuOrderRemarkDialog(getContext(), mEMenuOrderSession.getOrderSession());
        remarkDialog.setOnDismissListener(dialog -> {
            renderOrder();
        });
        remarkDialog.show();
    }

    @OnClick(R.id.btn_emenu_cart_confirm)
    void onConfirmClick() {
        // An empty food list only shows a toast; no save is attempted.
        if (mEMenuOrderSession.getFoodList().isEmpty()) {
            ToastUtil.showNegativeIconToast(getContext(), R.string.msg_checkout_food_list_is_empty);
        } else {
            showLoading();
            mEMenuOrderSession.getOrderSession().saveOrder(new OnResultListener<OrderModel>() {
                @Override
                public void onSuccess(OrderModel orderModel) {
                    hideLoading();
                    if (getActivity() != null) {
                        ToastUtil.showPositiveIconToast(getActivity(), R.string.msg_oc_save_success);
                        renderOrder();
                        mEMenuNavigator.showCheckout();
                    }
                }

                @Override
                public void onError(Throwable throwable) {
                    hideLoading();
                    // On a failed save the cart stays open and ErrorUtil reports the throwable.
                    // Checkout opens only after a successful save.
                    ErrorUtil.handle(getContext(), throwable);
                }
            }, PrintManager.getInstance().isFrontPrinterEnabled());
        }
    }

    // ---------------------------------------
    // 辅助方法
    // ---------------------------------------

    private void init() {
        // Must come first, because initList's handlers and both render calls read
        // mEMenuOrderSession.
        mEMenuOrderSession = mEMenuDataSource.getEMenuOrderSession();
        initList();
        renderOrder();
        // Hands the session's list to the adapter; until this call the adapter shows no rows.
        renderFood();
    }

    private void initList() {
        // Each quantity change asks the session for a result and redraws the list and totals only
        // on success. The header is not redrawn here.
        mAdapter.setOnFoodChangedListener(new EMenuCartFoodAdapter.OnFoodChangedListener() {
            @Override
            public void onIncrease(int position) {
                // Skips the NO_POSITION value (-1) that the adapter can report.
                if (position >= 0) {
                    EMenuModifyFoodQuantityResult result = mEMenuOrderSession.increaseFoodQuantity(position);
                    if (result.isSuccess()) {
                        // 菜品数量增加成功时重新渲染菜品列表及底部价格
                        mAdapter.notifyDataSetChanged();
                        renderTotal();
                    } else if (result.isSoldOut()) {
                        ToastUtil.showNegativeIconToast(App.getContext(), R.string.msg_emenu_food_is_sold_out);
                    }
                }
            }

            @Override
            public void onDecrease(int position) {
                EMenuModifyFoodQuantityResult result = mEMenuOrderSession.decreaseFoodQuantity(position);
                if (result.isSuccess()) {
                    // 菜品数量减少成功时重新渲染菜品列表及底部价格
                    mAdapter.notifyDataSetChanged();
                    renderTotal();
                }
            }

            @Override
            public void onChangeQuantity(int position, BigDecimal newQuantity) {
                EMenuModifyFoodQuantityResult result = mEMenuOrderSession.changeFoodQuantity(position, newQuantity);
                if (result.isSuccess()) {
                    // 菜品数量变更成功时重新渲染菜品列表及底部价格
                    mAdapter.notifyDataSetChanged();
                    renderTotal();
                }
            }

            @Override
            public void onEdit(int position) {
                final EMenuModifyFoodDialog modifyDialog = new EMenuModifyFoodDialog(getContext(), position, mEMenuOrderSession);
                modifyDialog.setOnDismissListener(dialog -> {
                    // 弹窗关闭时重新渲染菜品列表及底部价格
                    mAdapter.notifyDataSetChanged();
                    renderTotal();
                });
                modifyDialog.show();
            }

            @Override
            public void onDelete(int position) {
                // Every row is redrawn after removal, because the positions of all later rows
                // shift down by one.
                mEMenuOrderSession.getOrderSession().removeFoodLocal(position);
                mAdapter.notifyDataSetChanged();
                renderTotal();
            }
        });
        mRvFoodList.setAdapter(mAdapter);
        mRvFoodList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL);
        Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.shape_common_split_line);
        itemDecoration.setDrawable(drawable);
        mRvFoodList.addItemDecoration(itemDecoration);
    }

    /**
     * 渲染订单头部信息
     */
    private void renderOrder() {
        OrderModel order = mEMenuOrderSession.getOrderSession().getOrder();
        // The title caption is filled with the order's table name.
        mTvTitle.setText(String.format(getContext().getString(R.string.caption_emenu_cart_title), order.getTableName()));
        mTvRemark.setText(order.getAllFoodRemark());
        // renderOrder already includes the totals, so callers that change only foods need just
        // renderTotal.
        renderTotal();
    }

    /**
     * 渲染合计金额和会员价合计
     */
    final void renderTotal() {
        OrderModel order = mEMenuOrderSession.getOrderSession().getOrder();
        // Both totals come from the order model's own sums; this method only formats them.
        mTvTotal.setText(ValueUtil.formatPrice(order.getTotalPayPriceReal()));
        mTvVipTotal.setText(ValueUtil.formatPrice(order.getTotalVipAmount()));
    }

    /**
     * 渲染菜品数据列表
     */
    private void renderFood() {
        // The adapter keeps the exact list object the session returns. Later session changes
        // appear after notifyDataSetChanged only if they change that same object.
        mAdapter.setFoods(mEMenuOrderSession.getOrderSession().getFoodList());
    }

}
