/*
 * Backs a list widget of pay subjects in which at most one row is marked selected. setPaySubjects
 * swaps in a new list and clears the selection. setSelectedPosition or setSelectedPaySubjectModel
 * then pick a row. getView renders every row through renderCategory and flags the row whose index
 * equals mSelectedPosition. Of the two selection methods, only setSelectedPosition reports the
 * choice to the OnSelectListener.
 */
package com.pelvatix.mendianbao.v2.placeorder.checkout.pagev2;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvatix.mendianbao.common.ui.style.PaySubjectStyleUtil;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.PaySubjectModel;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.app.App;

import java.util.ArrayList;
import java.util.List;

public class PaySubjectV2Adapter extends BaseAdapter {
    private List<PaySubjectModel> mPaySubjects = new ArrayList<>();
    private OnSelectListener mListener;
    /**
     * -1 means no row is selected; any other value is an index into mPaySubjects.
     */
    private int mSelectedPosition = -1;

    /**
     * The icon and the tag strip colour come from PaySubjectStyleUtil, keyed on the group name,
     * and the icon also on the subject key. Selection is expressed only through the container's
     * selected state.
     */
    private void renderCategory(ViewHolder holder, PaySubjectModel model, boolean selected) {
        int color = PaySubjectStyleUtil.getCategoryColorByGroupName(App.getContext(), model.getSubjectGroupName());
        Drawable paySubjectIconByName = PaySubjectStyleUtil.getPaySubjectIconByName(App.getContext(), model.getSubjectGroupName(), model.getSubjectKey(), true);
        holder.mIvIcon.setImageDrawable(paySubjectIconByName);
        holder.mTvTitle.setText(model.getSubjectName());
        holder.mVgContainer.setSelected(selected);
        holder.mItemTagb.setBackgroundColor(color);
    }

    /**
     * Stores the given list itself and resets to no selection. Because -1 is passed, the listener
     * is not called.
     */
    public void setPaySubjects(List<PaySubjectModel> paySubjects) {
        mPaySubjects = paySubjects;
        setSelectedPosition(-1);
        notifyDataSetChanged();
    }

    public void setOnSelectListener(OnSelectListener listener) {
        mListener = listener;
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return mPaySubjects == null ? 0 : mPaySubjects.size();
    }

    @Override
    public Object getItem(int position) {
        return mPaySubjects.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PaySubjectModel model = mPaySubjects.get(position);
        ViewHolder holder;
        // A row is inflated only when no recycled view is offered. The holder is kept in the
        // view's tag, so recycled rows skip the view lookups.
        if (convertView == null) {
            convertView = View.inflate(parent.getContext(), R.layout.item_checkout_page_pay_subject, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        renderCategory(holder, model, position == mSelectedPosition);

        return convertView;
    }

    /**
     * The listener fires only for an index of 0 or more, and that index must be below the list
     * size or get throws. Passing -1 just clears the mark.
     */
    public void setSelectedPosition(int selectedPosition) {
        mSelectedPosition = selectedPosition;
        if (mSelectedPosition >= 0 && mListener != null) {
            mListener.onSelect(mPaySubjects.get(mSelectedPosition));
        }
        notifyDataSetChanged();
    }

    /**
     * Matches by subject name, not by key. With duplicate names the last match wins, and with no
     * match the previous selection stays. Unlike setSelectedPosition, this method never notifies
     * the listener.
     */
    public void setSelectedPaySubjectModel(PaySubjectModel _ItemModel) {
        for (int i = 0; i < mPaySubjects.size(); i++) {
            if (mPaySubjects.get(i).getSubjectName().equals(_ItemModel.getSubjectName()))
                mSelectedPosition = i;
        }
        notifyDataSetChanged();

    }

    static class ViewHolder {
        @BindView(R.id.vg_item_checkout_page_pay_subject_container)
        ViewGroup mVgContainer;
        @BindView(R.id.iv_item_checkout_page_pay_subject_icon)
        ImageView mIvIcon;
        @BindView(R.id.tv_item_checkout_page_pay_subject_title)
        TextView mTvTitle;
        @BindView(R.id.iv_item_tab)
        ImageView mItemTagb;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public interface OnSelectListener {
        void onSelect(PaySubjectModel model);
    }
}
