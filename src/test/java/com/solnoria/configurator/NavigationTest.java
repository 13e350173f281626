/*
 * Tests two paths of the main activity. The drawer's About item moves the tab bar and the pager to
 * position 11, and its homepage item starts a VIEW intent for the product site. After connecting,
 * a Back press opens a confirm dialog, and its positive button finishes the activity and drops the
 * Bluetooth connection.
 */
package com.solnoria.configurator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.KeyEvent;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The navigation drawer and the exit dialog on Back. */
@RunWith(RobolectricTestRunner.class)
public class NavigationTest extends AppTest {

    @Test
    public void drawerAboutSelectsTheAboutTabAndHomepageOpensTheSite() {
        NavigationView drawer = activity.findViewById(R.id.nav_view);
        drawer.getMenu().performIdentifierAction(R.id.about, 0);
        page(11);
        assertEquals(11, ((TabLayout) activity.findViewById(R.id.tabLayout)).getSelectedTabPosition());
        assertEquals(11, ((ViewPager) activity.findViewById(R.id.container)).getCurrentItem());
        assertEquals(12, activity.currentState);

        drawer.getMenu().performIdentifierAction(R.id.homepage, 0);
        // Robolectric records each intent the activity starts, and this takes the next one, which
        // the homepage item should have started.
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://www.device-vendor.example/products/", browser.getDataString());
    }

    @Test
    public void backAsksAndYesDisconnectsAndFinishes() throws Exception {
        connect();
        // Android acts on Back at the key-up of a press whose key-down it tracked, so both events
        // are sent.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertFalse(activity.isFinishing());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The activity only finishes after main-looper work has run, so idle() comes before the
        // check.
        idle();
        assertTrue(activity.isFinishing());
        // The disconnect is polled for rather than asserted at once, because it may complete after
        // finish() was called.
        await(() -> !activity.btConnected);
    }
}
