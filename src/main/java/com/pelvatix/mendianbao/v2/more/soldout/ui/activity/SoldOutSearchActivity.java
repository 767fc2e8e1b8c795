/*
 * Search screen for setting food sold-out quantities. Typing or tapping search sends the query to
 * a SoldOutSearchPresenter, which replies through renderData to fill a SearchOperateSoldOutAdapter
 * list. Tapping a row's action opens a SetSoldOutDialog whose quantities start at zero. Confirming
 * hands the food and both quantities back to the presenter, and its requestUpdateDataSource call
 * ends the screen with RESULT_OK. The adapter is created in init before the presenter, so any
 * renderData call from the presenter already has a target.
 */
package com.pelvatix.mendianbao.v2.more.soldout.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvatix.mendianbao.mdbcore.domain.model.base.SoldOutBundleModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodModel;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.base.ui.HasPresenter;
import com.pelvatix.mendianbao.v2.base.ui.activity.BaseActivity;
import com.pelvatix.mendianbao.v2.more.soldout.presenter.SoldOutSearchPresenter;
import com.pelvatix.mendianbao.v2.more.soldout.ui.SoldOutSearchView;
import com.pelvatix.mendianbao.v2.more.soldout.ui.adapter.SearchOperateSoldOutAdapter;
import com.pelvatix.mendianbao.v2.more.soldout.ui.dialog.SetSoldOutDialog;

import java.math.BigDecimal;
import java.util.List;

public class SoldOutSearchActivity extends BaseActivity
        implements SoldOutSearchView, HasPresenter<SoldOutSearchPresenter>, SearchOperateSoldOutAdapter.OnItemOperateListener
        , SetSoldOutDialog.OnConfirmListener {

    private static final String LOG_TAG = "SoldOutSearchActivity";

    // region 成员变量
    @BindView(R.id.et_content)
    EditText mEtContent;

    @BindView(R.id.rv_soldout_food)
    RecyclerView mRvSoldoutFood;

    /**
     * Created in initPresent and the only route for queries and sold-out changes; every callback
     * that uses it assumes init has already run.
     */
    private SoldOutSearchPresenter mPresenter;
    private SearchOperateSoldOutAdapter mAdapter;
    // endregion

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sold_out_search);
        // Stretches the window to fill the screen in both directions, replacing whatever size the
        // window would otherwise take.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        init();
    }

    /**
     * Closes without calling setResult, so the launching screen gets the default RESULT_CANCELED.
     */
    @OnClick(R.id.tv_space)
    public void onSpaceClick(View view) {
        finish();
    }

    @OnClick(R.id.iv_search)
    public void onSearchClick(View view) {
        // Passes the current text explicitly; the text watcher has usually sent the same query
        // already, so this repeats it on demand.
        mPresenter.fetchFilterData(mEtContent.getText().toString());
    }

    @OnClick(R.id.iv_delete)
    public void onDeleteClick(View view) {
        // Clearing the text fires the text watcher, which re-runs the filter with an empty query.
        mEtContent.setText("");
    }

    @OnClick(R.id.btn_cancel)
    public void onCancelClick(View view) {
        finish();
    }


    @Override
    public SoldOutSearchPresenter getPresenter() {
        return mPresenter;
    }

    // region SoldOutSearchView Override
    @Override
    public Context getContext() {
        return SoldOutSearchActivity.this;
    }

    @Override
    public void renderData(List<FoodModel> foods, SoldOutBundleModel soldouts) {
        // The adapter takes the bundle first and the foods second, the reverse of this method's
        // order; a null food list makes it throw IllegalArgumentException.
        mAdapter.renderData(soldouts, foods);
    }

    @Override
    public void requestUpdateDataSource() {
        // 完成操作, 关闭当前界面
        setResult(RESULT_OK);
        // The result must be set before finish, or the launching screen will not receive
        // RESULT_OK.
        finish();
    }

    @Override
    public void initDataSeccess() {
        // The first search uses an empty query, the same query the clear button produces through
        // the text watcher.
        mPresenter.fetchFilterData("");
    }
    // endregion

    // region OnItemOperateListener Overrider
    @Override
    public void onSetSoldOut(FoodModel foodModel) {
        // Both the remaining and the daily quantity start at zero, whatever sold-out record this
        // food may already have.
        SetSoldOutDialog dialog = new SetSoldOutDialog(getContext(), foodModel, BigDecimal.ZERO, BigDecimal.ZERO);
        dialog.setListener(this);
        dialog.show();
    }
    // endregion

    // region SetSoldOutDialog.OnConfirmListener Override
    @Override
    public void onConfirmed(FoodModel foodModel, BigDecimal qty, BigDecimal defaultQty) {
        // Forwards the dialog's values unchanged to the presenter.
        mPresenter.singleSetSoldOut(foodModel, qty, defaultQty);
    }
    // endregion

    // region Init
    private void init() {
        // The watcher can safely come first because no text changes during setup; the adapter must
        // exist before the presenter starts, because presenter callbacks render into mAdapter.
        initTextWatcher();
        initAdapter();
        initPresent();
    }

    private void initTextWatcher() {
        mEtContent.addTextChangedListener(new onTextChangerListener());
    }

    private void initAdapter() {
        mAdapter = new SearchOperateSoldOutAdapter();
        mAdapter.setListener(this);
        mRvSoldoutFood.setAdapter(mAdapter);
        // Fixed size tells the RecyclerView that item changes do not alter its own size, so it can
        // skip relaying out the container.
        mRvSoldoutFood.setHasFixedSize(true);
        mRvSoldoutFood.setLayoutManager(new LinearLayoutManager(getContext()));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        // Replaces the default divider with the shared split-line drawable between rows.
        itemDecoration.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.shape_common_split_line));
        mRvSoldoutFood.addItemDecoration(itemDecoration);
    }

    private void initPresent() {
        mPresenter = new SoldOutSearchPresenter();
        // The view is attached before init so the presenter can already call back into this
        // activity during init.
        mPresenter.setView(this);
        mPresenter.init();
    }
    // endregion

    // region 私有内部类
    private class onTextChangerListener implements TextWatcher {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Runs on every keystroke, so each edit sends a new filter request with the full
            // current text.
            mPresenter.fetchFilterData(String.valueOf(s));
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }
    // endregion
}
