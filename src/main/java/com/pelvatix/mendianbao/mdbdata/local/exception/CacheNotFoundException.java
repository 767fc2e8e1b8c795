package com.pelvatix.mendianbao.mdbdata.local.exception;

/**
 * The local cache holds no row of the asked type yet (nothing was saved since the store began).
 */
public class CacheNotFoundException extends RuntimeException {

    public CacheNotFoundException(Class<?> recordClass) {
        super("No cached " + recordClass.getSimpleName());
    }
}
