/*
 * Runs the e-menu ordering screen for one order read from the launching intent. It wraps that
 * order in an order session and asks for the menu layout, filtered by the table's food category
 * codes, and for the sold-out list. The grid fragment is added only once the layout arrives, and
 * the gallery and cart fragments are stacked into the same container and found again by tag.
 * Fragments read the layout and session through the data-source methods and move between screens
 * through the navigator methods. Use cases are created in init and disposed in onDestroy, so init
 * has to run before fetchSoldOut.
 */
package com.pelvatix.mendianbao.v2.emenu.menu;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.util.SparseArray;
import android.view.Gravity;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.pelvatix.mendianbao.common.ui.util.ToastUtil;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.DefaultObserver;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.adv.data.emenu.GetEMenuLayoutUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.adv.soldout.GetCategorizedSoldOutFoodListUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.order.OnResultListener;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.order.OrderSession;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.SoldOutBundleModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.emenu.EMenuFoodModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.emenu.EMenuLayoutModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.table.TableStatusModel;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.app.App;
import com.pelvatix.mendianbao.v2.base.presenter.util.ErrorUtil;
import com.pelvatix.mendianbao.v2.base.ui.activity.BaseActivity;
import com.pelvatix.mendianbao.v2.base.ui.misc.SpUtil;
import com.pelvatix.mendianbao.v2.emenu.checkout.EMenuCheckoutActivity;
import com.pelvatix.mendianbao.v2.emenu.entrance.EMenuEntranceActivity;
import com.pelvatix.mendianbao.v2.emenu.login.EMenuLoginDialog;
import com.pelvatix.mendianbao.v2.emenu.menu.cart.EMenuCartFragment;
import com.pelvatix.mendianbao.v2.emenu.menu.gallery.FoodGalleryFragment;
import com.pelvatix.mendianbao.v2.emenu.menu.grid.FoodGridFragment;
import com.pelvatix.mendianbao.v2.emenu.menu.order.EMenuOrderSession;
import com.pelvatix.mendianbao.v2.emenu.misc.EMenuErrorUtil;
import com.pelvatix.mendianbao.v2.emenu.misc.EMenuSettingsUtil;
import com.pelvatix.mendianbao.v2.more.printer.manager.PrintManager;
import com.pelvatix.mendianbao.v2.placeorder.table.operation.TableOperationPopup;

import java.util.ArrayList;
import java.util.List;

public class EMenuActivity extends BaseActivity implements EMenuNavigator, EMenuDataSource {
    /**
     * Intent key for the OrderModel this screen works on, read back with getSerializableExtra; the
     * table-transfer flow reuses it to restart this screen with the reloaded order.
     */
    public static String EXTRA_ORDER = "extra_order";

    private static final String LOG_TAG = EMenuActivity.class.getSimpleName();
    private static final String TAG_FOOD_GRID = "tag_grid";
    private static final String TAG_FOOD_GALLERY = "tag_gallery";
    private static final String TAG_CART = "tag_cart";

    @BindView(R.id.fl_emenu_container)
    FrameLayout mFlContainer;

    private GetCategorizedSoldOutFoodListUseCase mGetSoldOutUseCase;
    private GetEMenuLayoutUseCase mGetEMenuLayoutUseCase;
    private EMenuLayoutModel mEMenuLayoutModel;
    private FoodGridFragment mFoodGridFragment;
    private EMenuOrderSession mEMenuOrderSession;
    private OrderModel order;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_emenu_menu);
        // With no extras at all, order stays null and is handed to OrderSession.fromOrder as it
        // is.
        if (getIntent().getExtras() != null) {
            order = (OrderModel) getIntent().getSerializableExtra(EXTRA_ORDER);
        }
        Log.v(LOG_TAG, "onCreate(): order = " + order);
        OrderSession orderSession = OrderSession.fromOrder(App.getMdbService(), order, true);
        Log.v(LOG_TAG, "onCreate(): printer page size = " + PrintManager.getInstance().getSelectedFrontPrinterPageSize());
        mEMenuOrderSession = new EMenuOrderSession(orderSession);
        // This order matters: init creates mGetSoldOutUseCase, which fetchSoldOut uses right
        // after.
        init();
        fetchSoldOut();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both use cases exist only after init has run in onCreate.
        mGetEMenuLayoutUseCase.dispose();
        mGetSoldOutUseCase.dispose();
    }

    @Override
    public void onBackPressed() {
        // The gallery is checked before the cart, so back closes the gallery first, then the cart,
        // and with neither open leaves for the entrance screen.
        FoodGalleryFragment fragmentByTag = (FoodGalleryFragment) getSupportFragmentManager().findFragmentByTag(TAG_FOOD_GALLERY);
        Fragment cartFragment = getSupportFragmentManager().findFragmentByTag(TAG_CART);
        Log.v(LOG_TAG, "onBackPressed(): gallery = " + fragmentByTag);
        if (fragmentByTag != null) {
            // Returns to the grid scrolled to the food the gallery was showing.
            showGrid(fragmentByTag.getCurrentItem());
        } else if (cartFragment != null) {
            hideCart();
        } else {
            showEntrance();
        }
    }

    @Override
    public EMenuLayoutModel getEMenuLayout() {
        // A missing layout starts a new request here, but that request is asynchronous, so this
        // call still returns null until EMenuLayoutObserver.onNext stores the result.
        if (mEMenuLayoutModel == null)
            init();
        return mEMenuLayoutModel;
    }

    @Override
    public EMenuOrderSession getEMenuOrderSession() {
        return mEMenuOrderSession;
    }

    @Override
    public void showGrid(EMenuFoodModel eMenuFoodModel) {
        // The gallery is removed in its own committed transaction before the grid is scrolled.
        removeGallery();
        // Any failure while finding the food's row is ignored and the grid keeps its scroll
        // position, for example a food with no entry in the row map or a layout that has not
        // loaded yet.
        try {
            int row = mEMenuLayoutModel.getRowPosition().get(EMenuLayoutModel.getKey(eMenuFoodModel));
            Log.v(LOG_TAG, "showGrid(): eMenuFoodModel = " + eMenuFoodModel + ", row = " + row);
            mFoodGridFragment.scrollToRow(row);
        } catch (Exception e) {
        }
    }

    @Override
    public void showGallery(EMenuFoodModel eMenuFoodModel) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Any gallery already shown is removed in the same transaction, so only one fragment
        // carries TAG_FOOD_GALLERY.
        removeGallery(transaction);

        // The position counts only foods that have a detail image, and indexOf gives -1 for a food
        // outside that list.
        int position = mEMenuLayoutModel.getFoodsWithDetailImage().indexOf(eMenuFoodModel);
        FoodGalleryFragment foodGalleryFragment = FoodGalleryFragment.newInstance(position);
        transaction.add(R.id.fl_emenu_container, foodGalleryFragment, TAG_FOOD_GALLERY);
        transaction.commit();
    }

    @Override
    public void showTransferTable() {
        // When the settings require verification, saveFood runs only after a successful login in
        // the dialog; otherwise it runs at once.
        if (EMenuSettingsUtil.verifyTransferTable()) {
            EMenuLoginDialog loginDialog = new EMenuLoginDialog(this);
            loginDialog.setOnLoginSuccessListener(userModel -> saveFood());
            loginDialog.show();
        } else
            saveFood();
    }

    @Override
    public void showCart() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // The cart is layered over the grid in the shared container; hideCart and onBackPressed
        // find it again by TAG_CART.
        transaction.add(R.id.fl_emenu_container, EMenuCartFragment.newInstance(), TAG_CART);
        transaction.commit();
    }

    @Override
    public void hideCart() {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(TAG_CART);
        if (fragment != null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.remove(fragment);
            transaction.commit();
            // The grid is refreshed after the cart closes so that changes made in the cart show on
            // it.
            mFoodGridFragment.update();
        }
    }

    @Override
    public void showEntrance() {
        Intent intent = new Intent(this, EMenuEntranceActivity.class);
        // The entrance screen gets the current table and area names, and finish keeps this screen
        // off the back stack.
        intent.putExtra(EMenuEntranceActivity.EXTRA_TABLE_NAME, mEMenuOrderSession.getOrder().getTableName());
        intent.putExtra(EMenuEntranceActivity.EXTRA_AREA_NAME, mEMenuOrderSession.getOrder().getAreaName());
        startActivity(intent);
        finish();
    }

    @Override
    public void showCheckout() {
        Intent intent = new Intent(this, EMenuCheckoutActivity.class);
        intent.putExtra(EMenuCheckoutActivity.EXTRA_ORDER, mEMenuOrderSession.getOrder());
        startActivity(intent);
        finish();
    }

    /**
     * Starts the web socket service, collects the table's food category codes and requests the
     * layout for them.
     */
    private void init() {
        App.getMdbService().startWebSocketService();
        OrderModel order = mEMenuOrderSession.getOrder();
        SparseArray<String> code = new SparseArray<>();

        ArrayList<String> codeList = new ArrayList<>();

        // Without an order or its table status, code stays empty and the layout is requested with
        // an empty code list.
        if (order != null && order.getTableStatusModel() != null) {
            code = order.getTableStatusModel().getFoodCategoryCodeLst();
        }
        // valueAt walks the array in ascending key order, so keys {3:"A", 1:"B"} give ["B", "A"].
        if (code.size() != 0) {
            for (int i = 0; i < code.size(); i++) {
                codeList.add(code.valueAt(i));
            }
        }
        mGetSoldOutUseCase = App.getMdbService().create(GetCategorizedSoldOutFoodListUseCase.class);
        mGetEMenuLayoutUseCase = App.getMdbService().create(GetEMenuLayoutUseCase.class);
        mGetEMenuLayoutUseCase.execute(new EMenuLayoutObserver(), GetEMenuLayoutUseCase.Params.forEmenuLayout(codeList, false));
    }

    public void fetchSoldOut() {
        // The sold-out request takes null params; its observer only drives the loading indicator
        // and error handling.
        mGetSoldOutUseCase.execute(new SoldOutObserver(), null);
    }

    private void saveFood() {
        // Pending food is saved first, printing on the front printer when it is enabled. The
        // transfer popup opens only after the save succeeds. On error, loading is hidden and
        // the error is reported.
        if (mEMenuOrderSession.getOrder().hasPendingAndSavedFood()) {
            showLoading();
            mEMenuOrderSession.getOrderSession().saveOrder(new OnResultListener<OrderModel>() {
                @Override
                public void onSuccess(OrderModel data) {
                    hideLoading();
                    ToastUtil.showPositiveIconToast(EMenuActivity.this, R.string.msg_oc_save_success);
                    showTransferTablePopup();
                }

                @Override
                public void onError(Throwable e) {
                    hideLoading();
                    EMenuErrorUtil.handle(EMenuActivity.this, e);
                }
            }, PrintManager.getInstance().isFrontPrinterEnabled());
        } else
            showTransferTablePopup();
    }

    /**
     * Only the table name is set on the TableStatusModel passed to the popup.
     */
    private void showTransferTablePopup() {
        TableStatusModel tableStatusModel = new TableStatusModel();
        tableStatusModel.setTableName(mEMenuOrderSession.getOrder().getTableName());
        TableOperationPopup popup = new TableOperationPopup(
                this, 2, tableStatusModel, null);
        popup.setHeight(mFlContainer.getHeight());
        popup.setWidth(mFlContainer.getHeight());
        // When the popup reports a finished operation, the order is reloaded by its saas order key
        // with the configured print way.
        popup.setOperationResultListener(() -> {
            showLoading();
            String saasOrderKey = mEMenuOrderSession.getOrder().getSaasOrderKey();

            mEMenuOrderSession.getOrderSession().load(saasOrderKey, PrintManager.getInstance().getPrintWay(),
                    new OnResultListener<OrderModel>() {
                        @Override
                        public void onSuccess(OrderModel data) {
                            hideLoading();
                            // The new table and area names are stored, and this screen restarts
                            // with the reloaded order, so its categories and layout are fetched
                            // again for that order.
                            saveTableNameAndArea(data);
                            Intent intent = new Intent(EMenuActivity.this, EMenuActivity.class);
                            intent.putExtra(EMenuActivity.EXTRA_ORDER, data);
                            startActivity(intent);
                            finish();
                        }

                        @Override
                        public void onError(Throwable e) {
                            hideLoading();
                            EMenuErrorUtil.handle(EMenuActivity.this, e);
                        }
                    });
        });
        // Shown against the end edge of the container.
        popup.showAtLocation(mFlContainer, Gravity.END, 0, 0);
    }

    /**
     * Removes the gallery and commits straight away; the result says whether a gallery was found.
     */
    private boolean removeGallery() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        boolean removed = removeGallery(transaction);
        transaction.commit();
        return removed;
    }

    /**
     * Only stages the removal in the given transaction; the caller has to commit it.
     */
    private boolean removeGallery(FragmentTransaction transaction) {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(TAG_FOOD_GALLERY);
        if (fragment != null) {
            transaction.remove(fragment);
            return true;
        } else
            return false;
    }

    private void initGrid() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        mFoodGridFragment = FoodGridFragment.newInstance();
        transaction.add(R.id.fl_emenu_container, mFoodGridFragment, TAG_FOOD_GRID);
        // This runs from the async layout callback, which can arrive after the state is saved; a
        // plain commit would throw IllegalStateException then.
        transaction.commitAllowingStateLoss();
    }

    /**
     * Only shows and hides loading and reports errors; the sold-out bundle is not stored here.
     */
    private class SoldOutObserver extends DefaultObserver<SoldOutBundleModel> {
        @Override
        protected void onStart() {
            super.onStart();
            showLoading();
        }

        @Override
        public void onNext(SoldOutBundleModel soldOutBundleModel) {
            super.onNext(soldOutBundleModel);
            hideLoading();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            hideLoading();
            // The cast picks the Context form of handle.
            ErrorUtil.handle((Context) EMenuActivity.this, e);
        }
    }

    private class EMenuLayoutObserver extends DefaultObserver<EMenuLayoutModel> {
        @Override
        protected void onStart() {
            super.onStart();
            showLoading();
        }

        @Override
        public void onNext(EMenuLayoutModel eMenuLayoutModel) {
            super.onNext(eMenuLayoutModel);
            hideLoading();
            // The layout is stored before initGrid, so the grid fragment can read it through
            // getEMenuLayout.
            mEMenuLayoutModel = eMenuLayoutModel;
            Log.v(LOG_TAG, "onNext(): eMenuLayoutModel = " + eMenuLayoutModel);
            initGrid();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            hideLoading();
            EMenuErrorUtil.handle(EMenuActivity.this, e);
        }
    }

    /**
     * Writes the table and area names to SpUtil under these fixed keys, replacing any values
     * stored before.
     */
    final void saveTableNameAndArea(OrderModel orderModel){
        SpUtil.putString("com.pelvatix.mendianbao.v2.emenu.entrance.key_emenu_tablename",orderModel.getTableName());
        SpUtil.putString("com.pelvatix.mendianbao.v2.emenu.entrance.key_emenu_areaname",orderModel.getAreaName());
    }

}
