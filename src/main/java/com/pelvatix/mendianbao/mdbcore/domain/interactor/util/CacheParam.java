package com.pelvatix.mendianbao.mdbcore.domain.interactor.util;

/**
 * Whether a base-data use case reads the local cache or asks the server (and refreshes the cache).
 */
public final class CacheParam {

    public static final CacheParam USE_CACHE = new CacheParam(true);

    public static final CacheParam INVALIDATE_CACHE = new CacheParam(false);

    private final boolean mUseCache;

    private CacheParam(boolean useCache) {
        this.mUseCache = useCache;
    }

    public boolean isUseCache() {
        return this.mUseCache;
    }
}
