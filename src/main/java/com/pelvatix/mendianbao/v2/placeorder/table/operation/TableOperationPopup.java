/*
 * Runs one table operation (combine, transfer, connect or food transfer) from a source table given
 * by the caller to a target the user picks in a popup grid. Construction inflates the layout,
 * creates the two use cases, sets the title and at once starts loading the table list with the
 * source table excluded. When the list arrives the grid is filled and then locked according to the
 * operation. Tapping a table sends the matching operation request. On success the result goes to
 * the print manager, a toast is shown, the listener is told and the popup closes. On error the
 * loading state is hidden and ErrorUtil reports the failure, while the popup stays open.
 */
package com.pelvatix.mendianbao.v2.placeorder.table.operation;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.annotation.IntDef;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pelvatix.mendianbao.common.ui.util.ToastUtil;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.DefaultObserver;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.adv.table.GetCategorizedTableStatusUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.order.TableOperationUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderFoodModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderUnionTablesModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.table.TableOperationModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.table.TableStatusBundleModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.table.TableStatusModel;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.app.App;
import com.pelvatix.mendianbao.v2.base.presenter.util.ErrorUtil;
import com.pelvatix.mendianbao.v2.more.printer.manager.PrintManager;
import com.pelvatix.mendianbao.v2.placeorder.table.tablegrid.TableGrid;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

/**
 * Table operation popup
 */

public class TableOperationPopup extends PopupWindow {

    @IntDef({OP_COMBINE, OP_TRANSFER, OP_CONNECT, OP_TRANSFER_FOOD})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Operation {
    }

    public static final int OP_COMBINE = 1;
    public static final int OP_TRANSFER = 2;
    public static final int OP_CONNECT = 3;
    public static final int OP_TRANSFER_FOOD = 4;

    private Context mContext;
    private TextView mTitle;
    private Button mBtnBack;
    private TableGrid mTgTable;

    /**
     * These three are fixed at construction; mFood is null when the three-argument constructor is
     * used.
     */
    private final TableStatusModel mFromTable;
    private final OrderFoodModel mFood;
    private final int mOperation;

    private GetCategorizedTableStatusUseCase mGetTableUseCase;
    private TableOperationUseCase mTableOperationUseCase;

    private TableStatusBundleModel mTableBundle;

    private OperationResultListener mListener;

    public TableOperationPopup(Context context,
                               @Operation int operation,
                               TableStatusModel fromTable) {
        this(context, operation, fromTable, null);
    }

    public TableOperationPopup(Context context,
                               @Operation int operation,
                               TableStatusModel fromTable,
                               OrderFoodModel food) {
        super(context);
        View contentView = LayoutInflater.from(context).inflate(R.layout.popup_place_order_table_operation, null);
        setContentView(contentView);
        mTitle = contentView.findViewById(R.id.tv_table_operation_title);
        mBtnBack = contentView.findViewById(R.id.btn_table_operation_back);
        mTgTable = contentView.findViewById(R.id.tg_table_operation_table);

        // Focusable lets the popup receive key events; the white ColorDrawable gives it an opaque
        // background.
        setOutsideTouchable(false);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(context, R.color.white)));

        this.mContext = context;
        this.mFromTable = fromTable;
        this.mFood = food;
        this.mOperation = operation;

        // init runs last so that mFromTable, mOperation and mContext, which it reads, are already
        // assigned.
        init();
    }

    @Override
    public void dismiss() {
        // Disposes the table-list use case before closing, both when the back button is pressed
        // and when a successful operation calls dismiss.
        mGetTableUseCase.dispose();
        super.dismiss();
    }

    public void setOperationResultListener(OperationResultListener listener) {
        this.mListener = listener;
    }

    /**
     * The order matters: the use cases must exist before fetchTable executes one, and the grid
     * listener is set before any results arrive.
     */
    private void init() {
        initUseCase();
        initView();
        fetchTable();
    }

    private void initUseCase() {
        mGetTableUseCase = App.getMdbService().create(GetCategorizedTableStatusUseCase.class);
        mTableOperationUseCase = App.getMdbService().create(TableOperationUseCase.class);
    }

    private void initView() {
        mBtnBack.setOnClickListener(view -> this.dismiss());
        mTgTable.setTableListener(new TableListener());

        // An unknown operation value leaves operationText null, and the title text is then left
        // unchanged.
        String operationText = null;
        switch (mOperation) {
            case OP_COMBINE:
                operationText = mContext.getString(R.string.caption_button_pad_combine_table);
                break;
            case OP_TRANSFER:
                operationText = mContext.getString(R.string.caption_button_pad_transfer_table);
                break;
            case OP_CONNECT:
                operationText = mContext.getString(R.string.caption_button_pad_connect_table);
                break;
            case OP_TRANSFER_FOOD:
                operationText = mContext.getString(R.string.caption_button_pad_transfer_food);
                break;
        }
        if (operationText != null) {
            // The format string receives the source table's name for the configured language index
            // and the operation caption, and the result is rendered as HTML.
            String message = String.format(mContext.getString(R.string.msg_table_op_message),
                    mFromTable.getTableName(App.getMdbConfig().getLangIndex()),
                    operationText);
            // Html.fromHtml(String) is deprecated from API 24, so N and above pass
            // FROM_HTML_MODE_LEGACY to get the same legacy parsing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                mTitle.setText(Html.fromHtml(message, Html.FROM_HTML_MODE_LEGACY));
            } else {
                mTitle.setText(Html.fromHtml(message));
            }
        }
    }

    private void fetchTable() {
        // With a source table, its name is excluded from the fetched list, so it cannot be picked
        // as its own target; otherwise params stay null. Refresh from the grid calls this again
        // with the same exclusion.
        GetCategorizedTableStatusUseCase.Params params = mFromTable != null ?
                GetCategorizedTableStatusUseCase.Params.excludeTable(mFromTable.getTableName())
                : null;
        // Loading is shown here and hidden by TableObserver on both success and error.
        mTgTable.showLoading();
        mGetTableUseCase.execute(new TableObserver(), params);
    }

    private void combineTable(TableStatusModel toTable) {
        // Each operation builds Params with its own code string plus the target and source table
        // names, and sends the result to a new TableOperationObserver.
        TableOperationUseCase.Params params = new TableOperationUseCase.Params.Builder("BT")
                .toTableName(toTable.getTableName())
                .fromTableName(mFromTable.getTableName())
                .build();
        mTableOperationUseCase.execute(new TableOperationObserver(), params);
    }

    private void transferTable(TableStatusModel toTable) {
        TableOperationUseCase.Params params = new TableOperationUseCase.Params.Builder("HT")
                .toTableName(toTable.getTableName())
                .fromTableName(mFromTable.getTableName())
                .build();
        mTableOperationUseCase.execute(new TableOperationObserver(), params);
    }

    private void connectTable(TableStatusModel toTable) {
        // Connecting adds the source's existing union tables to the target list. Each entry whose
        // getIsHostTable() is 0 is appended after a comma, and any other entry replaces the source
        // name, so the last such entry wins. For example, target T5 and source T1 with union
        // tables [T1 flag 1, T2 flag 0] give toTableName "T5,T2" and fromTableName "T1".
        List<OrderUnionTablesModel> fromTableUnionTableList = mFromTable.getUnionTables();

        StringBuilder tableBuilder = new StringBuilder();
        tableBuilder.append(toTable.getTableName());
        String fromTableName = mFromTable.getTableName();

        // A null or empty union list leaves toTableName as just the target's name and
        // fromTableName as the source's own name.
        if (fromTableUnionTableList != null && !fromTableUnionTableList.isEmpty()) {
            for (int i = 0; i < fromTableUnionTableList.size(); i++) {
                if (fromTableUnionTableList.get(i).getIsHostTable() == 0) {
                    tableBuilder.append(",");
                    tableBuilder.append(fromTableUnionTableList.get(i).getTableName());
                } else {
                    fromTableName = fromTableUnionTableList.get(i).getTableName();
                }
            }
        }

        TableOperationUseCase.Params params = new TableOperationUseCase.Params.Builder("LT")
                .toTableName(tableBuilder.toString())
                .fromTableName(fromTableName)
                .build();
        mTableOperationUseCase.execute(new TableOperationObserver(), params);
    }

    private void transferFoodTable(TableStatusModel toTable) {
        // mFood comes from the four-argument constructor and is null when the three-argument one
        // was used.
        TableOperationUseCase.Params params = new TableOperationUseCase.Params.Builder("CPHT")
                .toTableName(toTable.getTableName())
                .fromTableName(mFromTable.getTableName())
                .foodItemKeyLst(mFood)
                .build();
        mTableOperationUseCase.execute(new TableOperationObserver(), params);
    }

    /**
     * Shows the success toast for the operation and then notifies the listener if one is set. This
     * runs before dismiss, so the listener is called while the popup is still showing.
     */
    private void notifySuccess() {
        switch (mOperation) {
            case OP_COMBINE:
                ToastUtil.showPositiveIconToast(mContext, R.string.msg_table_op_combine_success);
                break;
            case OP_TRANSFER:
                ToastUtil.showPositiveIconToast(mContext, R.string.msg_table_op_transfer_table_success);
                break;
            case OP_CONNECT:
                ToastUtil.showPositiveIconToast(mContext, R.string.msg_table_op_connect_success);
                break;
            case OP_TRANSFER_FOOD:
                ToastUtil.showPositiveIconToast(mContext, R.string.msg_table_op_transfer_food_success);
                break;
        }
        if (mListener != null) {
            mListener.onSuccess();
        }
    }

    /**
     * Combine, connect and food transfer lock the grid with 1, and transfer with 2. This runs
     * after setTables, so it acts on the tables just loaded.
     */
    private void lockTableStatus() {
        switch (mOperation) {
            case OP_COMBINE:
            case OP_CONNECT:
            case OP_TRANSFER_FOOD:
                mTgTable.lockTableStatus(1);
                break;
            case OP_TRANSFER:
                mTgTable.lockTableStatus(2);
                break;
        }
    }

    private class TableListener implements TableGrid.TableListener {

        @Override
        public void onRefresh() {
            fetchTable();
        }

        @Override
        public void onTableSelect(TableStatusModel table) {
            // Loading is shown for the request and hidden by TableOperationObserver in both
            // outcomes.
            mTgTable.showLoading();
            switch (mOperation) {
                case OP_COMBINE: {
                    combineTable(table);
                    break;
                }
                case OP_TRANSFER: {
                    transferTable(table);
                    break;
                }
                case OP_CONNECT: {
                    connectTable(table);
                    break;
                }
                case OP_TRANSFER_FOOD: {
                    transferFoodTable(table);
                    break;
                }
            }
        }

        @Override
        public void onTableDoubleSelect(TableStatusModel table) {

        }

    }

    private class TableObserver extends DefaultObserver<TableStatusBundleModel> {
        @Override
        public void onNext(TableStatusBundleModel tableStatusBundleModel) {
            super.onNext(tableStatusBundleModel);
            mTableBundle = tableStatusBundleModel;
            mTgTable.setTables(mTableBundle);
            lockTableStatus();
            mTgTable.hideLoading();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            mTgTable.hideLoading();
            ErrorUtil.handle(mContext, e);
        }
    }

    private class TableOperationObserver extends DefaultObserver<TableOperationModel> {
        @Override
        public void onNext(TableOperationModel tableOperationModel) {
            super.onNext(tableOperationModel);
            // On success the result is printed first, then the toast and the listener run, and
            // then the popup closes; onError instead keeps the popup open for another selection.
            mTgTable.hideLoading();
            // 打印逻辑
            PrintManager.getInstance().printTableOperation(tableOperationModel);
            notifySuccess();
            dismiss();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            mTgTable.hideLoading();
            ErrorUtil.handle(mContext, e);
        }
    }

    /**
     * Called only after a successful operation; failures are reported through ErrorUtil, not
     * through this listener.
     */
    public interface OperationResultListener {

        void onSuccess();

    }

}
