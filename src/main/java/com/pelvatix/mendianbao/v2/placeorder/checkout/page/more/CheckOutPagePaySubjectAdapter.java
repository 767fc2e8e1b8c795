/*
 * Shows pay subjects as a single-choice list. Tapping a row records its position as selected,
 * redraws every row so only that one has the selected view state, then notifies an optional
 * listener. The selection is an index into the current list; it is reset to -1 whenever a new list
 * is set, and callers read it through getSelectedPosition.
 */
package com.pelvatix.mendianbao.v2.placeorder.checkout.page.more;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvatix.mendianbao.mdbcore.domain.model.base.PaySubjectModel;
import com.pelvatix.mendianbao.v2.R;

import java.util.List;

public class CheckOutPagePaySubjectAdapter extends RecyclerView.Adapter<CheckOutPagePaySubjectAdapter.ViewHolder> {

    private static final String LOG_TAG = "CheckOutPagePaySubjectAdapter";

    private List<PaySubjectModel> mSubjects;

    /**
     * -1 means nothing is selected; for example, after the third row is tapped it is 2 until
     * another tap or a new list.
     */
    private int mSelectedPosition = -1;

    private OnItemClickListener mListener;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_check_out_page_subject, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // Every bind recomputes the highlight, so the full redraw in setSelected clears the row
        // that was selected before.
        holder.itemView.setSelected(position == mSelectedPosition);

        PaySubjectModel subject = mSubjects.get(position);
        holder.mTvName.setText(subject.getSubjectName());
    }

    @Override
    public int getItemCount() {
        return (null == mSubjects) ? 0 : mSubjects.size();
    }

    public void setPaySubjects(List<PaySubjectModel> subjects) {
        mSubjects = subjects;
        // Reset so that an index chosen in the old list cannot point at a different subject in the
        // new one.
        mSelectedPosition = -1;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    public void setSelected(int position) {
        mSelectedPosition = position;
        notifyDataSetChanged();
    }

    public int getSelectedPosition() {
        return mSelectedPosition;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_check_out_page_subject_name)
        TextView mTvName;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(v -> {
                // This can be NO_POSITION (-1) if the row is tapped while a layout is pending, and
                // then nothing ends up selected.
                int position = getAdapterPosition();
                adapter().setSelected(position);
                if (null != adapter().mListener) {
                    adapter().mListener.onItemClick(position);
                }
            });
        }

        private CheckOutPagePaySubjectAdapter adapter() {
            return CheckOutPagePaySubjectAdapter.this;
        }
    }
}
