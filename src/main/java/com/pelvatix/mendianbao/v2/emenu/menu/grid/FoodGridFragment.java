/*
 * Shows the order's table name, a vertical list of food rows, a column of category toggles kept in
 * step with the list, and the order total. On view creation it reads the order session from the
 * host's EMenuDataSource. If a session exists, it runs a use case whose FoodObserver builds the
 * header, list, categories and total once the food bundle arrives. mCategoryStartPosition links
 * toggles and rows in both directions: tapping a toggle scrolls the list, and scrolling checks a
 * toggle. mPreventScroll stops those two from triggering each other.
 */
package com.pelvatix.mendianbao.v2.emenu.menu.grid;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvatix.mendianbao.mdbcore.domain.interactor.DefaultObserver;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.adv.data.food.GetCategorizedFoodListUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodBundleModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.emenu.EMenuFoodModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.emenu.EMenuLayoutModel;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.app.App;
import com.pelvatix.mendianbao.v2.base.presenter.util.ErrorUtil;
import com.pelvatix.mendianbao.v2.base.ui.fragment.BaseFragment;
import com.pelvatix.mendianbao.v2.base.ui.misc.ValueUtil;
import com.pelvatix.mendianbao.v2.emenu.menu.EMenuDataSource;
import com.pelvatix.mendianbao.v2.emenu.menu.EMenuNavigator;
import com.pelvatix.mendianbao.v2.emenu.menu.order.EMenuOrderSession;
import com.pelvatix.mendianbao.v2.emenu.misc.EMenuSettingsUtil;
import com.nex3z.togglebuttongroup.SingleSelectToggleGroup;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class FoodGridFragment extends BaseFragment {

    private static final String LOG_TAG = FoodGridFragment.class.getSimpleName();

    @BindView(R.id.tv_emenu_header_title)
    TextView mTvTitle;
    @BindView(R.id.rv_emenu_grid)
    RecyclerView mRvMenu;
    @BindView(R.id.scg_emenu_grid_category)
    SingleSelectToggleGroup mScgCategory;
    @BindView(R.id.tv_emenu_grid_total)
    TextView mTvTotal;
    /**
     * Scroll container around the category toggles; the scroll listener asks it to bring the newly
     * checked toggle into view.
     */
    @BindView(R.id.sv_emenu_grid_category)
    ScrollView mSvCategory;

    /**
     * Set in onAttach only when the host context implements it, and cleared in onDetach, so it is
     * null outside that window.
     */
    private EMenuNavigator mEMenuNavigator;
    /**
     * Supplies the order session in init and the menu layout once food arrives; set and cleared
     * like mEMenuNavigator.
     */
    private EMenuDataSource mEMenuDataSource;
    /**
     * Created only when init finds an order session, which is why onDetach checks it for null.
     */
    private GetCategorizedFoodListUseCase mGetFoodLstUseCase;
    /**
     * Delivered by FoodObserver before renderMenu runs; renderMenu uses it to turn category ids
     * into display names.
     */
    private FoodBundleModel mFoodBundle;
    private EMenuFoodAdapter mAdapter;
    private EMenuOrderSession mEMenuOrderSession;
    private EMenuLayoutModel mEMenuLayoutModel;
    /**
     * Entry i is the adapter position of the first row of category i; entry 0 is always 0 and one
     * extra entry at the end equals the row count, e.g. categories of 3 and 2 rows give [0, 3, 5].
     */
    private List<Integer> mCategoryStartPosition;
    /**
     * Last first-visible position handled by the scroll listener; -1 means none, so the next
     * scroll event always runs the category check.
     */
    private int mFirstVisibleItem = -1;
    private LinearLayoutManager mLayoutManager;
    /**
     * True only while the scroll listener checks a toggle, so the checked-change listener does not
     * scroll the list back to that category's start.
     */
    private boolean mPreventScroll;

    public static FoodGridFragment newInstance() {
        return new FoodGridFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_emenu_grid, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onAttach, so init can read mEMenuDataSource; the host must implement
        // EMenuDataSource because init uses it without a null check.
        init();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // A host that implements neither interface leaves both fields null; onBackClick tolerates
        // this.
        if (context instanceof EMenuNavigator) {
            mEMenuNavigator = (EMenuNavigator) context;
        }
        if (context instanceof EMenuDataSource) {
            mEMenuDataSource = (EMenuDataSource) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();

        mEMenuNavigator = null;
        mEMenuDataSource = null;

        // The use case is not created when no order session was available
        if (mGetFoodLstUseCase != null) {
            mGetFoodLstUseCase.dispose();
        }
    }

    @OnClick(R.id.btn_emenu_header_back)
    void onBackClick() {
        if (mEMenuNavigator != null) {
            mEMenuNavigator.showEntrance();
        }
    }

    @OnClick({R.id.btn_emenu_header_cart, R.id.btn_emenu_grid_confirm})
    void onCartClick() {
        mEMenuNavigator.showCart();
    }

    /**
     * Refreshes every row, then puts the given adapter position at the top with no offset. Any
     * exception is logged and dropped, e.g. the NullPointerException when this is called before
     * the food bundle has created mAdapter and mLayoutManager.
     */
    public void scrollToRow(int position) {
        try {
            mAdapter.notifyDataSetChanged();
            mLayoutManager.scrollToPositionWithOffset(position, 0);
        } catch (Exception e) {
            Log.i(LOG_TAG, e.getMessage());
        }
    }

    /**
     * Redraws all rows and the total, for callers that change the order elsewhere; failures before
     * the grid exists are logged in the same way.
     */
    public void update() {
        try {
            mAdapter.notifyDataSetChanged();
            renderOrder();
        } catch (Exception e) {
            Log.i(LOG_TAG, e.getMessage());
        }
    }

    private void init() {
        mEMenuOrderSession = mEMenuDataSource.getEMenuOrderSession();
        // Without a session nothing is loaded, and the bound views stay empty.
        if (mEMenuOrderSession == null) {
            return;
        }

        mGetFoodLstUseCase = App.getMdbService().create(GetCategorizedFoodListUseCase.class);
        // The result arrives in FoodObserver.onNext, and the whole screen is built from there.
        mGetFoodLstUseCase.execute(new FoodObserver(), GetCategorizedFoodListUseCase.Params.FLAT_USE_CACHE);
    }

    private void initView() {
        mTvTitle.setText(mEMenuOrderSession.getOrder().getTableName());

        // When the setting allows it, a pen icon is drawn at the end of the title and tapping the
        // title opens table transfer.
        if (EMenuSettingsUtil.allowTransferTableInMenu()) {
            mTvTitle.setCompoundDrawablesWithIntrinsicBounds(
                    null, null,
                    ContextCompat.getDrawable(getContext(), R.drawable.ic_common_edit_pen),
                    null);
            mTvTitle.setOnClickListener((v) -> mEMenuNavigator.showTransferTable());
        }

        // Maps the tapped toggle's child index to its category's first row, e.g. the third toggle
        // (index 2) with [0, 3, 5, 9] scrolls to row 5.
        mScgCategory.setOnCheckedChangeListener((group, tabId) -> {
            if (mPreventScroll) {
                return;
            }

            int position = mScgCategory.indexOfChild(mScgCategory.findViewById(tabId));
            int scrollTo = mCategoryStartPosition.get(position);
            Log.v(LOG_TAG, "setOnCheckedChangeListener(): position = " + position + ", scrollTo = " + scrollTo);
            mLayoutManager.scrollToPositionWithOffset(scrollTo, 0);
        });
    }

    private void initGrid() {
        mAdapter = new EMenuFoodAdapter();
        mAdapter.setOnFoodClickListener(new OnFoodClickListener() {
            @Override
            public void onImageClick(EMenuFoodModel eMenuFood) {
                if (mEMenuNavigator != null) {
                    mEMenuNavigator.showGallery(eMenuFood);
                }
            }

            @Override
            public void onOrderFoodChanged() {
                renderOrder();
            }
        });
        mRvMenu.setAdapter(mAdapter);

        mLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        mRvMenu.setLayoutManager(mLayoutManager);
        // The list's size does not depend on its contents, so adapter changes need not re-measure
        // the RecyclerView.
        mRvMenu.setHasFixedSize(true);

        // Checks the category whose first row has become the first visible row
        mRvMenu.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                int firstVisibleItem = mLayoutManager.findFirstVisibleItemPosition();
                // The category check runs only when the first visible row changes, not on every
                // pixel scrolled.
                if (mFirstVisibleItem != firstVisibleItem) {
                    for (int i = 0; i < mCategoryStartPosition.size(); i++) {
                        // Only a row where a category starts moves the check, so rows inside a
                        // category keep the current toggle. The break picks the lowest index when
                        // a category with no rows shares a start position with the next one.
                        if (firstVisibleItem == mCategoryStartPosition.get(i)) {
                            Log.v(LOG_TAG, "onScrolled(): Scrolling to " + i);
                            mPreventScroll = true;
                            View view = mScgCategory.getChildAt(i);
                            ((Checkable) view).setChecked(true);
                            // Scrolls the category column so the checked toggle is visible.
                            mSvCategory.requestChildFocus(view, view);
                            mPreventScroll = false;
                            break;
                        }
                    }

                    // Updated even when no category matched, so the same row is not searched for
                    // again.
                    mFirstVisibleItem = firstVisibleItem;
                }
            }
        });
    }

    private void renderMenu(EMenuLayoutModel eMenuLayoutModel) {
        mEMenuLayoutModel = eMenuLayoutModel;
        // Reset to [0] before the null checks, so an earlier menu's positions never remain, even
        // when this returns early.
        mCategoryStartPosition = new ArrayList<>();
        mCategoryStartPosition.add(0);

        List total = new ArrayList<>();
        if (eMenuLayoutModel == null) {
            Log.w(LOG_TAG, "renderMenu(): eMenuLayoutModel is null");
            return;
        }

        if (eMenuLayoutModel.getCategorizedRows() == null) {
            Log.w(LOG_TAG, "renderMenu(): eMenuLayoutModel.getCategorizedRows() is null");
            return;
        }

        // Walks the keys of getCategorizedFoods but takes rows from getCategorizedRows. Toggles
        // and rows follow that key set's iteration order, and each pass records the running row
        // count as the next category's start.
        for (String categoryId : eMenuLayoutModel.getCategorizedFoods().keySet()) {
            total.addAll((Collection) eMenuLayoutModel.getCategorizedRows().get(categoryId));

            // The category name is resolved by id in the configured language.
            FoodCategoryView categoryView = buildCategory(mFoodBundle.getCategory(categoryId, App.getMdbConfig().getLangIndex()));
            mScgCategory.addView(categoryView);

            mCategoryStartPosition.add(total.size());
        }

        Log.v(LOG_TAG, "renderMenu(): total = " + total);
        Log.v(LOG_TAG, "renderMenu(): mCategoryStartPosition = " + mCategoryStartPosition);

        mAdapter.setRows(total, mEMenuOrderSession);

        // getChildAt returns null when no category was added, hence the check before marking the
        // first toggle.
        FoodCategoryView categoryView = (FoodCategoryView) mScgCategory.getChildAt(0);
        if (categoryView != null) {
            categoryView.setChecked(true);
        }

        // Forces the next scroll event to re-check the categories against the new rows.
        mFirstVisibleItem = -1;
    }

    private void renderOrder() {
        mTvTotal.setText(ValueUtil.formatPrice(mEMenuOrderSession.getOrder().getTotalAmount()));
    }

    private FoodCategoryView buildCategory(String category) {
        Log.v(LOG_TAG, "buildCategory(): " + category);
        FoodCategoryView view = new FoodCategoryView(getContext());
        view.setText(category);
        // Every toggle starts unchecked; renderMenu checks the first one after all are added.
        view.setChecked(false);
        return view;
    }

    /**
     * onNext must keep this order: initView uses the session, initGrid creates the adapter and
     * layout manager that renderMenu fills, and renderMenu needs mFoodBundle set first.
     */
    private class FoodObserver extends DefaultObserver<FoodBundleModel> {
        @Override
        public void onNext(FoodBundleModel foodBundleModel) {
            super.onNext(foodBundleModel);

            mFoodBundle = foodBundleModel;
            initView();
            initGrid();
            renderMenu(mEMenuDataSource.getEMenuLayout());
            renderOrder();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);

            // On error the screen is not built, so the list and toggles stay empty.
            ErrorUtil.handle(getContext(), e);
        }
    }
}
