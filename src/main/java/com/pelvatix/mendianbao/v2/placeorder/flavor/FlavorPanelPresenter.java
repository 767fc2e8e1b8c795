/*
 * Shows the order-note (flavor) and discount lists in the flavor panel and turns taps on them into
 * place-order events on an EventBus. init starts two use cases: order notes come from cache, and
 * discount rules are fetched with the cache invalidated. Each observer stores its list in a field
 * and renders it on the view. The click handlers then index into those stored lists by adapter
 * position. setEventBus must be called before any click handler runs, and destroy disposes both
 * use cases.
 */
package com.pelvatix.mendianbao.v2.placeorder.flavor;

import com.pelvatix.mendianbao.mdbcore.domain.interactor.DefaultObserver;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.base.GetDiscountRuleListUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.base.GetOrderNoteListUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.util.CacheParam;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.OrderNoteModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.discountrule.DiscountRuleModel;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.app.App;
import com.pelvatix.mendianbao.v2.base.presenter.BasePresenter;
import com.pelvatix.mendianbao.v2.base.presenter.util.ErrorUtil;
import com.pelvatix.mendianbao.v2.placeorder.BasePlaceOrderEvent;
import com.pelvatix.mendianbao.v2.placeorder.flavor.event.OnCustomRequirementClickEvent;
import com.pelvatix.mendianbao.v2.placeorder.flavor.event.OnDiscountClickEvent;
import com.pelvatix.mendianbao.v2.placeorder.flavor.event.OnFlavorClickEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Presenter bound to a FlavorView through BasePresenter, whose mView the observers and error
 * handling rely on.
 */
public class FlavorPanelPresenter extends BasePresenter<FlavorView> {
    private static final String LOG_TAG = FlavorPanelPresenter.class.getSimpleName();

    /**
     * Both use cases are created from App's service when the presenter is built, so
     * App.getMdbService() must be ready by then.
     */
    private GetOrderNoteListUseCase mGetOrderNoteUseCase = App.getMdbService().create(GetOrderNoteListUseCase.class);
    private GetDiscountRuleListUseCase mGetDiscountUseCase = App.getMdbService().create(GetDiscountRuleListUseCase.class);

    private EventBus mEventBus;

    /**
     * Notes kept after filterFlavors, in the order they were rendered.
     */
    private List<OrderNoteModel> mFlavors;
    /**
     * Discount rules as rendered, with the no-discount entry at index 0, so adapter positions map
     * one-to-one onto this list.
     */
    private List<DiscountRuleModel> mDiscounts;
    /**
     * List read by onFlavorClick; it is only assigned through setSelectFlavors and is not filled
     * by the fetch.
     */
    private List<OrderNoteModel> selectFlavors;

    public List<OrderNoteModel> getSelectFlavors() {
        return selectFlavors;
    }

    public void setSelectFlavors(List<OrderNoteModel> selectFlavors) {
        this.selectFlavors = selectFlavors;
    }

    @Override
    public void destroy() {
        super.destroy();
        // Both observers call mView, so the use cases are disposed together with the presenter.
        mGetOrderNoteUseCase.dispose();
        mGetDiscountUseCase.dispose();
    }

    /**
     * The two fetches are started independently, and each result renders only its own list.
     */
    public void init() {
        fetchOrderNote();
        fetchDiscount();
    }

    public void setEventBus(EventBus eventBus) {
        mEventBus = eventBus;
    }

    public void onFlavorClick(int position) {
        List<OrderNoteModel> selectFlavors = getSelectFlavors();
        // A null or empty list posts nothing; otherwise position must be a valid index into this
        // list.
        if (selectFlavors != null && selectFlavors.size()>0){
            OrderNoteModel flavor = selectFlavors.get(position);
            postEvent(new OnFlavorClickEvent(flavor));

        }
    }

    public void onDiscountClick(int position) {
        // Position 0 yields the no-discount entry added in DiscountObserver, and position n yields
        // the n-th fetched rule.
        DiscountRuleModel discountRuleModel = mDiscounts.get(position);
        postEvent(new OnDiscountClickEvent(discountRuleModel));
    }

    public void onCustomFlavorClick() {
        postEvent(OnCustomRequirementClickEvent.getInstance());
    }

    private void fetchOrderNote() {
        // Notes are read with the cache allowed, unlike discounts below.
        mGetOrderNoteUseCase.execute(new OrderNoteObserver(), GetOrderNoteListUseCase.Params.USE_CACHE);
    }

    /**
     * From the back office: no base-data update fills the discount rules' cache.
     */
    private void fetchDiscount() {
        mGetDiscountUseCase.execute(new DiscountObserver(), CacheParam.INVALIDATE_CACHE);
    }

    private void postEvent(BasePlaceOrderEvent event) {
        // Throws if setEventBus has not been called yet.
        mEventBus.post(event);
    }

    private class OrderNoteObserver extends com.pelvatix.mendianbao.mdbcore.domain.interactor.DefaultObserver<List<OrderNoteModel>> {
        @Override
        public void onNext(List<OrderNoteModel> flavors) {
            super.onNext(flavors);
            // Keeps the filtered list, so rendered positions refer to mFlavors and not to the raw
            // input.
            mFlavors = filterFlavors(flavors);
            mView.renderFlavors(mFlavors);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            // Errors are reported through ErrorUtil; the field and the view keep their previous
            // contents.
            ErrorUtil.handle(mView.getContext(), e);
        }
    }

    /**
     * Keeps only notes of type "30" and "20", with all "30" notes first and all "20" notes after,
     * each group in input order; other types are dropped. For example, input [20a, 30b, 10c, 30d]
     * gives [30b, 30d, 20a]. Type "20" notes are the ones OrderNoteAdapter shows with a price.
     */
    private List<OrderNoteModel> filterFlavors(List<OrderNoteModel> notes) {
        List<OrderNoteModel> normalFlavors = new ArrayList<>();
        List<OrderNoteModel> priceFlavors = new ArrayList<>();
        for (OrderNoteModel note : notes) {
            // equals is called on getNotesType(), so a note whose type is null would throw here.
            if (note.getNotesType().equals("30")) {
                normalFlavors.add(note);
            } else if (note.getNotesType().equals("20")) {
                priceFlavors.add(note);
            }
        }
        List<OrderNoteModel> mergedList = new ArrayList<>(normalFlavors);
        mergedList.addAll(priceFlavors);
        return mergedList;
    }

    private class DiscountObserver extends DefaultObserver<List<DiscountRuleModel>> {
        @Override
        public void onNext(List<DiscountRuleModel> discounts) {
            super.onNext(discounts);
            // The received list is stored and changed in place, so it must accept add.
            mDiscounts = discounts;
            DiscountRuleModel noDiscount = DiscountRuleModel.forNoDiscount();
            noDiscount.setDiscountWayName(mView.getContext().getString(R.string.caption_flavor_no_discount));
            // Inserting at the front shifts every fetched rule up by one index, which
            // onDiscountClick expects.
            mDiscounts.add(0, noDiscount);
            mView.renderDiscounts(mDiscounts);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            ErrorUtil.handle(mView.getContext(), e);
        }
    }
}
