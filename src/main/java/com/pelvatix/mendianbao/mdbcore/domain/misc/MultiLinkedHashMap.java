package com.pelvatix.mendianbao.mdbcore.domain.misc;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;

/**
 * A map from a key to the list of values put under it; keys keep their first insertion order.
 */
public class MultiLinkedHashMap<K, V> extends LinkedHashMap<K, LinkedList<V>> {

    public static <K, V> MultiLinkedHashMap<K, V> create() {
        return new MultiLinkedHashMap<>();
    }

    public void putElement(K key, V value) {
        LinkedList<V> values = get(key);
        if (values == null) {
            values = new LinkedList<>();
            put(key, values);
        }
        values.add(value);
    }

    public List<K> keyList() {
        return new ArrayList<>(keySet());
    }
}
