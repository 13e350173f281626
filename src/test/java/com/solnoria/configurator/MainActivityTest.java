package com.solnoria.configurator;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.Button;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.StandInScanner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends AppTest {

    @Test
    public void startsWithTwelveTabsAndOpensEachPage() {
        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        ViewPager pager = activity.findViewById(R.id.container);
        assertEquals(12, tabs.getTabCount());
        View screen = activity.getWindow().getDecorView();
        for (int tab = 1; tab <= 12; tab++) {
            int i = tab % 12;
            tabs.getTabAt(i).select();
            shadowOf(Looper.getMainLooper()).idle();
            screen.draw(new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888)));
            assertEquals(i, pager.getCurrentItem());
            assertEquals(i + 1, activity.currentState);
        }
    }

    @Test
    public void connectsThroughTheDevicePickerAndDisconnects() throws Exception {
        connect();
        assertEquals("00.12.00.01", activity.firmwareVersion);
        assertEquals("disconnect", ((Button) page(0).findViewById(R.id.connect_device)).getText().toString());
        assertEquals("Connected to " + StandInScanner.NAME, ShadowToast.getTextOfLatestToast());
        page(0).findViewById(R.id.connect_device).performClick();
        await(() -> !activity.btConnected);
        assertEquals("connect", ((Button) page(0).findViewById(R.id.connect_device)).getText().toString());
    }
}
