/*
 * Shows a food's flavor and recipe options as two multi-select toggle groups and turns the checked
 * buttons back into the matching OrderNoteModel entries. render fills both groups from the food
 * model, using the language index from the app config, and stores the source lists. getFlavors and
 * getRecipes then map each checked button's child index back into those lists. render must run
 * before the getters, since they index into the lists it stores, and each group's child order must
 * match its list order for that mapping to hold.
 */
package com.pelvatix.mendianbao.v2.emenu.menu.modify.foodset;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.pelvatix.mendianbao.mdbcore.domain.model.base.OrderNoteModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodModel;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.app.App;
import com.pelvatix.mendianbao.v2.base.ui.misc.ViewUtil;
import com.pelvatix.mendianbao.v2.emenu.misc.OrderNoteButton;
import com.nex3z.togglebuttongroup.MultiSelectToggleGroup;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("WeakerAccess")
public class FoodSetNoteSelectView extends FrameLayout {
    private MultiSelectToggleGroup mTgFlavors;
    private MultiSelectToggleGroup mTgRecipes;
    private List<OrderNoteModel> mFlavors = Collections.emptyList();
    private List<OrderNoteModel> mRecipes = Collections.emptyList();

    /**
     * Inflates the layout attached to this view and looks up both toggle groups inside it; the
     * groups start with whatever children the layout defines until render replaces them.
     */
    public FoodSetNoteSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View container = inflater.inflate(R.layout.view_emenu_food_set_note_select, this, true);
        mTgFlavors = container.findViewById(R.id.tg_emenu_food_set_note);
        mTgRecipes = container.findViewById(R.id.tg_emenu_food_set_recipe);

        init();
    }

    public FoodSetNoteSelectView(Context context) {
        this(context, null);
    }

    private void init() {
    }

    /**
     * Turns each checked id into the button's child position, which equals the list index because
     * render adds exactly one button per flavor in list order; for example, checking the second
     * and fourth buttons yields the entries at indexes 1 and 3.
     */
    public List<OrderNoteModel> getFlavors() {
        List<OrderNoteModel> flavors = new ArrayList<>();
        for (int id : mTgFlavors.getCheckedIds()) {
            int pos = mTgFlavors.indexOfChild(mTgFlavors.findViewById(id));
            flavors.add(mFlavors.get(pos));
        }
        return flavors;
    }

    /**
     * Same id-to-position mapping as getFlavors, applied to the recipe group and mRecipes.
     */
    public List<OrderNoteModel> getRecipes() {
        List<OrderNoteModel> recipes = new ArrayList<>();
        for (int id : mTgRecipes.getCheckedIds()) {
            int pos = mTgRecipes.indexOfChild(mTgRecipes.findViewById(id));
            recipes.add(mRecipes.get(pos));
        }
        return recipes;
    }

    /**
     * Replaces both lists and clears both groups before rebuilding, so buttons left from a
     * previous food cannot shift child positions and break the getters' index mapping.
     */
    public void render(FoodModel foodModel) {
        mFlavors = foodModel.getFlavors(App.getMdbConfig().getLangIndex());
        mRecipes = foodModel.getRecipes(App.getMdbConfig().getLangIndex());
        mTgFlavors.removeAllViews();
        mTgRecipes.removeAllViews();

        for (OrderNoteModel flavor : mFlavors) {
            OrderNoteButton btn = ViewUtil.buildOrderNoteButton(getContext(), flavor);
            btn.render(flavor);
            mTgFlavors.addView(btn);
        }

        for (OrderNoteModel recipe : mRecipes) {
            // Recipe buttons use the builder's longer form with BigDecimal.ONE and 1 and get no
            // separate render call, unlike the flavor buttons above.
            OrderNoteButton btn = ViewUtil.buildOrderNoteButton(getContext(), recipe, BigDecimal.ONE, 1);
            mTgRecipes.addView(btn);
        }
    }
}
