package com.pelvatix.mendianbao.mdbcore;

import com.pelvatix.mendianbao.mdbcore.core.MdbConfig;
import com.pelvatix.mendianbao.mdbcore.core.MdbService;
import com.pelvatix.mendianbao.mdbcore.domain.exception.RequestFailedException;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.adv.login.LoginUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.login.UserModel;
import com.pelvatix.mendianbao.mdbdata.repository.cloud.CloudRepository;
import com.pelvatix.mendianbao.testing.TestServer;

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
        MdbService service = MdbTestSupport.service(server);

        UserModel user = MdbTestSupport.login(service, "001", "123456");

        MdbConfig config = service.getConfig();
        assertEquals("001", user.getEmpCode());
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
        MdbService service = MdbTestSupport.service(server);

        MdbTestSupport.Result<UserModel> result = MdbTestSupport.run(service, LoginUseCase.class,
                LoginUseCase.Params.forUser("001", "wrong"));

        assertTrue(result.error instanceof RequestFailedException);
        assertEquals("0101010001", ((RequestFailedException) result.error).getCode());
        assertEquals("Wrong employee code or password", result.error.getMessage());
        assertNull(service.getConfig().getUser());
    }
}
