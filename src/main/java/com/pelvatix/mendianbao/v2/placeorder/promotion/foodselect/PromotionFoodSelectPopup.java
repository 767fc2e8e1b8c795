/*
 * Lets the user pick foods for one promotion, up to a maximum, from one of three optional food
 * lists chosen by the select type. Everything works on a JSON round-trip copy of the promotion. A
 * tap on a candidate in the three-column grid raises that food's selected count and appends it to
 * the selected list, a remove tap lowers the count again, and a counter tracks the total against
 * the maximum. Confirming drops the unselected foods from the copy and hands the copy to the
 * listener; confirm and cancel both end in dismiss, which unbinds the views.
 */
package com.pelvatix.mendianbao.v2.placeorder.promotion.foodselect;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.IntDef;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.pelvatix.mendianbao.common.ui.util.ToastUtil;
import com.pelvatix.mendianbao.mdbcore.domain.model.promotionv2.ExecuteV2Model;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.misc.JsonUtil;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class PromotionFoodSelectPopup extends PopupWindow {

    /**
     * These values pick the source in the constructor: 2 uses the reduce list, 1 the present list,
     * and any other value, including 3, the food discount info.
     */
    public final static int SELECT_PRESENT_FOOD = 1;
    public final static int SELECT_REDUCE_FOOD = 2;
    public final static int SELECT_DISCOUNT_FOOD = 3;
    @IntDef({SELECT_PRESENT_FOOD, SELECT_REDUCE_FOOD, SELECT_DISCOUNT_FOOD})
    @Retention(RetentionPolicy.SOURCE)
    public @interface SelectType {
    }

    public interface OnSelectionConfirmListener {
        void onSelectionConfirmed(ExecuteV2Model promotion);
    }

    @BindView(R.id.mdbui_btn_partial_dialog_header_positive)
    Button mBtnPositive;
    @BindView(R.id.mdbui_tv_partial_dialog_header_title)
    TextView mTvTitle;

    @BindView(R.id.rv_promotion_food_select_selected_list)
    RecyclerView mRvSelected;
    @BindView(R.id.rv_promotion_food_select_candidate_list)
    RecyclerView mRvCandidate;
    @BindView(R.id.btn_promotion_food_select_confirm)
    Button mBtnConfirm;
    @BindView(R.id.tv_promotion_food_select_info)
    TextView mTvInfo;

    private final Context mContext;
    private final int mMaxCount;
    private final int mSelectType;
    private final ExecuteV2Model mPromotion;
    /**
     * This list belongs to the copied promotion, so the selected counts written on its items, and
     * the pruning done on confirm, are exactly what the listener receives.
     */
    private final List<ExecuteV2Model.SelectFoodList.OptionalFood> mCandidateFoodList;

    private final SelectedFoodAdapter mSelectedAdapter = new SelectedFoodAdapter();
    private final CandidateFoodAdapter mCandidateAdapter = new CandidateFoodAdapter();
    /**
     * Holds one entry per accepted tap, so a food chosen twice appears twice, and each entry is
     * the same object as in the candidate list.
     */
    private final List<ExecuteV2Model.SelectFoodList.OptionalFood> mDisplaySelectedList = new ArrayList<>();
    private OnSelectionConfirmListener mListener;
    /**
     * Stays equal to mDisplaySelectedList.size(), because the add and remove handlers change both
     * together.
     */
    private int mSelectedTotal = 0;
    private final Unbinder mUnbinder;

    public PromotionFoodSelectPopup(Context context, ExecuteV2Model promotion,
                                    @SelectType int selectType) {
        super(context);
        mContext = context;
        // Work on a deep copy so the caller's model stays untouched until confirmed
        mPromotion = JsonUtil.fromJson(JsonUtil.toJson(promotion), ExecuteV2Model.class);
        mSelectType = selectType;

        if (mSelectType == SELECT_REDUCE_FOOD) {
            mCandidateFoodList = mPromotion.getSelectReduceFoodList().getOptionalFood();
            mMaxCount = mPromotion.getSelectReduceFoodList().getMaxCount();
        } else if (mSelectType == SELECT_PRESENT_FOOD) {
            mCandidateFoodList = mPromotion.getSelectPresentFoodList().getOptionalFood();
            mMaxCount = mPromotion.getSelectPresentFoodList().getMaxCount();
        } else {
            mCandidateFoodList = mPromotion.getFoodDiscountInfo().getOptionalFood();
            mMaxCount = mPromotion.getFoodDiscountInfo().getMaxCount();
        }

        View view = LayoutInflater.from(context).inflate(R.layout.popup_place_order_promotion_food_select, null);
        this.setContentView(view);
        mUnbinder = ButterKnife.bind(this, view);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Being focusable and outside-touchable with a transparent background lets the popup take
        // input and close on taps outside it.
        this.setOutsideTouchable(true);
        this.setFocusable(true);
        this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        init();
    }

    @Override
    public void dismiss() {
        // Views are unbound before the window closes, so nothing may touch the bound fields
        // afterwards; dismiss must run only once per popup, because the unbinder throws on a
        // second call.
        mUnbinder.unbind();
        super.dismiss();
    }

    @OnClick(R.id.mdbui_btn_partial_dialog_header_negative)
    void onCancelClick() {
        dismiss();
    }

    @OnClick(R.id.btn_promotion_food_select_confirm)
    void onConfirmClick() {
        // Removing through the iterator prunes the copy's candidate list in place. For example,
        // counts 2, 0 and 1 leave two foods, the first of them chosen twice.
        Iterator<ExecuteV2Model.SelectFoodList.OptionalFood> iterator = mCandidateFoodList.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().getSelectedCount() <= 0) {
                iterator.remove();
            }
        }
        if (mListener != null) {
            mListener.onSelectionConfirmed(mPromotion);
        }
        // The listener receives the pruned copy before the popup closes; with no listener, the
        // selection is discarded.
        dismiss();
    }

    public void setOnSelectionConfirmListener(OnSelectionConfirmListener listener) {
        mListener = listener;
    }

    private void init() {
        mBtnPositive.setVisibility(View.INVISIBLE);
        mTvTitle.setText(mPromotion.getPromotion().getPromotionName());
        // Adapters and handlers are set up first, renderList then gives them their lists, and
        // onSelectionChanged sets the confirm button and remaining-count text for the empty start.
        initList();
        renderList();
        onSelectionChanged();
    }

    private void initList() {
        mSelectedAdapter.setOnRemoveClickListener(position -> {
            // The bounds check ignores stale positions, such as -1 when the row is no longer laid
            // out.
            if (position >= 0 && position < mDisplaySelectedList.size()) {
                ExecuteV2Model.SelectFoodList.OptionalFood food = mDisplaySelectedList.get(position);
                food.setSelectedCount(food.getSelectedCount() - 1);
                mSelectedTotal--;
                // Removing by position drops only that one entry, so a food chosen twice keeps one
                // entry and a count of one.
                mDisplaySelectedList.remove(position);
                mSelectedAdapter.notifyItemRemoved(position);
                onSelectionChanged();
            }
        });
        mRvSelected.setAdapter(mSelectedAdapter);
        mRvSelected.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(
                mContext, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(
                ContextCompat.getDrawable(mContext, R.drawable.shape_common_split_line));
        mRvSelected.addItemDecoration(itemDecoration);

        mCandidateAdapter.setOnItemClickListener(position -> {
            ExecuteV2Model.SelectFoodList.OptionalFood food = mCandidateFoodList.get(position);
            // For example, with a maximum of 3 and three accepted taps, mSelectedTotal is 3, so a
            // fourth tap only shows the limit toast and changes nothing.
            if (mSelectedTotal >= mMaxCount) {
                ToastUtil.showNegativeIconToast(
                        mContext, R.string.msg_promotion_selection_reached_max_count);
            } else {
                food.setSelectedCount(food.getSelectedCount() + 1);
                mSelectedTotal++;
                // The same food object is appended, so its raised count and the new row share one
                // model; the insert is reported at the new last index.
                mDisplaySelectedList.add(food);
                mSelectedAdapter.notifyItemInserted(mDisplaySelectedList.size() - 1);
                onSelectionChanged();
            }
        });
        mRvCandidate.setAdapter(mCandidateAdapter);
        mRvCandidate.setLayoutManager(new GridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false));
    }

    private void renderList() {
        // Both adapters keep these lists by reference, so later additions and removals only need
        // the item notifications above, not another setFoods.
        mSelectedAdapter.setFoods(mDisplaySelectedList);
        mCandidateAdapter.setFoods(mCandidateFoodList);
    }

    private void onSelectionChanged() {
        // Confirm is enabled only while something is selected, and the info text shows mMaxCount
        // minus mSelectedTotal; for example, 3 minus 1 shows 2 remaining.
        mBtnConfirm.setEnabled(!mDisplaySelectedList.isEmpty());
        mTvInfo.setText(
                String.format(
                        mContext.getString(R.string.caption_promotion_selection_remaining),
                        mMaxCount - mSelectedTotal));
    }
}
