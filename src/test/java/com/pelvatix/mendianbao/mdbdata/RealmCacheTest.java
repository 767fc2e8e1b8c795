/*
 * Exercises RealmCloudServiceDataStore with no server. Each test empties the default Realm, saves
 * records through the store, waits on each returned observable with blockingFirst, and checks what
 * the load, search and update calls give back. Food search is checked by mnemonic, name, code and
 * key, and order notes by their type filter. Printer lists are checked through a failed save, a
 * later save and updates by key, and shop info through the missing-cache error and its image list.
 */
package com.pelvatix.mendianbao.mdbdata;

import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.food.FoodRecord;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.food.FoodUnitRecord;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.ordernote.OrderNoteRecord;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.printer.PrinterRecord;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.shopinfo.ShopInfoRecord;
import com.pelvatix.mendianbao.mdbdata.local.cloud.RealmCloudServiceDataStore;
import com.pelvatix.mendianbao.mdbdata.local.exception.CacheNotFoundException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.realm.Realm;
import io.realm.RealmList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/**
 * The base-data cache (RealmCloudServiceDataStore) over the in-memory Realm stand-in: the
 * searches filter as the app asks, printers upsert by primary key.
 */
@RunWith(RobolectricTestRunner.class)
public class RealmCacheTest {

    private final RealmCloudServiceDataStore mStore = new RealmCloudServiceDataStore();

    @Before
    public void emptyTheStore() {
        // Realm.init must come before getDefaultInstance; deleteAll in one transaction removes the
        // rows of every model, so no test sees another's records.
        Realm.init(RuntimeEnvironment.getApplication());
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(r -> r.deleteAll());
        realm.close();
    }

    @Test
    public void searchMatchesMnemonicAfterSemicolonNameAndCodePrefixIgnoringCase() {
        mStore.saveFoodRecords(Arrays.asList(food("k1", "Fried Rice", "A01", ";chaofan", "CF"),
                food("k2", "Soup", "B01", "xchao", null),
                food("k3", "Tea", "CHA9", null, null))).blockingFirst();

        // CHAO finds only k1: its mnemonic ";chaofan" starts with chao after the semicolon, while
        // k2's "xchao" only contains it, so the mnemonic match is a prefix match.
        assertEquals(Arrays.asList("k1"), keys(mStore.searchFoodRecords("CHAO").blockingFirst()));
        // rice is found inside "Fried Rice" with case ignored, so a name need not start with the
        // term.
        assertEquals(Arrays.asList("k1"), keys(mStore.searchFoodRecords("rice").blockingFirst()));
        // cha9 matches the code CHA9 from its start; CHAO did not match it, since CHA9 does not
        // start with CHAO.
        assertEquals(Arrays.asList("k3"), keys(mStore.searchFoodRecords("cha9").blockingFirst()));
        // K2 can only match k2 through its key, because Soup, B01 and xchao don't contain it; so
        // searchFood matches keys with case ignored.
        assertEquals(Arrays.asList("k2"), keys(mStore.searchFood("K2").blockingFirst()));
        // No match gives an empty list, not an error.
        assertTrue(mStore.searchFoodRecords("zzz").blockingFirst().isEmpty());
    }

    @Test
    public void notesFilterByTypeAndEmptyTypeGivesAll() {
        mStore.saveOrderNoteRecords(Arrays.asList(note("remark", "10"), note("reason", "20"),
                note("remark2", "10"))).blockingFirst();

        assertEquals(2, mStore.loadOrderNoteRecords("10").blockingFirst().size());
        assertEquals(1, mStore.loadOrderNoteRecords("20").blockingFirst().size());
        // Two notes have type 10 and one has type 20; the empty type returns all three.
        assertEquals(3, mStore.loadOrderNoteRecords("").blockingFirst().size());
    }

    @Test
    public void aFailedSaveKeepsTheOldPrintersAndTheNextSaveWorks() {
        mStore.savePrinterRecords(Arrays.asList(printer("p1", "Kitchen"))).blockingFirst();
        try {
            // Two rows keyed p2 in one save make blockingFirst throw IllegalArgumentException.
            mStore.savePrinterRecords(Arrays.asList(printer("p2", "Bar"), printer("p2", "Bar 2"))).blockingFirst();
            fail("two printers with one key must not be saved");
        } catch (IllegalArgumentException expected) {
            // the duplicate key ends the save
        }
        List<PrinterRecord> printers = mStore.loadPrinterRecords().blockingFirst();
        // p1 Kitchen is still the only printer, so nothing of the failed save was kept.
        assertEquals(1, printers.size());
        assertEquals("Kitchen", printers.get(0).getPrinterName());

        mStore.savePrinterRecords(Arrays.asList(printer("p3", "Cashier"))).blockingFirst();
        printers = mStore.loadPrinterRecords().blockingFirst();
        // A save replaces the whole printer list: after saving p3, only Cashier is left and p1 is
        // gone.
        assertEquals(1, printers.size());
        assertEquals("Cashier", printers.get(0).getPrinterName());
    }

    @Test
    public void printerUpdateReplacesTheRowWithTheSameKeyOnly() {
        mStore.savePrinterRecords(Arrays.asList(printer("p1", "Kitchen"), printer("p2", "Bar"))).blockingFirst();

        mStore.updatePrinterRecord(printer("p1", "Kitchen 2")).blockingFirst();
        mStore.updatePrinterRecord(printer("p3", "Cashier")).blockingFirst();

        List<PrinterRecord> printers = mStore.loadPrinterRecords().blockingFirst();
        // p1 was updated in place and p3 added, giving three rows; p1 keeps index 0, and p2 keeps
        // index 1 with its name unchanged.
        assertEquals(3, printers.size());
        assertEquals("Kitchen 2", printers.get(0).getPrinterName());
        assertEquals("Bar", printers.get(1).getPrinterName());
    }

    @Test
    public void shopInfoIsMissingUntilSavedAndKeepsItsImageList() {
        try {
            // An empty store throws CacheNotFoundException rather than returning an empty record.
            mStore.loadShopInfoData().blockingFirst();
            fail("an empty cache must report CacheNotFoundException");
        } catch (CacheNotFoundException expected) {
            // login relies on this error when no shop info was fetched yet
        }

        ShopInfoRecord shop = new ShopInfoRecord();
        shop.setShopName("Shop 1");
        shop.setScreen2AdImageLst(Arrays.asList("a.png", "b.png"));
        mStore.saveShopInfoData(shop).blockingFirst();

        ShopInfoRecord loaded = mStore.loadShopInfoData().blockingFirst();
        assertEquals("Shop 1", loaded.getShopName());
        // The image list comes back with both names in their saved order.
        assertEquals(Arrays.asList("a.png", "b.png"), loaded.getScreen2AdImageLst());
    }

    /**
     * mnemonic and shortCode may be null, as for k2 and k3; every food gets one unit priced "2".
     */
    private static FoodRecord food(String key, String name, String code, String mnemonic, String shortCode) {
        FoodRecord food = new FoodRecord();
        food.setFoodKey(key);
        food.setFoodName(name);
        food.setFoodCode(code);
        food.setSupplementaryFoodMnemonicCode(mnemonic);
        food.setSupplementaryFoodMnemonicCodeShort(shortCode);
        FoodUnitRecord unit = new FoodUnitRecord();
        unit.setPrice("2");
        food.setUnits(new RealmList<>(unit));
        return food;
    }

    private static OrderNoteRecord note(String name, String type) {
        OrderNoteRecord note = new OrderNoteRecord();
        note.setNotesName(name);
        note.setNotesType(type);
        return note;
    }

    private static PrinterRecord printer(String key, String name) {
        PrinterRecord printer = new PrinterRecord();
        printer.setPrinterKey(key);
        printer.setPrinterName(name);
        return printer;
    }

    /**
     * Keeps the store's result order, so the assertions compare ordered lists.
     */
    private static List<String> keys(List<FoodRecord> foods) {
        List<String> keys = new ArrayList<>();
        for (FoodRecord food : foods) keys.add(food.getFoodKey());
        return keys;
    }
}
