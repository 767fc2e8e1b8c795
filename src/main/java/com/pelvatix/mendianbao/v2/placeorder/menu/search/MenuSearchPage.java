/*
 * Provides a search panel over the food menu: each change to the keyword box starts an
 * asynchronous food search, and the results are filtered by the current order's sub type before
 * the list shows them. Typed text goes from the TextWatcher to SearchFoodUseCase, comes back
 * through FoodObserver to renderResult, and ends in MenuSearchResultAdapter. A tap on a row is
 * mapped through hasDisplayedFoods to the OnFoodClickListener. Hiding the page resets the keyword,
 * closes the soft keyboard and posts an event so the menu takes focus back. The use case is
 * created at construction and disposed when the view leaves the window.
 */
package com.pelvatix.mendianbao.v2.placeorder.menu.search;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import com.pelvatix.mendianbao.common.Const;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.DefaultObserver;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.adv.data.food.SearchFoodUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodModel;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.app.App;
import com.pelvatix.mendianbao.v2.placeorder.BasePlaceOrderEvent;
import com.pelvatix.mendianbao.v2.placeorder.event.MenuRequestFoucsEvent;
import com.pelvatix.mendianbao.v2.placeorder.ordercenter.OrderCenter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 菜品搜索模块
 */

public class MenuSearchPage extends FrameLayout {

    private static final String LOG_TAG = MenuSearchPage.class.getSimpleName();

    private final MenuSearchResultAdapter mAdapter = new MenuSearchResultAdapter();

    private SearchFoodUseCase mSearchFoodUseCase;
    private EventBus mEventBus;

    private EditText mEtKeyword;
    private RecyclerView mRvResult;
    private ImageButton mBtnClear;
    private ProgressBar mPbSearching;
    private Button mBtnCancel;

    private OnFoodClickListener mListener;

    /**
     * mFoods holds the last raw search result, and hasDisplayedFoods holds the filtered subset the
     * adapter shows; row positions index into hasDisplayedFoods.
     */
    private List<FoodModel> mFoods;
    private List<FoodModel> hasDisplayedFoods;


    public interface OnFoodClickListener {
        void onFoodClick(FoodModel foodModel);
    }

    public MenuSearchPage(Context context) {
        this(context, null);
    }

    public MenuSearchPage(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.view_place_order_menu_search, this, true);

        // Find views
        mEtKeyword = view.findViewById(R.id.et_menu_search_keyword);
        mRvResult = view.findViewById(R.id.rv_menu_search_result);
        mBtnClear = view.findViewById(R.id.btn_menu_search_clear);
        mPbSearching = view.findViewById(R.id.pb_menu_search_progress);
        mBtnCancel = view.findViewById(R.id.btn_menu_search_cancel);

        // Init page
        init();
    }

    /**
     * The use case is set in init() during construction, so it is non-null here; disposing it
     * releases its running work.
     */
    @Override protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Dispose search use case
        mSearchFoodUseCase.dispose();
    }

    /**
     * The reset runs only when the page is hidden (GONE or INVISIBLE). Clearing the text fires
     * onTextChanged, which empties the result list.
     */
    @Override public void setVisibility(int visibility) {
        if (visibility != VISIBLE) {
            // Clear input
            mEtKeyword.setText("");
            // Dismiss IME
            InputMethodManager inputMethodManager =
                (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(mEtKeyword.getWindowToken(), 0);
            // Ask the menu to take focus back
            postEvent(new MenuRequestFoucsEvent());
        }

        super.setVisibility(visibility);
    }

    public void setOnFoodClickListener(OnFoodClickListener listener) {
        mListener = listener;
    }

    private void init() {
        // Called from the constructor after the views are found, so every listener set up below
        // can rely on non-null view fields.
        mSearchFoodUseCase = App.getMdbService().create(SearchFoodUseCase.class);
        mEventBus = EventBus.getDefault();
        initView();
        initList();
        initInput();
    }

    private void initView() {
        // Cancel hides the page
        mBtnCancel.setOnClickListener(v -> setVisibility(GONE));

        // Clear input
        mBtnClear.setOnClickListener(v -> mEtKeyword.setText(""));
    }

    private void postEvent(BasePlaceOrderEvent event) {
        if (mEventBus != null) {
            mEventBus.post(event);
        }
    }

    private void initList() {
        mAdapter.setOnItemClickListener(position -> {
            // The position indexes hasDisplayedFoods, which is what the adapter shows after
            // renderResult; after clearResult the adapter has no rows, so no click arrives.
            FoodModel foodModel = hasDisplayedFoods.get(position);
            if (mListener != null) {
                mListener.onFoodClick(foodModel);
            }
        });
        mRvResult.setAdapter(mAdapter);
        mRvResult.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mRvResult.setHasFixedSize(true);

        DividerItemDecoration decoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        decoration.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.shape_common_split_line));
        mRvResult.addItemDecoration(decoration);
    }

    private void initInput() {
        mEtKeyword.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Ignored
            }

            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear button shows for any text, even spaces only, while the search below
                // ignores surrounding spaces.
                if (s.length() == 0) {
                    mBtnClear.setVisibility(INVISIBLE);
                } else {
                    mBtnClear.setVisibility(VISIBLE);
                }

                // For example "  Tea " becomes "tea"; input made only of spaces becomes empty and
                // clears the list instead of searching.
                String keyword = s.toString().trim().toLowerCase();

                Log.v(LOG_TAG, "onTextChanged(): s = " + s + ", keyword = " + keyword);

                if (TextUtils.isEmpty(keyword)) {
                    clearResult();
                } else {
                    // Search foods
                    SearchFoodUseCase.Params params = SearchFoodUseCase.Params.forKeyword(keyword);
                    // Each text change starts a new execution with a fresh FoodObserver; how
                    // earlier executions are handled is left to the use case.
                    mSearchFoodUseCase.execute(new FoodObserver(), params);
                }
            }

            @Override public void afterTextChanged(Editable s) {
                // Ignored
            }
        });
        // Focus and an implicit keyboard request are made once, at construction.
        mEtKeyword.requestFocus();
        InputMethodManager inputMethodManager =
            (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(mEtKeyword, InputMethodManager.SHOW_IMPLICIT);
    }

    private void clearResult() {
        // The adapter receives this empty list; hasDisplayedFoods keeps its old contents until the
        // next renderResult rebuilds it.
        mFoods = Collections.emptyList();
        mAdapter.setFoods(mFoods);
    }

    private void renderResult(List<FoodModel> foodModels) {
        mFoods = foodModels;

        // The list is reused across searches, and the adapter holds this same instance, so
        // clearing it here also empties what the adapter sees until setFoods refreshes it.
        if (hasDisplayedFoods == null) {
            hasDisplayedFoods = new ArrayList<>();
        } else {
            hasDisplayedFoods.clear();
        }

        // Tag "1" passes for all three sub types; "0" passes only for HALL, "3" only for PICK_UP
        // and "4" only for TAKE_OUT. "5" passes for HALL and PICK_UP, "6" for HALL and TAKE_OUT,
        // and "2" for PICK_UP and TAKE_OUT.
        int orderSubType = OrderCenter.getInstance().getOrder().getOrderSubType();
        for (FoodModel foodModel : mFoods) {
            String takeawayTag = foodModel.getTakeawayTag();

            // Foods without a takeaway tag are never shown
            if (TextUtils.isEmpty(takeawayTag)) {
                continue;
            }
            // Show only foods whose takeaway tag fits the order sub type
            switch (orderSubType) {

                case Const.Order.OrderSubType.HALL:
                    if (takeawayTag.equals("0") ||
                            takeawayTag.equals("1") ||
                            takeawayTag.equals("5") ||
                            takeawayTag.equals("6")) {
                        hasDisplayedFoods.add(foodModel);
                    }
                    break;

                case Const.Order.OrderSubType.PICK_UP:
                    if (takeawayTag.equals("1") ||
                            takeawayTag.equals("2") ||
                            takeawayTag.equals("3") ||
                            takeawayTag.equals("5")) {
                        hasDisplayedFoods.add(foodModel);
                    }
                    break;

                case Const.Order.OrderSubType.TAKE_OUT:
                    if (takeawayTag.equals("1") ||
                            takeawayTag.equals("2") ||
                            takeawayTag.equals("4") ||
                            takeawayTag.equals("6")) {
                        hasDisplayedFoods.add(foodModel);
                    }
                    break;

                // Any other sub type leaves every food out, as does any tag not listed for the
                // current sub type.
                default:
                    break;
            }
        }

        mAdapter.setFoods(hasDisplayedFoods);
    }

    /**
     * An inner class of the page, so its callbacks update the page's views directly; the progress
     * bar appears on start and hides when a result list arrives.
     */
    private class FoodObserver extends DefaultObserver<List<FoodModel>> {
        @Override protected void onStart() {
            super.onStart();

            mPbSearching.setVisibility(VISIBLE);
        }

        @Override public void onNext(List<FoodModel> foodModels) {
            super.onNext(foodModels);

            mPbSearching.setVisibility(INVISIBLE);

            renderResult(foodModels);
        }

        @Override public void onComplete() {
            super.onComplete();
        }
    }
}
