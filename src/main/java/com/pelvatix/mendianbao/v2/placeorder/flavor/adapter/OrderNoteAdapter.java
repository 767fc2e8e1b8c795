/*
 * RecyclerView adapter for order notes that uses either a bar or a grid item layout, fixed at
 * construction. On each bind it shows the note's name in the configured language. Notes of type
 * "20" also get a one-line name and a formatted add-on price. Taps are reported by adapter
 * position to one optional listener, matching the order of the list passed to setOrderNotes.
 */
package com.pelvatix.mendianbao.v2.placeorder.flavor.adapter;

import android.content.Context;
import android.support.annotation.IntDef;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvatix.mendianbao.mdbcore.domain.model.base.OrderNoteModel;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.app.App;
import com.pelvatix.mendianbao.v2.base.ui.misc.ValueUtil;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

public class OrderNoteAdapter extends RecyclerView.Adapter<OrderNoteAdapter.ViewHolder> {
    private static final String LOG_TAG = OrderNoteAdapter.class.getSimpleName();

    private List<OrderNoteModel> mNotes;
    private final int mLayoutType;

    private OnItemClickListener mListener;

    /**
     * The layout type is final, so switching between bar and grid needs a new adapter.
     */
    public OrderNoteAdapter(@LayoutType int layoutType) {
        mLayoutType = layoutType;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        // Any value other than LAYOUT_TYPE_BAR falls back to the grid layout.
        View view = mLayoutType == LAYOUT_TYPE_BAR ? inflater.inflate(R.layout.item_flavor_panel_flavor_bar, parent, false) :
                inflater.inflate(R.layout.item_flavor_panel_flavor_grid, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        OrderNoteModel note = mNotes.get(position);
        // Both branches reset max lines and price visibility, so a recycled holder never keeps
        // state from another note type. Like filterFlavors, this calls equals on getNotesType()
        // directly.
        if (note.getNotesType().equals("20")) {
            holder.mTvName.setMaxLines(1);
            holder.mTvPrice.setVisibility(View.VISIBLE);
            // getAddPriceValue is shown only for type "20" notes, formatted through ValueUtil.
            holder.mTvPrice.setText(ValueUtil.formatPrice(note.getAddPriceValue()));
        } else {
            holder.mTvName.setMaxLines(2);
            holder.mTvPrice.setVisibility(View.GONE);
        }
        // The language index is read on every bind, so a config change shows after the next
        // redraw.
        int langIndex = App.getMdbConfig().getLangIndex();
        holder.mTvName.setText(note.getNotesName(langIndex));
    }

    @Override
    public int getItemCount() {
        // Returns zero for a null list, so the adapter can be attached before notes arrive.
        return mNotes == null ? 0 : mNotes.size();
    }

    public void setOrderNotes(List<OrderNoteModel> notes) {
        mNotes = notes;
        // Keeps the caller's list reference and refreshes every row.
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    /**
     * Allowed values for the constructor argument; BAR selects the bar layout and GRID the grid
     * layout.
     */
    public static final int LAYOUT_TYPE_BAR = 0;
    public static final int LAYOUT_TYPE_GRID = 1;

    /**
     * With source retention, the annotation only lets lint check the constructor argument and has
     * no effect at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({LAYOUT_TYPE_BAR, LAYOUT_TYPE_GRID})
    public @interface LayoutType {

    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_flavor_name)
        TextView mTvName;
        @BindView(R.id.tv_flavor_price)
        TextView mTvPrice;

        ViewHolder(final View view) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(v -> {
                // Skips taps when no listener is set or when the holder is not bound to a
                // position.
                if (mListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                    mListener.onItemClick(getAdapterPosition());
                }
            });
        }
    }
}
