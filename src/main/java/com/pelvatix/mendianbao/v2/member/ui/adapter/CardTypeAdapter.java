/*
 * Shows member card types in a RecyclerView with single selection: tapping a row reports its
 * position to an optional listener, marks that row selected and restyles all rows. Selection lives
 * in isClicks, a list of flags kept index-for-index with the card type list. setCardTypeParams
 * rebuilds both together with nothing selected, and the holder's click handler updates the flags.
 * Binding fills only the card type name and picks a selected or normal background, icon and text
 * color from the row's flag.
 */
package com.pelvatix.mendianbao.v2.member.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelvatix.mendianbao.mdbcore.domain.model.member.CardTypeParamsItemModel;
import com.pelvatix.mendianbao.v2.R;

import java.util.ArrayList;
import java.util.List;

public class CardTypeAdapter extends RecyclerView.Adapter<CardTypeAdapter.ViewHolder> {

    private List<CardTypeParamsItemModel> mCardTypeParams;
    private OperationListener mListener;
    /**
     * One flag per card type, in the same order and size as mCardTypeParams; at most one is true
     * after a tap.
     */
    private List<Boolean> isClicks;
    private Context context;

    /**
     * Receives the adapter position of the tapped row, before the selection flags are updated.
     */
    public interface OperationListener {
        void onCardTypeItemClick(int position);
    }

    public CardTypeAdapter(Context context) {
        this.context = context;
    }

    /**
     * The list must not be null, since its size is read at once. Every flag starts false, so a new
     * list clears any earlier selection; for three card types isClicks becomes false, false,
     * false.
     */
    public void setCardTypeParams(List<CardTypeParamsItemModel> cardTypeParams) {
        isClicks = new ArrayList<>();
        for (int i = 0; i < cardTypeParams.size(); i++) {
            isClicks.add(false);
        }
        mCardTypeParams = cardTypeParams;
        notifyDataSetChanged();
    }

    public void setOperationListener(OperationListener listener) {
        mListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent without attaching lets the row take the RecyclerView's
        // layout parameters.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_member_card_type, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        CardTypeParamsItemModel cardTypeParams = mCardTypeParams.get(position);
        holder.vipLevelNameTextView.setText(cardTypeParams.getCardTypeName());
        // The flag index matches position because isClicks was built from the same list; a
        // selected row gets the accent text color and checked icon, others dark grey and the
        // normal icon.
        if (isClicks.get(position)) {
            holder.relItem.setBackground(context.getResources().getDrawable(R.drawable.member_item_bg));
            holder.vipLevelImageView.setImageResource(R.drawable.ic_member_level_checked);
            holder.vipLevelNameTextView.setTextColor(context.getResources().getColor(R.color.colorAccent));
        } else {
            holder.relItem.setBackground(context.getResources().getDrawable(R.drawable.member_et_bg));
            holder.vipLevelImageView.setImageResource(R.drawable.ic_member_level_normal);
            holder.vipLevelNameTextView.setTextColor(context.getResources().getColor(R.color.dark_grey));
        }
    }

    @Override
    public int getItemCount() {
        return mCardTypeParams != null ? mCardTypeParams.size() : 0;
    }

    final class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rel_item)
        RelativeLayout relItem;
        @BindView(R.id.vip_level_imageView)
        ImageView vipLevelImageView;
        @BindView(R.id.vip_level_name_textView)
        TextView vipLevelNameTextView;
        @BindView(R.id.vip_level_default_textView)
        TextView vipLevelDefaultTextView;
        @BindView(R.id.vip_price_textView)
        TextView vipPriceTextView;
        @BindView(R.id.discount_textView)
        TextView discountTextView;
        @BindView(R.id.point_rate_textView)
        TextView pointRateTextView;

        ViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields and wires the click on rel_item to onItemClick through
            // the matching binding class.
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.rel_item)
        void onItemClick() {
            // The listener is optional; without one the tap still changes the selection.
            if (mListener != null) {
                mListener.onCardTypeItemClick(getAdapterPosition());
            }
            // Clearing every flag before setting one keeps selection single: with three rows and
            // row 0 selected, tapping row 2 leaves false, false, true.
            for (int i = 0; i < isClicks.size(); i++) {
                isClicks.set(i, false);
            }
            isClicks.set(getAdapterPosition(), true);
            // A full refresh rebinds all rows, so the old selection loses its highlight and the
            // new one gains it.
            notifyDataSetChanged();
        }
    }
}
