package com.pelvatix.mendianbao.v2.base;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.pelvatix.mendianbao.mdbcore.domain.model.shopapi.checkversion.CheckVersionModelV2;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.base.ui.dialog.UpdateDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The update offer the launcher shows when the shop centre answers a newer version: "Later" goes
 * on with this version, unless the update is a must.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class UpdateDialogTest {

    private static CheckVersionModelV2 version(String no, boolean must) {
        CheckVersionModelV2 model = new CheckVersionModelV2();
        model.setVersionNo(no);
        String[] parts = no.split("\\.");
        model.setPrimaryVersionNumber(Integer.parseInt(parts[0]));
        model.setSecondaryVersionNumber(Integer.parseInt(parts[1]));
        model.setThirdVersionNumber(Integer.parseInt(parts[2]));
        model.setUpdateRemark("Faster bills");
        model.setMustUpdate(must);
        return model;
    }

    @Test
    public void laterGoesOnWithThisVersion() {
        CheckVersionModelV2 newer = version("1.8.0", false);
        assertTrue(newer.needUpdate("1.7.32"));
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        UpdateDialog dialog = new UpdateDialog(screen, newer);
        boolean[] cancelled = new boolean[1];
        dialog.setOnUpdateResultListener(new UpdateDialog.OnUpdateResultListener() {
            @Override
            public void onInstall() {
            }

            @Override
            public void onCancel() {
                cancelled[0] = true;
            }
        });
        dialog.show();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(screen.getString(R.string.caption_update_new_version, "1.8.0"),
                ((TextView) dialog.findViewById(R.id.tv_dialog_header_title)).getText().toString());
        assertEquals("Faster bills", ((TextView) dialog.findViewById(R.id.tv_message_dialog_message)).getText().toString());
        dialog.findViewById(R.id.btn_dialog_header_negative).performClick();
        assertTrue(cancelled[0]);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void aMustUpdateOffersNoLater() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        UpdateDialog dialog = new UpdateDialog(screen, version("1.8.0", true));
        dialog.show();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialog.findViewById(R.id.btn_dialog_header_negative).getVisibility() != View.VISIBLE);
        assertFalse(version("1.7.0", false).needUpdate("1.7.32"));
    }
}
