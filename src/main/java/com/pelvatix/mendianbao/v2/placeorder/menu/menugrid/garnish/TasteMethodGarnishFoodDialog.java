/*
 * Shows a dialog where the user picks tastes, cooking methods and garnish foods for one main food.
 * It either edits an existing order line (list constructor) or a new food (FoodModel constructor).
 * onCreate binds the views and runs init, which sets the title and starts an asynchronous load of
 * food records and tags to fill the garnish list. It then builds the taste and method group views
 * as a header row of that same RecyclerView. The FoodHolder's manager holds the selection state
 * that the group views change and onConfirm reads. On confirm, the chosen tastes are merged into
 * the food remark, and the methods and leftover recipe lines are set on mMainFoodModel before it
 * goes to the listener and the dialog closes.
 */
package com.pelvatix.mendianbao.v2.placeorder.menu.menugrid.garnish;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.pelvatix.mendianbao.common.ui.util.ToastUtil;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.OrderNoteModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodListModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodTagModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodUnitModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.mapper.FoodListModelMapper;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderFoodModel;
import com.pelvatix.mendianbao.mdbdata.repository.cloud.CloudRepository;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.app.App;
import com.pelvatix.mendianbao.v2.placeorder.menu.menugrid.foodtastemethod.FoodHolder;
import com.pelvatix.mendianbao.v2.placeorder.menu.menugrid.foodtastemethod.FoodTaseteMethodGroup;
import com.pelvatix.mendianbao.v2.placeorder.menu.menugrid.foodtastemethod.FoodTasteGroupView;
import com.pelvatix.mendianbao.v2.placeorder.menu.menugrid.foodtastemethod.FoodTasteMethodModel;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Callers set the listeners through the two setters before the user taps a header button; with no
 * confirm listener, a passing confirm only dismisses the dialog.
 */
public class TasteMethodGarnishFoodDialog extends Dialog {

    private static final String LOG_TAG = TasteMethodGarnishFoodDialog.class.getSimpleName();

    @BindView(R.id.btn_dialog_header_negative)
    Button mBtnCancel;
    @BindView(R.id.btn_dialog_header_positive)
    Button mBtnConfirm;
    @BindView(R.id.tv_dialog_header_title)
    TextView mTvName;
    @BindView(R.id.iv_emenu_modify_food_image)
    SimpleDraweeView mIvImage;
    @BindView(R.id.load_garnishs)
    ProgressBar mProgressBar;
    @BindView(R.id.garnishs)
    RecyclerView mGarnishRecyclerView;
    @BindView(R.id.rel_garnishs)
    RelativeLayout relGarnishs;
    @BindView(R.id.tv_selection_vegetables_label)
    TextView mTvSelectionVegetablesLabel;

    /**
     * Not bound from the layout: it is assigned in setTasteMethodHeader from the inflated header,
     * so it stays null when initTasteMethod skips the header.
     */
    LinearLayout mLinTasteMethodGroupList;

    /**
     * The food that is filled in and handed to the confirm listener; both the garnish load and
     * onConfirm change it in place.
     */
    private FoodModel mMainFoodModel;
    /**
     * Built from mMainFoodModel in both constructors; its manager holds every taste and method
     * option and its selection flags.
     */
    private FoodHolder mTasteMethodHolder;
    private OnConfirmListener mListener;
    private OnCannelLister mOnCannelLister;
    private Disposable mInitGarnishDisposable;
    private GarnishFoodAdapter mGarnishFoodAdapter;
    /**
     * Null when the dialog is opened through the FoodModel constructor; every edit-mode prefill
     * and copy step checks it first.
     */
    private OrderFoodModel mParentOrderFoodModel;

    /**
     * All order lines passed in, with the parent at index 0; used to find the parent's recipe
     * lines and to prefill garnish entries. It stays empty in new-food mode.
     */
    private List<OrderFoodModel> mOrderFoodModels = new ArrayList<>();

    /**
     * One view per taste or method group, kept so that a change in any group can reload all of
     * them.
     */
    private List<FoodTasteGroupView> listGroupView = new ArrayList<>();

    /**
     * Recipe lines of the parent that matched no method option; whatever is left becomes the
     * food's order notes on confirm.
     */
    private List<OrderFoodModel> methodLst = new ArrayList<>();

    /**
     * Edit mode: the list must be non-empty, because index 0 is read as the parent line and its
     * original food becomes mMainFoodModel.
     */
    public TasteMethodGarnishFoodDialog(@NonNull Context context, List<OrderFoodModel> orderFoodModelList) {
        super(context, R.style.common_dialog);
        setCanceledOnTouchOutside(false);
        mParentOrderFoodModel = orderFoodModelList.get(0);
        mMainFoodModel = orderFoodModelList.get(0).getOriginalFood();
        mTasteMethodHolder = FoodHolder.generate(mMainFoodModel);
        mOrderFoodModels = orderFoodModelList;
        printLog("mParentOrderFoodModel: " + mParentOrderFoodModel.toString());
    }

    /**
     * New-food mode: a Gson round trip builds a separate FoodModel, so changes made here are not
     * written to the caller's object.
     */
    public TasteMethodGarnishFoodDialog(@NonNull Context context, FoodModel foodModel) {
        super(context, R.style.common_dialog);
        setCanceledOnTouchOutside(false);
        Gson gson = new Gson();
        mMainFoodModel = gson.fromJson(gson.toJson(foodModel), FoodModel.class);
        mTasteMethodHolder = FoodHolder.generate(mMainFoodModel);
        printLog("mMainFoodModel: " + mMainFoodModel.toString());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_emenu_garnish_food);
        ButterKnife.bind(this);
        // Views must be bound before init runs, and initView must come before initTasteMethod
        // because it creates the adapter that receives the header view.
        init();
    }

    private void init() {
        initView();
        initFoodInfo();
        initGarnishFood();
        initTasteMethod();
    }

    @OnClick(R.id.btn_dialog_header_negative)
    void onCancel() {
        if (mOnCannelLister != null) {
            mOnCannelLister.onCannel();
        }
        if (mInitGarnishDisposable != null && !mInitGarnishDisposable.isDisposed()) {
            mInitGarnishDisposable.dispose();
        }
        this.dismiss();
    }

    @OnClick(R.id.btn_dialog_header_positive)
    void onConfirm() {
        // Garnish list still loading
        if (mProgressBar.getVisibility() == View.VISIBLE) {
            return;
        }
        // checkPreTasteMethod answers through a callback; on failure its message is shown as a
        // toast and the dialog stays open.
        mTasteMethodHolder.getFoodTasteMethodManger()
                .checkPreTasteMethod((success, msg) -> {
                    if (!success) {
                        ToastUtil.showNegativeIconToast(getContext(), msg);
                    } else {
                        if (mListener != null) {
                            // Edit mode: copies the parent line's remark, item key, make status,
                            // prices, modify reason and confirm flag onto the food. Only the first
                            // unit receives the pay and VIP prices.
                            if (mParentOrderFoodModel != null) {
                                mMainFoodModel.setFoodRemark(mParentOrderFoodModel.getFoodRemark());
                                mMainFoodModel.setItemKey(mParentOrderFoodModel.getItemKey());
                                mMainFoodModel.setMakeStatus(String.valueOf(mParentOrderFoodModel.getMakeStatus()));
                                mMainFoodModel.getUnits().get(0).setPrice(mParentOrderFoodModel.getFoodPayPrice());
                                mMainFoodModel.getUnits().get(0).setVipPrice(mParentOrderFoodModel.getVipPayPrice());
                                mMainFoodModel.setModifyReason(mParentOrderFoodModel.getModifyReason());
                                mMainFoodModel.setIsNeedConfirmFoodNumber(mParentOrderFoodModel.getIsNeedConfirmFoodNumber());
                            }
                            // The old remark is parsed as the prefix literal followed by names
                            // joined by commas and ended by a semicolon; for example prefix +
                            // "A,B;" gives [A, B]. A null or empty remark gives an empty list.
                            String preRemark;
                            if (mMainFoodModel.getFoodRemark() == null) {
                                preRemark = "";
                            } else {
                                preRemark = mMainFoodModel.getFoodRemark();
                            }
                            String currentTasteMethod = "";
                            List<String> preTastes = Collections.emptyList();
                            if (!preRemark.isEmpty())
                                preTastes = Arrays.asList(preRemark.replaceAll("口味:", "")
                                        .replaceAll(";", "").split(","));
                            // Copied into an ArrayList because the list from Arrays.asList cannot
                            // remove elements.
                            List<String> tasteList = new ArrayList<>();
                            for (String taste : preTastes) {
                                tasteList.add(taste);
                            }
                            List<OrderNoteModel> allSelectedNodes = mTasteMethodHolder.getFoodTasteMethodManger()
                                    .findAllSelectedTaste();
                            // Drops from the old names every name that equals a currently selected
                            // taste. The index steps back after each removal so that adjacent
                            // duplicates are not skipped.
                            for (OrderNoteModel allSelectedNode : allSelectedNodes) {
                                for (int i = 0; i < tasteList.size(); i++) {
                                    if (tasteList.get(i).equals(allSelectedNode.getNotesName())) {
                                        tasteList.remove(i);
                                        i--;
                                    }
                                }
                            }

                            // Appends each pre-selected taste name that is not already in the
                            // list. The result is the old names minus the selected ones, plus the
                            // pre-selected ones.
                            for (int i = 0; i < mTasteMethodHolder.getFoodTasteMethodManger()
                                    .findAllPreSelectedTaste().size(); i++) {
                                if (!tasteList.contains(mTasteMethodHolder.getFoodTasteMethodManger()
                                        .findAllPreSelectedTaste().get(i).getNotesName())) {
                                    tasteList.add(mTasteMethodHolder.getFoodTasteMethodManger()
                                            .findAllPreSelectedTaste().get(i).getNotesName());
                                }
                            }


                            // Rebuilds the remark from the list: for example [A, B] gives prefix +
                            // "A,B;". An empty list leaves the remark as an empty string rather
                            // than null.
                            if (tasteList.size() != 0) {
                                currentTasteMethod = "口味:";
                                for (int i = 0; i < tasteList.size(); i++) {
                                    if (i == tasteList.size() - 1)
                                        currentTasteMethod += tasteList.get(i) + ";";
                                    else
                                        currentTasteMethod += tasteList.get(i) + ",";
                                }
                            }
                            mMainFoodModel.setFoodRemark(currentTasteMethod);

                            // An empty method selection is stored as an empty list, so earlier
                            // methods on the food are cleared rather than kept.
                            if (mTasteMethodHolder.getFoodTasteMethodManger().findAllPreSelectedMethod()
                                    .size() > 0) {
                                mMainFoodModel.setNativeMethods(mTasteMethodHolder.getFoodTasteMethodManger()
                                        .findAllPreSelectedMethod());
                            } else {
                                mMainFoodModel.setNativeMethods(Collections.emptyList());
                            }
                            // The recipe lines that initTasteMethodGroupView could not match
                            // become the order notes; this list is empty in new-food mode.
                            mMainFoodModel.setOrderNotes(methodLst);
                            mListener.onConfirm(mMainFoodModel);
                        }
                        // Runs whether or not a listener is set, so the dialog closes whenever the
                        // check passes.
                        if (mInitGarnishDisposable != null && !mInitGarnishDisposable.isDisposed()) {
                            mInitGarnishDisposable.dispose();
                        }
                        dismiss();
                    }
                });

    }

    public void setOnConfirmListener(OnConfirmListener listener) {
        this.mListener = listener;
    }

    public void setOnCannelListener(OnCannelLister listener) {
        this.mOnCannelLister = listener;
    }

    private void initView() {
        mBtnCancel.setVisibility(View.VISIBLE);
        mBtnConfirm.setVisibility(View.VISIBLE);
        // The adapter gets the main food before any garnish data arrives; initGarnishFood supplies
        // the items later. The cast assumes the RecyclerView's item animator is a
        // SimpleItemAnimator.
        mGarnishFoodAdapter = new GarnishFoodAdapter(getContext());
        mGarnishFoodAdapter.setMainFood(mMainFoodModel);
        mGarnishRecyclerView.setAdapter(mGarnishFoodAdapter);
        mGarnishRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        ((SimpleItemAnimator) mGarnishRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
    }

    private void initFoodInfo() {
        // The title uses the food name in the configured language index.
        mTvName.setText(mMainFoodModel.getFoodName(App.getMdbConfig().getLangIndex()));
    }

    private void initTasteMethod() {
        // The header is skipped only when a manager exists and has no groups, and in that case the
        // vegetables label is shown instead. Otherwise the label is hidden and the group views are
        // built inside the list header.
        if (!(mTasteMethodHolder.getFoodTasteMethodManger() != null &&
                mTasteMethodHolder.getFoodTasteMethodManger().allTasteMethod().size() <= 0)) {
            mTvSelectionVegetablesLabel.setVisibility(View.GONE);
            setTasteMethodHeader(mGarnishRecyclerView);
            initTasteMethodGroupView();
        } else {
            mTvSelectionVegetablesLabel.setVisibility(View.VISIBLE);
        }
    }

    private void setTasteMethodHeader(RecyclerView recyclerView) {
        // Inflated against the RecyclerView without attaching, so it gets layout params from the
        // list; the adapter places it as the header row.
        View headerView = LayoutInflater.from(getContext())
                .inflate(R.layout.partical_placeorder_food_taste_method_group, recyclerView, false);
        mLinTasteMethodGroupList = (LinearLayout) headerView.findViewById(R.id.lin_taste_method_group);
        mGarnishFoodAdapter.setTasteMethodHeaderView(headerView);
    }

    private void initTasteMethodGroupView() {
        // Clearing both lists first stops repeated calls from stacking duplicate group views.
        listGroupView.clear();
        mLinTasteMethodGroupList.removeAllViews();

        // Loads the groups into the manager; this must come before the prefill loops, which walk
        // getTasteGroups and getMethodGroups.
        mTasteMethodHolder.loadFoodNoteGroupData();

        if (mParentOrderFoodModel != null) {
            List<String> preTastes = Collections.emptyList();
            // Taste names are read from the parent's remark only when it contains the prefix. Each
            // name equal to a taste option marks that option selected in both flags and disabled.
            if (mParentOrderFoodModel.getFoodRemark() != null && mParentOrderFoodModel.getFoodRemark().contains("口味:")) {
                preTastes = Arrays.asList(mParentOrderFoodModel.getFoodRemark().replaceAll("口味:", "")
                        .replaceAll(";", "").split(","));
            }
            for (String tasteName : preTastes) {
                for (FoodTaseteMethodGroup group : mTasteMethodHolder.getFoodTasteMethodManger()
                        .getTasteGroups()) {
                    for (FoodTasteMethodModel model : group.getDetailList()) {
                        if (tasteName.equals(model.getNotesName())) {
                            model.setSelected(true);
                            model.setSelected2(true);
                            model.setDisableSelected(true);
                        }
                    }
                }
            }


            // Collects the recipe lines whose parent item key equals the parent line's item key.
            for (OrderFoodModel orderFoodModel : mOrderFoodModels) {
                if (orderFoodModel.isRecipe() && orderFoodModel.getParentFoodFromItemKey().equals(mParentOrderFoodModel.getItemKey())) {
                    methodLst.add(orderFoodModel);
                }
            }
            for (FoodTaseteMethodGroup group : mTasteMethodHolder.getFoodTasteMethodManger()
                    .getMethodGroups()) {
                for (FoodTasteMethodModel model : group.getDetailList()) {
                    for (int k = 0; k < methodLst.size(); k++) {
                        // A recipe name with the bracketed prefix removed is compared with each
                        // method option. A match marks the option selected and disabled and
                        // removes the line from methodLst, with k stepped back after the removal.
                        if (methodLst.get(k).getFoodName().replace("【做法】", "").equals(model.getNotesName())) {
                            model.setSelected(true);
                            model.setSelected2(true);
                            model.setDisableSelected(true);
                            if (model.isSelected() || model.isSelected2() || model.isDisableSelected()) {
                                methodLst.remove(k);
                                k--;
                            }
                        }
                    }
                }
            }
        }
        // Exclusion and pre-selection status are worked out after the prefill and before any group
        // view renders.
        mTasteMethodHolder.getFoodTasteMethodManger().loadDiasableExcludeData();
        mTasteMethodHolder.getFoodTasteMethodManger().preSelected2Status();
        // Every group view shares the one manager; the callback of any group reloads all groups so
        // that state across groups stays in step.
        for (int i = 0; i < mTasteMethodHolder.getFoodTasteMethodManger().allTasteMethod().size(); i++) {

            FoodTasteGroupView foodTasteGroupView = new FoodTasteGroupView(getContext());
            FoodTaseteMethodGroup foodTasteGroup = mTasteMethodHolder.getFoodTasteMethodManger()
                    .allTasteMethod().get(i);
            foodTasteGroupView.setMFoodTasteMethodManger(mTasteMethodHolder
                    .getFoodTasteMethodManger());
            foodTasteGroupView.renderData(foodTasteGroup);
            listGroupView.add(foodTasteGroupView);
            mLinTasteMethodGroupList.addView(foodTasteGroupView);
            foodTasteGroupView.setCallBack(() -> {
                for (FoodTasteGroupView groupView : listGroupView) {
                    groupView.reloadData();
                }
            });
        }

        // Appends an 18sp heading after the groups when the batching tag id is positive, which is
        // the same test the garnish load uses.
        if (mMainFoodModel.getBatchingFoodTagId() > 0) {
            TextView tv = new TextView(getContext());
            tv.setTextColor(ContextCompat.getColor(getContext(),
                    R.color.selector_text_common_button_dark));
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            tv.setText(getContext().getString(R.string.selection_vegetables));

            mLinTasteMethodGroupList.addView(tv);
        }
    }

    private void initGarnishFood() {
        // Disposes any earlier load so that only one subscription updates the views.
        CloudRepository cloudRepository = App.getMdbService().getRepositoryFactory().getCloudRepository();
        if (mInitGarnishDisposable != null && !mInitGarnishDisposable.isDisposed()) {
            mInitGarnishDisposable.dispose();
        }
        // zip waits for both the records and the tags, and FoodListModelMapper.transformCloud
        // merges them. The map step runs on the io scheduler and the result arrives on the main
        // thread.
        mInitGarnishDisposable = Observable.zip(cloudRepository.loadFoodRecords(),
                cloudRepository.loadFoodTags(), FoodListModelMapper::transformCloud)
                .map(new Function<FoodListModel, List<FoodModel>>() {
                    @Override
                    public List<FoodModel> apply(FoodListModel foodListModel) throws Exception {
                        // Finds the tag whose item id equals the main food's batching tag id and
                        // copies that tag's food id list onto the main food; temp foods and set
                        // foods are skipped. parseInt runs only when the id is positive, and it
                        // throws on a non-numeric item id, which sends the load to the error
                        // consumer.
                        for (FoodTagModel tagModel : foodListModel.getFoodTagList()) {
                            if (mMainFoodModel.getBatchingFoodTagId() > 0 &&
                                    Integer.parseInt(tagModel.getItemId()) ==
                                            mMainFoodModel.getBatchingFoodTagId() &&
                                    !mMainFoodModel.isTempFood() && !mMainFoodModel.isSetFood()) {
                                mMainFoodModel.setFoodTagIds(tagModel.getFoodIDs());
                                break;
                            }
                        }
                        List<FoodModel> foodModelList = new ArrayList<>();
                        // With no tag ids the list stays empty and setAllDishes is not called.
                        if (!TextUtils.isEmpty(mMainFoodModel.getFoodTagIds())) {
                            // Each id is matched against the whole food list, so the garnish order
                            // follows the tag's id order; for example ids "7,3" list food 7's
                            // entries before food 3's.
                            String[] splits = mMainFoodModel.getFoodTagIds().split(",");
                            for (String split : splits) {
                                for (FoodModel foodModel : foodListModel.getFoodList()) {
                                    if (TextUtils.equals(foodModel.getFoodId(), split) &&
                                            !foodModel.isTempFood() && !foodModel.isSetFood()) {
                                        // One entry per unit for multi-unit foods
                                        if (foodModel.getUnits().size() > 1) {
                                            // Each copy is a separate Gson copy that holds a
                                            // single unit, so a food with units S and M becomes
                                            // two entries. A single-unit food is added as the same
                                            // instance.
                                            Gson gson = new Gson();
                                            for (FoodUnitModel foodUnitModel : foodModel.getUnits()) {
                                                FoodModel copy = gson.fromJson(gson.toJson(foodModel), FoodModel.class);
                                                copy.setUnits(Collections.singletonList(foodUnitModel));
                                                foodModelList.add(copy);
                                            }
                                        } else {
                                            foodModelList.add(foodModel);
                                        }
                                    }
                                }
                            }
                            // Edit-mode prefill: an order line with the same food key and the same
                            // first-unit key copies its item key, localized remark, status, count,
                            // pay price, modify reason and confirm flag onto the entry. In
                            // new-food mode no entry changes.
                            for (FoodModel model : foodModelList) {
                                for (OrderFoodModel orderFoodModel : mOrderFoodModels) {
                                    if (model.getFoodKey().equals(orderFoodModel.getFoodKey()) && model.getUnits().get(0).
                                            getUnitKey().equals(orderFoodModel.getUnitKey())) {
                                        model.setItemKey(orderFoodModel.getItemKey());
                                        model.setFoodRemark(orderFoodModel.getFoodRemark(App.getMdbConfig().getLangIndex()));
                                        model.setMakeStatus(String.valueOf(orderFoodModel.getMakeStatus()));
                                        model.setDishesNumber(orderFoodModel.getFoodNumber());
                                        model.getUnits().get(0).setPrice(orderFoodModel.getFoodPayPrice());
                                        model.setModifyReason(orderFoodModel.getModifyReason());
                                        model.setIsNeedConfirmFoodNumber(orderFoodModel.getIsNeedConfirmFoodNumber());
                                    }
                                }
                            }
                            // The main food keeps the same list that the adapter then shows.
                            mMainFoodModel.setAllDishes(foodModelList);
                        }
                        return foodModelList;
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<FoodModel>>() {
                    @Override
                    public void accept(List<FoodModel> foodModelList) throws Exception {
                        // The progress bar is hidden here or when the load fails, so onConfirm
                        // stays blocked until the garnish load ends.
                        if (foodModelList != null) {
                            mProgressBar.setVisibility(View.GONE);
                            mGarnishFoodAdapter.setFoodModels(foodModelList);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On error the garnish list stays empty, but confirm is no longer blocked.
                        mProgressBar.setVisibility(View.GONE);
                    }
                });
    }


    public interface OnConfirmListener {
        /**
         * Receives mMainFoodModel itself after onConfirm has filled it.
         */
        void onConfirm(FoodModel foodModel);
    }

    public interface OnCannelLister {
        /**
         * Called before a pending load is stopped and the dialog is dismissed.
         */
        void onCannel();
    }

    private void printLog(String log) {
    }
}
