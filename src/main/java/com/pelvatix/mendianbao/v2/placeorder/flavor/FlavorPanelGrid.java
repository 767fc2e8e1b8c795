/*
 * Presents order notes and food promotions as two tabs sharing one area, and shows a grid of
 * discount rules filled by renderDiscounts. A GetFoodOperationClickEvent starts a
 * SearchFoodKeyUseCase lookup. FoodObserver takes the first match's taste and making-method
 * strings and rebuilds one merged note list, which it hands to both OrderNoteAdapter and
 * FlavorPanelPresenter. An OnTableVisibilityChanged event shows or hides the requirement tab, and
 * the checked tab moves if needed. Setup runs in the constructor, so the presenter and adapters
 * exist from construction on. setEventBus swaps registration from any earlier bus to the new one.
 */
package com.pelvatix.mendianbao.v2.placeorder.flavor;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.pelvatix.mendianbao.mdbcore.domain.interactor.DefaultObserver;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.adv.data.food.SearchFoodKeyUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.OrderNoteModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.discountrule.DiscountRuleModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodModel;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.app.App;
import com.pelvatix.mendianbao.v2.placeorder.BasePlaceOrderEvent;
import com.pelvatix.mendianbao.v2.placeorder.checkout.misc.CustomImageButton;
import com.pelvatix.mendianbao.v2.placeorder.event.OnTableVisibilityChanged;
import com.pelvatix.mendianbao.v2.placeorder.flavor.adapter.DiscountAdapter;
import com.pelvatix.mendianbao.v2.placeorder.flavor.adapter.OrderNoteAdapter;
import com.pelvatix.mendianbao.v2.placeorder.flavor.event.GetFoodOperationClickEvent;
import com.pelvatix.mendianbao.v2.placeorder.flavor.event.OnCleanFlavorEvent;
import com.pelvatix.mendianbao.v2.placeorder.promotion.FoodPromotionView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Grid variant with two tabs: the order-note requirement list and food promotions. The requirement
 * tab is hidden while the table view is visible. Above the tabs' panes sit the whole-order discount
 * rules.
 */
public class FlavorPanelGrid extends FrameLayout implements FlavorView
{
    private static final String LOG_TAG = FlavorPanelGrid.class.getSimpleName();

    /**
     * Changing its checked button swaps which of mRlRequirementContainer and mFpvPromotion is
     * visible; see initView.
     */
    private RadioGroup mRgFilter;
    private RadioButton mRbPromotion;
    private RadioButton mRbRequirement;

    /**
     * Wraps mRvRequirement and is made visible or invisible together with the requirement tab.
     */
    private RelativeLayout mRlRequirementContainer;
    private RecyclerView mRvRequirement;
    private RecyclerView mRvDiscount;

    private FoodPromotionView mFpvPromotion;

    private CustomImageButton mCustomFlavor;

    /**
     * Created in initPresenter and destroyed on detach. It receives note, discount and
     * custom-button taps.
     */
    private FlavorPanelPresenter mPresenter;
    private OrderNoteAdapter mFlavorAdapter;
    private DiscountAdapter mDiscountAdapter;

    private EventBus mEventBus;

    public FlavorPanelGrid(Context context)
    {
        this(context, null);
    }

    /**
     * Inflates the layout, looks up the children and runs init directly. Because of this, adapters
     * and presenter are ready whether the view is built in code or inflated from XML.
     */
    public FlavorPanelGrid(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.view_flavor_panel_grid, this, true);

        mRgFilter = view.findViewById(R.id.rg_flavor_panel_filter);
        mRbPromotion = view.findViewById(R.id.rb_flavor_panel_promotion);
        mRbRequirement = view.findViewById(R.id.rb_flavor_panel_flavor);
        mRlRequirementContainer = view.findViewById(R.id.rl_flavor_panel_flavor_container);
        mRvRequirement = view.findViewById(R.id.rv_flavor_panel_flavor_list);
        mRvDiscount = view.findViewById(R.id.rv_flavor_panel_discount_list);
        mFpvPromotion = view.findViewById(R.id.fpv_flavor_panel_food_promotion);
        mCustomFlavor = view.findViewById(R.id.btn_flavor_panel_custom_flavor);

        init();
    }

    /**
     * Undoes setEventBus, destroys the presenter and disposes the observer of the latest lookup.
     * mPresenter is set in the constructor, so it is never null here.
     */
    @Override
    protected void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();

        if (mEventBus != null && mEventBus.isRegistered(this))
        {
            mEventBus.unregister(this);
        }
        mPresenter.destroy();
        if (mFoodObserver != null)
        {
            mFoodObserver.dispose();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BasePlaceOrderEvent event)
    {
        if (event instanceof OnTableVisibilityChanged)
        {
            OnTableVisibilityChanged tableEvent = (OnTableVisibilityChanged) event;

            // The event carries the table's visibility, and the requirement tab is shown exactly
            // when the table is not. A visible table therefore leads to showRequirement(false).
            boolean showRequirement = tableEvent.isVisible();
            showRequirement(!showRequirement);
        } else if (event instanceof GetFoodOperationClickEvent)
        {
            GetFoodOperationClickEvent foodClickEvent = (GetFoodOperationClickEvent) event;
            String foodKey = foodClickEvent.getOrderFoodModel().getFoodKey();
            // A food without a key starts no lookup, so the previous food's notes stay on screen.
            if (!TextUtils.isEmpty(foodKey))
            {
                searchFood(foodKey);
            }
        } else if (event instanceof OnCleanFlavorEvent)
        {
            // Shows the stored flavors when the parameter is 1 and an empty list otherwise. In
            // both cases the taste and method notes of the last food are dropped from the display
            // and from the presenter.
            int cookWayIsActive = App.getMdbConfig().getShopParam().getOrderFoodShowCookWayIsActive();
            if (cookWayIsActive == 1)
            {
                mFlavorAdapter.setOrderNotes(mFlavors);
                mPresenter.setSelectFlavors(mFlavors);
            } else
            {
                mFlavorAdapter.setOrderNotes(emptyList);
                mPresenter.setSelectFlavors(emptyList);
            }

        }
    }

    private List<OrderNoteModel> mTasteList = new ArrayList<>();
    private List<OrderNoteModel> mMethodList = new ArrayList<>();
    private List<OrderNoteModel> emptyList = new ArrayList<>();
    private List<OrderNoteModel> mFlavors = new ArrayList<>();
    /**
     * The same roles as in the bar: taste notes, method notes, an empty list for clearing, the
     * last rendered flavors, and one merged list that changeFlavors clears and refills in place.
     */
    private List<OrderNoteModel> list = new ArrayList();

    private String tasteList;
    private String makingMethodList;
    private SearchFoodKeyUseCase mSearchFoodKeyUseCase;
    /**
     * The observer of the newest lookup. It is kept so it can be disposed when the next search
     * starts or when the view detaches.
     */
    private FoodObserver mFoodObserver;

    /**
     * Disposes the previous observer before creating a new observer and a new use case for this
     * key, so only the newest observer is held.
     */
    protected void searchFood(String foodKey)
    {
        if (mFoodObserver != null)
        {
            mFoodObserver.dispose();
        }
        mFoodObserver = new FoodObserver();
        mSearchFoodKeyUseCase = App.getMdbService().create(SearchFoodKeyUseCase.class);
        mSearchFoodKeyUseCase.execute(mFoodObserver, SearchFoodKeyUseCase.Params.forKeyword(foodKey));
    }

    private class FoodObserver extends DefaultObserver<List<FoodModel>>
    {
        @Override
        protected void onStart()
        {
            super.onStart();
        }

        @Override
        public void onNext(List<FoodModel> foodModels)
        {
            super.onNext(foodModels);
            // A null or empty result sets both strings to "", which leaves only the flavors
            // (parameter 1) or nothing in the rebuilt list.
            if (foodModels != null && foodModels.size() > 0)
            {
                FoodModel foodModel = foodModels.get(0);
                tasteList = foodModel.getTasteList(App.getMdbConfig().getLangIndex());
                makingMethodList = foodModel.getMakingMethodList(App.getMdbConfig().getLangIndex());
            } else
            {
                tasteList = "";
                makingMethodList = "";
            }

            changeFlavors();
        }

        /**
         * Lives in the observer but works on the outer view's lists and strings. Example:
         * tasteList "A,B", makingMethodList "C@G1", parameter 1 and two stored flavors give a
         * five-item list: A, B, C (type 1, delta 1), then the two flavors.
         */
        private void changeFlavors()
        {
            mTasteList.clear();
            mMethodList.clear();
            if (!TextUtils.isEmpty(tasteList))
            {
                String[] tasteArray = tasteList.split(",");
                for (String s : tasteArray)
                {
                    OrderNoteModel orderNoteModel = new OrderNoteModel();
                    orderNoteModel.setNotesName(s);
                    // Taste notes are typed "30" directly; making methods come from forRecipe.
                    orderNoteModel.setNotesType("30");
                    mTasteList.add(orderNoteModel);
                }
            }
            if (!TextUtils.isEmpty(makingMethodList))
            {
                List<OrderNoteModel> makingMethods = transformRecipes(makingMethodList);
                mMethodList.addAll(makingMethods);
            }
            int cookWayIsActive = App.getMdbConfig().getShopParam().getOrderFoodShowCookWayIsActive();
            if (cookWayIsActive == 1)
            {
                list.clear();
                list.addAll(mTasteList);
                list.addAll(mMethodList);
                list.addAll(mFlavors);
                mFlavorAdapter.setOrderNotes(list);
                // The same list object goes to both adapter and presenter, so tapped positions
                // refer to the list the presenter holds.
                mPresenter.setSelectFlavors(list);
            } else
            {
                list.clear();
                list.addAll(mTasteList);
                list.addAll(mMethodList);
                mFlavorAdapter.setOrderNotes(list);
                mPresenter.setSelectFlavors(list);

            }

        }

        @Override
        public void onComplete()
        {
            super.onComplete();
        }
    }

    @Override
    public void renderFlavors(List<OrderNoteModel> flavors)
    {
        // The list is stored every time for later merges. It is shown at once only when the
        // parameter is 1, and then it replaces the displayed taste and method notes until the next
        // lookup.
        mFlavors = flavors;
        int cookWayIsActive = App.getMdbConfig().getShopParam().getOrderFoodShowCookWayIsActive();
        if (cookWayIsActive == 1)
        {
            mFlavorAdapter.setOrderNotes(flavors);
        }
    }

    @Override
    public void renderDiscounts(List<DiscountRuleModel> discounts)
    {
        // The discount grid's contents are replaced with this list. Taps on it go back to the
        // presenter by position; see initDiscountList.
        mDiscountAdapter.setDiscounts(discounts);
    }

    private List<OrderNoteModel> transformRecipes(String recipes)
    {

        if (TextUtils.isEmpty(recipes))
        {
            return Collections.emptyList();
        }

        List<OrderNoteModel> orderNoteModels = new ArrayList<>();

        String[] recipesArray = recipes.split(",");

        for (String item : recipesArray)
        {
            OrderNoteModel note = null;

            // 检查是否有加价作法
            int addPriceInidcatorPos = item.indexOf("@");
            if (addPriceInidcatorPos != -1)
            {
                // No character follows "@", so there is no type letter to read and the item is
                // skipped.
                if (addPriceInidcatorPos + 1 >= item.length())
                {
                    Log.e(LOG_TAG, "transformRecipes(): Error parsing makingMethodList item " + item);
                    continue;
                }
                char addPriceType = item.charAt(addPriceInidcatorPos + 1);
                String recipeName = item.substring(0, addPriceInidcatorPos);
                // The price text skips the type letter. If it is empty or contains a second "@",
                // the BigDecimal constructor throws and the item is skipped.
                String addPriceValue = item.substring(addPriceInidcatorPos + 2);
                BigDecimal addPriceDelta;
                try
                {
                    addPriceDelta = new BigDecimal(addPriceValue);
                } catch (NumberFormatException e)
                {
                    Log.e(LOG_TAG, "transformRecipes(): Error parsing addPriceValue on makingMethodList item " + item, e);
                    continue;
                }

                switch (addPriceType)
                {
                    case 'G':
                        note = OrderNoteModel.forRecipe(recipeName, 1, addPriceDelta);
                        break;
                    case 'S':
                        note = OrderNoteModel.forRecipe(recipeName, 2, addPriceDelta);
                        break;
                    case 'R':
                        note = OrderNoteModel.forRecipe(recipeName, 3, addPriceDelta);
                        break;
                    // An unknown letter keeps the recipe name before "@" but sets type 0 and a
                    // zero delta.
                    default:
                        Log.w(LOG_TAG, "transformRecipes(): Error parsing makingMethodList item " + item);
                        note = OrderNoteModel.forRecipe(recipeName, 0, BigDecimal.ZERO);
                }
            } else
            {
                note = OrderNoteModel.forRecipe(item, 0, BigDecimal.ZERO);
            }
            orderNoteModels.add(note);
        }
        return orderNoteModels;
    }

    /**
     * Unregisters from any earlier bus before registering with the new one, so calling this again
     * does not leave the view on two buses. Passing null leaves it unregistered, and the presenter
     * is still given null.
     */
    @Override
    public void setEventBus(EventBus eventBus)
    {
        if (mEventBus != null && mEventBus.isRegistered(this))
        {
            mEventBus.unregister(this);
        }

        mEventBus = eventBus;

        if (mEventBus != null)
        {
            mEventBus.register(this);
        }

        mPresenter.setEventBus(eventBus);
    }

    /**
     * Presenter setup comes last, after both adapters exist, so any renderFlavors or
     * renderDiscounts call made during it finds them set.
     */
    private void init()
    {
        initView();
        initFlavorList();
        initDiscountList();
        initPresenter();
    }

    private void initView()
    {
        mCustomFlavor.setOnClickListener(v ->
        {
            mPresenter.onCustomFlavorClick();
        });

        // Panes are set to INVISIBLE rather than GONE, so the shared area keeps its size when tabs
        // switch. Unknown ids change nothing.
        mRgFilter.setOnCheckedChangeListener((group, checkedId) ->
        {
            switch (checkedId)
            {
                case R.id.rb_flavor_panel_flavor:
                    mRlRequirementContainer.setVisibility(View.VISIBLE);
                    mFpvPromotion.setVisibility(View.INVISIBLE);
                    break;
                case R.id.rb_flavor_panel_promotion:
                    mFpvPromotion.setVisibility(View.VISIBLE);
                    mRlRequirementContainer.setVisibility(View.INVISIBLE);
                    break;
                default:
                    break;
            }
        });
    }

    private void initFlavorList()
    {
        // A three-column vertical grid for notes. Each tapped position is passed to onFlavorClick.
        mFlavorAdapter = new OrderNoteAdapter(1);
        mFlavorAdapter.setOnItemClickListener(position ->
        {
            mPresenter.onFlavorClick(position);
        });

        mRvRequirement.setAdapter(mFlavorAdapter);
        mRvRequirement.setLayoutManager(new GridLayoutManager(getContext(), 3, GridLayoutManager.VERTICAL, false));
    }

    private void initDiscountList()
    {
        mDiscountAdapter = new DiscountAdapter();
        mDiscountAdapter.setOnItemClickListener(position ->
        {
            mPresenter.onDiscountClick(position);
        });

        mRvDiscount.setAdapter(mDiscountAdapter);
        // A three-column vertical grid for discounts, matching the note grid's layout.
        mRvDiscount.setLayoutManager(new GridLayoutManager(getContext(), 3, GridLayoutManager.VERTICAL, false));
    }

    private void initPresenter()
    {
        mPresenter = new FlavorPanelPresenter();
        mPresenter.setView(this);
        mPresenter.init();
    }

    /**
     * Keeps a hidden tab from staying checked. Hiding the requirement tab while it is checked
     * checks promotion first, and the group listener then shows the promotion pane. Showing it
     * while promotion is checked switches back to requirement. Hiding it while promotion is
     * already checked changes only the tab's visibility.
     */
    private void showRequirement(boolean showRequirement)
    {
        if (!showRequirement && mRgFilter.getCheckedRadioButtonId() == R.id.rb_flavor_panel_flavor)
        {
            mRbPromotion.setChecked(true);
        } else if (showRequirement && mRgFilter.getCheckedRadioButtonId() == R.id.rb_flavor_panel_promotion)
        {
            mRbRequirement.setChecked(true);
        }
        // GONE takes the tab button out of the radio row's layout, not just out of sight.
        mRbRequirement.setVisibility(showRequirement ? View.VISIBLE : View.GONE);
    }
}
