/*
 * Tests base-data caching after a manager login against the TestServer rule's stub state. Each
 * test drops one record from a server file with dropFirstOnServer, runs a use case through
 * AppSession.run, and compares counts across the server state, the use case result and the local
 * CloudRepository loads read with blockingFirst.
 */
package com.pelvatix.mendianbao.mdbcore;

import com.pelvatix.mendianbao.mdbcore.core.MdbService;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.adv.data.version.UpdateBaseDataUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.base.GetPaySubjectListUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.util.CacheParam;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.PaySubjectModel;
import com.pelvatix.mendianbao.mdbdata.repository.cloud.CloudRepository;
import com.pelvatix.mendianbao.stubserver.ServerState;
import com.pelvatix.mendianbao.testing.AppSession;
import com.pelvatix.mendianbao.testing.TestServer;
import com.pelvatix.mendianbao.v2.app.App;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;

/**
 * The base data a logged-in pad keeps locally: the version check refreshes what changed on the
 * server, replacing the cached rows, and a list use case reads the cache or the server as its
 * CacheParam says.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseDataCacheTest {

    @Rule
    public final TestServer server = new TestServer();

    private MdbService mService;
    private CloudRepository mLocal;

    @Before
    public void loggedIn() {
        // The store is cleared before logging in so local counts come only from this test's login
        // download.
        MdbTestSupport.clearLocalStore();
        AppSession.loginAsManager(server);
        mService = App.getMdbService();
        mLocal = mService.getRepositoryFactory().getCloudRepository();
    }

    /** Drops the first record of a base-data file on the server and raises its version. */
    private int dropFirstOnServer(String file) {
        ServerState state = server.state();
        // The remove, version bump and size read happen under the state's lock, so code locking
        // the same object sees the three steps together.
        synchronized (state) {
            state.records(file).remove(0);
            state.touch(file);
            return state.records(file).size();
        }
    }

    @Test
    public void baseDataUpdateReplacesTheCachedRows() {
        int foodsLeft = dropFirstOnServer("foods");

        // CHECK_DATE runs the version check; its result is compared with the number of stored base
        // data version rows.
        int saved = AppSession.run("base data update", UpdateBaseDataUseCase.class,
                UpdateBaseDataUseCase.Params.CHECK_DATE);

        assertEquals(foodsLeft, mLocal.loadFoodRecords().blockingFirst().size());
        assertEquals(server.state().records("foods").size(), foodsLeft);
        assertEquals(mLocal.loadBaseDataVersionRecords().blockingFirst().size(), saved);
    }

    @Test
    public void cacheParamChoosesCacheOrServer() {
        // The cache is counted before the server changes, so cache and server no longer agree when
        // the use case runs.
        int cached = mLocal.loadPaySubjectRecords().blockingFirst().size();
        int onServer = dropFirstOnServer("paySubjects");

        // USE_CACHE returns the pre-drop count; INVALIDATE_CACHE returns the server's count and
        // also rewrites the cache, as the last assertion shows.
        List<PaySubjectModel> fromCache = AppSession.run("cached pay subjects", GetPaySubjectListUseCase.class,
                CacheParam.USE_CACHE);
        assertEquals(cached, fromCache.size());

        List<PaySubjectModel> fromServer = AppSession.run("pay subjects from the server", GetPaySubjectListUseCase.class,
                CacheParam.INVALIDATE_CACHE);
        assertEquals(onServer, fromServer.size());
        assertEquals(onServer, mLocal.loadPaySubjectRecords().blockingFirst().size());
    }
}
