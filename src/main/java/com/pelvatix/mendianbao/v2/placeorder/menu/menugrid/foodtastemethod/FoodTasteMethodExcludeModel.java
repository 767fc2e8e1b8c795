/*
 * Holds one exclusion entry, a title with child note names, and matches when the title is equal
 * and the children contain the note name.
 */
package com.pelvatix.mendianbao.v2.placeorder.menu.menugrid.foodtastemethod;

import java.util.List;

class FoodTasteMethodExcludeModel {
    String title;
    List<String> children;

    public String getTitle() {
        return title;
    }

    public List<String> getChildren() {
        return children;
    }

    public boolean canFindExcludeData(String title , String noteName) {
        return getTitle().equals(title) && getChildren().contains(noteName);
    }
}
