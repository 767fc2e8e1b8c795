/*
 * Shows a horizontal strip of order notes for the food last acted on, built from that food's taste
 * and making-method strings plus, when getOrderFoodShowCookWayIsActive returns 1, the flavors
 * passed to renderFlavors. A GetFoodOperationClickEvent on the injected EventBus starts a
 * SearchFoodKeyUseCase lookup by food key. FoodObserver stores the first match's strings and calls
 * changeFlavors, which parses them into notes and hands one merged list to both OrderNoteAdapter
 * and FlavorPanelPresenter. Taps on list items and on the custom-flavor button are forwarded to
 * the presenter, and discount rules are ignored. setEventBus must come after onFinishInflate,
 * because it uses the presenter created there.
 */
package com.pelvatix.mendianbao.v2.placeorder.flavor;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.pelvatix.mendianbao.mdbcore.domain.interactor.DefaultObserver;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.adv.data.food.SearchFoodKeyUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.OrderNoteModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.discountrule.DiscountRuleModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodModel;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.app.App;
import com.pelvatix.mendianbao.v2.placeorder.BasePlaceOrderEvent;
import com.pelvatix.mendianbao.v2.placeorder.checkout.misc.CustomImageButton;
import com.pelvatix.mendianbao.v2.placeorder.flavor.adapter.OrderNoteAdapter;
import com.pelvatix.mendianbao.v2.placeorder.flavor.event.GetFoodOperationClickEvent;
import com.pelvatix.mendianbao.v2.placeorder.flavor.event.OnCleanFlavorEvent;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FlavorPanelBar extends FrameLayout implements FlavorView
{
    private static final String LOG_TAG = FlavorPanelBar.class.getSimpleName();

    private RecyclerView mRvFlavor;
    private CustomImageButton mBtnCustomFlavor;

    /**
     * Created in initPresenter. It receives item taps, custom-button taps and the note list chosen
     * by changeFlavors or the clean event.
     */
    private FlavorPanelPresenter mPresenter;
    private OrderNoteAdapter mFlavorAdapter;

    /**
     * Null until setEventBus runs; onDetachedFromWindow checks for null before unregistering.
     */
    private EventBus mEventBus;

    /**
     * Only inflates the layout and looks up the two children. The adapter and presenter are
     * created later, in onFinishInflate.
     */
    public FlavorPanelBar(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.view_flavor_panel_bar, this, true);

        mRvFlavor = view.findViewById(R.id.rv_flavor_panel_flavor_list);
        mBtnCustomFlavor = view.findViewById(R.id.btn_flavor_panel_custom_flavor);
    }

    public FlavorPanelBar(Context context)
    {
        this(context, null);
    }


    @Override
    protected void onFinishInflate()
    {
        // init runs here and not in the constructor, so mPresenter and mFlavorAdapter stay null
        // until the framework finishes inflating this view; setEventBus and the event handler
        // depend on them.
        super.onFinishInflate();

        init();

    }

    // change makingMethodList tasteList to flavors

    private List<OrderNoteModel> mTasteList = new ArrayList<>();
    /**
     * Notes parsed from makingMethodList by transformRecipes; cleared and refilled on each
     * changeFlavors call.
     */
    private List<OrderNoteModel> mMethodList = new ArrayList<>();
    /**
     * Shown and selected on a clean event when the cook-way parameter is not 1.
     */
    private List<OrderNoteModel> emptyList = new ArrayList<>();
    /**
     * Replaced by reference in renderFlavors; merged after the taste and method notes when the
     * parameter is 1.
     */
    private List<OrderNoteModel> mFlavors = new ArrayList<>();
    /**
     * A single list instance that changeFlavors clears and refills in place, then passes to both
     * the adapter and the presenter.
     */
    private List<OrderNoteModel> list = new ArrayList();

    /**
     * Rebuilds the displayed notes in a fixed order: tastes, then making methods, then mFlavors
     * only when the parameter is 1. For example, tasteList "Mild,Hot" and makingMethodList "Fried"
     * give Mild, Hot, Fried, followed by the flavors. Both source lists are cleared first so notes
     * from the previous food do not carry over.
     */
    private void changeFlavors()
    {
        mTasteList.clear();
        mMethodList.clear();
        if (!TextUtils.isEmpty(tasteList))
        {
            // Each token becomes a note exactly as written, with no trimming. split drops trailing
            // empty tokens, but "a,,b" still yields a note with an empty name.
            String[] tasteArray = tasteList.split(",");
            for (String s : tasteArray)
            {
                OrderNoteModel orderNoteModel = new OrderNoteModel();
                orderNoteModel.setNotesName(s);
                // Taste notes get type "30" set directly. Making methods get their fields from
                // OrderNoteModel.forRecipe instead.
                orderNoteModel.setNotesType("30");
                mTasteList.add(orderNoteModel);
            }
        }
        if (!TextUtils.isEmpty(makingMethodList))
        {
            List<OrderNoteModel> makingMethods = transformRecipes(makingMethodList);
            mMethodList.addAll(makingMethods);
        }
        // The parameter is read again on every call rather than cached.
        int cookWayIsActive = App.getMdbConfig().getShopParam().getOrderFoodShowCookWayIsActive();
        if (cookWayIsActive == 1)
        {
            list.clear();
            list.addAll(mTasteList);
            list.addAll(mMethodList);
            list.addAll(mFlavors);
            mFlavorAdapter.setOrderNotes(list);
            // Adapter and presenter receive the same list, so a position passed to onFlavorClick
            // refers to the list the presenter was given.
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
                // An "@" in the last position leaves no type letter, so an item such as "Rice@" is
                // logged and skipped.
                if (addPriceInidcatorPos + 1 >= item.length())
                {
                    Log.e(LOG_TAG, "transformRecipes(): Error parsing makingMethodList item " + item);
                    continue;
                }
                char addPriceType = item.charAt(addPriceInidcatorPos + 1);
                String recipeName = item.substring(0, addPriceInidcatorPos);
                // The price text begins after the type letter. For "Rice@G" it is empty, and new
                // BigDecimal("") throws, so the catch skips that item. Only the first "@" counts:
                // in "a@G1@2" the price text "1@2" fails to parse.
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
                    // An unknown letter keeps the item but drops its price. "Rice@X2" becomes
                    // recipe "Rice" with type 0 and a zero delta.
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
     * The list is stored every time so later changeFlavors calls can merge it. It is displayed at
     * once only when the parameter is 1, and then it replaces the shown taste and method notes
     * until the next lookup rebuilds the merged list.
     */
    @Override
    public void renderFlavors(List<OrderNoteModel> flavors)
    {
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
        // do nothing
    }

    /**
     * Registers this view for place-order events and gives the presenter the same bus. It needs
     * mPresenter, so it can only run after onFinishInflate. Unregistering happens in
     * onDetachedFromWindow.
     */
    @Override
    public void setEventBus(EventBus eventBus)
    {
        mEventBus = eventBus;
        mEventBus.register(this);

        mPresenter.setEventBus(eventBus);
    }

    /**
     * The click listeners installed by initView and initFlavorList read mPresenter only when a
     * click happens, so creating the presenter last is enough.
     */
    private void init()
    {
        initView();
        initFlavorList();
        initPresenter();
    }

    /**
     * Delivered on the main thread because both branches end up changing the adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BasePlaceOrderEvent event)
    {
        if (event instanceof GetFoodOperationClickEvent)
        {
            GetFoodOperationClickEvent foodClickEvent = (GetFoodOperationClickEvent) event;
            String foodKey = foodClickEvent.getOrderFoodModel().getFoodKey();
            // A food with no key starts no lookup, so the strip keeps showing the previous food's
            // notes.
            if (!TextUtils.isEmpty(foodKey))
            {
                searchFood(foodKey);
            }
        } else if (event instanceof OnCleanFlavorEvent)
        {
            // Clearing shows the stored flavors when the parameter is 1, and nothing otherwise.
            // Either way, the last food's taste and method notes leave the display and the
            // presenter's selection.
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

    /**
     * Raw strings of the last food found, in the configured language. Only FoodObserver.onNext
     * sets them.
     */
    private String tasteList;
    private String makingMethodList;
    private SearchFoodKeyUseCase mSearchFoodKeyUseCase;

    protected void searchFood(String foodKey)
    {
        // A new use case is created per click. The previous one is disposed first, so the field
        // holds the only live one, which is disposed on detach.
        if (mSearchFoodKeyUseCase != null)
        {
            mSearchFoodKeyUseCase.dispose();
        }
        mSearchFoodKeyUseCase = App.getMdbService().create(SearchFoodKeyUseCase.class);
        mSearchFoodKeyUseCase.execute(new FoodObserver(), SearchFoodKeyUseCase.Params.forKeyword(foodKey));
    }

    /**
     * An inner class so that onNext can write this view's strings and call changeFlavors.
     */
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
            // A null or empty result sets both strings to "", so changeFlavors shows no taste or
            // method notes instead of keeping the previous food's.
            if (foodModels != null && foodModels.size() > 0)
            {
                FoodModel foodModel = foodModels.get(0);
                // Only the first match is used, read at the app config's current language index.
                tasteList = foodModel.getTasteList(App.getMdbConfig().getLangIndex());
                makingMethodList = foodModel.getMakingMethodList(App.getMdbConfig().getLangIndex());
            } else
            {
                tasteList = "";
                makingMethodList = "";
            }
            changeFlavors();
        }

        @Override
        public void onComplete()
        {
            super.onComplete();
        }
    }

    private void initView()
    {
        mBtnCustomFlavor.setOnClickListener(v ->
        {
            mPresenter.onCustomFlavorClick();
        });
    }

    private void initFlavorList()
    {
        // A single horizontal row. The adapter reports each tapped position to the presenter.
        mFlavorAdapter = new OrderNoteAdapter(0);
        mFlavorAdapter.setOnItemClickListener(position ->
        {
            mPresenter.onFlavorClick(position);
        });

        mRvFlavor.setAdapter(mFlavorAdapter);
        mRvFlavor.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
    }

    private void initPresenter()
    {
        mPresenter = new FlavorPanelPresenter();
        mPresenter.setView(this);
        mPresenter.init();
    }

    /**
     * Unregisters only if setEventBus registered this view, then disposes the use case from the
     * most recent searchFood call.
     */
    @Override
    protected void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();

        if (mEventBus != null && mEventBus.isRegistered(this))
        {
            mEventBus.unregister(this);
        }
        if (mSearchFoodKeyUseCase != null)
        {
            mSearchFoodKeyUseCase.dispose();
        }
    }


}
