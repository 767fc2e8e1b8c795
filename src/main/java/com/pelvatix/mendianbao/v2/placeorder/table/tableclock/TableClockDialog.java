/*
 * Shows a modal warning that a table is already locked. The dialog gets its message text and the
 * enabled state of its enter button from a listener. The listener's single method has two roles.
 * Called with true while the dialog is being created, it returns the content to show. Called with
 * false when the enter button is tapped, it tells the caller the user chose to enter anyway. The
 * cancel button or a touch outside the dialog dismisses it.
 */
package com.pelvatix.mendianbao.v2.placeorder.table.tableclock;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelvatix.mendianbao.v2.R;

public class TableClockDialog extends Dialog {
    @BindView(R.id.btn_dialog_header_positive)
    Button btn_dialog_header_positive;
    @BindView(R.id.tv_dialog_header_title)
    TextView tv_dialog_header_title;
    @BindView(R.id.tv_message_dialog_message)
    TextView tv_message_dialog_message;


    /**
     * Supplied by the constructor and used for both the content request and the enter signal, so
     * it must not be null.
     */
    TableClockDialogLinstener linstener;


    /**
     * With true the implementation must return a filled DialogDes; with false the returned value
     * is ignored.
     */
    public static interface TableClockDialogLinstener {
        public DialogDes contentOfDialog(boolean isContentRequest);
    }

    public TableClockDialog(Context context, TableClockDialogLinstener linstener) {
        super(context, R.style.common_dialog);
        this.linstener = linstener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_table_clock);
        setCanceledOnTouchOutside(true);
        // Binding must follow setContentView, because the views are looked up in the dialog's
        // content; initView then relies on the bound fields.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        tv_dialog_header_title.setText(R.string.c_table_be_clocked);
        btn_dialog_header_positive.setText(R.string.c_table_be_clocked_enter_table);

        // The result is dereferenced directly, so a null DialogDes here throws while the dialog is
        // being created.
        DialogDes dialogDes = linstener.contentOfDialog(true);
        btn_dialog_header_positive.setEnabled(dialogDes.enableRightBtn);
        tv_message_dialog_message.setText(dialogDes.content);

    }

    @OnClick(R.id.btn_dialog_header_negative)
    void onLeftClicked(View view) {
        dismiss();
    }

    @OnClick(R.id.btn_dialog_header_positive)
    void onRightClicked(View view) {
        // The dialog does not dismiss itself here; the listener has to do that.
        linstener.contentOfDialog(false);
    }


    /**
     * Its fields are package-private and filled by the caller; enableRightBtn stays false unless
     * set.
     */
    public static class DialogDes {
        String content;
        boolean enableRightBtn;
    }

}
