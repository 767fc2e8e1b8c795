/*
 * Bulk-reject version of the reason dialog: it requests the notes for type "40", sets its own
 * title, and sends the confirmed reason to a listener before closing.
 */
package com.pelvatix.mendianbao.v2.placeorder.orderdetail.dialog;

import android.content.Context;
import android.os.Bundle;

import com.pelvatix.mendianbao.v2.R;

public class BulkRejectFoodDialog extends BulkFoodOperationDialog {

    public interface BulkRejectOperationListener {
        void onConfirm(String reason);
    }
    private BulkRejectOperationListener rejectOperationListener;
    public void setRejectOperationListener(BulkRejectOperationListener rejectOperationListener) {
        this.rejectOperationListener = rejectOperationListener;
    }
    public BulkRejectFoodDialog(Context context) {
        // The fixed note type selects which predefined notes the base dialog requests.
        super(context, "40");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate has bound the views, so mTvTitle is ready.
        init();
    }

    private void init() {
        mTvTitle.setText(R.string.c_place_order_bulk_reject_food);
    }

    @Override
    protected void onConfirm(String reason) {
        // The listener is called without a null check, so it must be set before the user can
        // confirm.
        rejectOperationListener.onConfirm(reason);
        dismiss();
    }
}
