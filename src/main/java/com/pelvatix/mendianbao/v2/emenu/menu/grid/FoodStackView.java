/*
 * Shows up to three foods from a list in fixed slots with separators between them. It sends every
 * slot's image and order-change clicks to one listener set from outside. render fills the slots in
 * list order, hides slots the list does not reach, and hides separators with INVISIBLE so they
 * keep their space.
 */
package com.pelvatix.mendianbao.v2.emenu.menu.grid;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.pelvatix.mendianbao.mdbcore.domain.model.emenu.EMenuFoodModel;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.emenu.menu.order.EMenuOrderSession;

import java.util.List;

public class FoodStackView extends FrameLayout {

    private FoodView mFvFirst;
    private FoodView mFvSecond;
    private FoodView mFvThird;
    private View mViewSeparator1;
    private View mViewSeparator2;

    private OnFoodClickListener mListener;
    /**
     * One shared forwarder is given to all three slots at construction; it checks mListener on
     * each click, so setOnFoodClickListener can come later.
     */
    private FoodClickListener mListenerInternal = new FoodClickListener();

    public FoodStackView(Context context) {
        this(context, null);
    }

    public FoodStackView(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);

        View view = inflater.inflate(R.layout.view_emenu_food_stack, this, true);

        mFvFirst = view.findViewById(R.id.fv_emenu_food_stack_first);
        mFvSecond = view.findViewById(R.id.fv_emenu_food_stack_second);
        mFvThird = view.findViewById(R.id.fv_emenu_food_stack_third);
        mViewSeparator1 = view.findViewById(R.id.view_emenu_food_stack_separator_1);
        mViewSeparator2 = view.findViewById(R.id.view_emenu_food_stack_separator_2);

        init();
    }

    private void init() {
        mFvFirst.setOnFoodClickListener(mListenerInternal);
        mFvSecond.setOnFoodClickListener(mListenerInternal);
        mFvThird.setOnFoodClickListener(mListenerInternal);
    }

    public void render(List<EMenuFoodModel> foodStack, EMenuOrderSession eMenuOrderSession) {
        // An empty list hides the first slot and both separators, and the next two checks also
        // hide the other slots.
        if (!foodStack.isEmpty()) {
            mFvFirst.setVisibility(VISIBLE);
            mFvFirst.renderFood(foodStack.get(0), eMenuOrderSession);
            mViewSeparator1.setVisibility(VISIBLE);
        } else {
            mFvFirst.setVisibility(GONE);
            mViewSeparator1.setVisibility(View.INVISIBLE);
            mViewSeparator2.setVisibility(View.INVISIBLE);
        }

        if (foodStack.size() > 1) {
            mFvSecond.setVisibility(VISIBLE);
            mFvSecond.renderFood(foodStack.get(1), eMenuOrderSession);
            // The second separator shows whenever a second food does, so two foods show both
            // separators and a gone third slot; one food shows only the first separator.
            mViewSeparator2.setVisibility(VISIBLE);
        } else {
            mFvSecond.setVisibility(GONE);
            mViewSeparator2.setVisibility(View.INVISIBLE);
        }

        // Foods past the third in the list are not shown.
        if (foodStack.size() > 2) {
            mFvThird.setVisibility(VISIBLE);
            mFvThird.renderFood(foodStack.get(2), eMenuOrderSession);
        } else {
            mFvThird.setVisibility(GONE);
        }
    }

    public void setOnFoodClickListener(OnFoodClickListener listener) {
        mListener = listener;
    }

    /**
     * Passes clicks to mListener when one is set and drops them otherwise.
     */
    private class FoodClickListener implements OnFoodClickListener {
        @Override
        public void onImageClick(EMenuFoodModel eMenuFood) {
            if (mListener != null) {
                mListener.onImageClick(eMenuFood);
            }
        }

        @Override
        public void onOrderFoodChanged() {
            if (mListener != null) {
                mListener.onOrderFoodChanged();
            }
        }
    }
}
