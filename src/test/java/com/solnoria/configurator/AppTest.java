package com.solnoria.configurator;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import standin.StandInScanner;

/** MainActivity started as a user opens it, with the stand-in scanner bonded and the permissions granted. */
public abstract class AppTest {
    protected StandInScanner scanner;
    protected ActivityController<MainActivity> controller;
    protected MainActivity activity;

    @Before
    public void startApp() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        scanner = StandInScanner.start(RuntimeEnvironment.getApplication());
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        idle();
    }

    @After
    public void stopScanner() {
        activity.btService.disconnect();
        scanner.shutdown();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds; background tasks and the scanner answer meanwhile. */
    protected static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 4000 && !condition.getAsBoolean(); i++) {
            idle();
            Thread.sleep(5);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** Waits until the reads that showing a page starts (device info, storage size) are done. */
    protected void awaitPageReads() throws InterruptedException {
        await(() -> ((AsyncTask<?, ?, ?>) activity.deviceInfoTask).getStatus() != AsyncTask.Status.RUNNING
                && ((AsyncTask<?, ?, ?>) activity.storageSizeTask).getStatus() != AsyncTask.Status.RUNNING && !activity.waitingResponse);
    }

    /**
     * Selects the tab and draws frames, as a device does, until the pager's scroll to it has ended and the pages
     * beyond its neighbours are dropped; returns the page's view.
     */
    protected View page(int tab) {
        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        ViewPager pager = activity.findViewById(R.id.container);
        tabs.getTabAt(tab).select();
        idle();
        View screen = activity.getWindow().getDecorView();
        Canvas canvas = new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888));
        for (int frame = 0; frame < 100 && pager.getScrollX() != tab * (pager.getWidth() + pager.getPageMargin()); frame++) {
            screen.draw(canvas);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
        screen.draw(canvas); // the frame after the last step ends the scroll
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        return activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.container + ":" + tab).getView();
    }

    /** The Bluetooth icon, the device picker with the bonded scanner picked, and the link up. */
    protected void connect() throws Exception {
        shadowOf(activity).clickMenuItem(R.id.action_bluetooth);
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        DeviceListActivity list = Robolectric.buildActivity(DeviceListActivity.class, picker.intent).setup().get();
        ListView devices = list.findViewById(R.id.paired_devices);
        devices.performItemClick(devices.getChildAt(0), 0, 0);
        Intent result = shadowOf(list).getResultIntent();
        assertTrue(list.isFinishing() && shadowOf(list).getResultCode() == Activity.RESULT_OK);
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, result);
        await(() -> activity.btConnected && activity.btAddressParts != null);
    }
}
