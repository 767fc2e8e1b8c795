/*
 * Checks the login path AppSession drives against the TestServer rule's stub: a right password
 * fills MdbConfig and copies foods and pay subjects into the local CloudRepository in the server's
 * counts, and a wrong one surfaces the server's refusal with no user stored. Each test starts from
 * a cleared local store.
 */
package com.pelvatix.mendianbao.mdbcore;

import com.pelvatix.mendianbao.mdbcore.core.MdbConfig;
import com.pelvatix.mendianbao.mdbcore.core.MdbService;
import com.pelvatix.mendianbao.mdbcore.domain.exception.RequestFailedException;
import com.pelvatix.mendianbao.mdbdata.repository.cloud.CloudRepository;
import com.pelvatix.mendianbao.testing.AppSession;
import com.pelvatix.mendianbao.testing.TestServer;
import com.pelvatix.mendianbao.v2.app.App;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Staff login as the login screen runs it: the server checks the password, then the base data is
 * pulled into the local stores and the config holds the user, token, shop info and params.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginUseCaseTest {

    @Rule
    public final TestServer server = new TestServer();

    @Before
    public void freshInstall() {
        MdbTestSupport.clearLocalStore();
    }

    @Test
    public void loginFillsConfigAndLocalStores() {
        MdbConfig config = AppSession.loginAsManager(server);
        MdbService service = App.getMdbService();

        assertEquals("001", config.getUser().getEmpCode());
        assertFalse(config.getAccessToken().isEmpty());
        assertEquals(server.state().shopId(), config.getShopInfo().getShopId());
        assertTrue(config.getShopParam() != null);
        CloudRepository local = service.getRepositoryFactory().getCloudRepository();
        assertEquals(server.state().records("foods").size(), local.loadFoodRecords().blockingFirst().size());
        assertEquals(server.state().records("paySubjects").size(),
                local.loadPaySubjectRecords().blockingFirst().size());
    }

    @Test
    public void refusedLoginGivesTheServersCodeAndMessage() {
        // loginAs reports a refusal as an AssertionError whose cause is the request error, so the
        // test unwraps it; if login succeeded, error stays null and the instanceof check fails
        // with null as its message.
        Throwable error = null;
        try {
            AppSession.loginAs(server, "001", "wrong");
        } catch (AssertionError refused) {
            error = refused.getCause();
        }

        assertTrue(String.valueOf(error), error instanceof RequestFailedException);
        // Code and message are checked as the server's refusal carries them.
        assertEquals("0101010160", ((RequestFailedException) error).getCode());
        assertEquals("Wrong employee code or password", error.getMessage());
        // A refused login leaves no user in the config.
        assertNull(App.getMdbConfig().getUser());
    }
}
