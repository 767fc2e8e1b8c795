/*
 * Turns a Throwable from a data or network call into a caption and message and shows them to the
 * user. Each known exception type maps to fixed string resources, and anything else falls back to
 * the exception's own message. The Context overloads build an ErrorDialog themselves, and for
 * certain server error codes they attach a dismiss action that ends the login or shop binding. The
 * older overload hands the same kind of mapping to a LoadDataView, and a separate entry point does
 * the same for failed scale readings.
 */
package com.pelvatix.mendianbao.v2.base.presenter.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.google.gson.JsonSyntaxException;
import com.pelvatix.mendianbao.mdbcore.domain.exception.NullCloudEntityDataException;
import com.pelvatix.mendianbao.mdbcore.domain.exception.RequestFailedException;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.base.ui.LoadDataView;
import com.pelvatix.mendianbao.v2.base.ui.dialog.ErrorDialog;
import com.pelvatix.mendianbao.v2.base.ui.misc.LoginUtil;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

public class ErrorUtil {

    /**
     * Server error codes compared against RequestFailedException.getCode(); in the dialog handler
     * the access-token, shop-token and not-logged-in codes each attach a dismiss action.
     */
    public static final String ERROR_CODE_REQUEST_EXCEPTION = "0101010160";
    public static final String ERROR_CODE_REQUEST_EXCEPTIONS = "001121150100";
    public static final String ERROR_CODE_CLOUD_INVALID_ACCESS_TOKEN = "0101010005";
    public static final String ERROR_CODE_CLOUD_INVALID_SHOP_TOKEN = "0101010004";
    public static final String ERROR_CODE_SAAS_NOT_LOGGED_IN = "CS002";
    public static final String ERROR_CODE_ORDER_CANCELED = "0101020132";
    public static final String ERROR_CODE_ORDER_FISISHED = "0101020133";

    /**
     * Older path that reports through a LoadDataView rather than a dialog. Unlike the Context
     * overload it has no connection-failure case and no null or finishing check, so view must be
     * non-null.
     */
    @Deprecated
    public static void handle(LoadDataView view, Throwable e) {
        e.printStackTrace();
        if (e instanceof RequestFailedException) {
            view.showError(R.string.caption_service_failed, e.getMessage());
        } else if (e instanceof NullCloudEntityDataException) {
            view.showError(R.string.caption_service_failed, R.string.msg_null_response_data);
        } else if (e instanceof SocketTimeoutException) {
            view.showError(R.string.caption_timeout, R.string.msg_timeout);
        } else if (e instanceof JsonSyntaxException) {
            view.showError(R.string.caption_json_parse_failed, R.string.msg_json_parse_failed);
        } else if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            // HTTP 422 gets a fixed malformed-content message; every other status shows the
            // exception's own message.
            if (httpException.code() == 422) {
                view.showError(R.string.caption_http_error, R.string.msg_malformed_content);
            } else {
                view.showError(R.string.caption_http_error, httpException.getMessage());
            }
        } else {
            view.showError(R.string.caption_common_error, e.getMessage());
        }
    }

    public static void handle(Context context, Throwable e) {
        handle(context, e, null);
    }

    public static void handle(Context context, Throwable e, DialogInterface.OnDismissListener onDismissListener) {
        // The stack trace is printed before the guards, so it is logged even when no dialog can be
        // shown. A null context or a finishing Activity ends the call here because a dialog needs
        // a live window.
        e.printStackTrace();
        if (context == null) {
            return;
        }
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        // Defaults for any exception not matched below; e.g. an IllegalStateException shows the
        // common caption with its own message, which may be null.
        String caption = context.getString(R.string.caption_common_error);
        String message = e.getMessage();
        DialogInterface.OnDismissListener nonDismissListener = null;
        if (e instanceof RequestFailedException) {
            message = e.getMessage();
            String code = ((RequestFailedException) e).getCode();
            // With a code, the caption is the code-bearing format, e.g. code "CS002" fills
            // caption_service_failed_with_code; an empty or null code uses the plain
            // service-failed caption.
            caption = TextUtils.isEmpty(code) ? context.getString(R.string.caption_service_failed) : String.format(context.getString(R.string.caption_service_failed_with_code), code);
            // A null code is mapped to an empty string because switching on a null String throws
            // NullPointerException.
            switch (TextUtils.isEmpty(code) ? "" : code) {
                case ERROR_CODE_CLOUD_INVALID_ACCESS_TOKEN: {
                    // Dismissing the dialog logs the user out; the shop-token case below unbinds
                    // instead.
                    nonDismissListener = dialog -> {
                        LoginUtil.logout(context);
                        dialog.dismiss();
                    };
                    break;
                }
                case ERROR_CODE_CLOUD_INVALID_SHOP_TOKEN: {
                    nonDismissListener = dialog -> {
                        LoginUtil.unbind(context);
                        dialog.dismiss();
                    };
                    break;
                }
                case ERROR_CODE_SAAS_NOT_LOGGED_IN: {
                    nonDismissListener = dialog -> {
                        LoginUtil.logout(context);
                        dialog.dismiss();
                    };
                    break;
                }
            }
        } else if (e instanceof NullCloudEntityDataException) {
            caption = context.getString(R.string.caption_service_failed);
            message = context.getString(R.string.msg_null_response_data);
        } else if (e instanceof SocketTimeoutException) {
            caption = context.getString(R.string.caption_timeout);
            message = context.getString(R.string.msg_timeout);
        } else if (e instanceof JsonSyntaxException) {
            caption = context.getString(R.string.caption_json_parse_failed);
            message = context.getString(R.string.msg_json_parse_failed);
        } else if (e instanceof ConnectException || e instanceof UnknownHostException) {
            caption = context.getString(R.string.caption_connect_error);
            message = context.getString(R.string.msg_timeout);
        } else if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            if (httpException.code() == 422) {
                caption = context.getString(R.string.caption_http_error);
                message = context.getString(R.string.msg_malformed_content);
            } else {
                caption = context.getString(R.string.caption_http_error);
                message = httpException.getMessage();
            }
        }
        Dialog dialog = new ErrorDialog.Builder(context)
                .setTitle(caption)
                .setMessage(message)
                .create();
        // A session action set above replaces the caller's listener, so onDismissListener is not
        // called for those codes.
        dialog.setOnDismissListener(nonDismissListener != null ? nonDismissListener : onDismissListener);
        dialog.show();
    }

    /**
     * Shows a dialog for a failed scale reading after the same null and finishing checks. A
     * NumberFormatException's message is formatted into the invalid-format text, a
     * SecurityException gets its own message, and anything else gets the generic failure text.
     */
    public static void handleScaleReadingError(Context context, Throwable e) {
        String message;
        if (context == null) {
            return;
        }
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        String caption = context.getString(R.string.msg_more_scale_read_failed);
        if (e instanceof NumberFormatException) {
            message = String.format(context.getString(R.string.msg_more_scale_read_failed_invalid_format), e.getMessage());
        } else if (e instanceof SecurityException) {
            message = context.getString(R.string.msg_more_scale_read_failed_security_exception);
        } else {
            message = context.getString(R.string.msg_more_scale_read_failed);
        }
        new ErrorDialog.Builder(context)
                .setTitle(caption)
                .setMessage(message)
                .show()
                .show();
    }
}
