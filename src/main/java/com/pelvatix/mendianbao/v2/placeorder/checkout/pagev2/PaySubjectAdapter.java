/*
 * Shows pay subjects as colored tiles in a RecyclerView and tracks at most one selected position.
 * A selected tile swaps its colors: a white background with the category color for text, and the
 * reverse when not selected. setSelectedPosition refreshes the old and new rows and reports the
 * new item to OnSelectListener. A tap on a tile's container calls setSelectedPosition with the
 * holder's position. setPaySubjects clears the selection, while setSelectedPaySubjectModel selects
 * a tile by name without calling the listener.
 */
package com.pelvatix.mendianbao.v2.placeorder.checkout.pagev2;

import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelvatix.mendianbao.common.ui.style.PaySubjectStyleUtil;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.PaySubjectModel;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.app.App;

import java.util.List;

public class PaySubjectAdapter extends RecyclerView.Adapter<PaySubjectAdapter.ViewHolder> {

    private List<PaySubjectModel> mPaySubjects;
    /**
     * -1 means no selection, and any value of 0 or more is an index into mPaySubjects.
     */
    private int mSelectedPosition = -1;
    private OnSelectListener mListener;
    /**
     * The white color is read once when the adapter is built. It serves as the selected background
     * and as the unselected text color.
     */
    private final int mColorSelected = ContextCompat.getColor(App.getContext(), R.color.mdbui_white);

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_checkout_page_pay_subject, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        PaySubjectModel payment = mPaySubjects.get(position);
        // A row counts as selected only when its position equals mSelectedPosition, so at most one
        // row renders as selected.
        renderCategory(holder, payment, position == mSelectedPosition);
        holder.mTvTitle.setText(payment.getSubjectName());
    }

    private void renderCategory(ViewHolder holder, PaySubjectModel payment, boolean isSelected) {
        int color = PaySubjectStyleUtil.getCategoryColorByGroupName(App.getContext(), payment.getSubjectGroupName());
        // For a category color C, an unselected tile gets background C and white text, and a
        // selected tile gets a white background and text C. The icon lookup is also told whether
        // the tile is selected.
        holder.mVgContainer.setBackgroundColor(isSelected ? mColorSelected : color);
        holder.mTvTitle.setTextColor(isSelected ? color : mColorSelected);
        Drawable drawable =
                PaySubjectStyleUtil.getPaySubjectIconByName(App.getContext(), payment.getSubjectGroupName(), payment.getSubjectKey(), isSelected);
        holder.mIvIcon.setImageDrawable(drawable);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are bound before setPaySubjects is called.
        return mPaySubjects == null ? 0 : mPaySubjects.size();
    }

    public void setPaySubjects(List<PaySubjectModel> paymentSubjects) {
        mPaySubjects = paymentSubjects;
        // The selection is reset before the data-set refresh, so an old index never carries over
        // to the new list. Because the new value is -1, the listener is not called.
        setSelectedPosition(-1);
        notifyDataSetChanged();
    }

    public void setOnSelectListener(OnSelectListener listener) {
        mListener = listener;
    }
    
    /**
     * Moving from 2 to 5 refreshes rows 2 and 5 and then calls onSelect with item 5. Passing -1
     * refreshes only the old row and does not call the listener. Passing the current position
     * again refreshes that row and calls the listener again.
     */
    public void setSelectedPosition(int position) {
        int lastSelected = mSelectedPosition;
        mSelectedPosition = position;
        if (lastSelected >= 0) {
            notifyItemChanged(lastSelected);
        }
        if (mSelectedPosition >= 0) {
            notifyItemChanged(mSelectedPosition);
            if (mListener != null) mListener.onSelect(mPaySubjects.get(mSelectedPosition));
        }
    }

    /**
     * Matches on subject name and scans the whole list, so the last matching index becomes
     * selected. With no match the selection stays as it was. The old row and the new row are
     * refreshed, and onSelect is not called.
     */
    public void setSelectedPaySubjectModel(PaySubjectModel model) {
        int lastSelected = mSelectedPosition;
        for (int i = 0; i < mPaySubjects.size(); i++) {
            if (mPaySubjects.get(i).getSubjectName().equals(model.getSubjectName())) {
                if (mSelectedPosition >= 0) {
                    notifyItemChanged(mSelectedPosition);
                }
                mSelectedPosition = i;
            }
        }

        if (lastSelected >= 0) {
            notifyItemChanged(lastSelected);
        }
        if (mSelectedPosition >= 0) {
            notifyItemChanged(mSelectedPosition);
        }

    }

    /**
     * Receives the model at the newly selected position after a tap or a setSelectedPosition call
     * with an index of 0 or more.
     */
    public interface OnSelectListener {

        void onSelect(PaySubjectModel paymentSubjectModel);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.vg_item_checkout_page_pay_subject_container)
        ViewGroup mVgContainer;
        @BindView(R.id.iv_item_checkout_page_pay_subject_icon)
        ImageView mIvIcon;
        @BindView(R.id.tv_item_checkout_page_pay_subject_title)
        TextView mTvTitle;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.vg_item_checkout_page_pay_subject_container)
        void onDeleteClick() {
            // getAdapterPosition returns -1 while the holder has no adapter position, which clears
            // the selection without calling the listener.
            setSelectedPosition(getAdapterPosition());
        }

    }
}
