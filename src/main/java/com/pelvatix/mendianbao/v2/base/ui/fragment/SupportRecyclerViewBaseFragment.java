/*
 * Base fragment that hosts a RecyclerView laid out by vlayout's VirtualLayoutManager and fed by
 * one DelegateAdapter built from a list of sub-adapters. onCreate parses the arguments and
 * registers with EventBus. onCreateView inflates the root view once and reuses it. onViewCreated
 * lets the parent bind views, then initView wires up the layout manager, the item decoration and
 * the delegate adapter. Sub-adapters added later go into the shared list, and the whole list is
 * pushed to the delegate adapter again. Events arrive on the main thread and go to handleEventBus,
 * and ViewPager visibility is reported through onFragmentVisibleChange.
 */
package com.pelvatix.mendianbao.v2.base.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutViewFactory;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pelvatix.mendianbao.v2.R;

import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class SupportRecyclerViewBaseFragment extends BaseFragment {
    private static final String TAG = SupportRecyclerViewBaseFragment.class.getSimpleName();
    /**
     * Only read in this class; when true it blocks the visible callback in both setUserVisibleHint
     * and onCreateView.
     */
    public boolean isFirst;
    /**
     * 从viewpage切换的时候是否可见
     */
    private boolean isFragmentVisible;
    /**
     * Built in initView; the add and clear methods use it, so they need initView to have run
     * first.
     */
    private DelegateAdapter mDelegateAdapter;
    @BindView(R.id.recycler_view)
    protected RecyclerView mRecyclerView;
    protected VirtualLayoutManager mVirtualLayoutManager;
    protected View mRootView;
    /**
     * Sub-adapters in display order, kept across view recreation so each new DelegateAdapter gets
     * the same content.
     */
    private final List<DelegateAdapter.Adapter> mAdapterList = new LinkedList<>();

    /**
     * setUserVisibleHint()在 onCreateView()方法之前执行，所以需要这样进行判断
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Visibility is recorded even before the view exists, so onCreateView can send the
            // visible callback later.
            isFragmentVisible = true;
        }
        if (mRootView == null) {
            return;
        }
        if (!isFirst && isVisibleToUser) {
            onFragmentVisibleChange(true);
        } else if (isFragmentVisible) {
            onFragmentVisibleChange(false);
            isFragmentVisible = false;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The hook runs only when arguments exist, so it always gets a non-null bundle.
        if (getArguments() != null) {
            analysisArguments(getArguments());
        }
        // EventBus rejects a subscriber with no @Subscribe method; onMessageEvent provides one,
        // and onDestroy unregisters.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (mRootView == null) {
            // Inflated only once, so when the pager recreates this fragment's view the same root
            // is returned; attachToRoot is false because the fragment manager adds the view.
            mRootView = inflater.inflate(R.layout.fragment_support_recycler, container, false);
        }
        // Covers the case where the visible hint arrived before the view existed.
        if (isFragmentVisible && !isFirst) {
            onFragmentVisibleChange(true);
        }

        return mRootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after super has bound mRecyclerView, which initView needs.
        initView();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 向adapter列表中添加多个adapter并刷新
     *
     * @param adapterList adapter
     */
    public void addAdapterList(List<DelegateAdapter.Adapter> adapterList) {
        this.mAdapterList.addAll(adapterList);
        // The full list is passed again, so the delegate adapter rebuilds from every sub-adapter,
        // not only the new ones.
        this.mDelegateAdapter.setAdapters(this.mAdapterList);
    }

    @SuppressWarnings("unused")
    public void addAdapterList(DelegateAdapter.Adapter adapter) {
        this.mAdapterList.add(adapter);
        this.mDelegateAdapter.setAdapters(this.mAdapterList);
    }

    /**
     * 解析 bundle 数据
     *
     * @param data 数据
     */
    protected void analysisArguments(@NonNull Bundle data) {
        Log.d(TAG, "analysisArguments: bundle: " + data);
    }

    protected void initView() {
        mVirtualLayoutManager = new VirtualLayoutManager(getContext());
        mVirtualLayoutManager.setLayoutViewFactory(new LayoutViewFactory() {
            @Override
            public View generateLayoutView(@NonNull Context context) {
                // Layout views from the factory are plain ImageViews made from the fragment's
                // context.
                return new ImageView(SupportRecyclerViewBaseFragment.this.getContext());
            }
        });
        // On a reused root view the RecyclerView already has a layout manager and its decoration,
        // so the decoration is added only on the first setup to avoid adding it twice.
        boolean firstSetup = mRecyclerView.getLayoutManager() == null;
        mRecyclerView.setLayoutManager(mVirtualLayoutManager);
        if (firstSetup && getItemDecoration() != null) {
            mRecyclerView.addItemDecoration(getItemDecoration());
        }
        mDelegateAdapter = new DelegateAdapter(mVirtualLayoutManager, true);
        // A new delegate adapter is made on each initView but gets the kept sub-adapter list, so
        // content survives view recreation.
        mDelegateAdapter.setAdapters(mAdapterList);
        mRecyclerView.setAdapter(mDelegateAdapter);
    }

    protected RecyclerView.ItemDecoration getItemDecoration() {
        // An override may return null, which skips adding any decoration.
        return new RecyclerViewDivider(getContext(),
                0);
    }

    /**
     * Called with true when the page becomes visible and false when it leaves; empty by default.
     */
    protected void onFragmentVisibleChange(final boolean isVisible) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object ev) {
        handleEventBus(ev);
    }

    public void clear() {
        // Empties both the kept list and the delegate adapter, then forces a full rebind of the
        // RecyclerView.
        mAdapterList.clear();
        mDelegateAdapter.clear();
        mDelegateAdapter.notifyDataSetChanged();
    }

    /**
     * 重写此方法自定义各个模块的点击 eventbus
     *
     * @param ev eventbus
     */
    protected void handleEventBus(Object ev) {

    }

}
