/*
 * Decides whether the user may enter a table and locks or unlocks tables on the server, driven by
 * the shop's monopolize-desk switch value. An empty or "0" switch disables locking, "1" requires a
 * successful lock before entering, and "2" enters first and then locks. Results are reported
 * through enterTable(enter, isLockSuccess), often several times per request. preEnterTable first
 * reports (false, false) synchronously, then the query result, and under "1" a later lock result.
 * A failed query opens TableClockDialog, whose enter button feeds a delayed (true, true) back into
 * the same listener.
 */
package com.pelvatix.mendianbao.v2.placeorder.table.tableclock;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.pelvatix.mendianbao.common.ui.util.ToastUtil;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.DefaultObserver;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.order.TableLockQueryUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.order.TableLockUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.order.TableUnLockUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.table.TableStatusModel;
import com.pelvatix.mendianbao.v2.app.App;

import java.util.HashMap;
import java.util.Map;

/**
 * All members are static, so the dialog and use-case fields are shared by every caller.
 */
public class TableClockManger {

    private static TableLockUseCase tableLockUseCase;
    private static TableUnLockUseCase tableUnLockUseCase;
    private static TableLockQueryUseCase queryUseCase;

    /**
     * Holds the latest lock dialog; it is cleared when that dialog is dismissed or its enter
     * button is tapped.
     */
    private static TableClockDialog tableClockDialog;

    //进入餐桌
    public static void preEnterTable(Context context, TableStatusModel tableStatusModel, TableClockMangerLinstener linstener) {
        //空台直接进入
        if (tableStatusModel.isFree()) {
            // A free table skips both the query and the lock and gets a single (true, true).
            linstener.enterTable(true, true);
            return;
        }

        //快餐直接进入
        if (App.getMdbConfig().isFastFoodMode()) {
            linstener.enterTable(true, true);
            return;
        }

        // The table name serves as the id sent under the "tableName" key in every request.
        preEnterTable(context,tableStatusModel.getTableName(),linstener);

    }

    public static void preEnterTable(Context context, String tableId, TableClockMangerLinstener linstener) {
        // Read again on every call, so a changed shop parameter applies on the next entry.
        String switchType = App.getMdbConfig().getShopParam().getMonopolizeDeskSwitch();

        if (TextUtils.isEmpty(switchType) || switchType.equals("0")) {//未设置餐桌锁台的都允许进入餐桌
            linstener.enterTable(true, true);
            return;
        }

        // Under "1" the listener first gets (false, false). If the query fails it then gets
        // (false, true) and a dialog with enter disabled. If the query succeeds, lockThenEnter
        // later reports (true, true) or (false, true).
        if (switchType.equals("1")) {
            //强制锁台，锁台失败不允许进台
            linstener.enterTable(false, false);
            // Unlike "2", the table is locked before it is entered here, and the lock dialog
            // disables its enter button.
            queryTableClockStatus(context, tableId, (enable, isLock) -> {
                // A failed query arrives here as (false, true) and is passed on unchanged; its
                // dialog is shown separately.
                if (!enable) {
                    linstener.enterTable(enable, isLock);
                }
                //锁台成功后才进台
                if (enable) {
                    // This callback also receives the dialog's delayed enterTable(true, true), so
                    // that path is locked before entering too.
                    lockThenEnter(tableId, linstener);
                }

            });
            return;
        }

        if (switchType.equals("2")) {
            //可选择，锁台失败可以进台
            linstener.enterTable(false, false);
            // The query result is forwarded unchanged. After a success, or after the dialog's
            // enter tap, clockTable locks without a listener, so a lock failure only shows a
            // toast.
            queryTableClockStatus(context, tableId, (enable, isLock) -> {
                linstener.enterTable(enable, isLock);
                if (enable) {
                    //成功进台后，进行锁台
                    clockTable(context, tableId, linstener);
                }
            });
            return;
        }

        //其他
        linstener.enterTable(true, true);


    }

    //锁台
    public static void clockTable(Context context, TableStatusModel tableStatusModel, TableClockMangerLinstener linstener) {
        clockTable(context, tableStatusModel.getTableName(), linstener);
    }

    //锁台
    public static void clockTable(Context context, String tableId, TableClockMangerLinstener linstener) {
        String switchType = App.getMdbConfig().getShopParam().getMonopolizeDeskSwitch();

        // Any switch value other than empty or "0" locks here, "1" and "2" alike.
        if (TextUtils.isEmpty(switchType) || switchType.equals("0")) {//未设置餐桌锁台
            return;
        }

        //快餐模式没有锁台
        if (App.getMdbConfig().isFastFoodMode()) {
            return;
        }

        // With no listener, a failed lock surfaces only as a toast.
        lockTable(tableId, null);

    }

    //锁台成功后进台，锁台失败不进台
    private static void lockThenEnter(String tableId, TableClockMangerLinstener linstener) {
        //快餐模式没有锁台
        if (App.getMdbConfig().isFastFoodMode()) {
            // preEnterTable with a TableStatusModel already returns early in fast-food mode, so
            // this branch matters only when the String overload is called directly.
            linstener.enterTable(true, true);
            return;
        }

        lockTable(tableId, linstener);
    }

    //锁台请求：失败时提示；有监听时，成功进台、失败不进台
    private static void lockTable(String tableId, TableClockMangerLinstener linstener) {
        // A fresh use case is created for each request and stored in the static field, replacing
        // the earlier one.
        tableLockUseCase = App.getMdbService().create(TableLockUseCase.class);
        Map<String,String> map = new HashMap<>();
        map.put("tableName",tableId);
        tableLockUseCase.execute(new DefaultObserver<Boolean>() {
            @Override
            public void onNext(Boolean aBoolean) {
                if (linstener != null) {
                    linstener.enterTable(true, true);
                }
            }

            @Override
            public void onError(Throwable t) {
                ToastUtil.showNegativeIconToast(App.getContext(),t.getMessage());
                if (linstener != null) {
                    // A failed lock reports (false, true), the same pair a locked-table query
                    // gives.
                    linstener.enterTable(false, true);
                }
            }
        },map);
    }

    //解锁台
    public static void unClockTable(Context context, String tableId, TableClockMangerLinstener linstener) {
        String switchType = App.getMdbConfig().getShopParam().getMonopolizeDeskSwitch();

        if (TextUtils.isEmpty(switchType) || switchType.equals("0")) {//未设置餐桌锁台
            return;
        }

        //快餐模式没有锁台
        if (App.getMdbConfig().isFastFoodMode()) {
            return;
        }

        // Unlocking ignores a successful result; errors only show a toast.
        tableUnLockUseCase = App.getMdbService().create(TableUnLockUseCase.class);
        Map<String,String> map = new HashMap<>();
        map.put("tableName",tableId);
        tableUnLockUseCase.execute(new DefaultObserver<Boolean>() {
            @Override
            public void onNext(Boolean aBoolean) {

            }

            @Override
            public void onError(Throwable t) {
                ToastUtil.showNegativeIconToast(App.getContext(),t.getMessage());
            }
        },map);
    }

    public static void queryTableClockStatus(Context context, TableStatusModel tableStatusModel, TableClockMangerLinstener linstener) {
        queryTableClockStatus(context, tableStatusModel.getTableName(), linstener);
    }

    //查询台锁状态
    public static void queryTableClockStatus(Context context, String tableId, TableClockMangerLinstener linstener) {
        // The Boolean result is never read: any onNext counts as not locked. Any error, including
        // a network failure, is treated as locked and its message is shown in the dialog.
        queryUseCase = App.getMdbService().create(TableLockQueryUseCase.class);
        Map<String,String> map = new HashMap<>();
        map.put("tableName",tableId);
        queryUseCase.execute(new DefaultObserver<Boolean>() {
            @Override
            public void onNext(Boolean aBoolean) {
                linstener.enterTable(true, true);//未被锁台
            }

            @Override
            public void onError(Throwable t) {
                //已被锁台，弹窗提示
                linstener.enterTable(false, true);
                // The content request uses the error message as the text; the enter request closes
                // the dialog and schedules entry.
                tableClockDialog = new TableClockDialog(context, (isContentRequest) -> {
                    if (isContentRequest) {
                        TableClockDialog.DialogDes dialogDes = new TableClockDialog.DialogDes();
                        dialogDes.content = t.getMessage();
                        // "1" disables the enter button so the user can only cancel; any other
                        // value enables it.
                        if (App.getMdbConfig().getShopParam().getMonopolizeDeskSwitch().equals("1")) {
                            dialogDes.enableRightBtn = false;
                        }else {
                            dialogDes.enableRightBtn = true;
                        }
                        return dialogDes;
                    } else {
                        //同意进桌
                        tableClockDialog.dismiss();
                        // Clearing the field right after dismiss leaves the dismiss listener's
                        // identity check nothing to clear.
                        tableClockDialog = null;
                        // After 500 ms the same listener gets (true, true). Under "1" that passes
                        // through lockThenEnter, and under "2" through clockTable.
                        new Handler().postDelayed(()->linstener.enterTable(true, true),500);

                        return null;
                    }

                });
                tableClockDialog.setOnDismissListener(d -> {
                    // The identity check stops an older dialog's dismissal from clearing a newer
                    // dialog stored in the field.
                    if (tableClockDialog == d) {
                        tableClockDialog = null;
                    }
                });

                tableClockDialog.show();
            }
        },map);

    }


    public static interface TableClockMangerLinstener {
        /**
         * (true, true) allows entry, (false, false) marks a pending check, and (false, true) means
         * blocked by an existing lock or a failed lock.
         */
        void enterTable(boolean enter, boolean isLockSuccess);
    }

}
