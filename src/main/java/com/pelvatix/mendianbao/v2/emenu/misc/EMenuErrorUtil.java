/*
 * Decides how an e-menu login error is answered. One exact RequestFailedException code shows an
 * error dialog, and closing that dialog starts a fresh AutoLogin. Two other code matches and
 * NullCloudEntityDataException go to the general ErrorUtil. Any other error is counted in the
 * shared static count, which triggers an AutoLogin retry below the limit and the manual login
 * dialog at or past it. AutoLoginUtil's onError calls handle, and its onNext calls resetCount,
 * which closes the loop.
 */
package com.pelvatix.mendianbao.v2.emenu.misc;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import com.pelvatix.mendianbao.mdbcore.domain.exception.NullCloudEntityDataException;
import com.pelvatix.mendianbao.mdbcore.domain.exception.RequestFailedException;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.base.presenter.util.ErrorUtil;
import com.pelvatix.mendianbao.v2.base.ui.dialog.ErrorDialog;
import com.pelvatix.mendianbao.v2.emenu.login.EMenuLoginDialog;

public class EMenuErrorUtil {
    private EMenuErrorUtil() {
    }

    private static int MAX_REQUEST = 5;
    private static int count = 0;

    public static void handle(Context context, Throwable e){
        // 尝试空指针修复
        if (context == null) {
            // Nothing is shown or retried, and count is left unchanged.
            return;
        }

        // Keeps a dialog or retry from being started on an activity that is already finishing.
        if (context instanceof Activity && ((Activity)context).isFinishing()) {
            return;
        }

        // This branch matches the code exactly, while the third branch uses contains, so any code
        // that includes that digit string takes the third branch.
        if (e instanceof RequestFailedException && ((RequestFailedException)e).getCode().equals("0101010005")){
            e.printStackTrace();

            String dialogTitle = context.getString(R.string.caption_common_error);
            String dialogMsg = e.getMessage();

            final Dialog dialog = new ErrorDialog.Builder(context)
                    .setTitle(dialogTitle)
                    .setMessage(dialogMsg)
                    .create();

            // The retry starts however the dialog is closed, after the user has seen the message;
            // this branch never changes count.
            dialog.setOnDismissListener(dialog1 -> {
                AutoLoginUtil autoLoginUtil = new AutoLoginUtil(context);
                autoLoginUtil.AutoLogin();

                dialog.dismiss();
            });

            dialog.show();
        } else if (e instanceof RequestFailedException && ((RequestFailedException)e).getCode().equals("0101010160")){
            // These branches only hand off to ErrorUtil: they neither retry nor change count.
            ErrorUtil.handle(context, e);
        } else if (e instanceof RequestFailedException && ((RequestFailedException)e).getCode().contains("001121150100")){
            ErrorUtil.handle(context, e);
        }else if(e instanceof NullCloudEntityDataException){
            ErrorUtil.handle(context, e);
        } else {
            // count is static, so all callers share it. With MAX_REQUEST 5, the first four other
            // errors since the last successful login retry AutoLogin, and the fifth and later open
            // the login dialog.
            count ++;

            if(count < MAX_REQUEST){
                AutoLoginUtil autoLoginUtil = new AutoLoginUtil(context);
                autoLoginUtil.AutoLogin();
            }else{
                // Unlike the dialog opened by AutoLoginUtil.validate, this one gets no success
                // listener.
                EMenuLoginDialog dialog = new EMenuLoginDialog(context);
                dialog.show();
            }
        }
    }

    /**
     * Called on a successful login, so later errors retry AutoLogin again.
     */
    public static void resetCount() {
        count = 0;
    }
}
