/*
 * Shows the base-data version list, with a title and a right-hand button that forces a full
 * base-data update. The presenter is created in onViewCreated, attached to this fragment as its
 * view, and asked at once for local and cloud lists. The presenter's results come back through the
 * two renderData overloads, and a cloud list gets an extra printer-template row when the app runs
 * in cloud mode. After an update finishes, a dialog offers logout through LoginUtil.
 */
package com.pelvatix.mendianbao.v2.more.basedata.ui;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvatix.mendianbao.mdbcore.domain.model.base.BaseDataVersionInfoModel;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.app.App;
import com.pelvatix.mendianbao.v2.base.ui.HasPresenter;
import com.pelvatix.mendianbao.v2.base.ui.dialog.MessageDialog;
import com.pelvatix.mendianbao.v2.base.ui.fragment.BaseFragment;
import com.pelvatix.mendianbao.v2.base.ui.misc.LoginUtil;
import com.pelvatix.mendianbao.v2.more.basedata.presenter.BaseDataPresenter;
import com.pelvatix.mendianbao.v2.more.basedata.ui.adapter.BaseDataAdapter;

import java.util.List;

public class BaseDataFragment extends BaseFragment implements BaseDataVersionView, HasPresenter<BaseDataPresenter> {

    private static final String LOG_TAG = BaseDataFragment.class.getSimpleName();

    @BindView(R.id.tv_title)
    TextView mTvTitle;

    @BindView(R.id.rv_more_base_date)
    RecyclerView mRvBaseDateList;

    @BindView(R.id.btn_right)
    Button mBtnRight;

    /**
     * Null until onViewCreated runs init(), and it backs getPresenter().
     */
    private BaseDataPresenter mPresenter;
    private BaseDataAdapter mAdapter;

    public static BaseDataFragment newInstance() {
        return new BaseDataFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_more_base_data, container,false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Presenter setup must come before initDefaultData, which passes mPresenter to the adapter
        // as its printer-template listener.
        init();
    }

    @OnClick(R.id.btn_right)
    public void onViewClicked() {
        // Always forces the update, which the presenter maps to NOT_CHECK_DATE.
        mPresenter.updateBaseData(true);
    }

    @Override
    public BaseDataPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public void renderData() {
        mPresenter.getBaseDataVersionList();
    }

    @Override
    public void renderData(List<BaseDataVersionInfoModel> list, boolean fromLocal) {
        // A null list is ignored and the adapter keeps whatever it last showed.
        if (list == null) {
            return;
        }
        // The extra row is added only to a non-local list while the config is cloud. For example,
        // a local list of 3 stays at 3, and a cloud list of 3 becomes 4. The row sets only its
        // type name, and it is appended to the caller's own list.
        if (App.getMdbConfig().isCloud() && !fromLocal) {
            BaseDataVersionInfoModel model = new BaseDataVersionInfoModel();
            model.setBaseTypeName(getString(R.string.caption_more_base_date_update_print_temp));
            list.add(model);
        }
        mAdapter.setBaseDataVersionInfoModels(list, fromLocal);
    }

    @Override
    public void showLogoutRequest() {
        // Only the positive button does anything. It logs out using the fragment's context.
        new MessageDialog.Builder(getContext())
                .setTitle(R.string.caption_more_base_date_request_logout)
                .setMessage(R.string.msg_more_base_date_request_logout)
                .setPositiveButton(dialog -> LoginUtil.logout(getContext()))
                .show();
    }

    private void init() {
        initPresenter();
        initDefaultData();
    }

    private void initPresenter() {
        mPresenter = new BaseDataPresenter();
        mPresenter.setView(this);
        mPresenter.getBaseDataVersionList();
    }

    private void initDefaultData() {
        mTvTitle.setText(R.string.caption_more_base_data_version);
        mBtnRight.setText(R.string.caption_more_base_date_update_all);
        mBtnRight.setVisibility(View.VISIBLE);
        mBtnRight.setTextColor(ContextCompat.getColor(getContext(), R.color.colorAccent));

        mAdapter = new BaseDataAdapter();
        // The adapter's printer-template callback lands on the presenter, which starts
        // updatePrinterTemp.
        mAdapter.setUpDatePrinterTempListener(mPresenter);
        mRvBaseDateList.setAdapter(mAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mRvBaseDateList.setLayoutManager(layoutManager);
        // A vertical divider drawn with the shared split-line shape goes between rows.
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.shape_common_split_line);
        itemDecoration.setDrawable(drawable);
        mRvBaseDateList.addItemDecoration(itemDecoration);
    }

}
