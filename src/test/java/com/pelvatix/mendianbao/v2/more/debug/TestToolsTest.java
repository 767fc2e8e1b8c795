/*
 * Checks the tools page reached from the "more" tab. One test presses the log button and waits
 * until the server has recorded an uploaded log. The other starts the network test and waits for
 * the dialog's confirm button to become enabled. It then checks that the result shows five lines
 * and that the first line carries a time in ms. Each test logs in again through MoreScreens.home
 * and closes home afterwards.
 */
package com.pelvatix.mendianbao.v2.more.debug;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.pelvatix.mendianbao.testing.Await;
import com.pelvatix.mendianbao.testing.TestServer;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.home.HomeActivity;
import com.pelvatix.mendianbao.v2.more.MoreScreens;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The tools page of More: a network test against the back office and the upload of the app's logs. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class TestToolsTest {

    @Rule
    public final TestServer server = new TestServer();

    private ActivityController<HomeActivity> mHome;
    private View mPage;

    @Before
    public void open() {
        mHome = MoreScreens.home(server);
        // Both tests click buttons on this page view.
        mPage = MoreScreens.morePage(mHome.get(), R.id.rb_more_test_tools).getView();
    }

    @After
    public void close() {
        MoreScreens.close(mHome);
    }

    @Test
    public void uploadTheLogs() {
        MoreScreens.click(mPage, R.id.btn_more_test_log);
        // The upload is asynchronous, so the test polls the server's list of received logs rather
        // than checking it once.
        Await.until("the logs uploaded", () -> !server.state().uploadedLogs.isEmpty());
    }

    @Test
    public void testTheNetwork() {
        MoreScreens.click(mPage, R.id.btn_more_test_connect);
        // The dialog that the connect button just opened is the latest one.
        Dialog dialog = MoreScreens.latestDialog();
        TextView result = dialog.findViewById(R.id.tv_result);
        // five timed replies are shown together when the run ends, and confirm closes the dialog
        Await.until("the pings answered", () -> dialog.findViewById(R.id.btn_dialog_header_positive).isEnabled());
        // The text is trimmed first, so a trailing newline does not add an empty entry to the
        // split.
        String[] lines = result.getText().toString().trim().split("\n");
        assertEquals(result.getText().toString(), 5, lines.length);
        // The line itself is the message, so a failure shows what was printed.
        assertTrue(lines[0], lines[0].contains(" ms"));
    }
}
