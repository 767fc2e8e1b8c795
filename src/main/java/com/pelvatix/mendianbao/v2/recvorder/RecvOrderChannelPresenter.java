/*
 * Shows one channel's list of received orders. It pages the list from GetRecvOrderUseCase into
 * mOrders, runs row actions that the list adapter forwards by position, and handles websocket
 * pushes that EventBus delivers on the main thread. Each use case reports back through an inner
 * DefaultObserver, which toggles loading on mView, and most successful order actions end in
 * refresh(), which reloads page 1 with the current filters. A new-order push can trigger automatic
 * printing through PrintManager and can insert the order at the top of the list. init must run
 * before destroy, because it registers with EventBus and sets mEventBus.
 */
package com.pelvatix.mendianbao.v2.recvorder;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.util.Log;

import com.pelvatix.mendianbao.common.Const.RecvOrder.OrderSubtype;
import com.pelvatix.mendianbao.common.Const.RecvOrder.PayStatus;
import com.pelvatix.mendianbao.common.Const.RecvOrder.ReqOrderStatus;
import com.pelvatix.mendianbao.common.Const.RecvOrder.TransStatus;
import com.pelvatix.mendianbao.mdbcore.core.websocket.model.responsev2.OrderRefreshListPush;
import com.pelvatix.mendianbao.mdbcore.core.websocket.model.responsev2.OrderStatusChangePush;
import com.pelvatix.mendianbao.mdbcore.core.websocket.model.responsev2.RecvNewOrderPush;
import com.pelvatix.mendianbao.mdbcore.core.websocket.model.responsev2.RecvSeparatePrintPush;
import com.pelvatix.mendianbao.mdbcore.core.websocket.model.responsev2.base.TestData;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.DefaultObserver;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.adv.order.kitchen.CookedUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.order.GetOrderByKeyUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.order.GetPrintContentUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.recvorder.AcceptOrderUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.recvorder.AddDeliveryUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.recvorder.ConfirmTakeoutUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.recvorder.GetRecvOrderByIdUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.recvorder.GetRecvOrderDetailUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.recvorder.GetRecvOrderUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.recvorder.RecvOrderSubmitUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.recvorder.RefundUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.recvorder.RejectRefundUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.recvorder.TakeoutConfirmUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.PrintContentModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderFoodModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.recvorder.BaseRecvOrderOperationModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.recvorder.RecvOrderModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.recvorder.RecvOrderSubmitModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.recvorder.orderdetail.RecvOrderDetailModel;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.common.DistributyItemData;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.recvorder.AddDeliveryData;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.app.App;
import com.pelvatix.mendianbao.v2.base.presenter.BasePresenter;
import com.pelvatix.mendianbao.v2.base.presenter.util.ErrorUtil;
import com.pelvatix.mendianbao.v2.misc.policy.BizPolicy;
import com.pelvatix.mendianbao.v2.more.printer.manager.PrintManager;
import com.pelvatix.mendianbao.v2.recvorder.adapter.RecvOrderOperationListener;
import com.pelvatix.mendianbao.v2.recvorder.event.BaseRecvOrderEvent;
import com.pelvatix.mendianbao.v2.recvorder.event.RecvOrderRequestUpdateUnhandledCount;
import com.pelvatix.mendianbao.v2.recvorder.event.ShowAbnormalOrderEvent;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RecvOrderChannelPresenter extends BasePresenter<RecvOrderChannelView>
    implements RecvOrderOperationListener {
  private static final String LOG_TAG = RecvOrderChannelPresenter.class.getSimpleName();

  /**
   * Pages are numbered from 1. A fetch for this page replaces the whole list; a fetch for any
   * other page appends to it.
   */
  private static final int FIRST_PAGE = 1;
  /**
   * Upper bound that insertOrder keeps on mOrders: when a pushed order makes the list longer than
   * 20 rows, the last row is dropped.
   */
  private static final int ORDER_COUNT_PER_PAGE = 20;
  /**
   * Only this many rows at the head of the list are searched when a new-order push is checked for
   * a duplicate key.
   */
  private static final int NEW_ORDER_FILTER_LENGTH = 5;

  /**
   * Channel key sent with every list request. A push is acted on only when its own channel key
   * contains this string as a substring.
   */
  private final String mChannel;
  /**
   * Rows shown by the view. Adapter positions index into this list. A page-1 load replaces it with
   * a new instance, so an observer that needs a row after an async call keeps the model and not
   * just the position.
   */
  private LinkedList<RecvOrderModel> mOrders = new LinkedList<>();
  private String searchDate = "";
  private String searchKey = "";
  /**
   * Page last requested. loadMore increments it before the request, and GetOrderListObserver steps
   * it back when an appended page is empty or fails.
   */
  private int mPage = FIRST_PAGE;
  /**
   * Request filter. When a push arrives it is also compared against the pushed
   * orderTransformStatus.
   */
  private int mOrderStatus;
  private int mPayStatus;
  private int mSubType;

  private AddDeliveryUseCase mAddDeliveryUseCase;
  private GetRecvOrderUseCase mGetRecvOrderUseCase;
  private GetRecvOrderDetailUseCase mGetRecvOrderDetailUseCase;
  private AcceptOrderUseCase mAcceptOrderUseCase;
  private RecvOrderSubmitUseCase mRecvOrderSubmitUseCase;
  private RefundUseCase mRefundUseCase;
  private ConfirmTakeoutUseCase mConfirmTakeoutUseCase;
  private TakeoutConfirmUseCase mTakeoutConfirmUseCase;
  private RejectRefundUseCase mRejectRefundUseCase;
  private GetPrintContentUseCase mGetPrintContentUseCase;
  private GetRecvOrderByIdUseCase mGetRecvOrderByIdUseCase;
  private CookedUseCase mCookedUseCase;
  private GetOrderByKeyUseCase mGetOrderByKeyUseCase;

  private EventBus mEventBus;

  private final boolean mIsDinnerMode; // 是否是餐饮模式
  private final PrintManager mPrintManager = PrintManager.getInstance();
  private final BizPolicy mPolicy = BizPolicy.getInstance();

  public RecvOrderChannelPresenter(String channel) {
    mChannel = channel;

    mAddDeliveryUseCase = App.getMdbService().create(AddDeliveryUseCase.class);
    mGetRecvOrderUseCase = App.getMdbService().create(GetRecvOrderUseCase.class);
    mGetRecvOrderDetailUseCase = App.getMdbService().create(GetRecvOrderDetailUseCase.class);
    mAcceptOrderUseCase = App.getMdbService().create(AcceptOrderUseCase.class);
    mRecvOrderSubmitUseCase = App.getMdbService().create(RecvOrderSubmitUseCase.class);
    mRefundUseCase = App.getMdbService().create(RefundUseCase.class);
    mConfirmTakeoutUseCase = App.getMdbService().create(ConfirmTakeoutUseCase.class);
    mTakeoutConfirmUseCase = App.getMdbService().create(TakeoutConfirmUseCase.class);
    mRejectRefundUseCase = App.getMdbService().create(RejectRefundUseCase.class);
    mGetPrintContentUseCase = App.getMdbService().create(GetPrintContentUseCase.class);
    mGetRecvOrderByIdUseCase = App.getMdbService().create(GetRecvOrderByIdUseCase.class);
    mCookedUseCase = App.getMdbService().create(CookedUseCase.class);
    mGetOrderByKeyUseCase = App.getMdbService().create(GetOrderByKeyUseCase.class);

    // Dinner mode sends submit through table selection first (see onSubmit). Fast-food mode
    // submits directly.
    final boolean isFastFoodMode = App.getMdbConfig().isFastFoodMode();
    mIsDinnerMode = !isFastFoodMode;
  }

  /**
   * Stores the filters and registers for pushes. onSubtypeChange then resets to page 1 and issues
   * the first fetch, so this one call loads the list.
   */
  public void init(int subType, String date, String keyword, int payStatus, int orderStatus) {
    searchDate = date;
    searchKey = keyword;
    mEventBus = EventBus.getDefault();
    mEventBus.register(this);
    mOrderStatus = orderStatus;
    mPayStatus = payStatus;
    mPage = FIRST_PAGE;
    onSubtypeChange(subType);
  }

  /**
   * The parameter type is Object, so every event posted on the default bus reaches this method.
   * Types not matched below are ignored.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onMessageEvent(Object data) {
    Log.v(LOG_TAG, "onMessageEvent: " + data);

    if (data instanceof OrderStatusChangePush) {
      processOrderStatusChangePush((OrderStatusChangePush) data);
    } else if (data instanceof RecvNewOrderPush) {
      processNewOrderPush((RecvNewOrderPush) data);
    } else if (data instanceof RecvSeparatePrintPush) {
      processSeparatePrintPush((RecvSeparatePrintPush) data);
    } else if (data instanceof OrderRefreshListPush) {
      processOrderRefreshListPush((OrderRefreshListPush) data);
    } else if (data instanceof TestData) {
      // do nothing
    }
  }

  /**
   * Unregisters through mEventBus, so it relies on init having run first.
   */
  @Override
  public void destroy() {
    super.destroy();
    mAddDeliveryUseCase.dispose();
    mGetRecvOrderUseCase.dispose();
    mGetRecvOrderDetailUseCase.dispose();
    mAcceptOrderUseCase.dispose();
    mRecvOrderSubmitUseCase.dispose();
    mRefundUseCase.dispose();
    mConfirmTakeoutUseCase.dispose();
    mTakeoutConfirmUseCase.dispose();
    mRejectRefundUseCase.dispose();
    mGetPrintContentUseCase.dispose();
    mGetRecvOrderByIdUseCase.dispose();
    mCookedUseCase.dispose();
    mGetOrderByKeyUseCase.dispose();
    mEventBus.unregister(this);
  }

  /**
   * There are three cases. An open row collapses at once. A closed row whose detail is already
   * cached opens at once. A closed row with no detail fetches it first, and GetOrderDetailObserver
   * opens the row when the detail arrives.
   */
  @Override
  public void onToggleDetail(int position) {
    if (!checkPosition(position)) return;

    final RecvOrderModel order = mOrders.get(position);
    if (order.isShowDetail()) {
      order.setShowDetail(false);
      mView.notifyOrderChange(position);
    } else {
      if (order.getDetail() == null) {
        mGetRecvOrderDetailUseCase.execute(new GetOrderDetailObserver(position),
            GetRecvOrderDetailUseCase.Params.forOrder(order.getOrderKey()));
      } else {
        order.setShowDetail(true);
        mView.notifyOrderChange(position);
      }
    }
  }

  /**
   * OrderOperationObserver shows loading and reloads page 1 on success. Its tag string decides
   * whether returned print data is printed.
   */
  @Override
  public void onAccept(int position) {
    if (!checkPosition(position)) return;

    final RecvOrderModel order = mOrders.get(position);
    mAcceptOrderUseCase.execute(new OrderOperationObserver<>("onAccept"),
        AcceptOrderUseCase.Params.forOrder(order));
  }

  /**
   * In dinner mode the view picks a table and calls back onTableSelect, which reaches submitOrder
   * with the table name set. Otherwise submitOrder runs immediately.
   */
  @Override
  public void onSubmit(int position) {
    if (!checkPosition(position)) return;

    final RecvOrderModel order = mOrders.get(position);
    if(mIsDinnerMode){
      mView.showTableSelect(order);
    }else {
      submitOrder(order);
    }
  }

  /**
   * Only asks the view for a reason. The view performs the refund and then calls onRefundComplete,
   * which refreshes.
   */
  @Override
  public void onRefund(int position) {
    if (!checkPosition(position)) return;

    final RecvOrderModel order = mOrders.get(position);
    mView.requestRefundReason(order);
  }

  @Override
  public void onReject(int position) {
    if (!checkPosition(position)) return;

    final RecvOrderModel order = mOrders.get(position);
    mView.requestRejectOrderReason(order);
  }

  @Override
  public void onDelivering(int position) {
    if (!checkPosition(position)) return;

    final RecvOrderModel order = mOrders.get(position);
    mConfirmTakeoutUseCase.execute(new OrderOperationObserver<>("onDelivering"),
        ConfirmTakeoutUseCase.Params.forOrder(order));
  }

  @Override
  public void onDelivered(int position) {
    if (!checkPosition(position)) return;

    final RecvOrderModel order = mOrders.get(position);
    mTakeoutConfirmUseCase.execute(new OrderOperationObserver<>("onDelivered"),
        TakeoutConfirmUseCase.Params.forOrder(order));
  }

  /**
   * The refund reason is the localized template formatted with the logged-in employee's name. The
   * "onAcceptRefund" tag makes the observer print any text or list the server returns.
   */
  @Override
  public void onAcceptRefund(int position) {
    if (!checkPosition(position)) return;

    RecvOrderModel order = mOrders.get(position);
    String reason =
        String.format(App.getContext().getString(R.string.msg_recv_order_accept_refund),
            App.getMdbConfig().getUser().getEmpName());
    mRefundUseCase.execute(new OrderOperationObserver<>("onAcceptRefund"),
        RefundUseCase.Params.forOrder(order, reason));
  }

  @Override
  public void onRejectRefund(int position) {
    if (!checkPosition(position)) return;

    final RecvOrderModel order = mOrders.get(position);
    mView.requestRejectRefundReason(order);
  }

  /**
   * The printer check comes before the position check, so a disabled printer shows its toast even
   * for an out-of-range row. One copy of the notification slip is requested.
   */
  @Override
  public void onPrint(int position) {
    if (!mPrintManager.isFrontPrinterEnabled()) {
      mView.showErrorToastMessage(R.string.msg_order_detail_printer_not_enabled);
      return;
    }
    if (position > mOrders.size() - 1) return;
    final RecvOrderModel order = mOrders.get(position);
    mGetPrintContentUseCase.execute(new PrintContentObserver(1),
        GetPrintContentUseCase.Params.forNotificationPrint(order.getOrderKey(),
            mPrintManager.getSelectedFrontPrinterPageSize(), mPrintManager.getPrintWay()));
  }

  /**
   * Sets the delivery tag on the row, then hands the row to the view. The view chooses a platform
   * and calls requestDeliverOrder with the same position.
   */
  @Override
  public void onPlaform(int position) {
    if (!checkPosition(position)) return;
    RecvOrderModel order = mOrders.get(position);
    order.setShowDlverTag(true);
    mView.getDeliveryOrder(position,order);

  }

  /**
   * Sends only the order key and the shop ID. UpdateFoodProStageObserver toggles loading and
   * reports errors but changes no row.
   */
  @Override
  public void onUpdateFoodProStageNumber(int position) {
    RecvOrderModel order = mOrders.get(position);
    CookedUseCase.Params params = new CookedUseCase.Params.Builder()
            .setSaasOrderKey(order.getOrderKey())
            .setShopID(App.getMdbConfig().getShopInfo().getShopId())
            .build();
    mCookedUseCase.execute(new UpdateFoodProStageObserver(), params);
  }

  public void refresh() {
    mPage = FIRST_PAGE;
    fetchOrder(mPage);
  }

  /**
   * If page 3 comes back empty, the observer steps mPage back to 2, so the next loadMore asks for
   * page 3 again.
   */
  public void loadMore() {
    mPage++;
    fetchOrder(mPage);
  }

  /**
   * Each filter setter stores the new value and reloads from page 1. The old rows stay on screen
   * until the new page replaces them.
   */
  public void onSubtypeChange(int subtype) {
    mSubType = subtype;
    refresh();
  }

  public void onOrderStatusChange(int orderStatus) {
    mOrderStatus = orderStatus;
    refresh();
  }

  public void onPayStatusChange(int payStatus) {
    mPayStatus = payStatus;
    refresh();
  }

  /**
   * The chosen table name is stored on the model, so the submit request built later carries it.
   */
  public void onTableSelect(RecvOrderModel order, String tableName) {
    order.setTableName(tableName);
    submitOrder(order);
  }

  /**
   * Called after the view finishes food binding. It submits directly and skips the detail and
   * binding checks in submitOrder.
   */
  public void onFoodBindComplete(RecvOrderModel orderModel){
    mRecvOrderSubmitUseCase.execute(new SubmitOrderObserver(),
            RecvOrderSubmitUseCase.Params.forOrder(orderModel));
  }

  public void onRefundComplete() {
    refresh();
  }

  public void onRejectOrderComplete() {
    refresh();
  }

  public void onRejectRefundComplete() {
    refresh();
  }

  /**
   * True only for a non-null list and an index from 0 to size - 1. For example, with 20 rows the
   * valid range is 0..19.
   */
  private boolean checkPosition(int position) {
    return mOrders != null
        && position >= 0
        && position < mOrders.size();
  }

  /**
   * The page argument only decides whether the result replaces the list or is appended to it.
   * pageNo is read from mPage, which both callers have already set. The same date is passed as
   * both ends of the range, so a single day is queried.
   */
  private void fetchOrder(int page) {
    mGetRecvOrderUseCase.execute(new GetOrderListObserver(page == FIRST_PAGE),
            new GetRecvOrderUseCase.Params.Builder()
                    .channelKey(mChannel)
                    .orderSubType(mSubType)
                    .orderStatus(mOrderStatus)
                    .payStatus(mPayStatus)
                    .pageNo(mPage)
                    .dateRange(searchDate, searchDate)
                    .keyword(searchKey)
                    .build());
  }

  /**
   * Stores the row position and model for GetDeliverOrderObserver, which re-renders that row on
   * success and clears the delivery tag on failure.
   */
  public void requestDeliverOrder(DistributyItemData dispatchPlatform, RecvOrderModel order,int position) {
        this.selectPosition = position;
        this.mSelectOrder = order;
    mAddDeliveryUseCase.execute(new GetDeliverOrderObserver() , new AddDeliveryUseCase.Params.Builder()
            .shipPlatformCode(dispatchPlatform.getPlatformID())
            .orderKey(mSelectOrder.getOrderKey())
            .cargoPrice(mSelectOrder.getSumOrderTotalAmount())
            .receiverName(mSelectOrder.getUserName())
            .receiverAddress(mSelectOrder.getTakeoutAddress())
            .receiverPhone(mSelectOrder.getUserMobile())
            .build());
  }

  private int selectPosition;
  private RecvOrderModel mSelectOrder;

  /**
   * Builds its parameters from mSelectOrder, so requestDeliverOrder must have stored an order
   * first. It adds the team key to the same request, and the observer notifies the position saved
   * by that earlier call.
   */
  public void requestDaDaDeliverOrder(
      DistributyItemData dispatchPlatform, RecvOrderModel order, String teamKey) {
    mAddDeliveryUseCase.execute( new GetDeliverOrderObserver(),new AddDeliveryUseCase.Params.Builder()
        .shipPlatformCode(dispatchPlatform.getPlatformID())
        .orderKey(mSelectOrder.getOrderKey())
        .teamKey(teamKey)
        .cargoPrice(mSelectOrder.getSumOrderTotalAmount()) // 订单金额
        .receiverName(mSelectOrder.getUserName())
        .receiverAddress(mSelectOrder.getTakeoutAddress())
        .receiverPhone(mSelectOrder.getUserMobile())
        .build());
  }

  /**
   * There are three outcomes. Without a cached detail, the detail is fetched and
   * GetOrderDetailForSubmitObserver repeats this decision. With a detail that needs binding, the
   * food-binding screen opens and later calls onFoodBindComplete. Otherwise the order is
   * submitted.
   */
  private void submitOrder(RecvOrderModel order){
    if (order.getDetail() == null) {
      fetchDetailForSubmit(order);
    } else if(order.getDetail().needBinding()){
      mView.showBindFood(order);
    } else {
      mRecvOrderSubmitUseCase.execute(new SubmitOrderObserver(),
              RecvOrderSubmitUseCase.Params.forOrder(order));

    }
  }

  private void fetchDetailForSubmit(RecvOrderModel order) {
    mGetRecvOrderDetailUseCase.execute(new GetOrderDetailForSubmitObserver(order),
        GetRecvOrderDetailUseCase.Params.forOrder(order.getOrderKey()));
  }

  /**
   * Posts the shared singleton event. Nothing is posted if init has not set mEventBus.
   */
  private void updateUnhandledNumber() {
    postEvent(RecvOrderRequestUpdateUnhandledCount.getInstance());
  }

  private void processOrderStatusChangePush(OrderStatusChangePush push) {
    Log.v(LOG_TAG, "processOrderStatusChangePush(): push = " + push);

    final OrderStatusChangePush.MsgData data = push.getMsgData();
    if (data == null) return;

    final String orderKey = data.getOrderKey();
    // A refund request while the abnormal filter is active may concern an order not yet in the
    // list, so the whole list is reloaded instead of being patched.
    if (mOrderStatus == ReqOrderStatus.ABNORMAL && data.getOrderTransformStatus() == TransStatus.REFUND_REQUESTED) {
      refresh();
      return;
    }
    if (mOrders == null || mOrders.isEmpty()) return;
    // No break: every row with the pushed key is updated and re-rendered in place.
    for (int i = 0; i < mOrders.size(); i++) {
      RecvOrderModel order = mOrders.get(i);
      if (order.getOrderKey().equals(orderKey)) {
        Log.v(LOG_TAG, "processOrderStatusChangePush(): updating order at " + i);
        order.setOrderStatus(data.getOrderStatus());
        order.setOrderTransformStatus(data.getOrderTransformStatus());
        order.setPayStatus(data.getPayStatus());
        mView.notifyOrderChange(i);
      }
    }
    // Each of the four conditions must hold. Subtype, order status and pay status each also pass
    // when the current filter is ALL, so the abnormal-order banner shows only if this tab could
    // list the order.
    if (data.getOrderTransformStatus() == TransStatus.REFUND_REQUESTED) {
      final String pushChannel = data.getChannelKey();
      final int pushSubType = data.getOrderSubType();
      final boolean showAbnormalPush = pushChannel.contains(mChannel)
          && (mSubType == pushSubType || mSubType == OrderSubtype.ALL)
          && (mOrderStatus == ReqOrderStatus.ABNORMAL || mOrderStatus == ReqOrderStatus.ALL)
          && (mPayStatus == PayStatus.PAID || mPayStatus == PayStatus.ALL);
      if (showAbnormalPush) {
        Log.v(LOG_TAG, "processOrderStatusChangePush(): showing abnormal order notification");
        mView.showAbnormalOrderNotification();
      }
    }
  }

  /**
   * 打印申请单
   * */
  private void printRequisition(final RecvOrderModel order) {
    // 是否开启网单后打印申请单 && 订单子类型不为 41
    boolean shouldPrintRequisition =  App.getMdbConfig().getShopParam().isRevNetOrderAfterPrn()
        && (order.getOrderSubtype() != OrderSubtype.ORDER);
    // Requests the notification slip as exactly one copy. PrintContentObserver prints it when the
    // content arrives.
    if (shouldPrintRequisition) {
      mGetPrintContentUseCase.execute(new PrintContentObserver(1),
          GetPrintContentUseCase.Params.forNotificationPrint(order.getOrderKey(),
              mPrintManager.getSelectedFrontPrinterPageSize(),
              mPrintManager.getPrintWay()));
    }
  }

  /**
   * 打印结账单
   * */
  private void printCheckOut(final RecvNewOrderPush.MsgData data) {
    // Content already carried in the push is printed locally without a request: page size 80 picks
    // the 80 content, and any other size picks the 58 content. If either is missing, checkout
    // content is fetched and printed with the shop's configured copy count.
    if (data.getPrintContent58() != null && data.getPrintContent80() != null) {
      if (mPrintManager.getSelectedFrontPrinterPageSize() == 80) {
        mPrintManager.print(data.getPrintContent80(), 1);
      } else {
        mPrintManager.print(data.getPrintContent58(), 1);
      }
    } else {
      mGetPrintContentUseCase.execute(new PrintContentObserver(),
          GetPrintContentUseCase.Params.forCheckoutPrint(
              data.getRecvOrder().getOrderKey(),
              mPrintManager.getSelectedFrontPrinterPageSize(),
              mPrintManager.getPrintWay()));
    }
  }
  /**
   * 打印厨房单
   */
  private void printKitche(String orderKey) {
    mGetPrintContentUseCase.execute(new PrintContentObserver(),
            GetPrintContentUseCase.Params.forKitchenPrint(orderKey, mPrintManager.getSelectedFrontPrinterPageSize(), mPrintManager.getPrintWay()));
  }

  /**
   * Printing runs first and also runs for duplicate pushes. The list is then either patched for a
   * duplicate or, after several filters, may get the order inserted.
   */
  private void processNewOrderPush(RecvNewOrderPush push) {
    if (push.getMsgData() == null) {
      // should not happen
      Log.e(LOG_TAG, "processNewOrderPush(): Invalid push data " + push);
      return;
    }

    final RecvNewOrderPush.MsgData msgData = push.getMsgData();

    final RecvOrderModel recvOrder = msgData.getRecvOrder();
    // Both the business policy and the printer setting must allow automatic printing, and the
    // order itself must be present in the push.
    boolean shouldPrint = mPolicy.recvOrderNewOrderAutoPrint() // 打印开关 && 是否单独打印开关
        && mPrintManager.isRecvOrderAutoPrintEnabled();

    if (shouldPrint && recvOrder != null) {
      // Takeout and pickup print a requisition, then, once submitted, a paid order gets checkout
      // plus kitchen and an unpaid one gets kitchen only. ORDER follows the same paid/unpaid rule
      // without a requisition or status check. Reserve and flash print a requisition only. Any
      // other subtype prints nothing.
      switch (recvOrder.getOrderSubtype()) {
        case OrderSubtype.TAKE_OUT:
        case OrderSubtype.PICK_UP:
          printRequisition(recvOrder);
          if (recvOrder.getOrderTransformStatus() == TransStatus.SUBMITTED){
              if(recvOrder.getPayStatus() == PayStatus.PAID){
                  printCheckOut(msgData);
                  mPrintManager.printKitchen(push);
              }else if(recvOrder.getPayStatus() == PayStatus.UNPAID){
                  mPrintManager.printKitchen(push);
              }
          }
          break;
        case OrderSubtype.ORDER:
          if (recvOrder.getPayStatus() == PayStatus.PAID) {
            printCheckOut(msgData);
            mPrintManager.printKitchen(push);
          }else if(recvOrder.getPayStatus() == PayStatus.UNPAID){
            mPrintManager.printKitchen(push);
          }
          break;
        case OrderSubtype.RESERVE:
        case OrderSubtype.FLASH:
          printRequisition(recvOrder);
          break;
        default:
          break;
      }
    }

    // 收到重复的新订单时，不弹窗、不插入列表，只刷新订单状态
    final int duplicatedPosition = checkDuplicatedOrder(msgData.getOrderKey());
    // A duplicate key near the head of the list only refreshes the three statuses and clears the
    // delivery tag. It skips the new-order banner and is never inserted a second time.
    if (duplicatedPosition >= 0) {
      Log.v(LOG_TAG, "processNewOrderPush(): Duplicated order found, updating OrderTransformStatus = "
          + msgData.getOrderTransformStatus());
      final RecvOrderModel order = mOrders.get(duplicatedPosition);
      order.setOrderTransformStatus(msgData.getOrderTransformStatus());
      order.setPayStatus(msgData.getPayStatus());
      order.setOrderStatus(msgData.getOrderStatus());
      order.setPlaformTagStr("");
      order.setShowDlverTag(false);
      mView.notifyOrderChange(duplicatedPosition);
      return;
    } else {
      // Shown for every non-duplicate push, even when one of the filters below keeps the order out
      // of this tab.
      mView.showNewOrderNotification();
    }

    // 是否商家页面有新订单自动刷入列表
    if (!mPolicy.recvOrderNewOrderAutoInsert()) return;
    Log.v(LOG_TAG, "processNewOrderPush(): Inserting new order");
    final String pushChannel = msgData.getChannelKey();
    // Substring match, the same rule used for status-change pushes.
    if (!pushChannel.contains(mChannel)) return;
    RecvOrderModel order = push.getMsgData().getRecvOrder();
    if (order == null) {
      Log.e(LOG_TAG, "processNewOrderPush(): No order data found in push data");
      return;
    }

    // Prefix match of the order time against the searched date string, so only orders from the day
    // being viewed are inserted.
    if (!order.getOrderTime().startsWith(searchDate)) return;

    // The status filter is checked against the transform status, the same field the list request
    // filters by.
    if (mOrderStatus != ReqOrderStatus.ALL && order.getOrderTransformStatus() != mOrderStatus) return;
    if (mPayStatus != PayStatus.ALL && order.getPayStatus() != mPayStatus) return;
    order.setPlaformTagStr("");
    order.setShowDlverTag(false);
    // The table name comes from the push's order detail, not from the order model.
    order.setTableName(push.getMsgData().getOrderDetail().getTableName());
    // ALL inserts any subtype. Each other value inserts only an exact subtype match. An unknown
    // mSubType inserts nothing.
    switch (mSubType) {
      case OrderSubtype.ALL:
        insertOrder(order);
        break;
      case OrderSubtype.RESERVE:
        if (order.getOrderSubtype() == OrderSubtype.RESERVE) {
          insertOrder(order);
        }
        break;
      case OrderSubtype.FLASH:
        if (order.getOrderSubtype() == OrderSubtype.FLASH) {
          insertOrder(order);
        }
        break;
      case OrderSubtype.TAKE_OUT:
        if (order.getOrderSubtype() == OrderSubtype.TAKE_OUT) {
          insertOrder(order);
        }
        break;
      case OrderSubtype.PICK_UP:
        if (order.getOrderSubtype() == OrderSubtype.PICK_UP) {
          insertOrder(order);
        }
        break;
      case OrderSubtype.ORDER:
        if (order.getOrderSubtype() == OrderSubtype.ORDER) {
          insertOrder(order);
        }
        break;
      default:
        break;
    }
  }

  /**
   * Only the printer setting is checked here. The policy switch used for new orders is not.
   */
  private void processSeparatePrintPush(RecvSeparatePrintPush push) {
    if (push.getMsgData() == null) {
      // should not happen
      Log.e(LOG_TAG, "processSeparatePrintPush(): Invalid push data " + push);
      return;
    }
    if (mPrintManager.isRecvOrderAutoPrintEnabled()) {
      mPrintManager.printRecvSeparatePrintPush(push);
    }
  }

  /**
   * Returns the first index among the head rows whose key matches, or -1. For example, with 12
   * rows and the key at index 7, only indexes 0 to 4 are checked, so -1 is returned and the push
   * counts as new.
   */
  private int checkDuplicatedOrder(String orderKey) {
    for (int i = 0; i < mOrders.size() && i < NEW_ORDER_FILTER_LENGTH; i++) {
      RecvOrderModel order = mOrders.get(i);
      if (order.getOrderKey().equals(orderKey)) {
        Log.v(LOG_TAG, "isDuplicated(): Duplicated order found at " + i + ", order = " + order);
        return i;
      }
    }
    Log.v(LOG_TAG, "isDuplicated(): Order is unique");
    return -1;
  }

  private void processOrderRefreshListPush(OrderRefreshListPush push) {
    if (push.getMsgData() == null) {
      // should not happen
      Log.e(LOG_TAG, "processOrderRefreshListPush(): Invalid push data " + push);
      return;
    }
    // All three must hold: the policy switch, the printer setting and a paid order. An unpaid push
    // prints nothing.
    boolean shouldPrint =
        mPolicy.recvOrderNewOrderAutoPrint()
            && mPrintManager.isRecvOrderAutoPrintEnabled()
            && (push.getMsgData().getPayStatus() == PayStatus.PAID);
    if (shouldPrint) {
      mPrintManager.printOrderRefreshListPush(push);
    }
  }

  /**
   * The new row goes to index 0. If the list then holds 21 rows, the last one is polled and index
   * 20 is reported removed, which was the old last index now that the size is back to 20. The view
   * then scrolls to the top.
   */
  private void insertOrder(final RecvOrderModel order) {
    mOrders.add(0, order);
    mView.notifyOrderInsert(0);
    if (mOrders.size() > ORDER_COUNT_PER_PAGE) {
      mOrders.pollLast();
      mView.notifyOrderRemove(mOrders.size());
    }
    mView.moveToPosition(0);
  }

  /**
   * 获取订单详情，并提交
   */
  private class GetOrderDetailForSubmitObserver extends DefaultObserver<RecvOrderDetailModel> {
    /**
     * The order object whose submit triggered the detail fetch. The detail is stored on it, so a
     * later submit of the same model skips the fetch.
     */
    private final RecvOrderModel mOrder;

    GetOrderDetailForSubmitObserver(RecvOrderModel order) {
      mOrder = order;
    }

    @Override
    protected void onStart() {
      super.onStart();
      mView.showLoading();
    }

    @Override
    public void onNext(RecvOrderDetailModel model) {
      super.onNext(model);
      mView.hideLoading();
      mOrder.setDetail(model);
      if (model.needBinding()) {
        mView.showBindFood(mOrder);
      } else {
        mRecvOrderSubmitUseCase.execute(new SubmitOrderObserver(),
            RecvOrderSubmitUseCase.Params.forOrder(mOrder));
      }
    }

    @Override
    public void onError(Throwable e) {
      super.onError(e);
      mView.hideLoading();
      ErrorUtil.handle(mView.getContext(), e);
    }
  }

  /**
   * 获取订单详情
   */
  private class GetOrderDetailObserver extends DefaultObserver<RecvOrderDetailModel> {
    private final int mPosition;
    private final RecvOrderModel mOrder;

    GetOrderDetailObserver(int position) {
      mPosition = position;
      // The model is captured at construction, so the detail attaches to that object even if the
      // list is replaced before the response arrives. The row that gets notified is found by
      // looking that model up in the current list.
      mOrder = mOrders.get(mPosition);
    }

    @Override
    protected void onStart() {
      super.onStart();
      mView.showLoading();
    }

    @Override
    public void onNext(RecvOrderDetailModel detail) {
      super.onNext(detail);
      mView.hideLoading();
      mOrder.setDetail(detail);
      mOrder.setShowDetail(true);
      // indexOf compares against the current list. After a page-1 reload that dropped this model
      // it returns -1, and no row is notified.
      final int position = mOrders.indexOf(mOrder);
      if (position >= 0) {
        mView.notifyOrderChange(position);
      }
    }

    @Override
    public void onError(Throwable e) {
      super.onError(e);
      mView.hideLoading();
      ErrorUtil.handle(mView.getContext(), e);
    }
  }

  /**
   * 获取订单列表
   */
  private class GetOrderListObserver extends DefaultObserver<List<RecvOrderModel>> {
    /**
     * True for page-1 loads. It selects replace-versus-append in onNext and whether a failure
     * rolls mPage back.
     */
    private final boolean mReset;

    GetOrderListObserver(boolean reset) {
      mReset = reset;
    }

    @Override
    protected void onStart() {
      super.onStart();
      mView.showListLoading(true);
    }

    @Override
    @SuppressLint("WrongConstant")
    public void onNext(List<RecvOrderModel> out) {
      super.onNext(out);
      mView.showListLoading(false);
      // 异常订单页面是否显示
      if(!mChannel.equals("200_weixin") && !mChannel.contains("100_")) {
        RecvOrderChannelPresenter.this.postEvent(ShowAbnormalOrderEvent.ShowAbnormalEvent(true));
      }else {
        RecvOrderChannelPresenter.this.postEvent(ShowAbnormalOrderEvent.ShowAbnormalEvent(false));
      }
      // A reset copies the result into a fresh list, re-renders everything and asks for the
      // unhandled count to be updated.
      if (mReset) {
        mOrders = new LinkedList<>(out);
        mView.renderOrderList(mOrders);
        updateUnhandledNumber();
      } else {

        // Appended rows are reported as a range. For example, 20 old rows plus 20 new ones notify
        // 20 rows starting at index 20.
        if (!out.isEmpty()) {
          final int oldSize = mOrders.size();
          mOrders.addAll(out);
          mView.notifyOrderChange(oldSize, out.size());
        } else {
          mPage--;
        }
      }
    }

    @Override
    public void onError(Throwable e) {
      super.onError(e);
      mView.showListLoading(false);
      if (!mReset) {
        // Undoes the increment from loadMore() so the failed page is requested again.
        mPage--;
      }
      ErrorUtil.handle(mView.getContext(), e);
      if(mView.getIsShowRecvOrder()){
        ErrorUtil.handle(mView.getContext(),e);
      }
    }
  }

  /**
   * Shows loading while the cooked request runs. Success only hides it and leaves the list
   * unchanged.
   */
  private final class UpdateFoodProStageObserver extends DefaultObserver<Boolean> {


    @Override
    protected void onStart() {
      super.onStart();
      mView.showLoading();
    }

    @Override
    public void onNext(Boolean aBoolean) {
      super.onNext(aBoolean);
      mView.hideLoading();
    }

    @Override
    public void onError(Throwable e) {
      super.onError(e);
      mView.hideLoading();
      ErrorUtil.handle(mView.getContext(), e);
    }
  }

  //获取打印小票内容
  private class PrintContentObserver extends DefaultObserver<PrintContentModel> {
    /**
     * One copy when the caller passes 1 (notification and requisition slips). Otherwise the shop's
     * checkout-bill copy count (checkout and kitchen content).
     */
    private final int mCopies;

    PrintContentObserver(int copies) {
      mCopies = copies;
    }

    PrintContentObserver() {
      mCopies = App.getMdbConfig().getShopParam().getCheckoutBillPrintCopies();
    }

    @Override
    public void onNext(PrintContentModel out) {
      super.onNext(out);
      // Only the first content entry is printed. An empty list prints nothing.
      if (!out.getPrintContent().isEmpty()) {
          mPrintManager.print(out.getPrintContent().get(0), mCopies);
      }
    }

    @Override
    public void onError(Throwable e) {
      super.onError(e);
      ErrorUtil.handle(mView.getContext(), e);
    }
  }

//订单操作
  private class OrderOperationObserver<T extends BaseRecvOrderOperationModel>
      extends DefaultObserver<T> {
    /**
     * Operation name passed by the caller. Only "onAcceptRefund" changes behavior.
     */
    String mOrderOperationType;

    public OrderOperationObserver(String orderOperationType) {
      this.mOrderOperationType = orderOperationType;
    }

    @Override
    protected void onStart() {
      super.onStart();
      mView.showLoading();
    }

    @Override
    public void onNext(T out) {
      super.onNext(out);
      mView.hideLoading();
      // Only refund acceptance prints. Both a non-empty text and a non-empty list are printed when
      // present.
      if (mOrderOperationType.equals("onAcceptRefund")) {
        if (!TextUtils.isEmpty(out.getPrintText())) {
          PrintManager.getInstance().print(out.getPrintText());
        }
        if (out.getPrintList() != null && out.getPrintList().size() > 0) {
          PrintManager.getInstance().print(out.getPrintList());
        }
      }
      // Every successful operation reloads page 1, so the row shows the server's new state instead
      // of a locally patched one.
      refresh();
    }

    @Override
    public void onError(Throwable err) {
      super.onError(err);
      mView.hideLoading();
      ErrorUtil.handle(mView.getContext(), err);
    }
  }

  /**
   * 提交订单
   */
  private class SubmitOrderObserver extends DefaultObserver<RecvOrderSubmitModel> {
    @Override
    protected void onStart() {
      super.onStart();
      mView.showLoading();
    }

    @Override
    public void onNext(RecvOrderSubmitModel out) {
      super.onNext(out);
      mView.hideLoading();
      Log.v(LOG_TAG, "SubmitOrderObserver: onNext(): submitModel = " + out);
      // 支付成功才打印结账单
      if (out.getPayStatus() == PayStatus.PAID) {
        // Paid orders print the submit receipt and, unless the policy disables it, fetched
        // checkout content. Unpaid orders print the receipt only. Any other pay status prints
        // nothing. The list refreshes in all cases.
        mPrintManager.printRecvOrder(out);
        if (!mPolicy.recvOrderDisablePrintAfterSubmit()) {
          mGetPrintContentUseCase.execute(new PrintContentObserver(),
              GetPrintContentUseCase.Params.forCheckoutPrint(out.getOrderKey(),
                  mPrintManager.getSelectedFrontPrinterPageSize(),
                  mPrintManager.getPrintWay()));
        }
      } else if (out.getPayStatus() == PayStatus.UNPAID) {
        mPrintManager.printRecvOrder(out);
      }
      refresh();
    }

    @Override
    public void onError(Throwable err) {
      super.onError(err);
      mView.hideLoading();
      ErrorUtil.handle(mView.getContext(), err);
    }
  }

  /**
   * Relies on selectPosition and mSelectOrder stored by requestDeliverOrder. A new delivery
   * request before this response returns overwrites them.
   */
  private class GetDeliverOrderObserver extends DefaultObserver<AddDeliveryData> {
    @Override
    protected void onStart() {
      super.onStart();
      mView.showLoading();
    }

    @Override
    public void onNext(AddDeliveryData value) {
      super.onNext(value);
      mView.hideLoading();
        mView.notifyOrderChange(selectPosition);
    }

    @Override
    public void onError(Throwable err) {
      super.onError(err);
      mView.hideLoading();
      // Clears the delivery tag that onPlaform set, so the row returns to its earlier look before
      // it is re-rendered.
      mSelectOrder.setPlaformTagStr("");
      mSelectOrder.setShowDlverTag(false);
      mView.notifyOrderChange(selectPosition);
      ErrorUtil.handle(mView.getContext(), err);
    }
  }

  /**
   * Before init, mEventBus is null and the event is silently dropped.
   */
  private void postEvent(BaseRecvOrderEvent event) {
    if (mEventBus != null) {
      mEventBus.post(event);
    }
  }

  private class GetOrderDetailForUpdateFoodProStageObserver extends DefaultObserver<OrderModel>{

    @Override
    protected void onStart() {
      super.onStart();
      mView.showLoading();
    }

    @Override
    public void onNext(OrderModel model) {
      super.onNext(model);
      mView.hideLoading();
      List<OrderFoodModel> list = model.getFoodList();
      Map map = new HashMap<>();
      for(OrderFoodModel foodModel : list){
        map.put(foodModel.getItemID(), foodModel.getFoodNumber().subtract(foodModel.getMakeEndfoodNumber()).toPlainString());
      }
    }

    @Override
    public void onError(Throwable e) {
      super.onError(e);
      mView.hideLoading();
      ErrorUtil.handle(mView.getContext(), e);
    }
  }
}
