/*
 * Holds the state and requests behind sending gift vouchers to a member: a card lookup by number
 * or phone, loading the gift items that can be sent, fetching the rule of the chosen item, and
 * sending that item to a card. Each request method calls its RequestResponseLinstener first with
 * loading true and no data, then once with loading false and either the result or an error. The
 * order of calls matters: getCanusegiftcard fills the static mCanusegiftcardEntity and rebuilds
 * the static manger, whose selected item getGiftrule and sendgiftcard read. sendgiftcard also
 * needs cardDetailModel set through setCardDetailModel. CouponsAdapter separately shows a list of
 * VoucherModel rows.
 */
package com.pelvatix.mendianbao.v2.more.testcoupons.fragment;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvatix.mendianbao.mdbcore.domain.interactor.DefaultObserver;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.crm.GetCanusegiftcardUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.crm.GetGiftruleUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.crm.GetMemberCardUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.crm.SendgiftcardUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.MemberCardDetailModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.MemberCardListModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.VoucherModel;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member.CanusegiftcardEntity;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member.GiftruleEntity;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member.SendgiftcardEntity;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.app.App;
import com.pelvatix.mendianbao.v2.base.ui.misc.TimeUtil;
import com.pelvatix.mendianbao.v2.base.ui.misc.ValueUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CouponsSendManger {
    /**
     * Static, so it is shared by every instance. The last gift load replaces it, even when that
     * load has no gift items.
     */
    public static CanusegiftcardEntity mCanusegiftcardEntity;
    /**
     * Rebuilt only when a gift load returns items. getGiftrule and sendgiftcard read its selected
     * item, so both need an earlier successful getCanusegiftcard.
     */
    public static VoucherSelectManger manger;
    public CouponsAdapter couponsAdapter = new CouponsAdapter();
    MemberCardListModel memberCardListModel;
    MemberCardDetailModel cardDetailModel;
    private GetMemberCardUseCase mGetMemberCardUseCase =
        App.getMdbService().create(GetMemberCardUseCase.class);
    private GetCanusegiftcardUseCase mGetCanusegiftcardUseCase =
        App.getMdbService().create(GetCanusegiftcardUseCase.class);
    private GetGiftruleUseCase mGetGiftruleUseCase =
        App.getMdbService().create(GetGiftruleUseCase.class);
    private SendgiftcardUseCase mSendgiftcardUseCase =
        App.getMdbService().create(SendgiftcardUseCase.class);

    public void setMemberCardListModel(MemberCardListModel model) {
        this.memberCardListModel = model;
    }

    public void setCardDetailModel(MemberCardDetailModel cardDetailModel) {
        this.cardDetailModel = cardDetailModel;
    }

    public MemberCardDetailModel getCardDetailModel() {
        return cardDetailModel;
    }

    /**
     * Needs a list model from a successful lookup, because a failed lookup sets
     * memberCardListModel to null.
     */
    public int countOfMember() {
        return memberCardListModel.getRecords().size();
    }

    /**
     * Returns the first record, or null when the lookup found no cards.
     */
    public MemberCardDetailModel firstMemberInfo() {
        return memberCardListModel.getRecords().size() > 0 ?
            memberCardListModel.getRecords().get(0) : null;
    }

    /**
     * An empty number returns at once without any callback. Otherwise the chosen card is cleared
     * before the request, so a send can't go to an earlier member while the new lookup runs.
     */
    public void getMemberInformation(String cardNO, RequestResponseLinstener linstener) {
        if (TextUtils.isEmpty(cardNO)) return;
        cardDetailModel = null;
        linstener.callBack(null, true, null);
        // On success the list model is replaced, and on error it is nulled. Neither path picks a
        // card, which is left to setCardDetailModel.
        mGetMemberCardUseCase.execute(new DefaultObserver<MemberCardListModel>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                memberCardListModel = null;
                linstener.callBack(null, false, e);
            }

            @Override
            public void onNext(MemberCardListModel memberCardListModel) {
                super.onNext(memberCardListModel);
                setMemberCardListModel(memberCardListModel);
                linstener.callBack(memberCardListModel, false, null);
            }
        }, new GetMemberCardUseCase.Params.Builder()
            .cardNoOrMobile(cardNO)
            .cardSerialNumber("")
            .needCardDiscountParam("1")
            .needCardAdditional("1")
            .needCustomerDetailInfo("1")
            .needSaveMoneySetIDs("0")
            .needCardTypeCrmParams("1")
            .needVoucherList("1")
            .needCardInterest("1")
            .sourceType("20")
            .sourceWay("0")
            .source("PC")
            .build());
    }

    public void getCanusegiftcard(RequestResponseLinstener linstener) {

        linstener.callBack(null, true, null);

        // The map stays empty, so this request takes no parameters from here.
        HashMap<String, Object> map = new HashMap<>();

        mGetCanusegiftcardUseCase.execute(new DefaultObserver<CanusegiftcardEntity>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                linstener.callBack(null, false, e);
            }

            @Override
            public void onNext(CanusegiftcardEntity canusegiftcardEntity) {
                super.onNext(canusegiftcardEntity);
                // Stored before preparVoucherData runs, because that method reads this static
                // field.
                mCanusegiftcardEntity = canusegiftcardEntity;
                // A null or empty gift list is reported as an error with the localized no-data
                // message. manger is not rebuilt then and keeps any earlier selection.
                if (canusegiftcardEntity.getData().getGiftData() != null && canusegiftcardEntity.getData().getGiftData().size() != 0) {
                    preparVoucherData();
                    linstener.callBack(canusegiftcardEntity, false, null);
                } else {
                    linstener.callBack(null, false, new Throwable(App.getContext().getString(R.string.caption_more_test_coupons_and_send_no_quan_data)));
                }
            }
        }, map);

    }

    public void getGiftrule(RequestResponseLinstener linstener) {

        linstener.callBack(null, true, null);

        Map<String, Object> map = new HashMap<>();
        // Both values come from the item selected in manger, which must exist and hold a
        // selection.
        map.put("giftItemID", manger.getSelectedItem().getGiftData().getGiftItemID());
        map.put("giftType", manger.getSelectedItem().getGiftData().getGiftType());

        mGetGiftruleUseCase.execute(new DefaultObserver<GiftruleEntity>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);

                linstener.callBack(null, false, e);
            }

            @Override
            public void onNext(GiftruleEntity entity) {
                super.onNext(entity);

                linstener.callBack(entity, false, null);
            }
        }, map);
    }

    public void sendgiftcard(String giftNum, String validUntilDays, RequestResponseLinstener linstener) {

        linstener.callBack(null, true, null);

        // Only giftNum and validUntilDays change per call. The effect values are fixed, and the
        // card fields come from cardDetailModel, which must be set beforehand.
        Map<String, Object> map = new HashMap<>();
        map.put("validUntilDays", validUntilDays);
        map.put("giftNum", giftNum);

        map.put("effectGiftTimeHours", 0);
        map.put("effectType", 1);
        map.put("cardID", cardDetailModel.getCardID());
        map.put("cardTypeID", cardDetailModel.getCardTypeID());
        map.put("cardNo", cardDetailModel.getCardNO());
        map.put("giftItemID", manger.getSelectedItem().getGiftData().getGiftItemID());

        mSendgiftcardUseCase.execute(new DefaultObserver<SendgiftcardEntity>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);

                linstener.callBack(null, false, e);
            }

            @Override
            public void onNext(SendgiftcardEntity entity) {
                super.onNext(entity);

                linstener.callBack(entity, false, null);
            }
        }, map);
    }

    /**
     * Replaces the selection manager with a new one loaded from the stored gift list, so any
     * earlier selection is discarded.
     */
    private void preparVoucherData() {
        manger = new VoucherSelectManger();
        manger.loadData(mCanusegiftcardEntity.getData().getGiftData());
    }

    /**
     * The loading-true call always carries null data. The loading-false call carries either data
     * or an error, never both, in every method here.
     */
    public interface RequestResponseLinstener<T> {
        void callBack(T data, boolean loading, Throwable e);
    }

    public class CouponsAdapter extends RecyclerView.Adapter<CouponsAdapter.ViewHolder> {

        private List<VoucherModel> mVoucherLst = new ArrayList<>();

        /**
         * Keeps the given list itself instead of a copy and redraws every row.
         */
        public void renderData(List<VoucherModel> data) {
            mVoucherLst = data;
            notifyDataSetChanged();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_coupons_send, parent, false);
            ViewHolder viewHolder = new ViewHolder(v);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            VoucherModel voucher = mVoucherLst.get(position);
            holder.name.setText(voucher.getVoucherName());

            BigDecimal voucherValue = voucher.getVoucherValue();
            BigDecimal giftCount = voucher.getGiftCount();
            // The money text joins the currency symbol, the value, and the count with its caption
            // in parentheses. A value of 10.00 and a count of 2 give the symbol, then "10.00 (2",
            // then the count caption and ")".
            String money = ValueUtil.getCurrencySymbol() + voucherValue + " (" + giftCount + App.getContext().getString(R.string.caption_member_gif_value_count) + ")";
            holder.money.setText(money);
            String validDate = voucher.getVoucherValidDate();
            String prefix = App.getContext().getString(R.string.caption_menber_verification_send_voucher_date);
            // The label prefix is put in front of the valid date as returned by
            // TimeUtil.dateFormat.
            String date = prefix + TimeUtil.dateFormat(validDate);
            holder.date.setText(date);
        }

        @Override
        public int getItemCount() {
            return mVoucherLst.size();
        }

        /**
         * Its three TextViews are filled by ButterKnife.bind in the constructor, so they are ready
         * before onBindViewHolder uses them.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.name)
            TextView name;
            @BindView(R.id.money)
            TextView money;
            @BindView(R.id.date)
            TextView date;

            public ViewHolder(View itemView) {
                super(itemView);

                ButterKnife.bind(this, itemView);
            }
        }
    }
}
