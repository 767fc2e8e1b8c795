/*
 * Shows a grid of tables in a large dialog and reports the table the user taps. onCreate inflates
 * the layout, finds the header views and the TableGrid, then init creates the status use case,
 * sets the title, hides the confirm button and wires cancel to dismiss. The grid's callbacks drive
 * the rest: a refresh fetches the statuses again, a single selection passes the table to the
 * listener and closes the dialog, and a double selection does nothing. Each fetch runs the use
 * case with a new TableObserver, which switches the grid's loading state and fills it with the
 * result.
 */
package com.pelvatix.mendianbao.v2.recvorder.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.pelvatix.mendianbao.mdbcore.domain.interactor.DefaultObserver;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.adv.table.GetCategorizedTableStatusUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.table.TableStatusBundleModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.table.TableStatusModel;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.app.App;
import com.pelvatix.mendianbao.v2.base.presenter.util.ErrorUtil;
import com.pelvatix.mendianbao.v2.placeorder.table.tablegrid.TableGrid;

public class TableSelectDialog extends Dialog {

    private TableGrid mTableGrid;

    private TextView mTvTitle;

    private Button mBtnCancel;

    private Button mBtnConfirm;

    /**
     * Created in init during onCreate and disposed in dismiss.
     */
    private GetCategorizedTableStatusUseCase mGetCategorizedTableStatusUseCase;

    private OnTableSelectListener mListener;

    public TableSelectDialog(Context context) {
        super(context, R.style.common_dialog_large);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.popup_recv_order_table_select);

        mTvTitle = (TextView) findViewById(R.id.tv_dialog_header_title);
        mBtnCancel = (Button) findViewById(R.id.btn_dialog_header_negative);
        mBtnConfirm = (Button) findViewById(R.id.btn_dialog_header_positive);
        mTableGrid = (TableGrid) findViewById(R.id.tg_table_select);

        init();
    }

    @Override
    public void dismiss() {
        mGetCategorizedTableStatusUseCase.dispose();
        super.dismiss();
    }

    private void init() {
        mGetCategorizedTableStatusUseCase = App.getMdbService().create(GetCategorizedTableStatusUseCase.class);

        mTvTitle.setText(R.string.caption_recv_order_select_table);

        // With confirm hidden, the dialog gives a result only when a table is tapped; cancel
        // closes it without calling the listener.
        mBtnConfirm.setVisibility(View.GONE);
        mBtnCancel.setOnClickListener(v -> dismiss());

        mTableGrid.setTableListener(new TableGrid.TableListener() {
            @Override
            public void onRefresh() {
                // A refresh from the grid starts another fetch on the same use case, with a new
                // observer each time.
                fetchTable();
            }

            @Override
            public void onTableSelect(TableStatusModel tableStatusModel) {
                if (mListener != null) {
                    // The listener is called before dismiss, so it receives the selected table
                    // while the dialog is still showing.
                    mListener.onTableSelect(tableStatusModel);
                }
                dismiss();
            }

            @Override
            public void onTableDoubleSelect(TableStatusModel tableStatusModel) {
                // no op
            }
        });

        fetchTable();
    }

    private void fetchTable() {
        // The use case is run with null params.
        mGetCategorizedTableStatusUseCase.execute(new TableObserver(), null);
    }

    public void setOnTableSelectListener(OnTableSelectListener listener) {
        mListener = listener;
    }

    private class TableObserver extends DefaultObserver<TableStatusBundleModel> {

        @Override
        protected void onStart() {
            super.onStart();

            // onStart runs when the observer subscribes, so the grid shows loading before the
            // reply arrives.
            mTableGrid.showLoading();
        }

        @Override
        public void onNext(TableStatusBundleModel tableStatusModels) {
            super.onNext(tableStatusModels);

            mTableGrid.hideLoading();
            mTableGrid.setTables(tableStatusModels);
            // This runs after setTables, so it is applied to the tables just loaded.
            mTableGrid.lockTableStatus(2);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);

            // Loading is hidden on error as well, so the grid does not keep spinning; a refresh
            // from the grid can try again.
            mTableGrid.hideLoading();
            ErrorUtil.handle(getContext(), e);
        }
    }

    public interface OnTableSelectListener {
        void onTableSelect(TableStatusModel tableStatusModel);
    }
}
