/*
 * Runs the guest's ordering flow on the e-menu against the test server through the Screens and
 * EMenuScreens helpers. openMenu opens the menu with "A3", "大厅" and 2. The static helpers pick a
 * category, find food views and read order lines from the activity's EMenuOrderSession. orderFoods
 * places the three orders that the cart test then edits, and they are package-visible to other
 * tests in the package. The gallery test edits the foods file before opening, so that one food has
 * a photo. After each test EMenuScreens.closeAll closes what was opened.
 */
package com.pelvatix.mendianbao.v2.emenu;

import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderFoodModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderModel;
import com.pelvatix.mendianbao.testing.Screens;
import com.pelvatix.mendianbao.testing.TestServer;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.emenu.menu.EMenuActivity;
import com.pelvatix.mendianbao.v2.emenu.menu.cart.EMenuOrderRemarkDialog;
import com.pelvatix.mendianbao.v2.emenu.menu.gallery.FoodGalleryImageFragment;
import com.pelvatix.mendianbao.v2.emenu.menu.grid.FoodCategoryView;
import com.pelvatix.mendianbao.v2.emenu.menu.grid.FoodView;
import com.pelvatix.mendianbao.v2.emenu.menu.modify.EMenuAddFoodDialog;
import com.pelvatix.mendianbao.v2.emenu.menu.modify.EMenuModifyFoodDialog;
import com.pelvatix.mendianbao.v2.emenu.menu.modify.foodset.EMenuFoodSetDialog;
import com.pelvatix.mendianbao.v2.emenu.misc.OrderNoteButton;
import com.pelvatix.mendianbao.v2.emenu.misc.QuantitySelectView;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import java.math.BigDecimal;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * A guest at an opened table browses the menu by category and orders: a plain food by + and -
 * and by a typed quantity, a food in its second unit with a flavour and a recipe, a set meal;
 * then reviews the cart, changes a row's quantity there and gives the order a remark.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class EMenuOrderingTest {

    @Rule
    public final TestServer server = new TestServer();

    @After
    public void closeScreens() {
        // Runs after every test, pass or fail, so screens from one test do not remain open into
        // the next.
        EMenuScreens.closeAll();
    }

    /** Picks a category and waits for the grid to show the food. */
    static FoodView food(EMenuActivity menu, String category, String name) {
        // The tab is looked up by class and name; the assertion message lists the category texts
        // present, so a failure shows what was there instead.
        ViewGroup categories = menu.findViewById(R.id.scg_emenu_grid_category);
        View tab = EMenuScreens.viewOf(categories, FoodCategoryView.class, category);
        assertNotNull("category " + category + " in " + EMenuScreens.texts(categories), tab);
        Screens.tap(tab);
        // 300 ms of looper time for the grid to show the chosen category before its food views are
        // searched.
        EMenuScreens.idle(300);
        FoodView food = EMenuScreens.viewOf(menu.findViewById(R.id.rv_emenu_grid), FoodView.class, name);
        assertNotNull(name + " in " + EMenuScreens.texts(menu.findViewById(R.id.rv_emenu_grid)), food);
        return food;
    }

    static OrderModel order(EMenuActivity menu) {
        return menu.getEMenuOrderSession().getOrder();
    }

    static OrderFoodModel line(EMenuActivity menu, String name) {
        // Returns the first line whose name matches exactly; with no match it throws
        // AssertionError rather than returning null, so the failure names the food.
        for (OrderFoodModel f : menu.getEMenuOrderSession().getFoodList()) {
            if (name.equals(f.getFoodName())) {
                return f;
            }
        }
        throw new AssertionError("No " + name + " ordered");
    }

    /** Orders Mapo tofu (typed 3), Kung Pao chicken (large, mild, peanuts) and the set meal. */
    static void orderFoods(EMenuActivity menu) {
        FoodView tofu = food(menu, "热菜", "麻婆豆腐");
        QuantitySelectView stepper = tofu.findViewById(R.id.qsv_emenu_food_quantity);
        // Add, add, remove: 0 → 1 → 2 → 1, and the stepper and the order line must both show 1.
        Screens.tap(stepper.findViewById(R.id.btn_emenu_quantity_selector_add));
        Screens.tap(stepper.findViewById(R.id.btn_emenu_quantity_selector_add));
        Screens.tap(stepper.findViewById(R.id.btn_emenu_quantity_selector_remove));
        // compareTo rather than equals, since BigDecimal.equals also compares scale and would tell
        // 1 from 1.0.
        assertEquals(0, BigDecimal.ONE.compareTo(stepper.getValue()));
        assertEquals(0, BigDecimal.ONE.compareTo(line(menu, "麻婆豆腐").getFoodNumber()));

        // Tapping the quantity field opens a popup for typing a number, which EMenuScreens.popup
        // returns.
        Screens.tap(stepper.findViewById(R.id.et_emenu_quantity_selector_quantity));
        EMenuScreens.idle(100);
        PopupWindow typed = EMenuScreens.popup();
        Screens.type(typed.getContentView().findViewById(R.id.et_emenu_change_quantity_value), "3");
        Screens.tap(typed.getContentView().findViewById(R.id.btn_emenu_change_quantity_confirm));
        EMenuScreens.idle(100);
        // The typed 3 replaces the quantity rather than adding to it: 1 becomes 3, not 4.
        assertEquals(0, new BigDecimal(3).compareTo(stepper.getValue()));
        assertEquals(0, new BigDecimal(3).compareTo(line(menu, "麻婆豆腐").getFoodNumber()));

        FoodView chicken = food(menu, "热菜", "宫保鸡丁");
        Screens.tap(chicken.findViewById(R.id.btn_emenu_food_select));
        EMenuAddFoodDialog add = EMenuScreens.awaitDialog(EMenuAddFoodDialog.class);
        ViewGroup units = add.findViewById(R.id.rg_emenu_modify_food_unit);
        // Child 1 of the unit group is the second unit, which the line must then carry as 大份.
        Screens.tap(units.getChildAt(1));
        Screens.tap(EMenuScreens.viewOf(add.findViewById(R.id.vg_emenu_modify_food_remark_tag), Button.class, "微辣"));
        Screens.tap(EMenuScreens.viewOf(add.findViewById(R.id.tg_emenu_modify_food_recipe), OrderNoteButton.class, "加花生"));
        Screens.tap(add.findViewById(R.id.btn_emenu_modify_food_confirm));
        EMenuScreens.idle(100);
        OrderFoodModel chickenLine = line(menu, "宫保鸡丁");
        assertEquals("大份", chickenLine.getUnit());
        assertTrue(chickenLine.getFoodRemark(), chickenLine.getFoodRemark().contains("微辣"));
        // The recipe is checked as its own order line, flagged isRecipe, whose name contains 加花生.
        assertTrue(menu.getEMenuOrderSession().getFoodList().stream()
                .anyMatch(f -> f.isRecipe() && f.getFoodName().contains("加花生")));

        FoodView set = food(menu, "套餐", "午市套餐A");
        Screens.tap(set.findViewById(R.id.btn_emenu_food_select));
        EMenuFoodSetDialog setDialog = EMenuScreens.awaitDialog(EMenuFoodSetDialog.class);
        // Confirms the set meal with the dialog's initial choices, untouched.
        Screens.tap(setDialog.findViewById(R.id.btn_emenu_food_set_confirm));
        EMenuScreens.idle(100);
        assertTrue(line(menu, "午市套餐A").isSetFood());
    }

    /** Opens the cart from the grid's header and waits for its rows. */
    static View openCart(EMenuActivity menu) {
        Screens.tap(menu.findViewById(R.id.btn_emenu_header_cart));
        // 500 ms for the cart to open and bind its rows before it is looked up.
        EMenuScreens.idle(500);
        View cart = menu.findViewById(R.id.rv_emenu_cart_food);
        assertNotNull(cart);
        return cart;
    }

    @Test
    public void browseOrderAndReviewTheCart() {
        EMenuActivity menu = EMenuScreens.openMenu(server, "A3", "大厅", 2).get();
        List<String> categories = EMenuScreens.texts(menu.findViewById(R.id.scg_emenu_grid_category));
        assertTrue(categories.toString(), categories.containsAll(java.util.Arrays.asList("热菜", "饮品", "套餐", "海鲜")));

        orderFoods(menu);

        RecyclerView cart = (RecyclerView) openCart(menu);
        // The adapter holds six rows after orderFoods, counted by the adapter, not by the views on
        // screen.
        assertEquals(6, cart.getAdapter().getItemCount());
        // A RecyclerView binds only rows near the viewport, so the tofu row is scrolled into view
        // before its edit button is used.
        View tofuRow = EMenuScreens.scrollTo(cart, "麻婆豆腐");
        Screens.tap(tofuRow.findViewById(R.id.btn_emenu_cart_food_edit));
        EMenuModifyFoodDialog modify = EMenuScreens.awaitDialog(EMenuModifyFoodDialog.class);
        // One more tap on + in the edit dialog: 3 → 4.
        Screens.tap(modify.findViewById(R.id.qsv_emenu_modify_food_quantity).findViewById(R.id.btn_emenu_quantity_selector_add));
        Screens.tap(modify.findViewById(R.id.btn_emenu_modify_food_confirm));
        EMenuScreens.idle(300);
        assertEquals(0, new BigDecimal(4).compareTo(line(menu, "麻婆豆腐").getFoodNumber()));

        Screens.tap(menu.findViewById(R.id.btn_emenu_cart_order_remark));
        EMenuOrderRemarkDialog remark = EMenuScreens.awaitDialog(EMenuOrderRemarkDialog.class);
        Screens.type(remark.findViewById(R.id.et_emenu_order_remark_input), "少放盐");
        Screens.tap(remark.findViewById(R.id.btn_emenu_remark_confirm));
        EMenuScreens.idle(300);
        assertTrue(((TextView) menu.findViewById(R.id.tv_emenu_cart_order_remark)).getText().toString().contains("少放盐"));

        // 4 x 22 + 48 (large) + peanuts + 58 (set)
        BigDecimal total = order(menu).getTotalPayPriceReal();
        // From the comment's terms, 4 × 22 = 88, + 48 = 136, + 58 = 194 before the peanuts, so the
        // total is only required to be at least 194.
        assertTrue(total.toPlainString(), total.compareTo(new BigDecimal(194)) >= 0);
        // stripTrailingZeros with toPlainString turns, e.g., 194.00 into "194" and 200.00 into
        // "200" instead of "2E+2", matching the label's text.
        assertTrue(((TextView) menu.findViewById(R.id.tv_emenu_cart_order_total)).getText().toString()
                .contains(total.stripTrailingZeros().toPlainString()));
    }

    /** A food with a photo shows it in the grid; tapping it opens the gallery at its large photo, and back returns to the grid. */
    @Test
    public void aFoodsPhotoOpensTheGallery() {
        synchronized (server.state()) {
            for (com.google.gson.JsonElement f : server.state().file("foods").getAsJsonArray("records")) {
                if ("基围虾".equals(f.getAsJsonObject().get("foodName").getAsString())) {
                    // The key is imgePath, spelled as in the server's food records; touch("foods")
                    // follows under the same lock.
                    f.getAsJsonObject().addProperty("imgePath", "food/shrimp.jpg");
                }
            }
            server.state().touch("foods");
        }
        EMenuActivity menu = EMenuScreens.openMenu(server, "A3", "大厅", 2).get();
        View photo = food(menu, "海鲜", "基围虾").findViewById(R.id.iv_emenu_food_image);
        // isShown needs the view and all its ancestors visible, so this asserts that the photo
        // really appears in the grid.
        assertTrue(photo.isShown());
        Screens.tap(photo);
        EMenuScreens.idle(500);
        Fragment gallery = menu.getSupportFragmentManager().findFragmentByTag("tag_gallery");
        assertNotNull(gallery);
        List<String> shown = new java.util.ArrayList<>();
        // Collects every argument value of the resumed image pages, whatever its key, because the
        // test checks only that the URL appears among them.
        for (Fragment page : gallery.getChildFragmentManager().getFragments()) {
            if (page instanceof FoodGalleryImageFragment && page.isResumed()) {
                for (String key : page.getArguments().keySet()) {
                    shown.add(String.valueOf(page.getArguments().get(key)));
                }
            }
        }
        // The stored path food/shrimp.jpg is expected back as the base URL plus
        // "/food/shrimp=1600x1200).jpg", with the size text inserted before .jpg.
        assertTrue(shown.toString(), shown.contains(server.server().baseUrl() + "/food/shrimp=1600x1200).jpg"));

        Screens.key(menu, KeyEvent.KEYCODE_BACK);
        EMenuScreens.idle(300);
        // Back must remove the gallery fragment, so the tag lookup returns null.
        assertEquals(null, menu.getSupportFragmentManager().findFragmentByTag("tag_gallery"));
    }
}
