package com.pelvatix.mendianbao.v2.more;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ContextThemeWrapper;
import android.widget.FrameLayout;

import com.pelvatix.mendianbao.v2.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class P6LayoutsTmpTest {
    @Test
    public void inflate() throws Exception {
        Context ctx = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        String[] names = System.getProperty("p6.layouts", "").split(",");
        StringBuilder failed = new StringBuilder();
        for (String n : names) {
            if (n.isEmpty()) continue;
            Field f = R.layout.class.getField(n);
            try {
                LayoutInflater.from(ctx).inflate(f.getInt(null), new FrameLayout(ctx), false);
                System.out.println("OK " + n);
            } catch (Throwable t) {
                Throwable c = t; while (c.getCause() != null) c = c.getCause();
                System.out.println("FAIL " + n + ": " + c);
                failed.append(n).append(' ');
            }
        }
        System.out.println("FAILED: " + failed);
    }
}
