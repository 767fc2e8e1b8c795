/*
 * Maps subscriber classes to ready-made EventBus subscriber metadata, so the library can find each
 * class's event handler without scanning the class by reflection. A static initializer builds one
 * SimpleSubscriberInfo per class and stores it in a shared static map through putIndex. Each entry
 * names a single handler method, the event type it accepts and delivery on the main thread. When
 * EventBus registers an object, it calls getSubscriberInfo with that object's class and gets back
 * either the matching entry or null. The map is filled once when the class loads and is only read
 * after that.
 */
package org.velmetia;

import com.pelvatix.mendianbao.mdbcore.core.websocket.model.responsev2.OrderPaidPush;
import com.pelvatix.mendianbao.v2.cache.CacheFoodImageEvent;
import com.pelvatix.mendianbao.v2.emenu.settings.SettingItemEvent;
import com.pelvatix.mendianbao.v2.member.event.MemberRefreshCardEvent;
import com.pelvatix.mendianbao.v2.more.printer.event.BasePrintEvent;
import com.pelvatix.mendianbao.v2.placeorder.BasePlaceOrderEvent;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

/**
 * Implements the library's SubscriberInfoIndex contract, whose single lookup method the bus
 * consults during registration once an instance of this index has been added to the EventBus
 * builder.
 */
public class EventBusIndex implements SubscriberInfoIndex {
    /**
     * Keys are exact concrete classes and lookups compare Class objects. A subclass of a listed
     * class therefore finds no entry under its own class, and neither does an anonymous class.
     */
    private static final Map<Class<?>, SubscriberInfo> SUBSCRIBER_INDEX;

    static {
        // Built in the static initializer before any instance exists, so getSubscriberInfo can
        // never observe a partly filled map.
        SUBSCRIBER_INDEX = new HashMap<Class<?>, SubscriberInfo>();

        // Each entry pairs a subscriber class, the true should-check-superclass flag and one
        // SubscriberMethodInfo. The library resolves the method by name and parameter type on that
        // class when the info is read, so the name and event type here must match a method the
        // class declares. With Object as the event type, the popup receives any posted event when
        // the bus delivers by event inheritance, which is the library default.
        putIndex(new SimpleSubscriberInfo(com.pelvatix.mendianbao.v2.emenu.settings.EMenuExtendSettingsPopup.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMessageEvent", Object.class, ThreadMode.MAIN),
        }));

        // A BasePlaceOrderEvent subscriber receives that type, and with event inheritance every
        // subclass of it too, so place-order screens can share one handler signature across many
        // order events.
        putIndex(new SimpleSubscriberInfo(com.pelvatix.mendianbao.v2.placeorder.checkout.page.membercard.CheckOutPageMemberCardFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMessageEvent", BasePlaceOrderEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.pelvatix.mendianbao.v2.placeorder.checkout.pagev2.CheckoutActivityV2.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMessageEvent", BasePlaceOrderEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.pelvatix.mendianbao.v2.placeorder.checkout.page.cash.CheckOutPageCashFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMessageEvent", BasePlaceOrderEvent.class, ThreadMode.MAIN),
        }));

        // Like the other Object subscribers, this handler is called for any posted event type and
        // must sort the events itself inside onMessageEvent.
        putIndex(new SimpleSubscriberInfo(com.pelvatix.mendianbao.v2.placeorder.checkout.scanner.PelvatixScanner.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMessageEvent", Object.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.pelvatix.mendianbao.v2.placeorder.flavor.FlavorPanelGrid.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMessageEvent", BasePlaceOrderEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.pelvatix.mendianbao.v2.placeorder.flavor.FlavorPanelBar.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMessageEvent", BasePlaceOrderEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.pelvatix.mendianbao.v2.placeorder.menu.MenuFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMessageEvent", BasePlaceOrderEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.pelvatix.mendianbao.v2.placeorder.orderdetail.OrderDetail.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMessageEvent", BasePlaceOrderEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.pelvatix.mendianbao.v2.placeorder.PlaceOrderFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMessageEvent", Object.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.pelvatix.mendianbao.v2.recvorder.RecvOrderChannelFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMessageEvent", Object.class, ThreadMode.MAIN),
        }));

        // The handler name differs from the others here. Only the listed name is looked up, so
        // renaming the method in the class requires the same change in this entry.
        putIndex(new SimpleSubscriberInfo(com.pelvatix.mendianbao.v2.member.ui.scaner.MemberScanner.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", Object.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.pelvatix.mendianbao.v2.member.ui.activity.MemberStoreActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMessageEvent", Object.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.pelvatix.mendianbao.v2.placeorder.ordernavi.OrderNavi.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMessageEvent", BasePlaceOrderEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.pelvatix.mendianbao.v2.home.HomeActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMessageEvent", Object.class, ThreadMode.MAIN),
        }));

        // Narrowed to MemberRefreshCardEvent, so this activity is called only for that type and
        // its subclasses, not for the place-order events.
        putIndex(new SimpleSubscriberInfo(com.pelvatix.mendianbao.v2.member.ui.activity.MemberOperationActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMessageEvent", MemberRefreshCardEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.pelvatix.mendianbao.v2.placeorder.secscreen.SecScreenController.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMessageEvent", BasePlaceOrderEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.pelvatix.mendianbao.v2.placeorder.checkout.page.CheckOutPageActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMessageEvent", BasePlaceOrderEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.pelvatix.mendianbao.v2.recvorder.RecvOrderFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMessageEvent", Object.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.pelvatix.mendianbao.v2.placeorder.checkout.panel.CheckOutPanel.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMessageEvent", BasePlaceOrderEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.pelvatix.mendianbao.v2.placeorder.table.TableFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMessageEvent", BasePlaceOrderEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.pelvatix.mendianbao.v2.placeorder.checkout.pagev2.paysubject.pelvatix.WechatCodeResultCheckingDialog.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMessageEvent", Object.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.pelvatix.mendianbao.v2.placeorder.buttonpad.ButtonPad.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMessageEvent", BasePlaceOrderEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.pelvatix.mendianbao.v2.emenu.checkout.EMenuCheckoutActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMessageEvent", Object.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.pelvatix.mendianbao.v2.recvorder.RecvOrderChannelPresenter.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMessageEvent", Object.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.pelvatix.mendianbao.v2.emenu.table.EMenuTablePopup.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMessageEvent", Object.class, ThreadMode.MAIN),
        }));

        // Subscribes to BasePrintEvent, which keeps printer setup separate from the order and
        // member event families.
        putIndex(new SimpleSubscriberInfo(com.pelvatix.mendianbao.v2.more.printer.PrinterSetupFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMessageEvent", BasePrintEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.pelvatix.mendianbao.v2.placeorder.table.TablePresenter.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMessageEvent", Object.class, ThreadMode.MAIN),
        }));

        // Only SettingItemEvent reaches this activity, while the related settings popup indexed
        // first subscribes to Object and sees everything.
        putIndex(new SimpleSubscriberInfo(com.pelvatix.mendianbao.v2.emenu.settings.EMenuExtendSettingsActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMessageEvent", SettingItemEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.pelvatix.mendianbao.v2.placeorder.menu.menugrid.MenuGrid.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMessageEvent", BasePlaceOrderEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.pelvatix.mendianbao.v2.placeorder.checkout.page.more.CheckOutPageMoreFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMessageEvent", BasePlaceOrderEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.pelvatix.mendianbao.v2.placeorder.checkout.pagev2.paysubject.pelvatix.ScanResultCheckingDialog.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMessageEvent", Object.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.pelvatix.mendianbao.v2.placeorder.orderdetail.paylist.PayList.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMessageEvent", BasePlaceOrderEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.pelvatix.mendianbao.v2.base.ui.fragment.SupportRecyclerViewBaseFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMessageEvent", Object.class, ThreadMode.MAIN),
        }));

        // The image-cache dialog listens only for CacheFoodImageEvent.
        putIndex(new SimpleSubscriberInfo(com.pelvatix.mendianbao.v2.base.ui.dialog.CacheFoodImageDialog.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMessageEvent", CacheFoodImageEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.pelvatix.mendianbao.v2.placeorder.checkout.pagev2.paysubject.qrcode.QrCodeDisplayDialog.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMessageEvent", Object.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.pelvatix.mendianbao.v2.placeorder.promotion.FoodPromotionView.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMessageEvent", BasePlaceOrderEvent.class, ThreadMode.MAIN),
        }));

        // The event type is a push model class rather than an app event base class, so this
        // fragment is notified whenever such a push object is posted to the bus.
        putIndex(new SimpleSubscriberInfo(com.pelvatix.mendianbao.v2.emenu.checkout.method.EMenuQrCodeFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMessageEvent", OrderPaidPush.class, ThreadMode.MAIN),
        }));

        // The last entry is added like the rest; the order of putIndex calls does not matter
        // because each class is its own key.
        putIndex(new SimpleSubscriberInfo(com.pelvatix.mendianbao.v2.placeorder.checkout.pagev2.paysubject.pelvatix.CheckoutPagePelvatixFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMessageEvent", BasePlaceOrderEvent.class, ThreadMode.MAIN),
        }));

    }

    /**
     * Uses the info's own subscriber class as the key. If a class were listed twice, the later put
     * would replace the earlier entry and the earlier handler would be lost.
     */
    private static void putIndex(SubscriberInfo info) {
        SUBSCRIBER_INDEX.put(info.getSubscriberClass(), info);
    }

    /**
     * Called by the library with the class being registered, and possibly with its superclasses
     * while it walks up the hierarchy.
     */
    @Override
    public SubscriberInfo getSubscriberInfo(Class<?> subscriberClass) {
        // For example, MenuFragment.class returns its entry with
        // onMessageEvent(BasePlaceOrderEvent) on the main thread, while an unlisted class returns
        // null. On null, the library falls back to finding that class's handlers by reflection.
        SubscriberInfo info = SUBSCRIBER_INDEX.get(subscriberClass);
        // Both branches return the map lookup result unchanged, null included.
        if (info != null) {
            return info;
        } else {
            return null;
        }
    }
}
