/*
 * Draws one note group as a header (group name plus a selection hint) above a horizontal
 * RecyclerView of tappable note chips. renderData hands the group to both this view and
 * NoteGroupAdapter, builds the header and refreshes the list; reloadData redraws the same group
 * after its state changes. A tap on a chip that is not disabled goes through addFoodNote to
 * FoodTasteMethodManger.preAddTasteMethod, then to the optional FoodTasteGroupViewDelegate. Chip
 * styling and the remaining-count hint both come from each item's disabled flag and working flag
 * isSelected2.
 */
package com.pelvatix.mendianbao.v2.placeorder.menu.menugrid.foodtastemethod;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelvatix.mendianbao.mdbcore.domain.model.base.OrderNoteModel;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.app.App;
import com.ruffian.library.RTextView;

import java.math.BigDecimal;
import java.util.List;

public class FoodTasteGroupView extends FrameLayout {
    FoodTaseteMethodGroup group;

    RecyclerView noteGroup;
    TextView note_name;
    TextView group_note_selected_info;
    private NoteGroupAdapter itemAdapter;
    /**
     * Must be set with setMFoodTasteMethodManger before any chip is tapped, because addFoodNote
     * calls it without a null check.
     */
    private FoodTasteMethodManger mFoodTasteMethodManger;

    public void setCallBack(FoodTasteGroupViewDelegate callBack) {
        this.callBack = callBack;
    }

    private FoodTasteGroupViewDelegate callBack;

    public void setMFoodTasteMethodManger(FoodTasteMethodManger mFoodTasteMethodManger) {
        this.mFoodTasteMethodManger = mFoodTasteMethodManger;
    }

    public interface FoodTasteGroupViewDelegate {
        void callBack();
    }

    public FoodTasteGroupView(@NonNull Context context) {
        this(context, null);
    }

    public FoodTasteGroupView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // With attachToRoot true, the layout is added to this FrameLayout, so rootView is this
        // view and the lookups below search its children.
        View rootView = layoutInflater.inflate(R.layout.set_food_sub_food_cook_method_note_group_list_item, this, true);
        noteGroup = rootView.findViewById(R.id.note_group_container);
        note_name = rootView.findViewById(R.id.note_name);
        group_note_selected_info = rootView.findViewById(R.id.group_note_selected_info);

        itemAdapter = new NoteGroupAdapter();
        // Chips scroll in a single horizontal row; the adapter is created without a group and only
        // gets one in renderData.
        noteGroup.setHasFixedSize(true);
        LinearLayoutManager horizontalList = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        noteGroup.setLayoutManager(horizontalList);
        noteGroup.setAdapter(itemAdapter);
    }

    /**
     * The callback fires after the manager has handled the item, so the owner sees the updated
     * state; a null callback is skipped.
     */
    public void addFoodNote(FoodTaseteMethodGroup group, FoodTasteMethodModel model) {
        mFoodTasteMethodManger.preAddTasteMethod(group, model);
        if (callBack != null) {
            callBack.callBack();
        }
    }

    /**
     * Redraws the header and rebinds every chip for the current group without replacing it.
     */
    public void reloadData() {
        renderGroup();
        itemAdapter.notifyDataSetChanged();
    }

    /**
     * Builds the hint from limit: null or notLimit clears it, rangeLimit and mandatoryLimit build
     * it, and any other value leaves the previous text in place.
     */
    public void renderGroup() {
        FoodTaseteMethodGroup tasteMethodGroup = group;
        if (tasteMethodGroup == null) {
            return;
        }
        note_name.setText(tasteMethodGroup.getGroupName());
        String limit = tasteMethodGroup.getLimit();
        if (limit == null) {
            group_note_selected_info.setText("");
            return;
        }
        if (limit.equals(FoodTaseteMethodGroup.LIMIT_TYPE_NOT_LIMIT)) {
            group_note_selected_info.setText("");
            return;
        }
        if (limit.equals(FoodTaseteMethodGroup.LIMIT_TYPE_RANGE_LIMIT) || limit.equals(FoodTaseteMethodGroup.LIMIT_TYPE_MANDATORY_LIMIT)) {
            String maxNum = tasteMethodGroup.getMaxNum();
            String minNum = tasteMethodGroup.getMinNum();
            String tips = "";
            // Equal bounds show one number, otherwise a "min-max" range; for example, minNum "1"
            // and maxNum "3" format the need string with "1-3".
            if (maxNum.equals(minNum)) {
                tips = String.format(getContext().getString(R.string.caption_food_set_subfood_cook_group_select_info_need), minNum);
            } else {
                tips = String.format(getContext().getString(R.string.caption_food_set_subfood_cook_group_select_info_need), minNum + "-" + maxNum);
            }
            List<OrderNoteModel> allPreSelectedModels = tasteMethodGroup.findAllPreSelectedTasteMethod();
            int size = allPreSelectedModels.size();
            // Remaining picks are minNum minus the working selections; for example, minNum "2"
            // with one chip picked gives 1, and zero or less hides the count.
            int left = new Integer(minNum) - size;
            String leftStr = "";
            if (left <= 0) {
                leftStr = "";
            } else {
                leftStr = String.format(getContext().getString(R.string.caption_food_set_subfood_cook_group_select_info_left), left + "");
            }
            String html = "";
            if (TextUtils.isEmpty(leftStr) && TextUtils.isEmpty(tips)) {
                html = "";
            } else {
                // The need text and the remaining count sit inside parentheses, with the count in
                // its own font colour.
                html = String.format("<font color='#9D9D9D'>(%s</font><font color='#ED6C00'>%s</font><font color='#9D9D9D'>)</font>", tips, leftStr);
            }

            group_note_selected_info.setText(Html.fromHtml(html));
        }
    }

    /**
     * Variant of renderGroup that ignores limit and decides only from which of minNum and maxNum
     * are set.
     */
    public void renderGroup2() {
        FoodTaseteMethodGroup tasteMethodGroup = group;
        if (tasteMethodGroup == null) {
            return;
        }
        note_name.setText(tasteMethodGroup.getGroupName());
        String minNum = tasteMethodGroup.getMinNum();
        String maxNum = tasteMethodGroup.getMaxNum();
        String naturalTips = "";
        // With neither bound set, the hint is cleared and nothing else is drawn.
        if (TextUtils.isEmpty(minNum) && TextUtils.isEmpty(maxNum)) {
            group_note_selected_info.setText("");
            return;
        }
        // With only a minimum, the need text shows that single number.
        if (!TextUtils.isEmpty(minNum) && TextUtils.isEmpty(maxNum)) {
            naturalTips = String.format(getContext().getString(R.string.caption_food_set_subfood_cook_group_select_info_need), minNum);
        }
        if (!TextUtils.isEmpty(maxNum)) {
            // 未设置最小值时按 0 处理
            if (TextUtils.isEmpty(minNum)) {
                minNum = "0";
            }
            // After the default, minNum empty and maxNum "2" give the range "0-2", while maxNum
            // "0" equals the defaulted "0" and shows no need text.
            if (maxNum.equals(minNum)) {
                if (minNum.equals("0")) {
                    naturalTips = "";
                } else {
                    naturalTips = String.format(getContext().getString(R.string.caption_food_set_subfood_cook_group_select_info_need), minNum);
                }
            } else {
                naturalTips = String.format(getContext().getString(R.string.caption_food_set_subfood_cook_group_select_info_need), minNum + "-" + maxNum);
            }
        }

        List<OrderNoteModel> allPreSelectedModels = tasteMethodGroup.findAllPreSelectedTasteMethod();
        int size = allPreSelectedModels.size();
        String leftStr;
        // When maxNum was set, minNum was defaulted to "0" above, so 0 minus the count never
        // leaves a remaining count.
        if (TextUtils.isEmpty(minNum)) {
            leftStr = "";
        } else {
            int left = new Integer(minNum) - size;
            if (left <= 0) {
                leftStr = "";
            } else {
                leftStr = String.format(getContext().getString(R.string.caption_food_set_subfood_cook_group_select_info_left), left + "");
            }
        }

        String html = "";
        if (TextUtils.isEmpty(leftStr) && TextUtils.isEmpty(naturalTips)) {
            html = "";
        } else {
            html = String.format("<font color='#9D9D9D'>(%s</font><font color='#ED6C00'>%s</font><font color='#9D9D9D'>)</font>", naturalTips, leftStr);
        }
        group_note_selected_info.setText(Html.fromHtml(html));
    }

    /**
     * The adapter keeps its own reference to the group. Both must be assigned before
     * notifyDataSetChanged so that getItemCount and binding read the new group.
     */
    public void renderData(FoodTaseteMethodGroup group) {
        this.group = group;
        itemAdapter.group = group;
        renderGroup();
        itemAdapter.notifyDataSetChanged();

    }

    /**
     * getItemCount and binding dereference group, which stays null until renderData sets it, so
     * renderData must run before the list lays out its items.
     */
    public class NoteGroupAdapter extends RecyclerView.Adapter<NoteGroupAdapter.ViewHolder> {

        FoodTaseteMethodGroup group;

        public NoteGroupAdapter() {
        }

        @Override
        public NoteGroupAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new NoteGroupAdapter.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.set_food_require, parent, false));
        }

        @Override
        public void onBindViewHolder(final NoteGroupAdapter.ViewHolder holder, int position) {

            // The adapter position maps straight to the group's detail list index.
            FoodTasteMethodModel tasteMethodModel = group.tasteMethodModelAtIndex(position);
            OrderNoteModel orderNoteModel = tasteMethodModel.getModel();
            // Shows the note name in the app's configured language. A positive add-price appends
            // the left bracket, the price unit with the amount, and the right bracket strings.
            String displayNoteName = orderNoteModel.getNotesName(App.getMdbConfig().getLangIndex());
            if (orderNoteModel.getAddPriceValue() != null && orderNoteModel.getAddPriceValue().compareTo(BigDecimal.ZERO) > 0) {
                String addPriceValueStr = String.format("%s%s%s%s", displayNoteName, getContext().getString(R.string.caption_left_bracket), getContext().getString(R.string.caption_placeorder_food_format_price_unit) + orderNoteModel.getAddPriceValue(), getContext().getString(R.string.caption_right_bracket));
                displayNoteName = addPriceValueStr;
            }
            holder.textViewRequire.setText(displayNoteName);
            holder.textViewRequire.setCornerRadius(16);

            // The disabled look takes precedence, so a disabled chip looks disabled even when
            // isSelected2 is true.
            if (tasteMethodModel.isDisableSelected()) {
                holder.textViewRequire.setTextColor(0xFFA3A3A3);
                holder.textViewRequire.setBackgroundColorNormal(0xFFECECEC);
            } else {
                if (tasteMethodModel.isSelected2()) {
                    holder.textViewRequire.setTextColor(0xFFffffff);
                    holder.textViewRequire.setBackgroundColorNormal(0xFFED6C00);
                } else {
                    holder.textViewRequire.setTextColor(0xFF333333);
                    holder.textViewRequire.setBackgroundColorNormal(0xFFffffff);
                }
            }

        }

        @Override
        public int getItemCount() {
            return group.countOfGroup();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.set_food_require)
            RTextView textViewRequire;

            ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }

            @OnClick(R.id.set_food_require)
            void onItemClick(View view) {
                // Disabled chips ignore taps; other chips are passed to addFoodNote with the
                // adapter's group.
                int position = getLayoutPosition();
                FoodTasteMethodModel tasteMethodModel
                        = group.tasteMethodModelAtIndex(position);
                if (tasteMethodModel.isDisableSelected()) {
                    return;
                }
                addFoodNote(group, tasteMethodModel);
            }
        }
    }
}
