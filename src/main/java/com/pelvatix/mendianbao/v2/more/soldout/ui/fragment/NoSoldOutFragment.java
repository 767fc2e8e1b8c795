/*
 * Shows the foods that are not sold out in a vertical list and lets the user mark one of them sold
 * out. A row action from SingleOperateSoldOutAdapter calls onSetSoldOut, which opens
 * SetSoldOutDialog, and the dialog's confirm callback passes the food and both quantities to
 * NoSoldOutPresenter. When the presenter asks for fresh data through requestUpdateDataSource, the
 * request goes to the SoldOutDataSource that the parent page set, and the parent later pushes the
 * lists back through update.
 */
package com.pelvatix.mendianbao.v2.more.soldout.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.pelvatix.mendianbao.mdbcore.domain.model.base.SoldOutBundleModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodModel;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.base.ui.HasPresenter;
import com.pelvatix.mendianbao.v2.base.ui.fragment.BaseFragment;
import com.pelvatix.mendianbao.v2.more.soldout.presenter.NoSoldOutPresenter;
import com.pelvatix.mendianbao.v2.more.soldout.ui.NoSoldOutView;
import com.pelvatix.mendianbao.v2.more.soldout.ui.adapter.SingleOperateSoldOutAdapter;
import com.pelvatix.mendianbao.v2.more.soldout.ui.dialog.SetSoldOutDialog;

import java.math.BigDecimal;
import java.util.List;

/**
 * 未沽清内容展示页.
 */

public class NoSoldOutFragment extends BaseFragment implements NoSoldOutView, HasPresenter<NoSoldOutPresenter>, SingleOperateSoldOutAdapter.OnItemOperateListener, SetSoldOutDialog.OnConfirmListener {

    public static NoSoldOutFragment newInstance() {
        return new NoSoldOutFragment();
    }

    @BindView(R.id.rv_soldout_food)
    RecyclerView mRvSoldoutFood;

    private SingleOperateSoldOutAdapter mAdapter;
    private NoSoldOutPresenter mPresenter;

    /**
     * The owning page sets this, and onDestroyView clears it, so a refresh request made once the
     * view is gone does nothing.
     */
    private SoldOutDataSource mDataSource;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_no_sold_out, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // From here on requestUpdateDataSource is a no-op until setDataSource is called again.
        mDataSource = null;
    }

    @Override
    public NoSoldOutPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public void onSetSoldOut(FoodModel food) {
        // Both quantities start at zero because the food is not sold out yet; the dialog passes
        // the values the user confirms back through onConfirmed.
        SetSoldOutDialog setSoldOutDialog = new SetSoldOutDialog(getContext(), food, BigDecimal.ZERO, BigDecimal.ZERO);
        setSoldOutDialog.setListener(this);
        setSoldOutDialog.show();
    }

    @Override
    public void requestUpdateDataSource() {
        // This is null before the parent attaches itself or after onDestroyView, and in either
        // case the refresh request is dropped silently.
        if (mDataSource != null) {
            mDataSource.updateSoldOutDataSource();
        }
    }

    @Override
    public void onConfirmed(FoodModel food, BigDecimal currentQty, BigDecimal afterQty) {
        mPresenter.singleSetSoldOut(food, currentQty, afterQty);
    }

    /**
     * The adapter has to exist before update is called, and a new presenter is built each time the
     * view is created.
     */
    private void init() {
        initAdapter();
        initPresenter();
    }

    private void initAdapter() {
        mAdapter = new SingleOperateSoldOutAdapter();
        mAdapter.setListener(this);

        mRvSoldoutFood.setAdapter(mAdapter);
        // A fixed size only means that changes to the items do not resize the RecyclerView itself.
        mRvSoldoutFood.setHasFixedSize(true);
        mRvSoldoutFood.setLayoutManager(new LinearLayoutManager(getContext()));
        DividerItemDecoration decoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        decoration.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.shape_common_split_line));
        mRvSoldoutFood.addItemDecoration(decoration);
    }

    private void initPresenter() {
        mPresenter = new NoSoldOutPresenter();
        mPresenter.setView(this);
    }

    public void setDataSource(SoldOutDataSource dataSource) {
        mDataSource = dataSource;
    }

    /**
     * Relies on initAdapter having run in onViewCreated, because before that mAdapter is null.
     */
    public void update(List<FoodModel> foods, SoldOutBundleModel bundle) {
        mAdapter.renderData(bundle, foods);
    }
}
