/*
 * Runs the e-menu start screen. onCreate takes the table and area from the launching intent, or
 * from saved preferences when either is empty. init then takes one of three paths: it sends the
 * user back to MainActivity if the service is not ready, runs auto login if there is no access
 * token, or loads the e-book list to set the background. The enter and checkout buttons look up
 * the order on the current table. A found order opens the menu or the checkout screen, chosen by
 * mGoCheckout, and an IllegalTableStatusException opens the open-table dialog instead. Settings,
 * the back key and, when verifyTransferTable is true, table selection all wait for a successful
 * login. onDestroy disposes the three use cases.
 */
package com.pelvatix.mendianbao.v2.emenu.entrance;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.DefaultObserver;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.adv.table.GetOrderOnTableUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.adv.table.exception.IllegalTableStatusException;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.base.ChangeLanguageUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.base.GetEBookListUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.util.CacheParam;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.ShopLanguageBundleModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.ebooklist.EBookModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderModel;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.app.App;
import com.pelvatix.mendianbao.v2.base.presenter.util.ErrorUtil;
import com.pelvatix.mendianbao.v2.base.ui.activity.BaseActivity;
import com.pelvatix.mendianbao.v2.base.ui.activity.MainActivity;
import com.pelvatix.mendianbao.v2.base.ui.dialog.ErrorDialog;
import com.pelvatix.mendianbao.v2.base.ui.misc.SpUtil;
import com.pelvatix.mendianbao.v2.cache.CacheIntentService;
import com.pelvatix.mendianbao.v2.emenu.checkout.EMenuCheckoutActivity;
import com.pelvatix.mendianbao.v2.emenu.login.EMenuLoginDialog;
import com.pelvatix.mendianbao.v2.emenu.menu.EMenuActivity;
import com.pelvatix.mendianbao.v2.emenu.misc.AutoLoginUtil;
import com.pelvatix.mendianbao.v2.emenu.misc.EMenuErrorUtil;
import com.pelvatix.mendianbao.v2.emenu.misc.EMenuSettingsUtil;
import com.pelvatix.mendianbao.v2.emenu.settings.toplevelsetting.TopLevelSetting;
import com.pelvatix.mendianbao.v2.emenu.table.EMenuTablePopup;
import com.pelvatix.mendianbao.v2.emenu.table.OpenTableDialog;
import com.pelvatix.mendianbao.v2.home.HomeActivity;
import com.pelvatix.mendianbao.v2.misc.Config;
import com.pelvatix.mendianbao.v2.misc.LocalLanguageUtil;

import java.util.List;

public class EMenuEntranceActivity extends BaseActivity implements AutoLoginUtil.AutoLinginListener {
    /**
     * Intent extra keys read in onCreate. The table and area extras are only kept when both are
     * non-empty; otherwise both values come from preferences.
     */
    public static String EXTRA_TABLE_NAME = "extra_table_name";
    public static String EXTRA_AREA_NAME = "extra_area_name";
    public static String EXTRA_SHOW_CHECKOUT = "extra_show_checkout";

    /**
     * Preference keys written by saveTableNameAndArea and read back as the fallback in onCreate,
     * so a chosen table is still known the next time this screen starts.
     */
    public static final String KEY_EMENU_TABLENAME = "com.pelvatix.mendianbao.v2.emenu.entrance.key_emenu_tablename";
    public static final String KEY_EMENU_AREANAME = "com.pelvatix.mendianbao.v2.emenu.entrance.key_emenu_areaname";

    private static final String LOG_TAG = EMenuEntranceActivity.class.getSimpleName();

    @BindView(R.id.iv_emenu_entrance_background)
    SimpleDraweeView mIvBackground;
    @BindView(R.id.btn_emenu_entrance_table_name)
    Button mBtnSelectTable;
    @BindView(R.id.btn_emenu_entrance_checkout)
    Button mBtnCheckout;
    @BindView(R.id.btn_emenu_select_language)
    Button btnSelectLanguage;
    @BindView(R.id.btn_emenu_entrance_enter)
    Button btn_EntranceEnter;
    @BindView(R.id.btn_emenu_entrance_settings)
    Button btnEntranceSettings;

    private String mTableName;
    private String mAreaName;
    /**
     * Controls only whether the checkout button is visible. It does not decide where a loaded
     * order goes.
     */
    private boolean mShowCheckout;
    /**
     * Set by the enter and checkout clicks before the order lookup starts. onOrderLoad reads it to
     * choose between the checkout screen and the menu.
     */
    private boolean mGoCheckout;

    private GetEBookListUseCase mGetEBookUseCase;
    private GetOrderOnTableUseCase mGetOrderOnTableUseCase;
    private ChangeLanguageUseCase mChangeLanguageUseCase;

    /**
     * Only the first entry is used, as the source of the background cover.
     */
    private List<EBookModel> mEBooks;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_emenu_entrance);
        // Creates the POS instance only when App holds none yet.
        if (App.getMdbPos() == null) {
            App.initMdbPos();
        }

        // Fetch configs
        mTableName = getIntent().getStringExtra(EXTRA_TABLE_NAME);
        mAreaName = getIntent().getStringExtra(EXTRA_AREA_NAME);
        mShowCheckout = getIntent().getBooleanExtra(EXTRA_SHOW_CHECKOUT, false);
        // The fallback runs when either extra is empty. An intent that carries a table but no area
        // still loads both values from preferences, with "" if nothing was ever saved.
        if (TextUtils.isEmpty(mTableName) || TextUtils.isEmpty(mAreaName)) {
            mTableName = SpUtil.getString(KEY_EMENU_TABLENAME, "");
            mAreaName = SpUtil.getString(KEY_EMENU_AREANAME, "");
        }
        Log.v(LOG_TAG, "onCreate(): mShowCheckout = " + mShowCheckout + ", mTableName = " + mTableName +
                ", mAreaName = " + mAreaName);

        init();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The stop-voice flag is true only between onResume and onPause or onDestroy, so it marks
        // this screen as being in the foreground.
        Config.getInstance().setEmenuStopVoice(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Config.getInstance().setEmenuStopVoice(true);
        // The broadcast goes out after the flag is set, so a receiver that checks the flag already
        // sees true.
        sendBroadcast(new Intent("action_stop_voice"));
        // Runs on every resume so that a language changed while this screen was hidden is picked
        // up. It may call recreate.
        initLanguage();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Config.getInstance().setEmenuStopVoice(false);

        // A use case can still be null here. On the not-bound path, for example, load never runs,
        // so mGetEBookUseCase is never created.
        if (mGetEBookUseCase != null) {
            mGetEBookUseCase.dispose();
        }

        if (mGetOrderOnTableUseCase != null) {
            mGetOrderOnTableUseCase.dispose();
        }

        if (mChangeLanguageUseCase != null) {
            mChangeLanguageUseCase.dispose();
        }
    }

    @Override
    public void onBackPressed() {
        // Leaving requires a login. On success the order on the current table is fetched, and the
        // user goes home with that order, or with null if the fetch fails. If no service existed
        // at init, a successful login leaves the user on this screen.
        EMenuLoginDialog emenuLoginDialog = new EMenuLoginDialog(this);
        emenuLoginDialog.setOnLoginSuccessListener(loginModel -> {
            if (mGetOrderOnTableUseCase != null) {
                mGetOrderOnTableUseCase.execute(new GetOrderOnTableBeforeExitObserver(),
                        GetOrderOnTableUseCase.Params.forTable(mTableName, mAreaName));
            }
        });
        emenuLoginDialog.show();
    }

    @OnClick(R.id.btn_emenu_entrance_enter)
    void onEnterMenuClick() {
        // Cleared so that an earlier checkout click cannot send the enter flow to checkout. Image
        // caching starts before the order lookup.
        mGoCheckout = false;
        cacheFoodImageList();

        if (!TextUtils.isEmpty(mTableName) && !TextUtils.isEmpty(mAreaName)) {
            getOrderOnCurrentTable(mTableName, mAreaName);
        } else {
            // With no table known, the picker opens with isGetOrderData true, so choosing a table
            // goes straight on to the order lookup.
            showTableSelect(true);
        }
    }

    @OnClick(R.id.btn_emenu_entrance_checkout)
    void onCheckoutClick() {
        mGoCheckout = true;
        // Checkout needs a known table. Without one, the click only sets the flag.
        if (!TextUtils.isEmpty(mTableName) && !TextUtils.isEmpty(mAreaName)) {
            getOrderOnCurrentTable(mTableName, mAreaName);
        }
    }

    @OnClick(R.id.btn_emenu_entrance_table_name)
    void onSelectTableClick() {
        // When table transfer is guarded, the picker opens only after login. In both branches it
        // is opened with false, so choosing a table does not fetch an order.
        if (EMenuSettingsUtil.verifyTransferTable()) {
            EMenuLoginDialog emenuLoginDialog = new EMenuLoginDialog(this);
            emenuLoginDialog.setOnLoginSuccessListener(loginModel -> showTableSelect(false));
            emenuLoginDialog.show();
        } else {
            showTableSelect(false);
        }
    }

    @OnClick(R.id.btn_emenu_entrance_settings)
    void onSettingsClick() {
        EMenuLoginDialog emenuLoginDialog = new EMenuLoginDialog(this);
        emenuLoginDialog.setOnLoginSuccessListener(loginModel -> createSettingPopup());
        emenuLoginDialog.show();
    }

    @OnClick(R.id.btn_emenu_select_language)
    void onSelectLanguage() {
        ShopLanguageBundleModel shopLanguageBundleModel = App.getMdbConfig().getLanguage();
        // The labels are each language's getLangStandard in list order. The dialog's which index
        // therefore equals the index into getShopLangs, and it is stored as langIndex.
        if (shopLanguageBundleModel != null && !shopLanguageBundleModel.getShopLangs().isEmpty()) {
            String items[] = new String[shopLanguageBundleModel.getShopLangs().size()];
            for (int i = 0; i < shopLanguageBundleModel.getShopLangs().size(); i++) {
                items[i] = shopLanguageBundleModel.getShopLangs().get(i).getLangStandard();
            }
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.item_language, R.id.tv_language, items);
            // The index is stored and the config saved before changeLanguage. Its observer
            // recreates the activity on success and on error alike, so the screen is rebuilt
            // either way.
            new AlertDialog.Builder(this).setAdapter(adapter, (dialog, which) -> {
                btnSelectLanguage.setText(items[which]);
                App.getMdbConfig().setLangIndex(which);
                switchLanguage(shopLanguageBundleModel.getShopLangs().get(which).getLangValue());
                App.saveConfig();
                changeLanguage(shopLanguageBundleModel.getShopLangs().get(which).getLangValue());
            }).create().show();
        }
    }

    private PopupWindow createSettingPopup() {
        return new TopLevelSetting.Builder(this, mIvBackground).build();
    }

    private void initLanguage() {
        if (App.isMdbServiceReady()) {
            ShopLanguageBundleModel shopLanguageBundleModel = App.getMdbConfig().getLanguage();
            // When no languages are configured, the index is reset to -1 and the picker is hidden.
            if (shopLanguageBundleModel == null || shopLanguageBundleModel.getShopLangs().isEmpty()) {
                App.getMdbConfig().setLangIndex(-1);
                btnSelectLanguage.setVisibility(View.GONE);
            } else {
                btnSelectLanguage.setVisibility(View.VISIBLE);
                // Labels are only handled when a supported locale exists and an index is set.
                if (LocalLanguageUtil.hasSupportLanguageLocale() && App.getMdbConfig().getLangIndex() != -1) {
                    String items[] = new String[shopLanguageBundleModel.getShopLangs().size()];
                    for (int i = 0; i < shopLanguageBundleModel.getShopLangs().size(); i++) {
                        items[i] = shopLanguageBundleModel.getShopLangs().get(i).getLangStandard();
                    }

                    // Recreates when the button shows a label that is not the default caption and
                    // differs from the label at the stored index. For example, the button reads
                    // the label at 0 while langIndex is now 1. The index check first keeps
                    // items[...] in range.
                    if (!btnSelectLanguage.getText().toString().equals(getString(R.string.caption_select_lanuage)) &&
                            App.getMdbConfig().getLangIndex() < items.length &&
                            !btnSelectLanguage.getText().toString().equals(items[App.getMdbConfig().getLangIndex()])) {
                        recreate();
                    } else {
                        // An index past the list, for example 3 with two languages, is reset to -1
                        // and the button text is left unchanged.
                        if (App.getMdbConfig().getLangIndex() >= shopLanguageBundleModel.getShopLangs().size()) {
                            //settings got out of array bound exception
                            App.getMdbConfig().setLangIndex(-1);
                            return;
                        }
                        btnSelectLanguage.setText(items[App.getMdbConfig().getLangIndex()]);
                    }
                }


            }
        }
    }

    /**
     * Table and area names are read in the current language index, saved to preferences and shown
     * on the button. When isGetOrderData is true, the order lookup for that table follows.
     */
    private void showTableSelect(boolean isGetOrderData) {
        EMenuTablePopup tablePopup = new EMenuTablePopup(this);
        tablePopup.showAtLocation(mIvBackground, Gravity.RIGHT, 0, 0);
        tablePopup.setOnTableSelectListener(tableStatusModel -> {
            Log.v(LOG_TAG, "showTableSelect(): table = " + tableStatusModel);
            // Update table status
            mTableName = tableStatusModel.getTableName(App.getMdbConfig().getLangIndex());
            mAreaName = tableStatusModel.getAreaName(App.getMdbConfig().getLangIndex());
            saveTableNameAndArea();
            mBtnSelectTable.setText(mTableName);
            if (isGetOrderData) {
                getOrderOnCurrentTable(mTableName, mAreaName);
            }
        });
    }

    private void showOpenTableDialog() {
        OpenTableDialog openTableDialog = new OpenTableDialog(this, mTableName, mAreaName);
        // An order created by opening the table goes through onOrderLoad, so it follows the same
        // menu-or-checkout choice as an order that was found.
        openTableDialog.setOnTableOpenListener(orderModel -> onOrderLoad(orderModel));
        openTableDialog.show();
    }

    /**
     * The order use case is created before the readiness check. If getMdbService is null,
     * getOrderOnCurrentTable and the back-key lookup do nothing later.
     */
    private void init() {
        if (App.getMdbService() != null) {
            mGetOrderOnTableUseCase = App.getMdbService().create(GetOrderOnTableUseCase.class);
        }

        // Init views
        if (!TextUtils.isEmpty(mTableName)) {
            mBtnSelectTable.setText(mTableName);
        }
        mBtnCheckout.setVisibility(mShowCheckout ? View.VISIBLE : View.GONE);

        if (!App.isMdbServiceReady()) {
            Log.v(LOG_TAG, "init(): Need bind");
            // When the service is not bound, dismissing the error dialog clears the task, starts
            // MainActivity and finishes this screen.
            new ErrorDialog.Builder(this)
                    .setMessage(R.string.msg_emenu_need_bind_first)
                    .show().setOnDismissListener(
                    dialog -> {
                        Intent intent = new Intent(this, MainActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        finish();
                    }
            );
        } else if (TextUtils.isEmpty(App.getMdbConfig().getAccessToken())) {
            // With no access token, AutoLoginUtil calls back OnAutoLinginListener, which runs
            // load.
            AutoLoginUtil autoLoginUtil = new AutoLoginUtil(this, this);
            autoLoginUtil.setAutoLinginListener(this);
            autoLoginUtil.AutoLogin();
        } else {
            load();
        }
    }

    private void load() {
        mGetEBookUseCase = App.getMdbService().create(GetEBookListUseCase.class);
        // The e-book list is requested with the cache allowed.
        mGetEBookUseCase.execute(new EBookObserver(), CacheParam.USE_CACHE);
    }

    private void renderBackground() {
        // A missing cover or an empty list is only logged, and the background is left as it was.
        if (mEBooks != null && !mEBooks.isEmpty()) {
            // Load background image
            EBookModel ebook = mEBooks.get(0);
            if (ebook.hasCoverUrl()) {
                Log.v(LOG_TAG, "renderBackground(): Loading " + ebook.buildCoverUrl());
                mIvBackground.setImageURI(ebook.buildCoverUrl());
            } else {
                Log.w(LOG_TAG, "renderBackground(): No cover image found in " + ebook);
            }
        } else {
            Log.e(LOG_TAG, "renderBackground(): Empty EBook layout list");
        }
    }

    private void showMenu(OrderModel orderModel) {
        Intent intent = new Intent(this, EMenuActivity.class);
        intent.putExtra(EMenuActivity.EXTRA_ORDER, orderModel);
        startActivity(intent);
        // Finishes this screen, so going back from the menu does not return here.
        finish();
    }

    private void showCheckout(OrderModel orderModel) {
        Intent intent = new Intent(this, EMenuCheckoutActivity.class);
        Bundle bundle = new Bundle();
        // Checkout is opened with the payment-list flag set to true, and this screen is finished.
        bundle.putBoolean(EMenuCheckoutActivity.EXTRA_IS_GOTO_PAYMENT_LIST, true);
        intent.putExtras(bundle);
        intent.putExtra(EMenuCheckoutActivity.EXTRA_ORDER, orderModel);
        startActivity(intent);
        finish();
    }

    private void getOrderOnCurrentTable(String tableName, String areaName) {
        // Does nothing when no service existed at init.
        if (mGetOrderOnTableUseCase != null) {
            mGetOrderOnTableUseCase.execute(new GetOrderOnTableObserver(), GetOrderOnTableUseCase.Params
                    .forTable(tableName, areaName));
        }
    }

    private class EBookObserver extends DefaultObserver<List<EBookModel>> {
        @Override
        protected void onStart() {
            super.onStart();
        }

        @Override
        public void onNext(List<EBookModel> ebooks) {
            super.onNext(ebooks);
            mEBooks = ebooks;
            renderBackground();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            ErrorUtil.handle((Context) EMenuEntranceActivity.this, e);
        }
    }

    private void onOrderLoad(OrderModel orderModel) {
        // The table and area are replaced with the order's values, but unlike a picker selection
        // they are not saved to preferences.
        mTableName = orderModel.getTableName();
        mAreaName = orderModel.getAreaName();
        mBtnSelectTable.setText(orderModel.getTableName());
        if (mGoCheckout) {
            showCheckout(orderModel);
        } else {
            showMenu(orderModel);
        }
    }

    private void navigateToHome(OrderModel orderModel) {
        Intent intent = new Intent(this, HomeActivity.class);
        // Clears the task before going home. orderModel is null when the lookup before exit
        // failed.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("extra_order", orderModel);
        startActivity(intent);
        finish();
    }

    private class GetOrderOnTableObserver extends DefaultObserver<OrderModel> {

        @Override
        protected void onStart() {
            super.onStart();
            // Loading is shown when the request starts and hidden on both the success and error
            // paths.
            showLoading();
        }

        @Override
        public void onNext(OrderModel orderModel) {
            super.onNext(orderModel);
            hideLoading();
            onOrderLoad(orderModel);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            hideLoading();

            // A table that is not open leads to the open-table dialog. Every other error goes to
            // EMenuErrorUtil.
            if (e instanceof IllegalTableStatusException) {
                // Table not open
                Log.v(LOG_TAG, "onError(): IllegalTableStatusException = " + e);

                showOpenTableDialog();
            } else {
                EMenuErrorUtil.handle(EMenuEntranceActivity.this, e);
            }
        }
    }

    private class GetOrderOnTableBeforeExitObserver extends DefaultObserver<OrderModel> {

        @Override
        protected void onStart() {
            super.onStart();
            showLoading();
        }

        @Override
        public void onNext(OrderModel orderModel) {
            super.onNext(orderModel);
            hideLoading();

            navigateToHome(orderModel);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            hideLoading();

            // A failed lookup still exits, just without an order.
            navigateToHome(null);
        }
    }

    private final class ChangeLanguageObserver extends DefaultObserver<Boolean> {
        @Override
        public void onNext(Boolean aBoolean) {
            super.onNext(aBoolean);
            hideLoading();
            // Both outcomes recreate the activity, so the screen is rebuilt even when the server
            // call fails.
            recreate();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            hideLoading();
            recreate();
        }
    }

    private void cacheFoodImageList() {
        // Asks CacheIntentService to cache, passing type 1 under the key cacheWithList-type.
        Intent it = new Intent(getApplicationContext(), CacheIntentService.class);
        Bundle bundle = new Bundle();
        bundle.putInt("cacheWithList-type", 1);
        it.putExtras(bundle);
        startService(it);
    }

    @Override
    public void OnAutoLinginListener() {
        load();
        initLanguage();
    }

    public void changeLanguage(String langCode) {
        // Each call creates a new use case and stores it in the field, and onDestroy disposes the
        // one the field holds at that time.
        mChangeLanguageUseCase = App.getMdbService().create(ChangeLanguageUseCase.class);
        mChangeLanguageUseCase.execute(new ChangeLanguageObserver(), ChangeLanguageUseCase.Params.forLanguage(langCode));
        showLoading();
    }


    /**
     * Stores the values under the keys that onCreate reads as its fallback.
     */
    private void saveTableNameAndArea() {
        SpUtil.putString(KEY_EMENU_TABLENAME, mTableName);
        SpUtil.putString(KEY_EMENU_AREANAME, mAreaName);
    }
}
