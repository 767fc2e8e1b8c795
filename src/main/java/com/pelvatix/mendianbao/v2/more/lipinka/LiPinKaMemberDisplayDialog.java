/*
 * Shows a member-card list model's records in a dialog and passes the card the user taps to a
 * listener before closing. onCreate sets the layout, binds views with ButterKnife and calls init.
 * init hides the positive header button, attaches a vertical RecyclerView and fills it from the
 * model. A row tap goes from the ViewHolder to selectedCardModel, which notifies the listener when
 * one is set and then dismisses the dialog. The negative header button dismisses without
 * notifying, so the listener must be set before a tap to get a result.
 */
package com.pelvatix.mendianbao.v2.more.lipinka;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelvatix.mendianbao.mdbcore.domain.model.member.MemberCardDetailModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.MemberCardListModel;
import com.pelvatix.mendianbao.v2.R;

import java.util.ArrayList;
import java.util.List;

public class LiPinKaMemberDisplayDialog extends Dialog {


    @BindView(R.id.rcv_member)
    RecyclerView rcvMember;

    @BindView(R.id.btn_dialog_header_positive)
    View
            btn_dialog_header_positive
            ;

    /**
     * This may stay null, in which case tapping a card just closes the dialog.
     */
    OnConfirmListener mListener;
    Adapter mMemberCardListAdapter;
    /**
     * Only init reads this, so a null record list here would make getItemCount throw once the list
     * lays out.
     */
    MemberCardListModel cardListModel;



    public void setMListener(OnConfirmListener listener) {
        mListener = listener;
    }

    public LiPinKaMemberDisplayDialog(Context context, MemberCardListModel cardListModel) {
        super(context, R.style.common_dialog_large);
        // Outside touches are ignored, so the UI closes the dialog through a row tap or the
        // negative header button.
        this.setCanceledOnTouchOutside(false);
        this.cardListModel = cardListModel;
    }

    /**
     * The listener runs before dismiss, so it receives the model while the dialog is still
     * showing.
     */
    public void selectedCardModel(MemberCardDetailModel model) {
        if (mListener != null)
        {
            mListener.onItemClick(model);
        }
        this.dismiss();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_lipinka_member_card_selected);
        // Binding must follow setContentView because the views are looked up in the window
        // content, and init relies on the bound fields.
        ButterKnife.bind(this);
        init();
    }

    /**
     * A non-static inner class, so its holders can call the dialog's selectedCardModel directly.
     */
    class Adapter extends RecyclerView.Adapter<Adapter.ViewHolder>{

        private Context mContext;

        List<MemberCardDetailModel>  mCards = new ArrayList<>();

        /**
         * Keeps the caller's list reference rather than copying it, then redraws every row.
         */
        void renderData(List<MemberCardDetailModel> details){
            mCards = details;
            notifyDataSetChanged();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Captured here because onBindViewHolder needs a context for string resources, and
            // binding always follows holder creation.
            mContext = parent.getContext();
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_member_list, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            holder.tvCardName.setText(mCards.get(position).getCardTypeName());
            // The caption string is joined directly to the card number, so any separator must be
            // part of the resource text.
            holder.tvCardNumber.setText(mContext.getString(R.string.caption_membe_card_no) + mCards.get(position).getCardNO());
            holder.tvCardLevel.setText(mCards.get(position).getCardLevelName());

            holder.tvCardPoint.setText(mCards.get(position).getPointBalance().toPlainString());
            holder.tvCardBalance.setText(mCards.get(position).getCardBalance().toPlainString());

            holder.tvCardIntroduce.setText(mContext.getString(R.string.caption_membe_card_status) + mCards.get(position).getCardNotCanUsingNotes());
            // The point row is hidden for every card even though tvCardPoint was just filled.
            holder.linPoint.setVisibility(View.GONE);

        }

        @Override
        public int getItemCount() {
            return mCards.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.tv_card_name )
            TextView tvCardName ;

            @BindView(R.id.tv_card_level)
            TextView tvCardLevel ;

            @BindView(R.id.tv_card_number )
            TextView tvCardNumber ;

            @BindView(R.id.tv_card_introduce )
            TextView tvCardIntroduce;

            @BindView(R.id.tv_card_balance )
            TextView tvCardBalance;

            @BindView(R.id.tv_card_point )
            TextView tvCardPoint ;

            @BindView(R.id.tv_card_balance_can_use)
            TextView tvCardBalanceCanUse;

            @BindView(R.id.rel_item)
            RelativeLayout relItem;

            @BindView(R.id.lin_point)
            LinearLayout linPoint ;

            public ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }

            /**
             * The position is read at tap time, so it follows the row's current place in the
             * adapter rather than the place where it was bound.
             */
            @OnClick(R.id.rel_item)
            void onItemClick(){
                selectedCardModel(mCards.get(getAdapterPosition()));
            }
        }
    }


    /**
     * Closes without calling the listener, so the caller gets no selection.
     */
    @OnClick(R.id.btn_dialog_header_negative)
    void onCancelClick(){
        dismiss();
    }



    private void init() {

        // Tapping a row already confirms the choice, so the positive header button is hidden.
        btn_dialog_header_positive.setVisibility(View.GONE);

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        rcvMember.setLayoutManager(manager);
        // The null check creates the adapter and loads the data once. The layout manager, however,
        // is replaced on each call.
        if (mMemberCardListAdapter == null) {
            mMemberCardListAdapter = new Adapter();
            rcvMember.setAdapter(mMemberCardListAdapter);
            mMemberCardListAdapter.renderData(cardListModel.getRecords());
        }


    }


    public interface OnConfirmListener{
        void onItemClick(MemberCardDetailModel model);
    }


}
