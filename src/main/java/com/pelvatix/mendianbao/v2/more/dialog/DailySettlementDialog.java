/*
 * Confirmation dialog for the daily settlement. The confirm button disables itself and runs the
 * settlement use case with no params. On success the dialog calls the caller's listener and
 * closes. On failure it closes first and then reports the error, after turning line-break tags
 * into newlines for one specific error code. Dismissing disposes the use case and re-enables the
 * confirm button, so the dialog can be shown again.
 */
package com.pelvatix.mendianbao.v2.more.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.pelvatix.mendianbao.mdbcore.domain.exception.RequestFailedException;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.DefaultObserver;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.order.DailySettlementUseCase;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.app.App;
import com.pelvatix.mendianbao.v2.base.presenter.util.ErrorUtil;

public class DailySettlementDialog extends Dialog {


    private Button btn_cancel;
    private Button btn_sure;


    /**
     * Created in onCreate, so dismiss relies on onCreate having run.
     */
    private DailySettlementUseCase mEndDayCheckUseCase;

    private DailySetSuccessListener mDailySetSuccessListener;

    private static final String LOG_TAG = DailySettlementDialog.class.getSimpleName();



    public interface DailySetSuccessListener {
        void dailySetSuccess();
    }


    /**
     * The listener is called later without a null check, so a non-null listener must be passed.
     */
    public DailySettlementDialog(@NonNull Context context, DailySetSuccessListener pDailySetSuccessListener) {
        super(context, R.style.common_dialog);
        mDailySetSuccessListener = pDailySetSuccessListener;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_daily_settlement);
        // The views must be found before initEvent attaches listeners to the buttons.
        initView();
        initEvent();
        initUseCase();

    }

    private void initUseCase() {

        mEndDayCheckUseCase = App.getMdbService().create(DailySettlementUseCase.class);

    }

    /**
     * Re-enabling confirm here undoes the disable done on click, ready for the next show.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        mEndDayCheckUseCase.dispose();
        btn_sure.setEnabled(true);
    }

    private void initEvent() {


        btn_cancel.setOnClickListener((View v) -> {
            DailySettlementDialog.this.dismiss();
        });

        btn_sure.setOnClickListener((View v) -> {
            // The request takes no params. The button stays disabled until the dialog is dismissed.
            btn_sure.setEnabled(false);
            mEndDayCheckUseCase.execute(new EndDayCheckObserver(), null);
        });


    }

    private class EndDayCheckObserver extends DefaultObserver<Boolean> {
        @Override
        public void onNext(Boolean pBoolean) {
            super.onNext(pBoolean);
            Log.v(LOG_TAG, "" + pBoolean);

            // The caller is notified before the dialog closes, whatever Boolean the server
            // returned.
            mDailySetSuccessListener.dailySetSuccess();
            DailySettlementDialog.this.dismiss();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            // The dialog closes first, so the error is shown on its own.
            DailySettlementDialog.this.dismiss();
            // Only RequestFailedException with this one code has its message rewritten. All other
            // errors pass through unchanged.
            if (e instanceof RequestFailedException) {
                RequestFailedException exception = (RequestFailedException) e;
                if (exception.getCode().equals("01010205002")) {
                    // Both tag forms become newlines. For example, "A<br>B</br>" becomes "A\nB\n".
                    String newMessage = e.getMessage().replace("<br>", "\n").replace("</br>", "\n");
                    e = new RequestFailedException(newMessage, exception.getCode());
                }
            }
            ErrorUtil.handle(getContext(), e);
        }
    }

    /**
     * The header layout is reused, so the title, body and button labels are all set here.
     */
    private void initView() {

        btn_cancel = findViewById(R.id.btn_dialog_header_negative);
        TextView tvTitle = findViewById(R.id.tv_dialog_header_title);
        btn_sure = findViewById(R.id.btn_dialog_header_positive);
        TextView tvContent = findViewById(R.id.tv_daily_settlement_content);

        tvTitle.setText(R.string.caption_more_daily_settlement);
        tvContent.setText(R.string.caption_more_daily_settlement_content);
        btn_cancel.setText(R.string.caption_button_pad_cancel);
        btn_sure.setText(R.string.caption_button_pad_confirm);

    }
}
