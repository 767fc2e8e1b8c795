/*
 * Vertical view that lists the current order's payments over the food list. The constructor builds
 * an empty row container followed by the total, paid, unpaid and input lines, then hides the whole
 * view. Once setEventBus registers it, bus events arrive on the main thread. A render event
 * refills the rows and totals and shows the view, and an input event fills and shows the input
 * line. A hide or complete event hides both the input line and the view. Every render hides the
 * input line again, so a typed amount never survives a refresh.
 */
package com.pelvatix.mendianbao.v2.placeorder.orderdetail.paylist;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderPayModel;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.base.ui.misc.ValueUtil;
import com.pelvatix.mendianbao.v2.placeorder.BasePlaceOrderEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.math.BigDecimal;

/**
 * The payments of the current order, shown over the order detail's food list: one row a
 * payment, then total, paid and unpaid, then the amount being typed on the pad (cash with its
 * change, or bank card). RenderPayListEvent shows it, HidePayListEvent and RenderPayCompleteEvent
 * hide it.
 */
public class PayList extends LinearLayout {
    /**
     * Bus this view is currently registered on; replaced through setEventBus.
     */
    private EventBus mEventBus;
    /**
     * One TextView per payment, removed and rebuilt on each render.
     */
    private final LinearLayout mRows;
    private final TextView mTvTotal;
    private final TextView mTvPaid;
    private final TextView mTvUnpaid;
    private final TextView mTvInput;

    public PayList(Context context) {
        this(context, null);
    }

    public PayList(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mRows = new LinearLayout(context);
        mRows.setOrientation(VERTICAL);
        // The rows container is added before the summary lines, so payments always appear above
        // the total, paid and unpaid lines.
        addView(mRows);
        mTvTotal = addLine();
        mTvPaid = addLine();
        mTvUnpaid = addLine();
        mTvInput = addLine();
        mTvInput.setVisibility(GONE);
        // Hidden until an order's payments are asked for.
        setVisibility(GONE);
    }

    /**
     * Each line is appended to the end of this layout, so the call order in the constructor fixes
     * the order on screen.
     */
    private TextView addLine() {
        TextView tv = new TextView(getContext());
        tv.setGravity(Gravity.END);
        addView(tv);
        return tv;
    }

    /**
     * A null bus only detaches the list from the previous one.
     */
    public void setEventBus(EventBus eventBus) {
        // The view unregisters from the old bus first, so it never listens on two buses at once.
        if (mEventBus != null && mEventBus.isRegistered(this)) {
            mEventBus.unregister(this);
        }
        mEventBus = eventBus;
        // EventBus register throws if the subscriber is already registered, so passing the same
        // bus again is guarded by this check.
        if (mEventBus != null && !mEventBus.isRegistered(this)) {
            mEventBus.register(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BasePlaceOrderEvent event) {
        if (event instanceof RenderPayListEvent) {
            render(((RenderPayListEvent) event).getOrder());
            // Visibility is set after render, so even a null order shows the view, with empty
            // summary lines.
            setVisibility(VISIBLE);
        } else if (event instanceof RenderPayListInputEvent) {
            renderInput((RenderPayListInputEvent) event);
        } else if (event instanceof HidePayListEvent || event instanceof RenderPayCompleteEvent) {
            mTvInput.setVisibility(GONE);
            setVisibility(GONE);
        }
    }

    private void render(OrderModel order) {
        mRows.removeAllViews();
        mTvInput.setVisibility(GONE);
        // A null order clears the summary texts; the payment rows were already removed above.
        if (order == null) {
            mTvTotal.setText("");
            mTvPaid.setText("");
            mTvUnpaid.setText("");
            return;
        }
        // getPayList is iterated without a null check; an empty list leaves only the summary
        // lines.
        for (OrderPayModel pay : order.getPayList()) {
            TextView row = new TextView(getContext());
            row.setText(getContext().getString(R.string.caption_pay_list_item, pay.getPaySubjectName(),
                    ValueUtil.formatPrice(pay.getDebitAmount())));
            mRows.addView(row);
        }
        mTvTotal.setText(getContext().getString(R.string.caption_pay_list_total, ValueUtil.formatPrice(order.getTotalAmount())));
        mTvPaid.setText(getContext().getString(R.string.caption_pay_list_paid, ValueUtil.formatPrice(order.getTotalDebitAmount())));
        mTvUnpaid.setText(getContext().getString(R.string.caption_pay_list_unpaid, ValueUtil.formatPrice(order.getUnpaidAmount())));
    }

    private void renderInput(RenderPayListInputEvent event) {
        // A null amount or change is shown as zero.
        BigDecimal amount = event.getAmount() == null ? BigDecimal.ZERO : event.getAmount();
        // Any type other than TYPE_CASH is shown as a bank-card input, with the amount only and no
        // change.
        if (event.getType() == RenderPayListInputEvent.TYPE_CASH) {
            BigDecimal change = event.getChange() == null ? BigDecimal.ZERO : event.getChange();
            mTvInput.setText(getContext().getString(R.string.caption_pay_list_cash_input,
                    ValueUtil.formatPrice(amount), ValueUtil.formatPrice(change)));
        } else {
            mTvInput.setText(getContext().getString(R.string.caption_pay_list_bank_card_input, ValueUtil.formatPrice(amount)));
        }
        mTvInput.setVisibility(VISIBLE);
    }
}
