/*
 * Lets an Android SparseArray go through Java serialization by writing its entries as an array of
 * key and value pairs and appending them back on read. Every value must itself be serializable.
 */
package com.pelvatix.mendianbao.mdbcore.domain.misc;

import android.util.SparseArray;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class SerializableSparseArray<E> extends SparseArray<E> implements Serializable {

    private static final long serialVersionUID = 824056059663678000L;

    public SerializableSparseArray(int initialCapacity) {
        super(initialCapacity);
    }

    public SerializableSparseArray() {
    }

    private void writeObject(ObjectOutputStream s) throws IOException {

        Object[] pair = new Object[size()];

        for (int i = pair.length - 1; i >= 0; i--) {
            pair[i] = new Object[]{keyAt(i), valueAt(i)};
        }

        s.writeObject(pair);
    }

    @SuppressWarnings("unchecked")
    private void readObject(ObjectInputStream s) throws IOException, ClassNotFoundException {

        // SparseArray is not Serializable, so its no-arg constructor runs first and the array
        // starts empty. append still places each key in sorted order even though entries arrive
        // from the highest index down.
        Object[] pair = (Object[]) s.readObject();

        for (int i = pair.length - 1; i >= 0; i--) {
            Object[] entry = (Object[]) pair[i];
            append((Integer) entry[0], (E) entry[1]);
        }
    }
}
