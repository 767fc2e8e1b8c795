/*
 * Feeds EMenuLayoutModel.from lists of e-book records and foods, all in category "Mains", and
 * inspects the rows it builds for that category. food makes a food shown in the e-book whose id,
 * key and name are the same string, with an image path only when photo is true. rows passes an
 * empty list as the third argument and returns the "Mains" entry of the categorised rows. The
 * layout tests nest CloudEBookLayoutItem inside EBookLayout inside CloudEBookRecord.
 */
package com.pelvatix.mendianbao.v2.emenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.emenu.EMenuLayoutModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.emenu.EMenuRowModel;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.ebook.CloudEBookLayoutItem;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.ebook.CloudEBookRecord;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.ebook.EBookLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import io.realm.RealmList;

/**
 * How the e-menu lays out a category: e-book layout pages first (big food first for BSS, last for
 * SSB), then the remaining foods in rows of three containers, a food with a photo taking a
 * container, foods without one sharing a container three at a time.
 */
@RunWith(RobolectricTestRunner.class)
public class EMenuLayoutRulesTest {

    private static FoodModel food(String id, boolean photo) {
        FoodModel f = new FoodModel();
        f.setFoodId(id);
        f.setFoodKey(id);
        f.setFoodName(id);
        f.setFoodCategoryName("Mains");
        f.setFoodCategoryCode("c1");
        f.setShowInEBook(true);
        if (photo) {
            f.setImagePath("http://127.0.0.1/" + id + ".jpg");
        }
        return f;
    }

    private static List<EMenuRowModel> rows(List<CloudEBookRecord> books, FoodModel... foods) {
        EMenuLayoutModel model = EMenuLayoutModel.from(books, Arrays.asList(foods), new ArrayList<>());
        return model.getCategorizedRows().get("Mains");
    }

    @Test
    public void photoFoodsTakeAContainerAndOthersShareOne() {
        // Trace: p1 and p2 take a container each and s1 to s3 share the third, so row 0 holds 2 +
        // 3 = 5 foods; s4 starts row 1 on its own.
        List<EMenuRowModel> rows = rows(Collections.emptyList(),
                food("p1", true), food("p2", true), food("s1", false), food("s2", false),
                food("s3", false), food("s4", false));
        assertEquals(2, rows.size());
        assertEquals(5, rows.get(0).getFoods().size());
        assertEquals(1, rows.get(1).getFoods().size());
        assertEquals("s4", rows.get(1).getFoods().get(0).getFoodModel().getFoodId());
        assertEquals(EMenuRowModel.TYPE_ROW, rows.get(0).getType());
    }

    @Test
    public void layoutPagesComeFirstAndTheirFoodsAreNotRepeated() {
        // An SSB item with big food "big" and small foods "a" and "b", matched to foods by these
        // ids.
        CloudEBookLayoutItem ssb = new CloudEBookLayoutItem();
        ssb.setLayoutType(CloudEBookLayoutItem.LAYOUT_TYPE_SSB);
        ssb.setB("big");
        ssb.setS1("a");
        ssb.setS2("b");
        EBookLayout layout = new EBookLayout();
        layout.setFoodCategoryName("Mains");
        layout.setLayout(new RealmList<>(ssb));
        CloudEBookRecord book = new CloudEBookRecord();
        book.setLayoutLst(new RealmList<>(layout));
        // The same reference is kept, so assertSame proves that the page carries this FoodModel
        // and not an equal copy.
        FoodModel big = food("big", true);

        List<EMenuRowModel> rows = rows(Collections.singletonList(book),
                big, food("a", true), food("b", false), food("rest", true));

        assertEquals(EMenuRowModel.TYPE_PAGE_SSB, rows.get(0).getType());
        // For SSB the big food comes last, at index 2 after a and b.
        assertSame(big, rows.get(0).getFoods().get(2).getFoodModel());
        // big, a and b are used by the page, so only "rest" remains, in a single-food row after
        // it.
        assertEquals(2, rows.size());
        assertEquals(1, rows.get(1).getFoods().size());
        assertEquals("rest", rows.get(1).getFoods().get(0).getFoodModel().getFoodId());
    }

    @Test
    public void twoLayoutsOfOneCategoryKeepBothPages() {
        // Two records, each with one SSB layout for "Mains" that names only a big food, big1 in
        // the first and big2 in the second.
        List<CloudEBookRecord> books = new ArrayList<>();
        for (String big : Arrays.asList("big1", "big2")) {
            CloudEBookLayoutItem ssb = new CloudEBookLayoutItem();
            ssb.setLayoutType(CloudEBookLayoutItem.LAYOUT_TYPE_SSB);
            ssb.setB(big);
            EBookLayout layout = new EBookLayout();
            layout.setFoodCategoryName("Mains");
            layout.setLayout(new RealmList<>(ssb));
            CloudEBookRecord book = new CloudEBookRecord();
            book.setLayoutLst(new RealmList<>(layout));
            books.add(book);
        }
        FoodModel big1 = food("big1", true);
        FoodModel big2 = food("big2", true);

        List<EMenuRowModel> rows = rows(books, big1, big2);

        assertEquals(3, rows.size());
        // Both pages are kept in record order, each with its big food at index 2.
        assertSame(big1, rows.get(0).getFoods().get(2).getFoodModel());
        assertSame(big2, rows.get(1).getFoods().get(2).getFoodModel());
    }
}
