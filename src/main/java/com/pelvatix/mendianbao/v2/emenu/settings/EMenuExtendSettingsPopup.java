/*
 * Shows a full-screen white popup with the same header and vlayout setting list as the activity,
 * but callers add the items through addSettingItem instead of a config file. The constructor
 * inflates the layout, binds the views, sets up the window and the RecyclerView, and registers
 * with the default EventBus. dismiss reverses the binding and the registration. Events arrive
 * through one catch-all subscriber: SettingItemEvent goes to the abstract handler, and a cached
 * food image failure shows a toast.
 */
package com.pelvatix.mendianbao.v2.emenu.settings;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pelvatix.mendianbao.common.ui.util.ToastUtil;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.base.ui.fragment.RecyclerViewDivider;
import com.pelvatix.mendianbao.v2.cache.CacheFoodImageFailEvent;

import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class EMenuExtendSettingsPopup extends PopupWindow
        implements SettingItemAdapterWithSwitch.OnGetSettingCallBack {

    private static final String TAG = EMenuExtendSettingsPopup.class.getSimpleName();

    protected Context mContext;
    /**
     * Inflated once in the constructor, then used as both the popup content and the binding
     * source.
     */
    protected View mRootView;
    /**
     * Non-null from construction until the first dismiss, which unbinds it and sets it to null.
     */
    private Unbinder unbinder;

    @BindView(R.id.btn_emenu_header_back)
    ImageButton mBackImageButton;
    @BindView(R.id.tv_emenu_header_title)
    TextView mTitleTextView;
    @BindView(R.id.btn_emenu_header_cart)
    ImageButton mCartImageButton;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    private DelegateAdapter mDelegateAdapter;
    private final List<DelegateAdapter.Adapter> mDelegateAdapterList = new LinkedList<>();
    /**
     * Items already added, kept in step with mDelegateAdapterList; the duplicate checks depend on
     * SettingItem.equals.
     */
    private final List<SettingItem> mSettingItems = new LinkedList<>();

    private EventBus mEventBus;

    /**
     * 设置标题
     */
    protected String mTitle;

    private View.OnClickListener mOnClickListener;

    private CompoundButton.OnCheckedChangeListener mSwitchCheckedChangeListener;

    /**
     * The order matters: the views are bound before initPopupWindow and initRecyclerView use them,
     * and the EventBus is registered last.
     */
    public EMenuExtendSettingsPopup(Context context) {
        super(context);

        mContext = context;
        mRootView = getRootView();
        setContentView(mRootView);

        unbinder = ButterKnife.bind(this, mRootView);

        initPopupWindow();
        initRecyclerView();
        initEventBus();
    }

    public EMenuExtendSettingsPopup(Context context, String title) {
        this(context);

        // Runs after this(context), so mTitleTextView is already bound.
        setTitle(title);
    }

    public EMenuExtendSettingsPopup(Context context, @StringRes int titleResId) {
        this(context);

        setTitle(titleResId);
    }

    /**
     * Must be called before dismiss, because dismiss clears the bound views.
     */
    public void setTitle(String title) {
        mTitle = title;
        mTitleTextView.setText(title);
    }

    public void setTitle(@StringRes int titleResId) {
        // Stores the resolved text, so mTitle holds a string whichever overload was used.
        mTitle = mContext.getString(titleResId);
        mTitleTextView.setText(titleResId);
    }

    /**
     * 由子类实现，处理子项的逻辑
     *
     * @param settingItem 子项实体
     */
    protected abstract void handlingSettingEvents(@NonNull SettingItem settingItem);

    /**
     * An item already present (by equals) is ignored. The new adapter is appended to
     * mDelegateAdapterList, which is then handed to mDelegateAdapter.
     */
    public void addSettingItem(@NonNull SettingItem settingItem) {
        if (!mSettingItems.contains(settingItem)) {
            mSettingItems.add(settingItem);
            buildSettingItem(settingItem);
            mDelegateAdapter.setAdapters(mDelegateAdapterList);
        }
    }

    /**
     * If every given item is already present, including an empty list, nothing is added and
     * setAdapters is not called. Otherwise each new item is appended in the given order and copies
     * are skipped. For example, with [A] present and [A, B, B] given, only one B is added.
     */
    public void addSettingItem(List<SettingItem> settingItems) {
        if (!mSettingItems.containsAll(settingItems)) {
            for (SettingItem settingItem : settingItems) {
                if (!mSettingItems.contains(settingItem)) {
                    mSettingItems.add(settingItem);
                    buildSettingItem(settingItem);
                }
            }

            mDelegateAdapter.setAdapters(mDelegateAdapterList);
        }
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }

    public void setSwitchCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        mSwitchCheckedChangeListener = listener;
    }

    protected RecyclerView.ItemDecoration getItemDecoration() {
        return new RecyclerViewDivider(mContext, 0);
    }

    /**
     * Taking Object subscribes to every event posted on the default bus; events that are neither
     * of the two handled types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object o) {
        if (o instanceof SettingItemEvent) {
            SettingItem settingItem = ((SettingItemEvent) o).getSettingItemEntity();
            if (settingItem != null) {
                handlingSettingEvents(settingItem);
            }
        } else if (o instanceof CacheFoodImageFailEvent) {
            CacheFoodImageFailEvent event = (CacheFoodImageFailEvent) o;
            ToastUtil.showPositiveIconToast(mContext, R.string.toast_update_fail);
        }
    }

    /**
     * Clearing unbinder lets a second dismiss skip the unbind step, which would otherwise throw
     * "Bindings already cleared". The back button also comes here, so it runs the same cleanup.
     */
    @Override
    public void dismiss() {
        super.dismiss();

        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }

        if (mEventBus != null) {
            mEventBus.unregister(this);
        }
    }

    /**
     * Inflated with no parent, so the window size comes from initPopupWindow, not from the root's
     * layout params.
     */
    private View getRootView() {
        return LayoutInflater
                .from(mContext)
                .inflate(R.layout.popup_emenu_extend_settings, null);
    }

    /**
     * Fills the screen, takes focus and closes on an outside touch; the background drawable is set
     * alongside these.
     */
    private void initPopupWindow() {
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setOutsideTouchable(true);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(mContext, R.color.white)));

        /**
         * View
         */
        mBackImageButton.setOnClickListener(v -> EMenuExtendSettingsPopup.this.dismiss());
        mCartImageButton.setVisibility(View.GONE);
    }

    private void initRecyclerView() {
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(mContext);
        mRecyclerView.setLayoutManager(layoutManager);
        if (getItemDecoration() != null) {
            mRecyclerView.addItemDecoration(getItemDecoration());
        }

        // Sub-adapters are added later through setAdapters as items arrive.
        mDelegateAdapter = new DelegateAdapter(layoutManager, true);
        mRecyclerView.setAdapter(mDelegateAdapter);
    }

    private void initEventBus() {
        mEventBus = EventBus.getDefault();
        mEventBus.register(this);
    }

    private void buildSettingItem(@NonNull SettingItem settingItem) {
        DelegateAdapter.Adapter adapter = null;
        // Same style-type mapping as the activity. An unknown type throws after addSettingItem has
        // already recorded the item in mSettingItems, so that item stays recorded with no adapter.
        switch (settingItem.getStyleType()) {
            case 100:
                adapter = new SettingItemAdapterWithSwitch.Builder(mContext, settingItem)
                        .onGetSettingCallBack(this)
                        .build();
                break;
            case 101:
                adapter = new SettingItemAdapterWithButton.Builder(mContext, settingItem)
                        .build();
                break;
            case 102:
                adapter = new SettingItemAdapterWithParent.Builder(mContext, settingItem)
                        .build();
                break;
            case 103:
                adapter = new SettingItemAdapterWithRadio.Builder(mContext, settingItem)
                        .build();
                break;
            case 104:
                adapter = new SettingItemAdapterWithRecordParent.Builder(mContext, settingItem)
                        .build();
                break;
            default:
                throw new IllegalStateException("Unknown set item type.");
        }

        if (adapter != null) {
            mDelegateAdapterList.add(adapter);
        }
    }

    /**
     * Default answer for every switch item; subclasses can override it.
     */
    @Override
    public boolean onSettingResult(SettingItem settingItem) {
        return false;
    }
}
