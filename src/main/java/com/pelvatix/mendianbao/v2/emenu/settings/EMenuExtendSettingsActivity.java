/*
 * Shows a screen of setting rows read from a local config file, with the file name and the title
 * taken from the intent extras. onCreate reads the extras, sets up the header and RecyclerView,
 * registers with the default EventBus and then loads the items. Each loaded SettingItem becomes
 * one vlayout sub-adapter chosen by its style type. SettingItemEvent posts arrive on the main
 * thread and go to one of two abstract handlers that subclasses implement. The EventBus
 * registration lasts until onDestroy.
 */
package com.pelvatix.mendianbao.v2.emenu.settings;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.base.ui.activity.BaseActivity;
import com.pelvatix.mendianbao.v2.base.ui.fragment.RecyclerViewDivider;

import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class EMenuExtendSettingsActivity extends BaseActivity
        implements SettingItemAdapterWithSwitch.OnGetSettingCallBack {

    private static final String TAG = EMenuExtendSettingsActivity.class.getSimpleName();

    @BindView(R.id.btn_emenu_header_back)
    ImageButton mBackImageButton;
    @BindView(R.id.tv_emenu_header_title)
    TextView mTitleTextView;
    @BindView(R.id.btn_emenu_header_cart)
    ImageButton mCartImageButton;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    private DelegateAdapter mDelegateAdapter;
    /**
     * One sub-adapter per loaded item, in config order; the whole list is handed to
     * mDelegateAdapter at once after loading.
     */
    private final List<DelegateAdapter.Adapter> mDelegateAdapterList = new LinkedList<>();
    private final List<SettingItem> mSettingItems = new LinkedList<>();

    private EventBus mEventBus;

    /**
     * 设置标题
     */
    protected String mTitle;

    /**
     * 所需要的配置文件名
     */
    private String mSettingItemConfig;

    /**
     * Intent extra holding the config file name passed to LoadLocalSettingUtils.loadItem.
     */
    public static final String BUNDLE_KEY_SETTING_ITEM = "setting_item";
    public static final String BUNDLE_KEY_TITLE = "title";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.popup_emenu_extend_settings);

        // Both extras are optional; without them mTitle and mSettingItemConfig stay null, the
        // header keeps its layout title and no rows are loaded.
        if (getIntent() != null && getIntent().getExtras() != null) {
            mSettingItemConfig = getIntent().getExtras().getString(BUNDLE_KEY_SETTING_ITEM);
            mTitle = getIntent().getExtras().getString(BUNDLE_KEY_TITLE);
        }

        // initView must run before loadSettingItemsByConfig, because loading calls setAdapters on
        // mDelegateAdapter, which is created in initView. It also uses the bound views, so they
        // must already be bound by this point.
        initView();
        // Registration here is undone in onDestroy; registering twice on the same bus would make
        // EventBus throw.
        initEventBus();

        if (!TextUtils.isEmpty(mSettingItemConfig)) {
            loadSettingItemsByConfig(mSettingItemConfig);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mEventBus != null) {
            mEventBus.unregister(this);
        }
    }

    /**
     * 由子类实现,处理第二层子项的逻辑
     *
     * @param parentSettingItem 第一层子项
     * @param childSettingItem  第二层子项
     */
    protected abstract void handlingSettingEvents(@NonNull SettingItem parentSettingItem, String childSettingItem);

    /**
     * 由子类实现,处理第一层子项的逻辑
     *
     * @param settingItem 第一层子项
     */
    protected abstract void handlingSettingEvents(@NonNull SettingItem settingItem);

    /**
     * Events with a non-empty radio key go to the two-argument handler; for example, a key of "a"
     * calls handlingSettingEvents(item, "a"). A null or empty key calls the one-argument handler.
     * Events without a SettingItem are dropped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SettingItemEvent messageEvent) {
        SettingItem settingItem = messageEvent.getSettingItemEntity();

        if (settingItem != null) {
            if (!TextUtils.isEmpty(messageEvent.getRadioKey())) {
                handlingSettingEvents(settingItem, messageEvent.getRadioKey());
            } else {
                handlingSettingEvents(settingItem);
            }
        }
    }

    /**
     * Subclasses can override this to return another decoration, or null to add none.
     */
    protected RecyclerView.ItemDecoration getItemDecoration() {
        return new RecyclerViewDivider(this, 0);
    }

    private void initView() {
        if (!TextUtils.isEmpty(mTitle)) {
            mTitleTextView.setText(mTitle);
        }

        /**
         * RecyclerView
         */
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        // getItemDecoration is called twice, so the decoration that gets added is a second, new
        // instance.
        if (getItemDecoration() != null) {
            mRecyclerView.addItemDecoration(getItemDecoration());
        }

        mDelegateAdapter = new DelegateAdapter(layoutManager, true);
        mRecyclerView.setAdapter(mDelegateAdapter);

        /**
         * View
         */
        mBackImageButton.setOnClickListener(v -> EMenuExtendSettingsActivity.this.finish());
        mCartImageButton.setVisibility(View.GONE);
    }

    private void initEventBus() {
        mEventBus = EventBus.getDefault();
        mEventBus.register(this);
    }

    /**
     * A null or empty result leaves the list blank and never calls setAdapters.
     */
    private void loadSettingItemsByConfig(String settingConfigFileName) {
        List<SettingItem> settingItems = LoadLocalSettingUtils.loadItem(this, settingConfigFileName);

        if (settingItems != null && !settingItems.isEmpty()) {
            for (SettingItem settingItem : settingItems) {
                buildSettingItem(settingItem);
            }
            mDelegateAdapter.setAdapters(mDelegateAdapterList);
        }
    }

    private void buildSettingItem(@NonNull SettingItem settingItem) {

        DelegateAdapter.Adapter adapter = null;
        // Style types 100 to 104 each map to one adapter type, and only the switch type (100) gets
        // this activity as its result callback. Any other value throws, which stops onCreate
        // partway through the load.
        switch (settingItem.getStyleType()) {
            case 100:
                adapter = new SettingItemAdapterWithSwitch.Builder(this, settingItem)
                        .onGetSettingCallBack(this)
                        .build();
                break;
            case 101:
                adapter = new SettingItemAdapterWithButton.Builder(this, settingItem)
                        .build();
                break;
            case 102:
                adapter = new SettingItemAdapterWithParent.Builder(this, settingItem)
                        .build();
                break;
            case 103:
                adapter = new SettingItemAdapterWithRadio.Builder(this, settingItem)
                        .build();
                break;
            case 104:
                adapter = new SettingItemAdapterWithRecordParent.Builder(this, settingItem)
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
     * Default answer for every switch item; subclasses can override it per item.
     */
    @Override
    public boolean onSettingResult(SettingItem settingItem) {
        return false;
    }
}
