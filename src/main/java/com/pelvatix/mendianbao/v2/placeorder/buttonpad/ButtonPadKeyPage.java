/*
 * Builds the ordered key lists behind each button pad: the order, table and checkout pads, the two
 * "more" pads, full catalogues of customisable keys, and rows of pay-subject shortcut keys. Each
 * static factory returns a new ButtonPadKeyPage whose mKeys holds ButtonPadKeyEvent entries in
 * slot order. Each entry pairs a button constant with either a caption from App.getContext()
 * string resources or a pay subject. Four factories first ask SpUtil.getObject for a page under
 * their own key constant and return it when it is non-null, so the built-in layout is used only
 * when that lookup yields null. Callers read keys by position through getKeyEventAt or getKeys,
 * and edit the checkout shortcut row in place with the add and remove methods.
 */
package com.pelvatix.mendianbao.v2.placeorder.buttonpad;

import com.pelvatix.mendianbao.mdbcore.domain.model.base.PaySubjectModel;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.app.App;
import com.pelvatix.mendianbao.v2.base.ui.misc.SpUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * A page is only an ordered, mutable list of key events, and a key's position in mKeys is its slot
 * on the pad, so every read and edit here works by index.
 */
public class ButtonPadKeyPage {

    /**
     * Passed to SpUtil.getObject by forTablePage; the other four constants serve the table-more,
     * order, order-more and checkout pages, each used by one factory only, so the strings must
     * stay distinct or two pages would look up the same stored entry.
     */
    public static final String KEY_MORE_CUSTOM_KEYBOARD_TABLE_PAGE = "com.pelvatix.mendianbao.v2.placeorder.buttonpad_table_page";

    public static final String KEY_MORE_CUSTOM_KEYBOARD_TABLE_MORE_PAGE = "com.pelvatix.mendianbao.v2.placeorder.buttonpad_table_more_page";

    public static final String KEY_MORE_CUSTOM_KEYBOARD_ORDER_PAGE = "com.pelvatix.mendianbao.v2.placeorder.buttonpad_order_page";

    public static final String KEY_MORE_CUSTOM_KEYBOARD_ORDER_MORE_PAGE = "com.pelvatix.mendianbao.v2.placeorder.buttonpad_order_more_page";

    /**
     * Read only by forCheckoutMenuPage, which treats the page found under it as an ordering
     * template for pay subjects rather than returning it; forCheckOutPage, the digit pad, never
     * looks it up.
     */
    public static final String KEY_MORE_CUSTOM_KEYBOARD_CHECKOUT_PAGE = "com.pelvatix.mendianbao.v2.placeorder.buttonpad.checkout_page";

    /**
     * Backing list shared by every read and edit; the initial capacity of 16 matches the
     * four-by-four fixed pages, and the customisable catalogues and checkout rows simply grow past
     * it.
     */
    private List<ButtonPadKeyEvent> mKeys = new ArrayList<>(16);

    /**
     * 根据index获取ButtonPadKeyEvent
     * @param posFlag
     * @return
     */
    public ButtonPadKeyEvent getKeyEventAt(int posFlag) {
        // No range check of its own, so a posFlag outside 0 to size minus 1 throws
        // IndexOutOfBoundsException from List.get; with the four-per-row grouping the fixed pages
        // use, index 15 is the last key of the fourth row, for example BUTTON_ORDER_MORE on the
        // default order pad.
        return this.mKeys.get(posFlag);
    }

    /**
     * 获取KeyEvent的集合
     * @return
     */
    public List<ButtonPadKeyEvent> getKeys() {
        // Hands out the live list, not a copy, so anything a caller adds or removes changes this
        // page, and forCheckoutMenuPage relies on that to measure the row while it fills it.
        return this.mKeys;
    }

    /**
     * 以下一系列方法均对应一个页面构造方法
     * 1.构造点菜页Pad页面
     * @return
     */
    public static ButtonPadKeyPage forOrderPage() {
        // When SpUtil.getObject yields a non-null page for the order-page key, the result of the
        // same lookup is returned and none of the default layout below is built.
        if (SpUtil.getObject(KEY_MORE_CUSTOM_KEYBOARD_ORDER_PAGE, ButtonPadKeyPage.class) != null) {
            return SpUtil.getObject(KEY_MORE_CUSTOM_KEYBOARD_ORDER_PAGE, ButtonPadKeyPage.class);
        }
        ButtonPadKeyPage buttonPadKeyPage = new ButtonPadKeyPage();
        // Default layout is sixteen keys in four rows of four: 7-8-9, 4-5-6 and 1-2-3 fill the
        // first three columns of rows one to three, and the last row is dot, 0, backspace, more.
        buttonPadKeyPage.mKeys.add(new ButtonPadKeyEvent(ButtonPadKeyEvent.BUTTON_ORDER_7,
                App.getContext().getString(R.string.caption_button_pad_7)));
        buttonPadKeyPage.mKeys.add(new ButtonPadKeyEvent(ButtonPadKeyEvent.BUTTON_ORDER_8,
                App.getContext().getString(R.string.caption_button_pad_8)));
        buttonPadKeyPage.mKeys.add(new ButtonPadKeyEvent(ButtonPadKeyEvent.BUTTON_ORDER_9,
                App.getContext().getString(R.string.caption_button_pad_9)));
        // This is the ORDER_ variant of return-or-delete, a different constant from
        // BUTTON_COMMON_RETURN_OR_DELETE on the table and more pads, though both show the same
        // caption.
        buttonPadKeyPage.mKeys.add(new ButtonPadKeyEvent(ButtonPadKeyEvent.BUTTON_ORDER_RETURN_OR_DELETE,
                App.getContext().getString(R.string.caption_button_pad_return_or_delete)));
        //第二排
        buttonPadKeyPage.mKeys.add(new ButtonPadKeyEvent(ButtonPadKeyEvent.BUTTON_ORDER_4,
                App.getContext().getString(R.string.caption_button_pad_4)));
        buttonPadKeyPage.mKeys.add(new ButtonPadKeyEvent(ButtonPadKeyEvent.BUTTON_ORDER_5,
                App.getContext().getString(R.string.caption_button_pad_5)));
        buttonPadKeyPage.mKeys.add(new ButtonPadKeyEvent(ButtonPadKeyEvent.BUTTON_ORDER_6,
                App.getContext().getString(R.string.caption_button_pad_6)));
        buttonPadKeyPage.mKeys.add(new ButtonPadKeyEvent(ButtonPadKeyEvent.BUTTON_ORDER_FREE,
                App.getContext().getString(R.string.caption_button_pad_free)));
        //第三排
        buttonPadKeyPage.mKeys.add(new ButtonPadKeyEvent(ButtonPadKeyEvent.BUTTON_ORDER_1,
                App.getContext().getString(R.string.caption_button_pad_1)));
        buttonPadKeyPage.mKeys.add(new ButtonPadKeyEvent(ButtonPadKeyEvent.BUTTON_ORDER_2,
                App.getContext().getString(R.string.caption_button_pad_2)));
        buttonPadKeyPage.mKeys.add(new ButtonPadKeyEvent(ButtonPadKeyEvent.BUTTON_ORDER_3,
                App.getContext().getString(R.string.caption_button_pad_3)));
        buttonPadKeyPage.mKeys.add(new ButtonPadKeyEvent(ButtonPadKeyEvent.BUTTON_ORDER_PACK,
                App.getContext().getString(R.string.caption_button_pad_pack)));
        //第四排
        buttonPadKeyPage.mKeys.add(new ButtonPadKeyEvent(ButtonPadKeyEvent.BUTTON_ORDER_DOT,
                App.getContext().getString(R.string.caption_button_pad_dot)));
        buttonPadKeyPage.mKeys.add(new ButtonPadKeyEvent(ButtonPadKeyEvent.BUTTON_ORDER_0,
                App.getContext().getString(R.string.caption_button_pad_0)));
        buttonPadKeyPage.mKeys.add(new ButtonPadKeyEvent(ButtonPadKeyEvent.BUTTON_ORDER_BACKSPACE,
                App.getContext().getString(R.string.caption_button_pad_backspace)));
        // BUTTON_ORDER_MORE lands at index 15, the last slot of the default order pad.
        buttonPadKeyPage.mKeys.add(new ButtonPadKeyEvent(ButtonPadKeyEvent.BUTTON_ORDER_MORE,
                App.getContext().getString(R.string.caption_button_pad_more)));
        return buttonPadKeyPage;
    }


    /**
     * 2.构造桌面页Pad页面
     * @return
     */
    public static ButtonPadKeyPage forTablePage() {

        // Same rule as the order pad: a non-null stored page under the table-page key replaces the
        // whole default layout.
        if (SpUtil.getObject(KEY_MORE_CUSTOM_KEYBOARD_TABLE_PAGE, ButtonPadKeyPage.class) != null) {
            return SpUtil.getObject(KEY_MORE_CUSTOM_KEYBOARD_TABLE_PAGE, ButtonPadKeyPage.class);
        }

        // Default table pad, again sixteen keys: combine, connect, transfer and split, their four
        // cancel actions, then copy order, transfer food, free and return-or-delete, then three
        // print keys with BUTTON_TABLE_MORE at index 15.
        ButtonPadKeyPage buttonPadKeyPage = new ButtonPadKeyPage();
        //第一排
        buttonPadKeyPage.mKeys.add(new ButtonPadKeyEvent(ButtonPadKeyEvent.BUTTON_TABLE_COMBINE,
                App.getContext().getString(R.string.caption_button_pad_combine_table)));
        buttonPadKeyPage.mKeys.add(new ButtonPadKeyEvent(ButtonPadKeyEvent.BUTTON_TABLE_CONNECT,
                App.getContext().getString(R.string.caption_button_pad_connect_table)));
        buttonPadKeyPage.mKeys.add(new ButtonPadKeyEvent(ButtonPadKeyEvent.BUTTON_TABLE_TRANSFER,
                App.getContext().getString(R.string.caption_button_pad_transfer_table)));
        buttonPadKeyPage.mKeys.add(new ButtonPadKeyEvent(ButtonPadKeyEvent.BUTTON_TABLE_SPLIT,
                App.getContext().getString(R.string.caption_button_pad_split_table)));
        //第二排
        buttonPadKeyPage.mKeys.add(new ButtonPadKeyEvent(ButtonPadKeyEvent.BUTTON_TABLE_CANCEL_COMBINE,
                App.getContext().getString(R.string.caption_button_pad_cancel_combine_table)));
        buttonPadKeyPage.mKeys.add(new ButtonPadKeyEvent(ButtonPadKeyEvent.BUTTON_TABLE_CANCEL_CONNECT,
                App.getContext().getString(R.string.caption_button_pad_cancel_connect_table)));
        buttonPadKeyPage.mKeys.add(new ButtonPadKeyEvent(ButtonPadKeyEvent.BUTTON_TABLE_CANCEL_OPEN,
                App.getContext().getString(R.string.caption_button_pad_cancel_open_table)));
        buttonPadKeyPage.mKeys.add(new ButtonPadKeyEvent(ButtonPadKeyEvent.BUTTON_TABLE_CANCEL_SPLIT,
                App.getContext().getString(R.string.caption_button_pad_cancel_split_table)));
        //第三排
        buttonPadKeyPage.mKeys.add(new ButtonPadKeyEvent(ButtonPadKeyEvent.BUTTON_COMMON_COPY_ORDER,
                App.getContext().getString(R.string.caption_button_pad_copy_order)));
        buttonPadKeyPage.mKeys.add(new ButtonPadKeyEvent(ButtonPadKeyEvent.BUTTON_COMMON_TRANSFER_FOOD,
                App.getContext().getString(R.string.caption_button_pad_transfer_food)));
        // Free and return-or-delete here use the COMMON constants shared with the more pads, not
        // the ORDER_ ones on the order pad.
        buttonPadKeyPage.mKeys.add(new ButtonPadKeyEvent(ButtonPadKeyEvent.BUTTON_COMMON_FREE,
                App.getContext().getString(R.string.caption_button_pad_free)));
        buttonPadKeyPage.mKeys.add(new ButtonPadKeyEvent(ButtonPadKeyEvent.BUTTON_COMMON_RETURN_OR_DELETE,
                App.getContext().getString(R.string.caption_button_pad_return_or_delete)));
        //第四排
        buttonPadKeyPage.mKeys.add(new ButtonPadKeyEvent(ButtonPadKeyEvent.BUTTON_COMMON_PRINT_PRE_CHECKOUT,
                App.getContext().getString(R.string.caption_button_pad_print_pre_checkout)));
        buttonPadKeyPage.mKeys.add(new ButtonPadKeyEvent(ButtonPadKeyEvent.BUTTON_COMMON_PRINT_DETAIL,
                App.getContext().getString(R.string.caption_button_pad_print_detail)));
        // The making-list print key shows the additional-print caption; constant names and caption
        // resource names differ for several keys in this class, so match them by the pairs written
        // here.
        buttonPadKeyPage.mKeys.add(new ButtonPadKeyEvent(ButtonPadKeyEvent.BUTTON_COMMON_PRINT_MAKING_LIST,
                App.getContext().getString(R.string.caption_button_pad_additional_print)));
        buttonPadKeyPage.mKeys.add(new ButtonPadKeyEvent(ButtonPadKeyEvent.BUTTON_TABLE_MORE,
                App.getContext().getString(R.string.caption_button_pad_more)));

        return buttonPadKeyPage;
    }


    /**
     * 3.构造结账页Pad页面
     * @return
     */
    public static ButtonPadKeyPage forCheckOutPage() {
        // Never consults SpUtil, so the checkout digit pad is always this fixed sixteen-key
        // layout; its fourth column holds the amount keys 20, 50 and 100 at indices 3, 7 and 11
        // instead of function keys.
        ButtonPadKeyPage buttonPadKeyPage = new ButtonPadKeyPage();
        //第一排
        buttonPadKeyPage.mKeys.add(new ButtonPadKeyEvent(ButtonPadKeyEvent.BUTTON_CHECKOUT_7,
                App.getContext().getString(R.string.caption_button_pad_7)));
        buttonPadKeyPage.mKeys.add(new ButtonPadKeyEvent(ButtonPadKeyEvent.BUTTON_CHECKOUT_8,
                App.getContext().getString(R.string.caption_button_pad_8)));
        buttonPadKeyPage.mKeys.add(new ButtonPadKeyEvent(ButtonPadKeyEvent.BUTTON_CHECKOUT_9,
                App.getContext().getString(R.string.caption_button_pad_9)));
        buttonPadKeyPage.mKeys.add(new ButtonPadKeyEvent(ButtonPadKeyEvent.BUTTON_CHECKOUT_20,
                App.getContext().getString(R.string.caption_button_pad_20)));
        //第二排
        buttonPadKeyPage.mKeys.add(new ButtonPadKeyEvent(ButtonPadKeyEvent.BUTTON_CHECKOUT_4,
                App.getContext().getString(R.string.caption_button_pad_4)));
        buttonPadKeyPage.mKeys.add(new ButtonPadKeyEvent(ButtonPadKeyEvent.BUTTON_CHECKOUT_5,
                App.getContext().getString(R.string.caption_button_pad_5)));
        buttonPadKeyPage.mKeys.add(new ButtonPadKeyEvent(ButtonPadKeyEvent.BUTTON_CHECKOUT_6,
                App.getContext().getString(R.string.caption_button_pad_6)));
        buttonPadKeyPage.mKeys.add(new ButtonPadKeyEvent(ButtonPadKeyEvent.BUTTON_CHECKOUT_50,
                App.getContext().getString(R.string.caption_button_pad_50)));
        //第三排
        buttonPadKeyPage.mKeys.add(new ButtonPadKeyEvent(ButtonPadKeyEvent.BUTTON_CHECKOUT_1,
                App.getContext().getString(R.string.caption_button_pad_1)));
        buttonPadKeyPage.mKeys.add(new ButtonPadKeyEvent(ButtonPadKeyEvent.BUTTON_CHECKOUT_2,
                App.getContext().getString(R.string.caption_button_pad_2)));
        buttonPadKeyPage.mKeys.add(new ButtonPadKeyEvent(ButtonPadKeyEvent.BUTTON_CHECKOUT_3,
                App.getContext().getString(R.string.caption_button_pad_3)));
        buttonPadKeyPage.mKeys.add(new ButtonPadKeyEvent(ButtonPadKeyEvent.BUTTON_CHECKOUT_100,
                App.getContext().getString(R.string.caption_button_pad_100)));
        //第四排
        buttonPadKeyPage.mKeys.add(new ButtonPadKeyEvent(ButtonPadKeyEvent.BUTTON_CHECKOUT_DOT,
                App.getContext().getString(R.string.caption_button_pad_dot)));
        buttonPadKeyPage.mKeys.add(new ButtonPadKeyEvent(ButtonPadKeyEvent.BUTTON_CHECKOUT_0,
                App.getContext().getString(R.string.caption_button_pad_0)));
        buttonPadKeyPage.mKeys.add(new ButtonPadKeyEvent(ButtonPadKeyEvent.BUTTON_CHECKOUT_BACKSPACE,
                App.getContext().getString(R.string.caption_button_pad_backspace)));
        // Confirm takes the last slot, index 15, where the order pad puts its more key.
        buttonPadKeyPage.mKeys.add(new ButtonPadKeyEvent(ButtonPadKeyEvent.BUTTON_CHECKOUT_CONFIRM,
                App.getContext().getString(R.string.caption_button_pad_confirm)));

        return buttonPadKeyPage;
    }


    /**
     * 4.构造桌面页更多页面
     * @return
     */
    public static ButtonPadKeyPage forTableMorePage() {

        // A non-null stored page under the table-more key replaces the default below.
        if (SpUtil.getObject(KEY_MORE_CUSTOM_KEYBOARD_TABLE_MORE_PAGE, ButtonPadKeyPage.class) != null) {
            return SpUtil.getObject(KEY_MORE_CUSTOM_KEYBOARD_TABLE_MORE_PAGE, ButtonPadKeyPage.class);
        }

        // Default layout has exactly the same keys and captions, in the same order, as
        // forOrderMorePage; only the storage key checked above differs, so the two more pads start
        // identical but can be stored separately.
        ButtonPadKeyPage buttonPadKeyPage = new ButtonPadKeyPage();

        //第一排
        buttonPadKeyPage.mKeys.add(new ButtonPadKeyEvent(ButtonPadKeyEvent.BUTTON_COMMON_URGENT,
                App.getContext().getString(R.string.caption_button_pad_urgent)));
        buttonPadKeyPage.mKeys.add(new ButtonPadKeyEvent(ButtonPadKeyEvent.BUTTON_COMMON_HOLD,
                App.getContext().getString(R.string.caption_button_pad_wait_call)));
        buttonPadKeyPage.mKeys.add(new ButtonPadKeyEvent(ButtonPadKeyEvent.BUTTON_COMMON_WAKE_UP,
                App.getContext().getString(R.string.caption_button_pad_immediate)));
        // Uses BUTTON_COMMON_RETURN_OR_DELETE, the same constant as the table pad, rather than the
        // ORDER_ variant.
        buttonPadKeyPage.mKeys.add(new ButtonPadKeyEvent(ButtonPadKeyEvent.BUTTON_COMMON_RETURN_OR_DELETE,
                App.getContext().getString(R.string.caption_button_pad_return_or_delete)));
        //第二排
        buttonPadKeyPage.mKeys.add(new ButtonPadKeyEvent(ButtonPadKeyEvent.BUTTON_COMMON_OPEN_CASH_DRAWER,
                App.getContext().getString(R.string.caption_button_pad_open_cash)));
        buttonPadKeyPage.mKeys.add(new ButtonPadKeyEvent(ButtonPadKeyEvent.BUTTON_COMMON_CHANGE_PRICE,
                App.getContext().getString(R.string.caption_button_pad_change_price)));
        buttonPadKeyPage.mKeys.add(new ButtonPadKeyEvent(ButtonPadKeyEvent.BUTTON_COMMON_CHANGE_QUANTITY,
                App.getContext().getString(R.string.caption_button_pad_change_quantity)));
        buttonPadKeyPage.mKeys.add(new ButtonPadKeyEvent(ButtonPadKeyEvent.BUTTON_COMMON_FREE,
                App.getContext().getString(R.string.caption_button_pad_free)));
        //第三排
        buttonPadKeyPage.mKeys.add(new ButtonPadKeyEvent(ButtonPadKeyEvent.BUTTON_COMMON_PRINT_DETAIL,
                App.getContext().getString(R.string.caption_button_pad_print_detail)));
        buttonPadKeyPage.mKeys.add(new ButtonPadKeyEvent(ButtonPadKeyEvent.BUTTON_COMMON_APPEND_ORDER,
                App.getContext().getString(R.string.caption_button_pad_additional_order)));
        buttonPadKeyPage.mKeys.add(new ButtonPadKeyEvent(ButtonPadKeyEvent.BUTTON_COMMON_PRINT_MAKING_LIST,
                App.getContext().getString(R.string.caption_button_pad_additional_print)));
        buttonPadKeyPage.mKeys.add(new ButtonPadKeyEvent(ButtonPadKeyEvent.BUTTON_COMMON_PACK,
                App.getContext().getString(R.string.caption_button_pad_pack)));
        //第四排
        buttonPadKeyPage.mKeys.add(new ButtonPadKeyEvent(ButtonPadKeyEvent.BUTTON_COMMON_COLLOCATION,
                App.getContext().getString(R.string.caption_button_pad_collocation)));
        buttonPadKeyPage.mKeys.add(new ButtonPadKeyEvent(ButtonPadKeyEvent.BUTTON_COMMON_INCREASE,
                App.getContext().getString(R.string.caption_button_pad_increase)));
        buttonPadKeyPage.mKeys.add(new ButtonPadKeyEvent(ButtonPadKeyEvent.BUTTON_COMMON_DECREASE,
                App.getContext().getString(R.string.caption_button_pad_decrease)));
        // BUTTON_MORE_BACK fills index 15, the slot that the parent pads give to their more key.
        buttonPadKeyPage.mKeys.add(new ButtonPadKeyEvent(ButtonPadKeyEvent.BUTTON_MORE_BACK,
                App.getContext().getString(R.string.caption_button_pad_back)));

        return buttonPadKeyPage;
    }


    /**
     * 5.构造点菜页更多页面
     * @return
     */
    public static ButtonPadKeyPage forOrderMorePage() {

        // A non-null stored page under the order-more key replaces the default below.
        if (SpUtil.getObject(KEY_MORE_CUSTOM_KEYBOARD_ORDER_MORE_PAGE, ButtonPadKeyPage.class) != null) {
            return SpUtil.getObject(KEY_MORE_CUSTOM_KEYBOARD_ORDER_MORE_PAGE, ButtonPadKeyPage.class);
        }

        // Same sixteen keys as forTableMorePage in the same order; a change to one default list is
        // not carried over to the other.
        ButtonPadKeyPage buttonPadKeyPage = new ButtonPadKeyPage();

        //第一排
        buttonPadKeyPage.mKeys.add(new ButtonPadKeyEvent(ButtonPadKeyEvent.BUTTON_COMMON_URGENT,
                App.getContext().getString(R.string.caption_button_pad_urgent)));
        buttonPadKeyPage.mKeys.add(new ButtonPadKeyEvent(ButtonPadKeyEvent.BUTTON_COMMON_HOLD,
                App.getContext().getString(R.string.caption_button_pad_wait_call)));
        buttonPadKeyPage.mKeys.add(new ButtonPadKeyEvent(ButtonPadKeyEvent.BUTTON_COMMON_WAKE_UP,
                App.getContext().getString(R.string.caption_button_pad_immediate)));
        buttonPadKeyPage.mKeys.add(new ButtonPadKeyEvent(ButtonPadKeyEvent.BUTTON_COMMON_RETURN_OR_DELETE,
                App.getContext().getString(R.string.caption_button_pad_return_or_delete)));
        //第二排
        buttonPadKeyPage.mKeys.add(new ButtonPadKeyEvent(ButtonPadKeyEvent.BUTTON_COMMON_OPEN_CASH_DRAWER,
                App.getContext().getString(R.string.caption_button_pad_open_cash)));
        buttonPadKeyPage.mKeys.add(new ButtonPadKeyEvent(ButtonPadKeyEvent.BUTTON_COMMON_CHANGE_PRICE,
                App.getContext().getString(R.string.caption_button_pad_change_price)));
        buttonPadKeyPage.mKeys.add(new ButtonPadKeyEvent(ButtonPadKeyEvent.BUTTON_COMMON_CHANGE_QUANTITY,
                App.getContext().getString(R.string.caption_button_pad_change_quantity)));
        buttonPadKeyPage.mKeys.add(new ButtonPadKeyEvent(ButtonPadKeyEvent.BUTTON_COMMON_FREE,
                App.getContext().getString(R.string.caption_button_pad_free)));
        //第三排
        buttonPadKeyPage.mKeys.add(new ButtonPadKeyEvent(ButtonPadKeyEvent.BUTTON_COMMON_PRINT_DETAIL,
                App.getContext().getString(R.string.caption_button_pad_print_detail)));
        buttonPadKeyPage.mKeys.add(new ButtonPadKeyEvent(ButtonPadKeyEvent.BUTTON_COMMON_APPEND_ORDER,
                App.getContext().getString(R.string.caption_button_pad_additional_order)));
        buttonPadKeyPage.mKeys.add(new ButtonPadKeyEvent(ButtonPadKeyEvent.BUTTON_COMMON_PRINT_MAKING_LIST,
                App.getContext().getString(R.string.caption_button_pad_additional_print)));
        buttonPadKeyPage.mKeys.add(new ButtonPadKeyEvent(ButtonPadKeyEvent.BUTTON_COMMON_PACK,
                App.getContext().getString(R.string.caption_button_pad_pack)));
        //第四排
        buttonPadKeyPage.mKeys.add(new ButtonPadKeyEvent(ButtonPadKeyEvent.BUTTON_COMMON_COLLOCATION,
                App.getContext().getString(R.string.caption_button_pad_collocation)));
        buttonPadKeyPage.mKeys.add(new ButtonPadKeyEvent(ButtonPadKeyEvent.BUTTON_COMMON_INCREASE,
                App.getContext().getString(R.string.caption_button_pad_increase)));
        buttonPadKeyPage.mKeys.add(new ButtonPadKeyEvent(ButtonPadKeyEvent.BUTTON_COMMON_DECREASE,
                App.getContext().getString(R.string.caption_button_pad_decrease)));
        buttonPadKeyPage.mKeys.add(new ButtonPadKeyEvent(ButtonPadKeyEvent.BUTTON_MORE_BACK,
                App.getContext().getString(R.string.caption_button_pad_back)));

        return buttonPadKeyPage;
    }


    /**
     * 6.构造桌面页可自定义的全部按键
     * @return
     */
    public static ButtonPadKeyPage forCustomTablePage() {
        // No SpUtil lookup: this always builds the full catalogue offered for the table pad from
        // code, 27 keys over seven rows, six rows of four and a last row of three.
        ButtonPadKeyPage buttonPadKeyPage = new ButtonPadKeyPage();
        //第一排
        buttonPadKeyPage.mKeys.add(new ButtonPadKeyEvent(ButtonPadKeyEvent.BUTTON_TABLE_COMBINE,
                App.getContext().getString(R.string.caption_button_pad_combine_table)));
        buttonPadKeyPage.mKeys.add(new ButtonPadKeyEvent(ButtonPadKeyEvent.BUTTON_TABLE_CONNECT,
                App.getContext().getString(R.string.caption_button_pad_connect_table)));
        buttonPadKeyPage.mKeys.add(new ButtonPadKeyEvent(ButtonPadKeyEvent.BUTTON_TABLE_TRANSFER,
                App.getContext().getString(R.string.caption_button_pad_transfer_table)));
        buttonPadKeyPage.mKeys.add(new ButtonPadKeyEvent(ButtonPadKeyEvent.BUTTON_TABLE_SPLIT,
                App.getContext().getString(R.string.caption_button_pad_split_table)));
        //第二排
        buttonPadKeyPage.mKeys.add(new ButtonPadKeyEvent(ButtonPadKeyEvent.BUTTON_TABLE_CANCEL_COMBINE,
                App.getContext().getString(R.string.caption_button_pad_cancel_combine_table)));
        buttonPadKeyPage.mKeys.add(new ButtonPadKeyEvent(ButtonPadKeyEvent.BUTTON_TABLE_CANCEL_CONNECT,
                App.getContext().getString(R.string.caption_button_pad_cancel_connect_table)));
        buttonPadKeyPage.mKeys.add(new ButtonPadKeyEvent(ButtonPadKeyEvent.BUTTON_TABLE_CANCEL_OPEN,
                App.getContext().getString(R.string.caption_button_pad_cancel_open_table)));
        buttonPadKeyPage.mKeys.add(new ButtonPadKeyEvent(ButtonPadKeyEvent.BUTTON_TABLE_CANCEL_SPLIT,
                App.getContext().getString(R.string.caption_button_pad_cancel_split_table)));
        //第三排
        buttonPadKeyPage.mKeys.add(new ButtonPadKeyEvent(ButtonPadKeyEvent.BUTTON_COMMON_COPY_ORDER,
                App.getContext().getString(R.string.caption_button_pad_copy_order)));
        buttonPadKeyPage.mKeys.add(new ButtonPadKeyEvent(ButtonPadKeyEvent.BUTTON_COMMON_TRANSFER_FOOD,
                App.getContext().getString(R.string.caption_button_pad_transfer_food)));
        buttonPadKeyPage.mKeys.add(new ButtonPadKeyEvent(ButtonPadKeyEvent.BUTTON_COMMON_RETURN_OR_DELETE,
                App.getContext().getString(R.string.caption_button_pad_return_or_delete)));
        buttonPadKeyPage.mKeys.add(new ButtonPadKeyEvent(ButtonPadKeyEvent.BUTTON_COMMON_PRINT_PRE_CHECKOUT,
                App.getContext().getString(R.string.caption_button_pad_print_pre_checkout)));


        //第四排
        buttonPadKeyPage.mKeys.add(new ButtonPadKeyEvent(ButtonPadKeyEvent.BUTTON_COMMON_PRINT_DETAIL,
                App.getContext().getString(R.string.caption_button_pad_print_detail)));
        buttonPadKeyPage.mKeys.add(new ButtonPadKeyEvent(ButtonPadKeyEvent.BUTTON_COMMON_PRINT_MAKING_LIST,
                App.getContext().getString(R.string.caption_button_pad_additional_print)));
        // From here the catalogue adds keys that the fixed pads show only on their more pages,
        // such as urgent and hold; it contains neither BUTTON_TABLE_MORE nor BUTTON_MORE_BACK.
        buttonPadKeyPage.mKeys.add(new ButtonPadKeyEvent(ButtonPadKeyEvent.BUTTON_COMMON_URGENT,
                App.getContext().getString(R.string.caption_button_pad_urgent)));
        buttonPadKeyPage.mKeys.add(new ButtonPadKeyEvent(ButtonPadKeyEvent.BUTTON_COMMON_HOLD,
                App.getContext().getString(R.string.caption_button_pad_wait_call)));
        //第五排
        buttonPadKeyPage.mKeys.add(new ButtonPadKeyEvent(ButtonPadKeyEvent.BUTTON_COMMON_WAKE_UP,
                App.getContext().getString(R.string.caption_button_pad_immediate)));
        buttonPadKeyPage.mKeys.add(new ButtonPadKeyEvent(ButtonPadKeyEvent.BUTTON_COMMON_OPEN_CASH_DRAWER,
                App.getContext().getString(R.string.caption_button_pad_open_cash)));
        buttonPadKeyPage.mKeys.add(new ButtonPadKeyEvent(ButtonPadKeyEvent.BUTTON_COMMON_CHANGE_PRICE,
                App.getContext().getString(R.string.caption_button_pad_change_price)));
        buttonPadKeyPage.mKeys.add(new ButtonPadKeyEvent(ButtonPadKeyEvent.BUTTON_COMMON_CHANGE_QUANTITY,
                App.getContext().getString(R.string.caption_button_pad_change_quantity)));
        //第六排
        buttonPadKeyPage.mKeys.add(new ButtonPadKeyEvent(ButtonPadKeyEvent.BUTTON_COMMON_FREE,
                App.getContext().getString(R.string.caption_button_pad_free)));
        buttonPadKeyPage.mKeys.add(new ButtonPadKeyEvent(ButtonPadKeyEvent.BUTTON_COMMON_APPEND_ORDER,
                App.getContext().getString(R.string.caption_button_pad_additional_order)));
        buttonPadKeyPage.mKeys.add(new ButtonPadKeyEvent(ButtonPadKeyEvent.BUTTON_COMMON_PACK,
                App.getContext().getString(R.string.caption_button_pad_pack)));
        buttonPadKeyPage.mKeys.add(new ButtonPadKeyEvent(ButtonPadKeyEvent.BUTTON_COMMON_COLLOCATION,
                App.getContext().getString(R.string.caption_button_pad_collocation)));
        //第七排
        buttonPadKeyPage.mKeys.add(new ButtonPadKeyEvent(ButtonPadKeyEvent.BUTTON_COMMON_INCREASE,
                App.getContext().getString(R.string.caption_button_pad_increase)));
        buttonPadKeyPage.mKeys.add(new ButtonPadKeyEvent(ButtonPadKeyEvent.BUTTON_COMMON_DECREASE,
                App.getContext().getString(R.string.caption_button_pad_decrease)));
        // BUTTON_BULK_OPERATION_LABEL appears only in the two catalogues, never in a fixed page,
        // and here takes the last index, 26.
        buttonPadKeyPage.mKeys.add(new ButtonPadKeyEvent(ButtonPadKeyEvent.BUTTON_BULK_OPERATION_LABEL,
                App.getContext().getString(R.string.caption_button_pad_bulk_operation)));
        return buttonPadKeyPage;
    }


    /**
     * 7.构造点菜页可自定义的全部按键
     * @return
     */
    public static ButtonPadKeyPage forCustomOrderPage() {
        // Catalogue for the order pad, built fresh on every call with no SpUtil lookup: 29 keys at
        // indices 0 to 28, made of the order pad's digit block, twelve more-page keys, discount
        // and bulk.
        ButtonPadKeyPage buttonPadKeyPage = new ButtonPadKeyPage();
        //第一排
        buttonPadKeyPage.mKeys.add(new ButtonPadKeyEvent(ButtonPadKeyEvent.BUTTON_ORDER_7,
                App.getContext().getString(R.string.caption_button_pad_7)));
        buttonPadKeyPage.mKeys.add(new ButtonPadKeyEvent(ButtonPadKeyEvent.BUTTON_ORDER_8,
                App.getContext().getString(R.string.caption_button_pad_8)));
        buttonPadKeyPage.mKeys.add(new ButtonPadKeyEvent(ButtonPadKeyEvent.BUTTON_ORDER_9,
                App.getContext().getString(R.string.caption_button_pad_9)));
        buttonPadKeyPage.mKeys.add(new ButtonPadKeyEvent(ButtonPadKeyEvent.BUTTON_ORDER_RETURN_OR_DELETE,
                App.getContext().getString(R.string.caption_button_pad_return_or_delete)));
        //第二排
        buttonPadKeyPage.mKeys.add(new ButtonPadKeyEvent(ButtonPadKeyEvent.BUTTON_ORDER_4,
                App.getContext().getString(R.string.caption_button_pad_4)));
        buttonPadKeyPage.mKeys.add(new ButtonPadKeyEvent(ButtonPadKeyEvent.BUTTON_ORDER_5,
                App.getContext().getString(R.string.caption_button_pad_5)));
        buttonPadKeyPage.mKeys.add(new ButtonPadKeyEvent(ButtonPadKeyEvent.BUTTON_ORDER_6,
                App.getContext().getString(R.string.caption_button_pad_6)));
        buttonPadKeyPage.mKeys.add(new ButtonPadKeyEvent(ButtonPadKeyEvent.BUTTON_ORDER_FREE,
                App.getContext().getString(R.string.caption_button_pad_free)));
        //第三排
        buttonPadKeyPage.mKeys.add(new ButtonPadKeyEvent(ButtonPadKeyEvent.BUTTON_ORDER_1,
                App.getContext().getString(R.string.caption_button_pad_1)));
        buttonPadKeyPage.mKeys.add(new ButtonPadKeyEvent(ButtonPadKeyEvent.BUTTON_ORDER_2,
                App.getContext().getString(R.string.caption_button_pad_2)));
        buttonPadKeyPage.mKeys.add(new ButtonPadKeyEvent(ButtonPadKeyEvent.BUTTON_ORDER_3,
                App.getContext().getString(R.string.caption_button_pad_3)));
        buttonPadKeyPage.mKeys.add(new ButtonPadKeyEvent(ButtonPadKeyEvent.BUTTON_ORDER_PACK,
                App.getContext().getString(R.string.caption_button_pad_pack)));
        //第四排
        buttonPadKeyPage.mKeys.add(new ButtonPadKeyEvent(ButtonPadKeyEvent.BUTTON_ORDER_DOT,
                App.getContext().getString(R.string.caption_button_pad_dot)));
        buttonPadKeyPage.mKeys.add(new ButtonPadKeyEvent(ButtonPadKeyEvent.BUTTON_ORDER_0,
                App.getContext().getString(R.string.caption_button_pad_0)));
        // Backspace ends the digit block at index 14; unlike forOrderPage no more key follows, so
        // the more-page keys begin at index 15.
        buttonPadKeyPage.mKeys.add(new ButtonPadKeyEvent(ButtonPadKeyEvent.BUTTON_ORDER_BACKSPACE,
                App.getContext().getString(R.string.caption_button_pad_backspace)));

        //以下为点菜页更多页面中的按键
        buttonPadKeyPage.mKeys.add(new ButtonPadKeyEvent(ButtonPadKeyEvent.BUTTON_COMMON_URGENT,
                App.getContext().getString(R.string.caption_button_pad_urgent)));
        buttonPadKeyPage.mKeys.add(new ButtonPadKeyEvent(ButtonPadKeyEvent.BUTTON_COMMON_HOLD,
                App.getContext().getString(R.string.caption_button_pad_wait_call)));
        buttonPadKeyPage.mKeys.add(new ButtonPadKeyEvent(ButtonPadKeyEvent.BUTTON_COMMON_WAKE_UP,
                App.getContext().getString(R.string.caption_button_pad_immediate)));

        // The more pages' COMMON free, pack and return-or-delete keys are not added to this
        // catalogue; the ORDER_ free, pack and return-or-delete keys already sit in the digit
        // block above.
        buttonPadKeyPage.mKeys.add(new ButtonPadKeyEvent(ButtonPadKeyEvent.BUTTON_COMMON_OPEN_CASH_DRAWER,
                App.getContext().getString(R.string.caption_button_pad_open_cash)));
        buttonPadKeyPage.mKeys.add(new ButtonPadKeyEvent(ButtonPadKeyEvent.BUTTON_COMMON_CHANGE_PRICE,
                App.getContext().getString(R.string.caption_button_pad_change_price)));
        buttonPadKeyPage.mKeys.add(new ButtonPadKeyEvent(ButtonPadKeyEvent.BUTTON_COMMON_CHANGE_QUANTITY,
                App.getContext().getString(R.string.caption_button_pad_change_quantity)));


        buttonPadKeyPage.mKeys.add(new ButtonPadKeyEvent(ButtonPadKeyEvent.BUTTON_COMMON_PRINT_DETAIL,
                App.getContext().getString(R.string.caption_button_pad_print_detail)));
        buttonPadKeyPage.mKeys.add(new ButtonPadKeyEvent(ButtonPadKeyEvent.BUTTON_COMMON_APPEND_ORDER,
                App.getContext().getString(R.string.caption_button_pad_additional_order)));
        buttonPadKeyPage.mKeys.add(new ButtonPadKeyEvent(ButtonPadKeyEvent.BUTTON_COMMON_PRINT_MAKING_LIST,
                App.getContext().getString(R.string.caption_button_pad_additional_print)));

        buttonPadKeyPage.mKeys.add(new ButtonPadKeyEvent(ButtonPadKeyEvent.BUTTON_COMMON_COLLOCATION,
                App.getContext().getString(R.string.caption_button_pad_collocation)));
        buttonPadKeyPage.mKeys.add(new ButtonPadKeyEvent(ButtonPadKeyEvent.BUTTON_COMMON_INCREASE,
                App.getContext().getString(R.string.caption_button_pad_increase)));
        buttonPadKeyPage.mKeys.add(new ButtonPadKeyEvent(ButtonPadKeyEvent.BUTTON_COMMON_DECREASE,
                App.getContext().getString(R.string.caption_button_pad_decrease)));

        // BUTTON_ORDER_DISCOUNT occurs only in this catalogue, at index 27, just before the bulk
        // label at 28.
        buttonPadKeyPage.mKeys.add(new ButtonPadKeyEvent(ButtonPadKeyEvent.BUTTON_ORDER_DISCOUNT,
                App.getContext().getString(R.string.caption_button_pad_change_discount)));

        buttonPadKeyPage.mKeys.add(new ButtonPadKeyEvent(ButtonPadKeyEvent.BUTTON_BULK_OPERATION_LABEL,
                App.getContext().getString(R.string.caption_button_pad_bulk_operation)));
        return buttonPadKeyPage;
    }


    /**
     * 删除结账页的某个快捷支付方式
     * @param index
     */
    public void removeCheckoutPageKey(int index) {
        // Because index is an int, List.remove(int) is used: later keys shift one slot left, and
        // an index outside 0 to size minus 1 throws IndexOutOfBoundsException.
        this.mKeys.remove(index);
    }

    /**
     * 在指定位置添加快捷支付方式
     * @param index
     * @param buttonPadKeyEvent
     */
    public void addCheckoutPageKey(int index, ButtonPadKeyEvent buttonPadKeyEvent) {
        // Inserts before the key now at index and shifts it and all later keys right, so index may
        // run from 0 to size inclusive, where size appends; for example on [A, B, C], index 1 with
        // X gives [A, X, B, C].
        this.mKeys.add(index, buttonPadKeyEvent);

    }


    /**
     * 添加支付科目按键，paySubjectModel为null时添加空按键
     * @param paySubjectModel
     */
    public void addCheckoutPageKey(PaySubjectModel paySubjectModel) {
        // A null subject adds a BUTTON_UNDEFINED placeholder with an empty caption and a null
        // model; forCheckoutMenuPage pads with these, and the null model is why its restore loop
        // checks for null.
        if (paySubjectModel == null) {
            this.mKeys.add(new ButtonPadKeyEvent(ButtonPadKeyEvent.BUTTON_UNDEFINED, "", null));
        } else {
            // Real subjects take the subject name as caption and keep the model on the event, so a
            // later forCheckoutMenuPage can match slots by subject key.
            this.mKeys.add(new ButtonPadKeyEvent(ButtonPadKeyEvent.BUTTON_CHECK_OUT, paySubjectModel.getSubjectName(), paySubjectModel));
        }
    }

    /**
     * 只有默认的几种支付科目才添加到展示的item中
     * @param paySubjectModel
     */
    private void addCheckoutPage(PaySubjectModel paySubjectModel) {
        // Keeps a subject only when its key equals one of these four fixed strings and drops every
        // other subject without a placeholder; a subject whose getSubjectKey() returns null throws
        // NullPointerException on the first equals, and the order of the added keys follows the
        // input list, not this condition.
        if (paySubjectModel.getSubjectKey().equals("dummy_key_scan") || paySubjectModel.getSubjectKey().equals("ps_10010001") || paySubjectModel.getSubjectKey().equals("ps_10020001") || paySubjectModel.getSubjectKey().equals("dummy_key_member")) {
            this.mKeys.add(new ButtonPadKeyEvent(ButtonPadKeyEvent.BUTTON_CHECK_OUT, paySubjectModel.getSubjectName(), paySubjectModel));
        }
    }

    /**
     * 构造所有快捷结账方式
     * @return
     */
    public static ButtonPadKeyPage forCheckoutAllMenuPage(List<PaySubjectModel> menuArraySubjectList) {

        ButtonPadKeyPage buttonPadKeyPage = new ButtonPadKeyPage();

        // Every element becomes a key in list order, with no filtering and no padding; a null
        // element becomes an empty BUTTON_UNDEFINED key rather than being skipped, and a null list
        // throws NullPointerException in the for-each.
        for (PaySubjectModel paySubjectModel : menuArraySubjectList) {
            buttonPadKeyPage.addCheckoutPageKey(paySubjectModel);
        }

        return buttonPadKeyPage;
    }

    /**
     * 构造快捷结账方式（不足4个时用空按键补齐）
     * @return
     */
    public static ButtonPadKeyPage forCheckoutMenuPage(List<PaySubjectModel> menuArraySubjectList) {

        ButtonPadKeyPage buttonPadKeyPage = new ButtonPadKeyPage();
        // The stored page is fetched once and picks the path: with nothing stored, only the four
        // default subjects are shown; otherwise the stored order is replayed against the current
        // subject list.
        ButtonPadKeyPage savedPage = SpUtil.getObject(KEY_MORE_CUSTOM_KEYBOARD_CHECKOUT_PAGE, ButtonPadKeyPage.class);

        if (savedPage == null) {
            //走默认处理
            for (PaySubjectModel paySubjectModel : menuArraySubjectList) {
                // Default path: addCheckoutPage keeps only the four fixed subject keys, in
                // menuArraySubjectList order.
                buttonPadKeyPage.addCheckoutPage(paySubjectModel);
            }
        } else {
            //按保存的顺序添加仍存在的支付科目
            for (int i = 0; i < savedPage.getKeys().size(); i++) {

                // Each stored slot scans the whole current list and adds every subject with the
                // same key, so the result follows the stored order and stored subjects missing
                // from the list disappear; for example stored [A, B, empty] against current [B, C,
                // A] gives [A, B], with C dropped because it was never stored, and a key listed
                // twice in the current list would be added twice.
                for (PaySubjectModel paySubjectModel : menuArraySubjectList) {
                    PaySubjectModel savedSubject = savedPage.getKeys().get(i).getPaySubjectModel();
                    // The null check skips stored placeholder slots, whose model is null, so saved
                    // padding never matches a subject.
                    if (savedSubject != null && paySubjectModel.getSubjectKey().equals(savedSubject.getSubjectKey())) {
                        buttonPadKeyPage.addCheckoutPageKey(paySubjectModel);
                    }
                }
            }
        }
        // Pads up to four keys but never trims: a row of six stays six, and an empty result
        // becomes four placeholders.
        if (buttonPadKeyPage.getKeys().size() < 4){
            // The size is taken once before the loop because each addCheckoutPageKey(null) grows
            // the list; with 1 key, countTemp is 1 and the loop adds 3 to reach 4, whereas
            // re-reading the size in the bound would stop after 2 adds at size 3.
            int countTemp = buttonPadKeyPage.getKeys().size();

            for (int j = 0; j < (4 - countTemp) ; j++) {
                buttonPadKeyPage.addCheckoutPageKey(null);
            }
        }
        return buttonPadKeyPage;
    }


}
