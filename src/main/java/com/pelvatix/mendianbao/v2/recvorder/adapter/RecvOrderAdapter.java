/*
 * Renders a list of received orders into RecyclerView rows and passes row actions to a
 * RecvOrderOperationListener. onBindViewHolder fills one row in a fixed order: icon, customer and
 * order text, status caption with the buttons allowed in that status, elapsed time, optional
 * detail section and platform tag. It then applies the unpaid-refund, delivery-platform and
 * make-finish overrides, and each of these may overwrite what an earlier step set. setOrders
 * supplies the list; until it is called, getItemCount reports zero and no rows appear. Clicks pass
 * the row's adapter position to the listener, and the delivery button also posts an event on the
 * EventBus that onCreateViewHolder obtains.
 */
package com.pelvatix.mendianbao.v2.recvorder.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelvatix.mendianbao.common.Const.RecvOrder.Gender;
import com.pelvatix.mendianbao.common.Const.RecvOrder.OrderSubtype;
import com.pelvatix.mendianbao.common.Const.RecvOrder.PayStatus;
import com.pelvatix.mendianbao.common.Const.RecvOrder.ReqOrderDliveryPlatForm;
import com.pelvatix.mendianbao.common.Const.RecvOrder.TransStatus;
import com.pelvatix.mendianbao.mdbcore.domain.model.recvorder.RecvOrderModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.recvorder.orderdetail.RecvOrderDetailFoodModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.recvorder.orderdetail.RecvOrderDetailModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.recvorder.orderdetail.RecvOrderDetailPaymentModel;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.app.App;
import com.pelvatix.mendianbao.v2.base.ui.misc.TimeUtil;
import com.pelvatix.mendianbao.v2.base.ui.misc.ValueUtil;
import com.pelvatix.mendianbao.v2.misc.Config;
import com.pelvatix.mendianbao.v2.recvorder.event.BaseRecvOrderEvent;
import com.pelvatix.mendianbao.v2.recvorder.event.RecvOrderOpenDrawerEvent;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class RecvOrderAdapter extends RecyclerView.Adapter<RecvOrderAdapter.ViewHolder> {
    private static final String LOG_TAG = "RecvOrderAdapter";

    /**
     * Kept from the constructor and used while binding to load strings and colors.
     */
    private Context mContext;

    /**
     * Held by reference from setOrders, and null until then.
     */
    private List<RecvOrderModel> mOrders;

    /**
     * May be null. In that case every holder click does nothing, except that the delivery button
     * still posts its event.
     */
    private RecvOrderOperationListener mListener;

    /**
     * Parses getCreateTime values in renderElapseTime. It is static, so every adapter instance
     * shares it, and Locale.US makes parsing independent of the device locale.
     */
    private static final SimpleDateFormat sCreateTimeDateFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US);

    /**
     * Per-field pattern from R.string.append_format. renderBasicInfo replaces the character 1 in
     * it to number each placeholder.
     */
    private String mFormat;

    private String mMale;

    private String mFemale;

    /**
     * Shared by all rows. renderOrderTag sets it to true whenever an order shows its tag, and
     * nothing in this class sets it back to false. From then on, the delivery block in
     * onBindViewHolder checks isShowDlverTag for every submitted take-out row with source 0.
     */
    private boolean isSelectTag = false;

    /**
     * Assigned in onCreateViewHolder. It is null before the first row is created, and postEvent
     * checks for that.
     */
    private EventBus mEventBus;

    /**
     * Reads the three captions once here, so they use the context's locale as it was at
     * construction time.
     */
    public RecvOrderAdapter(Context mContext) {
        this.mContext = mContext;
        mFormat = mContext.getString(R.string.append_format);
        mMale = mContext.getString(R.string.caption_recv_order_user_gender_male);
        mFemale = mContext.getString(R.string.caption_recv_order_user_gender_female);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_receive_order, parent, false);
        // This runs on every holder creation, but EventBus.getDefault returns the same
        // process-wide bus each time, so repeated calls change nothing.
        mEventBus = EventBus.getDefault();
        return new ViewHolder(v);
    }

    /**
     * Rows are recycled, so every view whose state depends on the order has to be set on each
     * bind, or it keeps the previous order's state.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        RecvOrderModel order = mOrders.get(position);

        // The order of these calls matters. renderOrderTransStatus calls resetButtons, which hides
        // make-finish and re-enables refund, so the unpaid check and make-finish check below must
        // come after it to take effect.
        renderIcon(holder, order);
        renderBasicInfo(holder, order);
        renderOrderTransStatus(holder, order);
        renderElapseTime(holder, order);
        renderOrderDetail(holder, position);
        renderOrderTag(holder, position);

        // This only ever disables. Paid orders keep the enabled state from the status render. For
        // example, an accepted unpaid order whose allowRefund returns true still ends with refund
        // disabled.
        if (order.getPayStatus() == PayStatus.UNPAID) {
            holder.mBtnRefund.setEnabled(false);
        }

        holder.tvTabNo.setText(order.getTableName());

        // Chooses between the delivery button and the platform tag. For a take-out order with
        // source 0, the button appears only when the order is submitted and the shop-bind setting
        // is on. Even then it gives way to the tag once isSelectTag is set and the order shows its
        // tag.
        if (order.getDeliverSource() == 0 && order.getOrderSubtype() == OrderSubtype.TAKE_OUT) {
            if (order.getOrderTransformStatus() == TransStatus.SUBMITTED) {
                if (Config.getInstance().getKeyConfigShopBind()) {
                    if (isSelectTag && order.isShowDlverTag()) {
                        holder.mBtnDistributy.setVisibility(View.GONE);
                        holder.tvPlaformTag.setVisibility(View.VISIBLE);
                    } else {
                        holder.mBtnDistributy.setVisibility(View.VISIBLE);
                        holder.tvPlaformTag.setVisibility(View.INVISIBLE);
                    }
                } else {
                    holder.mBtnDistributy.setVisibility(View.GONE);
                    holder.tvPlaformTag.setVisibility(View.INVISIBLE);
                }

            } else {
                holder.mBtnDistributy.setVisibility(View.GONE);
                holder.tvPlaformTag.setVisibility(View.INVISIBLE);
            }
        } else if (order.getOrderSubtype() != OrderSubtype.TAKE_OUT) {
            holder.mBtnDistributy.setVisibility(View.GONE);
            holder.tvPlaformTag.setVisibility(View.INVISIBLE);
        } else if (order.getDeliverSource() != 0) {
            holder.mBtnDistributy.setVisibility(View.GONE);
            holder.tvPlaformTag.setVisibility(View.VISIBLE);
        }

        // Sets the tag's caption and color for known platforms. An unmatched source leaves the tag
        // as the earlier steps set it.
        if (order.getDeliverSource() != 0 && order.getOrderSubtype() == OrderSubtype.TAKE_OUT) {
            switch (order.getDeliverSource()) {
                case ReqOrderDliveryPlatForm.PLATFORM_MEITUAN:
                    holder.mBtnDistributy.setVisibility(View.GONE);
                    holder.tvPlaformTag.setVisibility(View.VISIBLE);
                    holder.tvPlaformTag.setText(mContext.getString(R.string.caption_delivery_platform_meituan));
                    holder.tvPlaformTag.setTextColor(mContext.getResources().getColor(R.color.text_distributy_meituan_color));
                    break;
                case ReqOrderDliveryPlatForm.PLATFORM_FENGNIAO:
                    holder.mBtnDistributy.setVisibility(View.GONE);
                    holder.tvPlaformTag.setVisibility(View.VISIBLE);
                    holder.tvPlaformTag.setText(mContext.getString(R.string.caption_delivery_platform_fengniao));
                    holder.tvPlaformTag.setTextColor(mContext.getResources().getColor(R.color.text_distributy_fengniao_color));
                    break;
                // The JD case sets only the text, so the tag keeps whatever color it already had.
                case ReqOrderDliveryPlatForm.PLATFORM_JD:
                    holder.mBtnDistributy.setVisibility(View.GONE);
                    holder.tvPlaformTag.setVisibility(View.VISIBLE);
                    holder.tvPlaformTag.setText(mContext.getString(R.string.caption_delivery_platform_jd));
                    break;
                case ReqOrderDliveryPlatForm.PLATFORM_DADA:
                    holder.mBtnDistributy.setVisibility(View.GONE);
                    holder.tvPlaformTag.setVisibility(View.VISIBLE);
                    holder.tvPlaformTag.setText(mContext.getString(R.string.caption_delivery_platform_dada));
                    holder.tvPlaformTag.setTextColor(mContext.getResources().getColor(R.color.text_distributy_dada_color));
                    break;
                case ReqOrderDliveryPlatForm.PLATFORM_SHUNFENG:
                    holder.mBtnDistributy.setVisibility(View.GONE);
                    holder.tvPlaformTag.setVisibility(View.VISIBLE);
                    holder.tvPlaformTag.setText(mContext.getString(R.string.caption_delivery_platform_shunfeng));
                    holder.tvPlaformTag.setTextColor(mContext.getResources().getColor(R.color.text_distributy_shunfeng_color));
                // PLATFORM_SHUNFENG falls through into default, which only breaks, so the result is
                // the same as a break.
                default:
                    break;
            }
        }

        // Make-finish appears only in SaaS mode for submitted orders, replacing the GONE that
        // resetButtons set.
        if (App.getMdbConfig().isSaas() && order.getOrderTransformStatus() == TransStatus.SUBMITTED) {
            holder.btnMakeFinish.setVisibility(View.VISIBLE);
        } else {
            holder.btnMakeFinish.setVisibility(View.GONE);
        }
    }

    /**
     * Reads the order again by position rather than taking it as a parameter. An empty tag string
     * changes nothing here. With a tag present, isShowDlverTag decides whether it is shown or
     * hidden. Showing it also hides the delivery button and sets isSelectTag.
     */
    private void renderOrderTag(ViewHolder holder, int position) {
        RecvOrderModel order = mOrders.get(position);
        String strTag = order.getPlaformTagStr();

        if (order != null && !TextUtils.isEmpty(strTag) && !TextUtils.equals(strTag, "")) {
            if (order.isShowDlverTag()) {
                isSelectTag = true;
                holder.tvPlaformTag.setVisibility(View.VISIBLE);
                holder.mBtnDistributy.setVisibility(View.GONE);
                holder.tvPlaformTag.setText(strTag);

                // Chooses the color by comparing the tag with localized captions. A tag that
                // matches none of them, including the JD caption, keeps its previous color.
                if (strTag.equals(mContext.getString(R.string.caption_delivery_platform_meituan))) {
                    holder.tvPlaformTag.setTextColor(mContext.getResources().getColor(R.color.text_distributy_meituan_color));
                } else if (strTag.equals(mContext.getString(R.string.caption_delivery_platform_kuaipao))) {
                    holder.tvPlaformTag.setTextColor(mContext.getResources().getColor(R.color.text_distributy_kuaipao_color));
                } else if (strTag.equals(mContext.getString(R.string.caption_delivery_platform_dada))) {
                    holder.tvPlaformTag.setTextColor(mContext.getResources().getColor(R.color.text_distributy_dada_color));
                } else if (strTag.equals(mContext.getString(R.string.caption_delivery_platform_fengniao))) {
                    holder.tvPlaformTag.setTextColor(mContext.getResources().getColor(R.color.text_distributy_fengniao_color));
                } else if (strTag.equals(mContext.getString(R.string.caption_delivery_platform_shunfeng))) {
                    holder.tvPlaformTag.setTextColor(mContext.getResources().getColor(R.color.text_distributy_shunfeng_color));
                }

            } else {
                // Only the tag is hidden here; the delivery button is left to the block in
                // onBindViewHolder.
                holder.tvPlaformTag.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public int getItemCount() {
        // Returns zero before setOrders is called, or after it is given null.
        return mOrders == null ? 0 : mOrders.size();
    }

    @SuppressLint("SwitchIntDef")
    private void renderIcon(ViewHolder holder, RecvOrderModel order) {
        // An unknown subtype clears the image, so a recycled row does not show the previous
        // order's icon.
        switch (order.getOrderSubtype()) {
            case OrderSubtype.ORDER:
                holder.mIvIcon.setImageResource(R.drawable.mdbui_ic_order_subtype_hall);
                break;

            case OrderSubtype.FLASH:
                holder.mIvIcon.setImageResource(R.drawable.mdbui_ic_order_subtype_flash);
                break;

            case OrderSubtype.RESERVE:
                holder.mIvIcon.setImageResource(R.drawable.mdbui_ic_order_subtype_reserve);
                break;

            case OrderSubtype.TAKE_OUT:
                holder.mIvIcon.setImageResource(R.drawable.mdbui_ic_order_subtype_takeout);
                break;

            case OrderSubtype.PICK_UP:
                holder.mIvIcon.setImageResource(R.drawable.mdbui_ic_order_subtype_pick_up);
                break;

            default:
                holder.mIvIcon.setImageDrawable(null);
                break;
        }
    }

    /**
     * Builds the format string at run time because the name and mobile are optional, then fills it
     * with String.format. For example, with a pattern such as %1$s, name and mobile both present
     * give "%1$s %2$s %3$s". Without a name, the gender takes %1$s and the mobile %2$s. replace
     * swaps every 1 in mFormat, so the pattern must contain exactly one.
     */
    private void renderBasicInfo(ViewHolder holder, RecvOrderModel order) {
        StringBuffer formatBuilder = new StringBuffer();
        List<String> argList = new ArrayList<>();
        int placeholderCount = 0;

        if (!TextUtils.isEmpty(order.getUserName())) {
            formatBuilder.append(mFormat).append(" ");
            argList.add(order.getUserName());
            placeholderCount++;
        }

        // Any value other than Gender.MALE shows the female caption, so gender always takes a
        // placeholder.
        if (order.getUserSex() == Gender.MALE) {
            formatBuilder.append(mFormat.replace("1", String.valueOf(placeholderCount + 1))).append(" ");
            argList.add(mMale);
            placeholderCount++;
        } else {
            formatBuilder.append(mFormat.replace("1", String.valueOf(placeholderCount + 1))).append(" ");
            argList.add(mFemale);
            placeholderCount++;
        }

        if (!TextUtils.isEmpty(order.getUserMobile())) {
            // The mobile is the last field, so it gets no trailing space and the count is not
            // incremented.
            formatBuilder.append(mFormat.replace("1", String.valueOf(placeholderCount + 1)));
            argList.add(order.getUserMobile());
        }

        String format = formatBuilder.toString();
        // args has exactly as many entries as placeholders were added, so String.format never runs
        // out of arguments.
        String[] args = new String[argList.size()];
        argList.toArray(args);

        holder.mTvName.setText(String.format(format, args));

        holder.mTvExpectedTime.setText(formatExpectedTime(order.getOrderTime()));

        holder.mTvAddress.setText(order.getTakeoutAddress());

        holder.mTvOrderNumber.setText(order.getOrderId());

        String orderKey = order.getOrderKey();
        // Shows only the last four characters. For example, "A1234567" gives "4567", and "123" is
        // shown unchanged. orderKey must not be null.
        holder.mTvSerialNumber.setText(orderKey.length() > 4 ? orderKey.substring(orderKey.length() - 4) : orderKey);

        holder.mTvOrderRemark.setText(order.getOrderRemark());

        // Line breaks become spaces so the title stays on one line. getInvoiceTitle must not be
        // null.
        holder.mTvInvoiceTitle.setText(order.getInvoiceTitle().replace("\n", " "));

        holder.mTvOrderTotal.setText(ValueUtil.formatPrice(order.getSumOrderTotalAmount()));

        holder.mTvPayStatus.setText(getPayStatusResId(order.getPayStatus()));
    }

    /**
     * Unknown statuses fall through to default and leave the status text and buttons as they were.
     */
    private void renderOrderTransStatus(ViewHolder holder, RecvOrderModel order) {
        switch (order.getOrderTransformStatus()) {
            case TransStatus.NOT_ACCEPT:
                renderOrderTransNotAccepted(holder, order);
                break;

            case TransStatus.ACCEPTED:
                renderOrderTransAccepted(holder, order);
                break;

            case TransStatus.SUBMITTED:
                renderOrderTransSubmitted(order, holder);
                break;

            case TransStatus.MAKEFINISHED:
                renderOrderTransCooked(holder, order);
                break;

            case TransStatus.DELIVERING:
                renderOrderTransDelivering(holder, order);
                break;

            case TransStatus.DELIVERED:
                renderOrderTransDelivered(holder, order);
                break;

            case TransStatus.FINISHED:
                renderOrderTransFinished(holder, order);
                break;

            case TransStatus.RECEIVE_REJECTED:
                renderOrderTransReceiveRejected(holder, order);
                break;

            case TransStatus.ORDER_REJECTED:
                renderOrderTransOrderRejected(holder, order);
                break;

            case TransStatus.REFUNDED:
                renderOrderTransRefunded(holder, order);
                break;

            case TransStatus.REFUND_REQUESTED:
                renderOrderTransRefundRequested(holder, order);
                break;

            case TransStatus.UNUSUAL:
                renderOrderTransUnusual(holder, order);
                break;
            default:
                // Nothing to do.
        }
    }

    /**
     * Each status render sets the caption, calls resetButtons to get a known baseline, then shows
     * only that status's buttons. Where refund is shown, order.allowRefund decides whether it is
     * enabled.
     */
    private void renderOrderTransNotAccepted(ViewHolder holder, RecvOrderModel order) {
        holder.mTvOrderStatus.setText(R.string.caption_recv_order_trans_status_not_accepted);
        resetButtons(holder);
        holder.mBtnAccept.setVisibility(View.VISIBLE);
        holder.mBtnSubmit.setVisibility(View.VISIBLE);
        holder.mBtnReject.setVisibility(View.VISIBLE);
    }

    private void renderOrderTransAccepted(ViewHolder holder, RecvOrderModel order) {
        holder.mTvOrderStatus.setText(R.string.caption_recv_order_trans_status_accepted);
        resetButtons(holder);
        holder.mBtnSubmit.setVisibility(View.VISIBLE);
        holder.mBtnRefund.setVisibility(View.VISIBLE);
        holder.mBtnRefund.setEnabled(order.allowRefund());
    }

    /**
     * Parameters come in the reverse order from the other status renders. A take-out order gets
     * confirm-delivering, a pick-up order gets confirm-pickup, and any other order gets neither.
     */
    private void renderOrderTransSubmitted(RecvOrderModel order, ViewHolder holder) {
        holder.mTvOrderStatus.setText(R.string.caption_recv_order_trans_status_submitted);
        resetButtons(holder);
        holder.mBtnRefund.setVisibility(View.VISIBLE);
        holder.mBtnRefund.setEnabled(order.allowRefund());

        if (order.isTakeOut()){
            holder.mBtnConfirmDelivering.setVisibility(View.VISIBLE);
        } else if (order.isPickUp()) {
            holder.mBtnConfirmPickUp.setVisibility(View.VISIBLE);
        }

    }

    private void renderOrderTransDelivering(ViewHolder holder, RecvOrderModel order) {
        holder.mTvOrderStatus.setText(R.string.caption_recv_order_trans_status_delivering);
        resetButtons(holder);
        holder.mBtnRefund.setVisibility(View.VISIBLE);
        holder.mBtnRefund.setEnabled(order.allowRefund());
        holder.mBtnConfirmDelivered.setVisibility(View.VISIBLE);
    }

    private void renderOrderTransDelivered(ViewHolder holder, RecvOrderModel order) {
        holder.mTvOrderStatus.setText(R.string.caption_recv_order_trans_status_delivered);
        resetButtons(holder);
        holder.mBtnRefund.setVisibility(View.VISIBLE);
        holder.mBtnRefund.setEnabled(order.allowRefund());
    }

    private void renderOrderTransFinished(ViewHolder holder, RecvOrderModel order) {
        holder.mTvOrderStatus.setText(R.string.caption_recv_order_trans_status_finished);
        resetButtons(holder);
        holder.mBtnRefund.setVisibility(View.VISIBLE);
        holder.mBtnRefund.setEnabled(order.allowRefund());
    }

    /**
     * Rejected, refunded and unusual orders keep only the print button that resetButtons shows.
     */
    private void renderOrderTransReceiveRejected(ViewHolder holder, RecvOrderModel order) {
        holder.mTvOrderStatus.setText(R.string.caption_recv_order_trans_status_receive_rejected);
        resetButtons(holder);
    }

    private void renderOrderTransOrderRejected(ViewHolder holder, RecvOrderModel order) {
        holder.mTvOrderStatus.setText(R.string.caption_recv_order_trans_status_order_rejected);
        resetButtons(holder);
    }

    private void renderOrderTransRefunded(ViewHolder holder, RecvOrderModel order) {
        holder.mTvOrderStatus.setText(R.string.caption_recv_order_trans_status_refunded);
        resetButtons(holder);
    }

    /**
     * A refund request offers only accepting or rejecting it, plus print.
     */
    private void renderOrderTransRefundRequested(ViewHolder holder, RecvOrderModel order) {
        holder.mTvOrderStatus.setText(R.string.caption_recv_order_trans_status_refund_requested);
        resetButtons(holder);
        holder.mBtnAcceptRefundRequest.setVisibility(View.VISIBLE);
        holder.mBtnRejectRefundRequest.setVisibility(View.VISIBLE);
    }

    private void renderOrderTransUnusual(ViewHolder holder, RecvOrderModel order) {
        holder.mTvOrderStatus.setText(R.string.caption_recv_order_trans_status_unusual);
        resetButtons(holder);
    }

    /**
     * Shows the same buttons as the submitted state, under the make-finished caption.
     */
    private void renderOrderTransCooked(ViewHolder holder, RecvOrderModel order) {
        holder.mTvOrderStatus.setText(R.string.caption_recv_order_make_finished);
        resetButtons(holder);
        holder.mBtnRefund.setVisibility(View.VISIBLE);
        holder.mBtnRefund.setEnabled(order.allowRefund());

        if (order.isTakeOut()){
            holder.mBtnConfirmDelivering.setVisibility(View.VISIBLE);
        } else if (order.isPickUp()) {
            holder.mBtnConfirmPickUp.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Input of 12 or more characters is read as yyyyMMddHHmm(ss), so "yyyyMMddHHmm" becomes
     * "yyyy/MM/dd  HH:mm"; seconds are not shown. Shorter input is returned unchanged, and rawData
     * must not be null.
     */
    private String formatExpectedTime(String rawData) {
        // A length above 11 guarantees that substring(10, 12) stays in range.
        if (rawData.length() > 11) {
            String year = rawData.substring(0, 4);
            String month = rawData.substring(4, 6);
            String day = rawData.substring(6, 8);
            String hour = rawData.substring(8, 10);
            String minute = rawData.substring(10, 12);

            return year + "/" + month + "/" + day + "  " + hour + ":" + minute;
        }

        return rawData;
    }

    /**
     * getCreateTime must be in yyyyMMddHHmmss form. A ParseException blanks the text so the
     * previous row's value does not remain. Only ParseException is caught, so a null value is not
     * handled here.
     */
    private void renderElapseTime(ViewHolder holder, RecvOrderModel order) {
        try {
            Date createTime = sCreateTimeDateFormat.parse(order.getCreateTime());
            CharSequence elapse = TimeUtil.getElapseTime(holder.itemView.getContext(), createTime);
            holder.mTvElapseTime.setText(elapse);
        } catch (ParseException e) {
            e.printStackTrace();
            holder.mTvElapseTime.setText("");
        }
    }

    /**
     * The expansion state lives on the model, so it survives recycling. The checkbox is set to
     * match the model; its own state is never read.
     */
    private void renderOrderDetail(ViewHolder holder, int position) {
        RecvOrderModel order = mOrders.get(position);

        if (order.isShowDetail()) {
            showOrderDetail(order, holder);
        } else {
            hideOrderDetail(holder);
        }
    }

    private void hideOrderDetail(ViewHolder holder) {
        holder.mLlOrderDetail.setVisibility(View.GONE);
        holder.mChkShowDetail.setChecked(false);
    }

    private void showOrderDetail(RecvOrderModel order, ViewHolder holder) {
        holder.mLlOrderDetail.setVisibility(View.VISIBLE);
        holder.mChkShowDetail.setChecked(true);
        // Clears the food rows from the previous bind. Without this, a recycled holder would add
        // rows to the last order's list.
        holder.mLlDetailFoodList.removeAllViews();

        RecvOrderDetailModel detail = order.getDetail();
        Context ctx = holder.itemView.getContext();

        if (detail != null) {
            LayoutInflater inflater = LayoutInflater.from(ctx);
            // getFoodList and getPayList are iterated directly, so neither may be null when a
            // detail is present.
            for (RecvOrderDetailFoodModel f : detail.getFoodList()) {
                View foodItem = buildDetailFoodItem(f, inflater, holder.mLlDetailFoodList);
                holder.mLlDetailFoodList.addView(foodItem);
            }

            holder.mTvDetailTotalPrice
                    .setText(ValueUtil.formatPrice(detail.getFoodAmount()));

            holder.mTvDetailPackingCharge
                    .setText(ValueUtil.formatPrice(detail.getTakeoutPackagingAmount()));

            holder.mTvDetailDeliveryCharge
                    .setText(ValueUtil.formatPrice(detail.getServiceAmount()));

            StringBuilder payment = new StringBuilder();

            // Each payment becomes one formatted HTML fragment. The fragments are joined with no
            // separator, so any spacing must come from the msg_recv_order_payment_detail pattern.
            for (RecvOrderDetailPaymentModel p : detail.getPayList()) {
                String payItem = String.format(
                        ctx.getString(R.string.msg_recv_order_payment_detail),
                        p.getPayName(),
                        p.getPayDetailName(),
                        ValueUtil.getCurrencySymbol(),
                        p.getPayAmount()
                );

                payment.append(payItem);
            }

            // Android N added the Html.fromHtml overload that takes flags; older versions use the
            // single-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                holder.mTvDetailPaymentDetail.setText(Html.fromHtml(payment.toString(), Html.FROM_HTML_MODE_LEGACY));
            } else {
                holder.mTvDetailPaymentDetail.setText(Html.fromHtml(payment.toString()));
            }
        }
    }

    /**
     * Inflates with attachToRoot false so the caller can add the view itself; container only
     * supplies the layout parameters.
     */
    private View buildDetailFoodItem(RecvOrderDetailFoodModel food, LayoutInflater inflater, ViewGroup container) {
        View v = inflater.inflate(R.layout.item_receive_order_detail, container, false);

        TextView tvName, tvQuantity, tvUnit, tvUnitPrice, tvRemark;

        tvName = v.findViewById(R.id.tv_recv_order_detail_name);
        tvName.setText(food.getFoodName());

        tvQuantity = v.findViewById(R.id.tv_recv_order_detail_quantity);
        // toPlainString writes the quantity without exponent notation.
        tvQuantity.setText(food.getNumber().toPlainString());

        tvUnit = v.findViewById(R.id.tv_recv_order_detail_unit);
        tvUnit.setText(food.getUnit());

        tvUnitPrice = v.findViewById(R.id.tv_recv_order_detail_price);
        tvUnitPrice.setText(ValueUtil.stripTrailingZeros(food.getPayPrice()));

        tvRemark = v.findViewById(R.id.tv_recv_order_detail_remark);
        tvRemark.setText(food.getFoodRemark());

        return v;
    }

    /**
     * Gives each status render the same baseline on a recycled row: every action button hidden
     * except print, which is shown, and all re-enabled. btnMakeFinish is hidden but not
     * re-enabled, and the delivery button and tag are not touched here.
     */
    private void resetButtons(ViewHolder holder) {
        holder.mBtnAccept.setVisibility(View.GONE);
        holder.mBtnSubmit.setVisibility(View.GONE);
        holder.mBtnRefund.setVisibility(View.GONE);
        holder.mBtnReject.setVisibility(View.GONE);
        holder.btnMakeFinish.setVisibility(View.GONE);
        holder.mBtnConfirmDelivering.setVisibility(View.GONE);
        holder.mBtnConfirmDelivered.setVisibility(View.GONE);
        holder.mBtnConfirmPickUp.setVisibility(View.GONE);
        holder.mBtnAcceptRefundRequest.setVisibility(View.GONE);
        holder.mBtnRejectRefundRequest.setVisibility(View.GONE);
        holder.mBtnPrint.setVisibility(View.VISIBLE);


        holder.mBtnAccept.setEnabled(true);
        holder.mBtnSubmit.setEnabled(true);
        holder.mBtnRefund.setEnabled(true);
        holder.mBtnReject.setEnabled(true);
        holder.mBtnConfirmDelivering.setEnabled(true);
        holder.mBtnConfirmDelivered.setEnabled(true);
        holder.mBtnConfirmPickUp.setEnabled(true);
        holder.mBtnAcceptRefundRequest.setEnabled(true);
        holder.mBtnRejectRefundRequest.setEnabled(true);
        holder.mBtnPrint.setEnabled(true);
    }

    /**
     * Keeps the caller's list, not a copy. Later changes to that list are not shown until another
     * notify call.
     */
    public void setOrders(List<RecvOrderModel> orders) {
        mOrders = orders;
        notifyDataSetChanged();
    }

    public void setRecvOrderOperationListener(RecvOrderOperationListener listener) {
        this.mListener = listener;
    }

    /**
     * Drops the event if no row has been created yet.
     */
    private void postEvent(BaseRecvOrderEvent event) {
        if (mEventBus != null) {
            mEventBus.post(event);
        }
    }

    /**
     * ButterKnife.bind fills these fields in the constructor. Each click method forwards
     * getAdapterPosition unchecked, and it can be RecyclerView.NO_POSITION, for example after
     * notifyDataSetChanged and before the next layout.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rl_container)
        RelativeLayout mRlContainer;

        @BindView(R.id.iv_icon)
        ImageView mIvIcon;

        @BindView(R.id.tv_info)
        TextView mTvName;

        @BindView(R.id.tv_expected_time)
        TextView mTvExpectedTime;

        @BindView(R.id.tv_address)
        TextView mTvAddress;

        @BindView(R.id.tv_order_number)
        TextView mTvOrderNumber;

        @BindView(R.id.tv_serial_number)
        TextView mTvSerialNumber;

        @BindView(R.id.tv_order_remark)
        TextView mTvOrderRemark;

        @BindView(R.id.tv_invoice_title)
        TextView mTvInvoiceTitle;

        @BindView(R.id.tv_order_total)
        TextView mTvOrderTotal;

        @BindView(R.id.tv_order_status)
        TextView mTvOrderStatus;

        @BindView(R.id.tv_pay_status)
        TextView mTvPayStatus;

        @BindView(R.id.tv_elapse_time)
        TextView mTvElapseTime;

        @BindView(R.id.chk_detail)
        CheckBox mChkShowDetail;

        @BindView(R.id.ll_order_detail)
        LinearLayout mLlOrderDetail;

        @BindView(R.id.ll_detail_food_list)
        LinearLayout mLlDetailFoodList;

        @BindView(R.id.tv_detail_total_price)
        TextView mTvDetailTotalPrice;

        @BindView(R.id.tv_detail_packing_charge)
        TextView mTvDetailPackingCharge;

        @BindView(R.id.tv_detail_delivery_charge)
        TextView mTvDetailDeliveryCharge;

        @BindView(R.id.tv_detail_payment_detail)
        TextView mTvDetailPaymentDetail;

        @BindView(R.id.btn_accept)
        Button mBtnAccept;

        @BindView(R.id.btn_submit)
        Button mBtnSubmit;

        @BindView(R.id.btn_refund)
        Button mBtnRefund;

        @BindView(R.id.btn_reject)
        Button mBtnReject;

        @BindView(R.id.btn_confirm_delivering)
        Button mBtnConfirmDelivering;

        @BindView(R.id.btn_confirm_delivered)
        Button mBtnConfirmDelivered;

        @BindView(R.id.btn_accept_refund_request)
        Button mBtnAcceptRefundRequest;

        @BindView(R.id.btn_reject_refund_request)
        Button mBtnRejectRefundRequest;

        @BindView(R.id.btn_print)
        Button mBtnPrint;

        @BindView(R.id.btn_make_finish)
        Button btnMakeFinish;

        @BindView(R.id.btn_distributy)
        Button mBtnDistributy;

        @BindView(R.id.tv_plaform_tag)
        TextView tvPlaformTag;

        @BindView(R.id.tv_tab_no)
        TextView tvTabNo;

        @BindView(R.id.btn_confirm_pickup)
        Button mBtnConfirmPickUp;

        /**
         * bind must complete before any field is read, because onBindViewHolder uses every field
         * without a null check.
         */
        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.btn_make_finish)
        void onMakeFinishClick() {
            if (mListener != null) {
                mListener.onUpdateFoodProStageNumber(getAdapterPosition());
            }
        }

        /**
         * Unlike the other handlers, this one posts the drawer event even when no listener is set.
         */
        @OnClick(R.id.btn_distributy)
        void onDistributyClick() {
            if (mListener != null) {
                mListener.onPlaform(getAdapterPosition());
            }
            postEvent(RecvOrderOpenDrawerEvent.getInstance());
        }

        /**
         * The row and the detail checkbox both end up here. The checkbox's checked state is
         * overwritten by renderOrderDetail on the next bind, so the model's isShowDetail is what
         * counts.
         */
        @OnClick({R.id.rl_container, R.id.chk_detail})
        void onContainerClick() {
            if (mListener != null) {
                mListener.onToggleDetail(getAdapterPosition());
            }
        }

        @OnClick(R.id.btn_accept)
        void onAcceptClick() {
            if (mListener != null) {
                mListener.onAccept(getAdapterPosition());
            }
        }

        @OnClick(R.id.btn_submit)
        void onSubmitClick() {
            if (mListener != null) {
                mListener.onSubmit(getAdapterPosition());
            }
        }

        @OnClick(R.id.btn_refund)
        void onRefundClick() {
            if (mListener != null) {
                mListener.onRefund(getAdapterPosition());
            }
        }

        @OnClick(R.id.btn_reject)
        void onRejectClick() {
            if (mListener != null) {
                mListener.onReject(getAdapterPosition());
            }
        }

        @OnClick(R.id.btn_confirm_delivering)
        void onConfirmDeliveringClick() {
            if (mListener != null) {
                mListener.onDelivering(getAdapterPosition());
            }
        }

        @OnClick(R.id.btn_confirm_delivered)
        void onConfirmDeliveredClick() {
            if (mListener != null) {
                mListener.onDelivered(getAdapterPosition());
            }
        }

        /**
         * Reports a pickup through onDelivered, the same callback the confirm-delivered button
         * uses, so the listener cannot tell the two apart by callback.
         */
        @OnClick(R.id.btn_confirm_pickup)
        void onConfirmPickUpClick() {
            if (mListener != null) {
                mListener.onDelivered(getAdapterPosition());
            }
        }

        @OnClick(R.id.btn_accept_refund_request)
        void onAcceptRefundClick() {
            if (mListener != null) {
                mListener.onAcceptRefund(getAdapterPosition());
            }
        }

        @OnClick(R.id.btn_reject_refund_request)
        void onRejectRefundClick() {
            if (mListener != null) {
                mListener.onRejectRefund(getAdapterPosition());
            }
        }

        @OnClick(R.id.btn_print)
        void onPrintClick() {
            if (mListener != null) {
                mListener.onPrint(getAdapterPosition());
            }
        }
    }

    /**
     * Maps the pay status to a caption resource; any other value shows the common unknown caption.
     */
    private int getPayStatusResId(int payStatus) {
        switch (payStatus) {
            case PayStatus.UNPAID:
                return R.string.caption_recv_order_pay_status_unpaid;
            case PayStatus.PAID:
                return R.string.caption_recv_order_pay_status_paid;
            case PayStatus.REFUNDED:
                return R.string.caption_recv_order_pay_status_refunded;
            default:
                return R.string.caption_common_unknown;
        }
    }
}
