/*
 * Stands in for one area of the back office's REST API (device and login, base data, tables and
 * orders, payments, promotions, members and cards, received orders, kitchen and reports).
 */
package com.pelvatix.mendianbao.stubserver;

import com.google.gson.JsonObject;

/** One area: registers its paths; each route computes its answer from the state and the call. */
public interface Area {
    /** Computes the whole answer body; throws {@link Replies.Refusal} to refuse. */
    interface Route {
        JsonObject handle(Call call);
    }

    /** Paths are written without a leading slash, exactly as the app's service declares them. */
    interface Routes {
        void add(String path, Route route);
    }

    void register(Routes routes);
}
