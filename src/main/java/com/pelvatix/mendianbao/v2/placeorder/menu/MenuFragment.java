/*
 * Hosts the menu grid for placing orders and drives it from bus events, a barcode scanner and the
 * device configuration. At view creation it builds a presenter, hooks key events into a ScanGun,
 * and picks fast-food or table mode. Scanned codes go to the presenter, which calls back
 * getFoodList, which in turn feeds the grid. Grid clicks are re-posted as bus events. Order
 * results and table-visibility changes decide when the grid refetches sold-out items.
 */
package com.pelvatix.mendianbao.v2.placeorder.menu;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.pelvatix.mendianbao.common.Const;
import com.pelvatix.mendianbao.common.ui.util.ToastUtil;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderModel;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.app.App;
import com.pelvatix.mendianbao.v2.base.ui.HasPresenter;
import com.pelvatix.mendianbao.v2.placeorder.BaseEventFragment;
import com.pelvatix.mendianbao.v2.placeorder.BasePlaceOrderEvent;
import com.pelvatix.mendianbao.v2.placeorder.buttonpad.CloseBulkOperationEvent;
import com.pelvatix.mendianbao.v2.placeorder.event.MenuRequestFoucsEvent;
import com.pelvatix.mendianbao.v2.placeorder.event.OnTableVisibilityChanged;
import com.pelvatix.mendianbao.v2.placeorder.menu.event.OnFoodClickEvent;
import com.pelvatix.mendianbao.v2.placeorder.menu.menugrid.MenuGrid;
import com.pelvatix.mendianbao.v2.placeorder.misc.ScanGun;
import com.pelvatix.mendianbao.v2.placeorder.ordercenter.OrderCenter;
import com.pelvatix.mendianbao.v2.placeorder.ordercenter.event.OcOrderOperationResultEvent;
import com.pelvatix.mendianbao.v2.placeorder.ordercenter.model.OcConst;
import com.pelvatix.mendianbao.v2.placeorder.table.MenuPresenter;

import io.reactivex.disposables.Disposable;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * <pre>
 *     desc   : 菜谱界面
 * </pre>
 */
public class MenuFragment extends BaseEventFragment implements MenuView, HasPresenter<MenuPresenter> {

    private static final String LOG_TAG = MenuFragment.class.getSimpleName();

    private MenuPresenter mPresenter;

    /**
     * Gates refreshSoldOut. It is set true when the table view is hidden and false when it is
     * shown.
     */
    private boolean mNeedRefreshSoldOut = true;

    /**
     * Starts true, so until an OnTableVisibilityChanged event arrives, scanned food reaches the
     * grid only in fast-food mode.
     */
    private boolean tableVisible;

    @BindView(R.id.menu_grid)
    MenuGrid mMenuGrid;

    private Disposable mShowGarnishFoodDisposable = null;
    private List<FoodModel> mScanGunList;
    private ScanGun mScanGun = new ScanGun();
    /**
     * Set once in initData, either from the first device parameter or from the app configuration.
     */
    private boolean mFastFoodMode;

    /**
     * Public constructor
     *
     */
    public MenuFragment() {
        tableVisible = true;
    }

    public static MenuFragment newInstance() {
        MenuFragment fragment = new MenuFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_menu, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The root view must be focusable and focused, or key events from the scanner never reach
        // the listener below.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        // Every key event is forwarded to the ScanGun. Returning false leaves the event
        // unconsumed, so normal key handling still runs.
        View.OnKeyListener keyListener = (v, keyCode, event) -> {
        Log.v(LOG_TAG, "setOnKeyListener(): keyCode = " + keyCode);
                mScanGun.dispatchKeyEvent(event);
                return false;
        };

        getView().setOnKeyListener(keyListener);



        // The presenter and scanner are set up before initData, because a scan result calls
        // mPresenter.
        init();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        Log.v(LOG_TAG, "onDetach():");
    }

    /**
     * True gives the root view focus so scanner input arrives; false drops focus and stops touch
     * from regaining it.
     */
    public void requestFo(boolean b) {
        if(b){
            getView().setFocusableInTouchMode(true);
            getView().requestFocus();
        }else{
            getView().setFocusableInTouchMode(false);
            getView().clearFocus();
        }
    }

    public void refreshMenuGrid(){
        if(mMenuGrid == null)
            return;
        // Without a current order the grid is left unchanged.
        OrderModel orderModel = OrderCenter.getInstance().getOrder();
        if(orderModel!=null){
            // A checked-out fast-food order gets its sub type reset, taken from the first device
            // parameter or HALL when none exist, before the grid is rebuilt for that sub type.
            if(mFastFoodMode && orderModel.isCheckedOut()) {
                if(App.getMdbConfig().getDeviceParams()!=null && App.getMdbConfig().getDeviceParams().size()>0){
                    orderModel.setOrderSubType(App.getMdbConfig().getDeviceParams().get(0).getOrderType());
                }else{
                    orderModel.setOrderSubType(Const.Order.OrderSubType.HALL);
                }
            }
            mMenuGrid.restMenuGrid(orderModel.getOrderSubType());
        }

    }

    /**
     * Should process these events:
     * <ul>
     * <li>{@link OcOrderOperationResultEvent}</li>
     * <li>{@link OnTableVisibilityChanged}</li>
     * <li>{@link MenuRequestFoucsEvent}</li>
     * </ul>
     *
     * @param event Event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BasePlaceOrderEvent event) {
        if (event instanceof OcOrderOperationResultEvent) {
            processOcOrderOperationResultEvent((OcOrderOperationResultEvent) event);
        } else if (event instanceof OnTableVisibilityChanged) {
            tableVisible = ((OnTableVisibilityChanged) event).isVisible();
            if(mMenuGrid!=null){
                // The grid is shown only while the table view is hidden, so the two never appear
                // together.
                mMenuGrid.setVisble(!tableVisible);
                refreshMenuGrid();
            }
            // Hiding the table enables sold-out refreshes and fetches once at once; showing it
            // disables them.
            if(!tableVisible) {
                mNeedRefreshSoldOut = true;
                if(mMenuGrid!=null)
                    mMenuGrid.fetchSoldOut();
            } else {
                mNeedRefreshSoldOut = false;
            }
        }else if(event instanceof MenuRequestFoucsEvent){
            requestFo(true);
        }
    }

    private void initData() {
        // The first device parameter decides the mode: a business model of exactly "0" means table
        // mode, and any other value, null included, means fast-food mode.
        if(App.getMdbConfig().getDeviceParams()!=null && !App.getMdbConfig().getDeviceParams().isEmpty() && App.getMdbConfig().getDeviceParams().size()>0){
            String deviceBizModel = App.getMdbConfig().getDeviceParams().get(0).getDeviceBizModel();
            Log.v(LOG_TAG, "getDeviceParams(): DeviceParamModel: deviceBizModel: " + deviceBizModel);
            if(TextUtils.equals(deviceBizModel, "0"))
                mFastFoodMode= false;
            else mFastFoodMode = true;
        }else {
            // Without device parameters, the mode comes from the app configuration.
            mFastFoodMode = App.getMdbConfig().isFastFoodMode();
        }
        if(mFastFoodMode){
            mMenuGrid.setVisble(true);
        }else{
            mMenuGrid.setVisble(false);
        }
        mMenuGrid.setOnFoodClickListener(food -> {
            Log.v(LOG_TAG
                    , "onFoodClick(): food = " + food.getFoodName() + " / " + food.getUnits().get(0).getUnit());
            // Bulk operations are closed before the food click is posted, so the click is not
            // handled in bulk mode.
            sendEvent(new CloseBulkOperationEvent());
            sendEvent(new OnFoodClickEvent(food));
        });
    }

    private void init() {
        initPresenter();
        initScanGun();
        initData();
    }

    @SuppressLint("SwitchIntDef")
    private void processOcOrderOperationResultEvent(OcOrderOperationResultEvent event) {
        // Submit, reject and quantity changes always trigger a sold-out refresh, checkout does so
        // only in fast-food mode, and other operations are ignored.
        switch (event.getOperation()) {
            case OcConst.OP_ORDER_SUBMIT:
            case OcConst.OP_FOOD_REJECT:
            case OcConst.OP_FOOD_MODIFY_QUANTITY:
                refreshSoldOut();
                break;

            case OcConst.OP_ORDER_CHECKOUT:
                if(mFastFoodMode)
                     refreshSoldOut();
                break;
        }
    }

    private void refreshSoldOut() {
        // Skips the fetch while the table view is showing in table mode; see mNeedRefreshSoldOut.
        if(mNeedRefreshSoldOut) {
            mMenuGrid.fetchSoldOut();
        }
    }

    private void initScanGun() {
        mScanGun.setOnScanSuccessListener(result -> {
            Log.v(LOG_TAG, "onSuccess(): result = " + result);

            onScanSuccess(result);
        });
    }

    private void onScanSuccess(String result) {
        // An empty scan shows an error toast; otherwise the presenter looks the code up and
        // answers through getFoodList.
        if (TextUtils.isEmpty(result)) {
            ToastUtil.showNegativeIconToast(getActivity(), R.string.msg_scanner_add_food);
        } else {
            mPresenter.getScannerFood(result);
        }
    }

    /**
     * Init presenter
     */
    private void initPresenter() {
        mPresenter = new MenuPresenter();
        mPresenter.setView(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Removes the scan callback so a late scan cannot reach the fragment after its view is
        // gone.
        mScanGun.setOnScanSuccessListener(null);
    }


    @Override
    public MenuPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public void getFoodList(FoodModel foodModel) {
        // Scanned food is added to the grid only when the grid can be in use: the table view is
        // hidden, or the device is in fast-food mode.
        if(!tableVisible || mFastFoodMode) {
            mMenuGrid.onFoodClick(foodModel);
        }

    }

}
