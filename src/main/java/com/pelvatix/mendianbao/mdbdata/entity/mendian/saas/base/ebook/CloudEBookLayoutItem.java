package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.ebook;

import io.realm.RealmObject;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class CloudEBookLayoutItem extends RealmObject {

    /**
     * Known layoutType values; layoutType is a free string and nothing here checks it against
     * them.
     */
    public static final String LAYOUT_TYPE_BSS = "BSS";
    public static final String LAYOUT_TYPE_SSB = "SSB";

    private String B;
    private String layoutType;
    private String S1;
    private String S2;

    // True when none of the B, S1 and S2 slots holds a value
    public boolean isEmpty() {
        return isEmpty(B) && isEmpty(S1) && isEmpty(S2);
    }

    /**
     * Null and "" both count as empty; a string of spaces does not.
     */
    private boolean isEmpty(String S) {
        return S == null || S.isEmpty();
    }
}
