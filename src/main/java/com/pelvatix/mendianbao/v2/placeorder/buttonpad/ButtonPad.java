/*
 * Shows one of five pages of key buttons and reacts to place-order events on an EventBus.
 * initButtons inflates all pages up front into this FrameLayout, in the order of the PAGE_
 * constants, and showPage picks the visible one by child index. A button click posts the
 * ButtonPadKeyEvent stored in its tag to the bus. The More and Back key events arriving through
 * onMessageEvent switch pages, while other order, table and pay-list events pick the page or
 * change which buttons are enabled. mLastHomePage remembers the order or table page to return to,
 * isPageMore records whether a More page is open, and allButtons lets the enable rules reach every
 * button on every page.
 */
package com.pelvatix.mendianbao.v2.placeorder.buttonpad;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayout;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.more.customkeyboard.event.CustomButtonPadEvent;
import com.pelvatix.mendianbao.v2.placeorder.BasePlaceOrderEvent;
import com.pelvatix.mendianbao.v2.placeorder.event.OnTableVisibilityChanged;
import com.pelvatix.mendianbao.v2.placeorder.menu.event.OnFoodClickEvent;
import com.pelvatix.mendianbao.v2.placeorder.ordercenter.OrderCenter;
import com.pelvatix.mendianbao.v2.placeorder.orderdetail.paylist.HidePayListEvent;
import com.pelvatix.mendianbao.v2.placeorder.orderdetail.paylist.RenderPayCompleteEvent;
import com.pelvatix.mendianbao.v2.placeorder.orderdetail.paylist.RenderPayListEvent;
import com.pelvatix.mendianbao.v2.placeorder.table.event.OnTableSelectEvent;
import com.pelvatix.mendianbao.v2.right.RightRequestManger;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ButtonPad extends FrameLayout {

    private static final String LOG_TAG = ButtonPad.class.getSimpleName();

    /**
     * Indexes of the page views among this view's children; they hold only while initButtons adds
     * pages in this same order.
     */
    private static final int PAGE_ORDER = 0;
    private static final int PAGE_TABLE = 1;
    private static final int PAGE_TABLE_MORE = 2;
    private static final int PAGE_ORDER_MORE = 3;
    private static final int PAGE_CHECKOUT = 4;

    private EventBus mEventBus;
    private List<ButtonPadKeyPage> mPages = new ArrayList<>(5);
    /**
     * Stays -1 until showOrderPage or showTablePage runs; showPage(-1) matches no child and so
     * hides every page.
     */
    private int mLastHomePage = -1;// PAGE_ORDER or PAGE_TABLE
    private OnButtonClickListener mOnClickListener = new OnButtonClickListener();
    /**
     * The last index passed to showPage; the click listener reads it to tell whether the checkout
     * page is showing.
     */
    private int currentPage;
    /**
     * True while a More page is open: set by the More keys, cleared by Back and by table
     * selection.
     */
    private boolean isPageMore;
    /**
     * One entry for every button on all five pages, refilled by initButtons, so the enable rules
     * reach buttons whether or not their page is showing.
     */
    private List<ButtonItem> allButtons = new ArrayList<>();

    public ButtonPad(Context context) {
        this(context, null);
    }

    public ButtonPad(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Pages and buttons exist from construction, before any bus is set; clicks made before
        // setEventBus are dropped by sendKeyEvent.
        initButtons();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Unregisters only when a bus was set and this pad is registered on it, so a later
        // setEventBus after reattaching starts from a clean registration.
        if (mEventBus != null && mEventBus.isRegistered(this)) {
            mEventBus.unregister(this);
        }
    }

    /**
     * Pairs a button with the event it posts, so the enable loops can filter by key without
     * reading the view tag.
     */
    private class ButtonItem {
        Button button;
        ButtonPadKeyEvent buttonEvent;

        public ButtonItem(Button btn, ButtonPadKeyEvent event) {
            button = btn;
            buttonEvent = event;
        }
    }

    /**
     * A single subscriber on the base type, dispatched by instanceof on the main thread so all
     * view changes happen there; event types not tested below are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BasePlaceOrderEvent event) {
        Log.v(LOG_TAG, "BasePlaceOrderEvent(): event = " + event);
        if (event instanceof ButtonPadKeyEvent) {
            processButtonPadKeyEvent((ButtonPadKeyEvent) event);
        } else if (event instanceof OnTableSelectEvent) {
            // Selecting a table leaves any More page and returns to the table page.
            isPageMore = false;
            showTablePage();
        } else if (event instanceof OnTableVisibilityChanged) {
            if (((OnTableVisibilityChanged) event).isVisible()) {
                showTablePage();
            } else {
                showOrderPage();
            }
        } else if (event instanceof OnFoodClickEvent) {
            showOrderPage();
        } else if (event instanceof HidePayListEvent) {
            // Any home other than the table page, including the initial -1, returns to the order
            // page.
            if (mLastHomePage != PAGE_TABLE) {
                showOrderPage();
            } else {
                showTablePage();
            }
        } else if (event instanceof RenderPayListEvent) {
            // showCheckOutPage leaves mLastHomePage alone, so a later HidePayListEvent returns to
            // the home page that was shown before checkout.
            if (((RenderPayListEvent) event).isChangKeyboard()) {
                showOrderPage();
            } else {
                showCheckOutPage();
            }
        } else if (event instanceof RenderPayCompleteEvent) {
            // While a More page is open the page is left alone; if the order page is already home
            // nothing changes either, even when checkout is showing.
            if (isPageMore) return;
            if (mLastHomePage != PAGE_ORDER) {
                showOrderPage();
            }
        } else if (event instanceof CustomButtonPadEvent) {
            // Rebuilds every page from scratch; the old buttons are dropped, so enabled states set
            // by earlier events go back to what renderButton gives.
            mPages.clear();
            ButtonPad.this.removeAllViews();
            initButtons();
            showPage(mLastHomePage);
            // Restores the More page if one was open, so a keyboard change does not move the user
            // off it.
            if (isPageMore) {
                if (mLastHomePage == PAGE_TABLE) {
                    showPage(PAGE_TABLE_MORE);
                } else if (mLastHomePage == PAGE_ORDER) {
                    showPage(PAGE_ORDER_MORE);
                }
            } else {
                showPage(mLastHomePage);
            }

            OrderCenter.getInstance().dealBulkStatus();
        } else if (event instanceof BulkOperationEvent) {
            bulkOperationStatusChange(((BulkOperationEvent) event).openBulkOperationFlag);
        } else if (event instanceof EnableBulkOperationEvent) {
            enableBulkOperationStatus(((EnableBulkOperationEvent) event).enable);
        } else if (event instanceof EnableKeyButtonEvent) {
            EnableKeyButtonEvent buttonEvent = (EnableKeyButtonEvent) event;
            enableButtonStatus(buttonEvent.key, buttonEvent.enable);
        }
    }

    /**
     * Treats the order and common return-or-delete keys as one. If key is either of them, every
     * button with either key is set; for example, key 40003 with enable false disables both the
     * 10012 and the 40003 buttons. Any other key changes nothing.
     */
    private void enableButtonStatus(int key, boolean enable) {
        for (ButtonItem item : allButtons) {
            ButtonPadKeyEvent padEvent = item.buttonEvent;
            Button btn = item.button;
            if ((key == ButtonPadKeyEvent.BUTTON_ORDER_RETURN_OR_DELETE || key == ButtonPadKeyEvent.BUTTON_COMMON_RETURN_OR_DELETE)
                    && (padEvent.getKey() == ButtonPadKeyEvent.BUTTON_ORDER_RETURN_OR_DELETE || padEvent.getKey() == ButtonPadKeyEvent.BUTTON_COMMON_RETURN_OR_DELETE)) {
                btn.setEnabled(enable);
            }
        }
    }

    /**
     * Sets only buttons whose key is the bulk-operation label; every other button keeps its state.
     */
    private void enableBulkOperationStatus(boolean isEnable) {
        for (ButtonItem item : allButtons) {
            ButtonPadKeyEvent padEvent = item.buttonEvent;
            Button btn = item.button;
            if (padEvent.getKey() == ButtonPadKeyEvent.BUTTON_BULK_OPERATION_LABEL) {
                btn.setEnabled(isEnable);
            }
        }
    }

    /**
     * Entering bulk mode enables only the return-or-delete buttons and relabels the bulk button as
     * cancel. Leaving it enables all buttons except copy order and cancel combine, which matches
     * their state from renderButton, and restores the label.
     */
    private void bulkOperationStatusChange(boolean istrue) {
        // 打开多选功能， 进入编辑状态
        if (istrue) {
            for (ButtonItem item : allButtons) {
                ButtonPadKeyEvent padEvent = item.buttonEvent;
                Button btn = item.button;
                if (padEvent.getKey() == ButtonPadKeyEvent.BUTTON_ORDER_RETURN_OR_DELETE || padEvent.getKey() == ButtonPadKeyEvent.BUTTON_COMMON_RETURN_OR_DELETE) {
                    btn.setEnabled(true);
                } else {
                    btn.setEnabled(false);
                }

                if (padEvent.getKey() == ButtonPadKeyEvent.BUTTON_BULK_OPERATION_LABEL) {
                    btn.setText(R.string.caption_button_pad_bulk_operation_cancel);
                }

                // Runs after the blanket enable or disable so these keys end up enabled in both
                // modes. For example, BUTTON_ORDER_MORE is first disabled and then re-enabled, so
                // the user can still leave bulk mode and switch pages.
                if (padEvent.getKey() == ButtonPadKeyEvent.BUTTON_BULK_OPERATION_LABEL
                        || padEvent.getKey() == ButtonPadKeyEvent.BUTTON_ORDER_MORE
                        || padEvent.getKey() == ButtonPadKeyEvent.BUTTON_TABLE_MORE
                        || padEvent.getKey() == ButtonPadKeyEvent.BUTTON_MORE_BACK) {
                    btn.setEnabled(true);
                }
            }
        } else {
            for (ButtonItem item : allButtons) {
                ButtonPadKeyEvent padEvent = item.buttonEvent;
                Button btn = item.button;
                if (padEvent.getKey() == ButtonPadKeyEvent.BUTTON_COMMON_COPY_ORDER || padEvent.getKey() == ButtonPadKeyEvent.BUTTON_TABLE_CANCEL_COMBINE) {
                    btn.setEnabled(false);
                } else {
                    btn.setEnabled(true);
                }

                if (padEvent.getKey() == ButtonPadKeyEvent.BUTTON_BULK_OPERATION_LABEL) {
                    btn.setText(R.string.caption_button_pad_bulk_operation);
                }

                if (padEvent.getKey() == ButtonPadKeyEvent.BUTTON_BULK_OPERATION_LABEL
                        || padEvent.getKey() == ButtonPadKeyEvent.BUTTON_ORDER_MORE
                        || padEvent.getKey() == ButtonPadKeyEvent.BUTTON_TABLE_MORE
                        || padEvent.getKey() == ButtonPadKeyEvent.BUTTON_MORE_BACK) {
                    btn.setEnabled(true);
                }
            }
        }
    }

    /**
     * Call once with a non-null bus: register throws on null, and the library rejects a second
     * registration of the same subscriber.
     */
    public void setEventBus(EventBus eventBus) {
        mEventBus = eventBus;
        mEventBus.register(this);
    }

    public void showOrderPage() {
        // Only the order and table pages record themselves as home; the checkout page and the More
        // pages do not.
        showPage(PAGE_ORDER);
        mLastHomePage = PAGE_ORDER;
    }

    public void showTablePage() {
        showPage(PAGE_TABLE);
        mLastHomePage = PAGE_TABLE;
    }

    public void showCheckOutPage() {
        showPage(PAGE_CHECKOUT);
    }

    @SuppressLint("SwitchIntDef")
    private void processButtonPadKeyEvent(ButtonPadKeyEvent event) {
        final int key = event.getKey();
        switch (key) {
            case ButtonPadKeyEvent.BUTTON_TABLE_MORE:
                isPageMore = true;
                showPage(PAGE_TABLE_MORE);
                break;
            case ButtonPadKeyEvent.BUTTON_MORE_BACK:
                isPageMore = false;
                // Back returns to the last home page; with no home yet (-1) it hides all pages.
                showPage(mLastHomePage);
                break;
            case ButtonPadKeyEvent.BUTTON_ORDER_MORE:
                isPageMore = true;
                showPage(PAGE_ORDER_MORE);
                break;
        }
    }

    /**
     * Clears allButtons but not mPages or the child views, so a rebuild must clear those first, as
     * the CustomButtonPadEvent branch does.
     */
    private void initButtons() {
        allButtons.clear();
        addPage(ButtonPadKeyPage.forOrderPage());
        addPage(ButtonPadKeyPage.forTablePage());
        addPage(ButtonPadKeyPage.forTableMorePage());
        addPage(ButtonPadKeyPage.forOrderMorePage());
        addPage(ButtonPadKeyPage.forCheckOutPage());
    }

    private void addPage(ButtonPadKeyPage page) {
        mPages.add(page);
        // Inflated with attachToRoot false so it gets layout params from this parent without being
        // attached; addView below attaches it once.
        View pageView = LayoutInflater.from(getContext()).inflate(R.layout.view_button_pad_page, this, false);
        GridLayout container = pageView.findViewById(R.id.gl_button_pad_container);
        // The layout's child count sets how many buttons a page has, and button i gets the page's
        // key event i.
        for (int i = 0; i < container.getChildCount(); i++) {
            Button button = (Button) container.getChildAt(i);
            ButtonPadKeyEvent keyEvent = page.getKeyEventAt(i);
            renderButton(button, keyEvent);
            allButtons.add(new ButtonItem(button, keyEvent));
        }
        this.addView(pageView);
    }

    /**
     * Visibility is chosen by child index, so page must equal the position at which addPage added
     * it; any other value hides everything.
     */
    private void showPage(int page) {
        currentPage = page;
        for (int i = 0; i < getChildCount(); i++) {
            View childView = getChildAt(i);
            childView.setVisibility(i == page ? View.VISIBLE : View.GONE);
        }
    }

    private void renderButton(Button button, ButtonPadKeyEvent keyEvent) {
        button.setText(keyEvent.getName());
        // The tag carries the event that the shared click listener posts.
        button.setTag(keyEvent);
        button.setOnClickListener(mOnClickListener);
        // 处理特殊字长的按钮
        if ((keyEvent.getKey() == ButtonPadKeyEvent.BUTTON_CHECKOUT_20)
                || keyEvent.getKey() == ButtonPadKeyEvent.BUTTON_CHECKOUT_50
                || keyEvent.getKey() == ButtonPadKeyEvent.BUTTON_CHECKOUT_100) {
            button.setTextColor(ContextCompat.getColor(getContext(), R.color.theme_bg_button_pad_special));
        } else if (keyEvent.getKey() == ButtonPadKeyEvent.BUTTON_COMMON_COPY_ORDER ||
                keyEvent.getKey() == ButtonPadKeyEvent.BUTTON_TABLE_CANCEL_COMBINE) { //默认不可用
            button.setEnabled(false);
        }
    }

    private void sendKeyEvent(ButtonPadKeyEvent event) {
        // Without a bus, the click is dropped silently.
        if (mEventBus != null) {
            mEventBus.post(event);
        }
    }

    private class OnButtonClickListener implements OnClickListener {
        @Override
        public void onClick(View v) {
            // Views without a ButtonPadKeyEvent tag are logged and ignored.
            if (v.getTag() == null || !(v.getTag() instanceof ButtonPadKeyEvent)) {
                Log.w(LOG_TAG, "onClick(): Illegal tag " + v.getTag() + " found on " + v);
                return;
            }
            ButtonPadKeyEvent event = (ButtonPadKeyEvent) v.getTag();
            // On any page but checkout this runs on every click, before the event is posted.
            if (currentPage != PAGE_CHECKOUT) {
                RightRequestManger.clearTempUser(); //清除临时加的用户信息
            }
            sendKeyEvent(event);
        }
    }
}
