/*
 * Runs App's service configuration through one ordered lifecycle: nothing set up, a SaaS config
 * built and started, saved and loaded back, then unbound. Each stage reads what the one before
 * left behind, so the assertions only hold in this order.
 */
package com.pelvatix.mendianbao.v2.app;

import android.content.Intent;

import com.pelvatix.mendianbao.mdbcore.core.MdbConfig;
import com.pelvatix.mendianbao.mdbcore.core.MdbConfigStores;
import com.pelvatix.mendianbao.mdbdata.net.DeviceHeader;
import com.pelvatix.mendianbao.v2.base.ui.misc.LoginUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The service configuration App keeps: none at first start; a service set up is saved and loaded
 * again; unbinding clears the tokens and goes back to the set-up screen.
 */
@RunWith(RobolectricTestRunner.class)
public class AppConfigTest {

    @Test
    public void saveLoadAndUnbind() {
        // A fresh Robolectric application has no stored config, so these checks have to come
        // before initMdbService.
        assertNull(App.loadConfig());
        assertFalse(App.isMdbServiceReady());
        // The device header is there without any config: it already has a uid, and the version is
        // expected to be "1.7.32".
        DeviceHeader header = App.getDeviceHeader();
        assertNotNull(header.getUid());
        assertEquals("1.7.32", header.getVersion());

        // The device key reuses the header's uid, and the same header goes into the config, so
        // both carry one device identity.
        MdbConfig config = new MdbConfig.Builder()
                .appKey("YOUR_APP_KEY")
                .server("http://127.0.0.1")
                .port(8099)
                .serviceType(MdbConfig.SERVICE_TYPE_SAAS)
                .deviceKey(header.getUid())
                .deviceName("till 1")
                .webSocketAddress("ws://127.0.0.1:8099")
                .deviceHeader(header)
                .build();
        App.initMdbService(config);
        assertTrue(App.isMdbServiceReady());
        // assertSame checks that App and MdbConfigStores both hold the very object that was built.
        assertSame(config, App.getMdbConfig());
        assertSame(config, MdbConfigStores.getInstance().getCurrentMdbConfig());

        // The token is set on the live config before saving, so the reload shows that saveConfig
        // writes what is in memory.
        App.getMdbConfig().setAccessToken("token-1");
        App.saveConfig();
        MdbConfig loaded = App.loadConfig();
        assertEquals("http://127.0.0.1:8099", loaded.getBaseUrl());
        assertEquals("till 1", loaded.getDeviceName());
        assertTrue(loaded.isSaas());
        assertEquals("token-1", loaded.getAccessToken());
        assertEquals("token-1", loaded.getRestClientConfig().getAccessToken());

        // Unbinding leaves a stored config whose token is empty rather than absent. It also starts
        // the set-up screen from the application context.
        LoginUtil.unbind(RuntimeEnvironment.getApplication());
        assertEquals("", App.loadConfig().getAccessToken());
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.pelvatix.mendianbao.v2.login.ui.activity.ServiceSetupActivity", next.getComponent().getClassName());
    }
}
