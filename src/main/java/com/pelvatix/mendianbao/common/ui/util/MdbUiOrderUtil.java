/*
 * Turns server time texts into display patterns and maps order codes to captions from the app's
 * string resources; each call stands alone, with no shared state.
 */
package com.pelvatix.mendianbao.common.ui.util;

import android.content.Context;
import android.text.TextUtils;

import com.pelvatix.mendianbao.common.Const;
import com.pelvatix.mendianbao.common.ui.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Order codes and times as text for the bill screens.
 */
public class MdbUiOrderUtil {

    /**
     * Times come from the server as yyyyMMddHHmmss (14 digits) or yyyyMMddHHmm (12).
     */
    private static final String SERVER_FORMAT_LONG = "yyyyMMddHHmmss";
    /**
     * Used for texts shorter than 14 characters.
     */
    private static final String SERVER_FORMAT_SHORT = "yyyyMMddHHmm";

    private MdbUiOrderUtil() {
    }

    /**
     * yyyy-MM-dd HH:mm:ss; "" when empty, the text as given when it isn't a server time.
     */
    public static String formatDate(Context context, String time) {
        return format(time, "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * MM-dd HH:mm.
     */
    public static String formatDateShort(Context context, String time) {
        return format(time, "MM-dd HH:mm");
    }

    /**
     * Empty, null and "0" give ""; any text that does not parse is returned as it came.
     */
    private static String format(String time, String pattern) {
        if (TextUtils.isEmpty(time) || "0".equals(time)) {
            return "";
        }
        // Fourteen or more characters use yyyyMMddHHmmss, anything shorter yyyyMMddHHmm.
        String source = time.length() >= 14 ? SERVER_FORMAT_LONG : SERVER_FORMAT_SHORT;
        try {
            // Built per call because SimpleDateFormat keeps parse state and is not thread-safe;
            // Locale.US keeps the digits ASCII.
            SimpleDateFormat parser = new SimpleDateFormat(source, Locale.US);
            // Non-lenient: an out-of-range field such as month 13 or hour 25 throws instead of
            // rolling into the next year or day.
            parser.setLenient(false);
            // A longer text is cut to 14 characters first, so any digits after the seconds are
            // ignored.
            Date date = parser.parse(time.length() >= 14 ? time.substring(0, 14) : time);
            return new SimpleDateFormat(pattern, Locale.US).format(date);
        } catch (ParseException e) {
            return time;
        }
    }

    /**
     * Picks the yes or no caption from the app's resources.
     */
    public static String getBooleanName(Context context, boolean value) {
        return context.getString(value ? R.string.mdbui_caption_yes : R.string.mdbui_caption_no);
    }

    /**
     * 0 whole order, 1 dishes.
     */
    public static String getDiscountRangeName(Context context, int discountRange) {
        // Only 1 selects the dishes caption; 0 and any other value read as the whole order.
        return context.getString(discountRange == 1 ? R.string.mdbui_caption_discount_range_food
                : R.string.mdbui_caption_discount_range_order);
    }

    /**
     * 1 male, 0 female.
     */
    public static String getGenderName(Context context, int gender) {
        // Any value other than MALE gives the female caption.
        return context.getString(gender == Const.Order.Gender.MALE ? R.string.mdbui_caption_gender_male : R.string.mdbui_caption_gender_female);
    }

    /**
     * 0 waiting, 1 making at once, 2 urgent.
     */
    public static String getMakeStatusName(Context context, int makeStatus) {
        // Unknown values fall to the default and read as making at once.
        switch (makeStatus) {
            case Const.Order.MakeStatus.WAIT:
                return context.getString(R.string.mdbui_caption_make_status_wait);
            case Const.Order.MakeStatus.URGENT:
                return context.getString(R.string.mdbui_caption_make_status_urgent);
            default:
                return context.getString(R.string.mdbui_caption_make_status_now);
        }
    }

    /**
     * 10 saved, 20 unpaid, 30 voided, 40 paid.
     */
    public static String getOrderStatusName(Context context, int orderStatus) {
        // An unknown status gives an empty text, not a caption.
        switch (orderStatus) {
            case Const.Order.OrderStatus.SAVED:
                return context.getString(R.string.mdbui_caption_order_status_saved);
            case Const.Order.OrderStatus.PENDING:
                return context.getString(R.string.mdbui_caption_order_status_unpaid);
            case Const.Order.OrderStatus.DISPOSED:
                return context.getString(R.string.mdbui_caption_order_status_disposed);
            case Const.Order.OrderStatus.COMPLETED:
                return context.getString(R.string.mdbui_caption_order_status_paid);
            default:
                return "";
        }
    }

    /**
     * 20 takeout, 21 pick-up, anything else dine-in.
     */
    public static String getOrderSubTypeName(Context context, int orderSubType) {
        switch (orderSubType) {
            case Const.Order.OrderSubType.TAKE_OUT:
                return context.getString(R.string.mdbui_caption_order_sub_type_takeout);
            case Const.Order.OrderSubType.PICK_UP:
                return context.getString(R.string.mdbui_caption_order_sub_type_pick_up);
            default:
                return context.getString(R.string.mdbui_caption_order_sub_type_hall);
        }
    }
}
