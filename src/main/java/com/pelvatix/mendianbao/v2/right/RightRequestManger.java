/*
 * Gates an action on one or more RightType codes. requestRight first clears any temporary
 * credentials, then grants at once if the logged-in user's right string holds every code;
 * otherwise it shows RightRequestDialog, and confirming there opens RightVerifyDialog for another
 * employee's username and password. Those are sent with the right codes through CheckRightUseCase;
 * on a result they are stored as the temporary name and password in the REST client config, and
 * the listener hears true after 500 ms. The listener is never called with false; cancelling either
 * dialog leaves it uncalled.
 */
package com.pelvatix.mendianbao.v2.right;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.pelvatix.mendianbao.mdbcore.domain.interactor.DefaultObserver;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.base.CheckRightUseCase;
import com.pelvatix.mendianbao.v2.app.App;
import com.pelvatix.mendianbao.v2.base.presenter.util.ErrorUtil;

import java.util.LinkedList;
import java.util.List;

public class RightRequestManger {

    static RightVerifyDialog rightVerifyDialog;
    static CheckRightUseCase checkRightUseCase;
    static Context context;
    static List<RightType> requestLists;

    public static void clearTempUser(){
        App.getMdbConfig().getRestClientConfig().setTempName(null);
        App.getMdbConfig().getRestClientConfig().setTempPwd(null);
    }

    public static void requestRight(Context context, List<RightType> requestLists, RequestRightListener requestRightListener) {
        // Cleared before the check so credentials left from an earlier grant do not carry into
        // this request.
        clearTempUser();
        if (hasRightInRightLst(App.getMdbConfig().getUser().getRightIDLst(), requestLists)) {
            requestRightListener.requestRightComplete(true);
            return;
        }
        RightRequestDialog.RequestListener requestListener = isRight -> {
            if (isRight) {
                Log.d("RightRequestManger", "申请权限");
                // A static field holds the dialog until it is dismissed. A new
                // request replaces it.
                rightVerifyDialog = new RightVerifyDialog(context, (username, password) -> {
                    Log.d("RightRequestManger", "申请权限"+username);
                    // Local copy so the observer works on the dialog that sent this request, even
                    // after the static field is cleared or replaced.
                    RightVerifyDialog dialog = rightVerifyDialog;
                    dialog.showLoading();
                    // A fresh use case is created for each submit.
                    checkRightUseCase = App.getMdbService().create(CheckRightUseCase.class);
                    checkRightUseCase.execute(new DefaultObserver<Boolean>(){
                        @Override
                        public void onNext(Boolean b) {
                            Log.d("RightRequestManger", "权限成功");
                            App.getMdbConfig().getRestClientConfig().setTempName(username);
                            App.getMdbConfig().getRestClientConfig().setTempPwd(password);
                            dialog.stopLoading();
                            dialog.dismiss();
                            rightVerifyDialog = null;
                            // The callback runs 500 ms after the dialog is dismissed, through a
                            // Handler bound to the thread that delivered onNext.
                            new Handler().postDelayed(() -> requestRightListener.requestRightComplete(true),500l);
                        }

                        @Override
                        public void onError(Throwable e) {
                            // On failure the verify dialog stays open, so the user can correct the
                            // credentials and submit again.
                            dialog.stopLoading();
                            ErrorUtil.handle(context,e);
                        }
                    }, new CheckRightUseCase.Params().buildRightIDs(requestRightList(requestLists))
                            .buildTempAllowEmpCode(username).buildTempAllowEmpPWD(password));
                });
                rightVerifyDialog.setOnDismissListener(d -> {
                    // Clears the field only if it still points at this dialog, so dismissing an
                    // older dialog never drops a newer one.
                    if (rightVerifyDialog == d) {
                        rightVerifyDialog = null;
                    }
                });
                rightVerifyDialog.show();
            }
        };
        RightRequestDialog rightRequestDialog = new RightRequestDialog(context, requestListener);
        rightRequestDialog.show();
    }

    /**
     * Maps each RightType to its code in order, e.g. [PLACEORDER_FREE_FOOD,
     * PLACEORDER_REJECT_FOOD] gives ["2010020", "2010010"]; an empty list gives null rather than
     * an empty list.
     */
    public static List<String> requestRightList(List<RightType> requestLists) {
        if (requestLists.size() == 0) {
            return null;
        }
        List<String> rights = new LinkedList<>();
        for (RightType rightType : requestLists) {
            rights.add(rightType.right);
        }
        return rights;
    }

    /**
     * Substring test on the user's right string: with userRight "2010020,2010010" and request
     * [PLACEORDER_FREE_FOOD] the result is true, and any code not found makes it false. An empty
     * or null userRight gives false even for an empty request; otherwise an empty request gives
     * true.
     */
    public static boolean hasRightInRightLst(String userRight, List<RightType> requestLists) {
        if (TextUtils.isEmpty(userRight)) {
            return false;
        }
        if (requestLists.size() == 0) {
            return true;
        }

        boolean hasRigth = true;
        for (RightType rightType : requestLists) {
            if (!userRight.contains(rightType.right)) {
                hasRigth = false;
                break;
            }
        }
        return hasRigth;
    }

    public interface RequestRightListener {
        void requestRightComplete(boolean isRight);
    }
}
