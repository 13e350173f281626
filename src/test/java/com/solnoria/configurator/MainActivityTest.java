/*
 * Checks the activity shell. It covers the twelve tabs, whose selection moves the pager and the
 * activity's state, and connecting through the device picker with the connect button then
 * disconnecting. It also covers the order of the permission and Bluetooth-enable requests when
 * access is missing.
 */
package com.solnoria.configurator;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.pm.PackageManager;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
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
            // tab % 12 visits 1 to 11 and ends on 0, so the first selection moves away from tab 0,
            // the page current at start.
            int i = tab % 12;
            tabs.getTabAt(i).select();
            shadowOf(Looper.getMainLooper()).idle();
            // Drawing lays the pages out, as a device frame would, before the checks.
            screen.draw(new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888)));
            assertEquals(i, pager.getCurrentItem());
            // currentState runs one ahead of the tab index: tab 0 gives 1 and tab 11 gives 12.
            assertEquals(i + 1, activity.currentState);
        }
    }

    @Test
    public void connectsThroughTheDevicePickerAndDisconnects() throws Exception {
        connect();
        // The firmware version is read as part of connecting.
        assertEquals("00.12.00.01", activity.firmwareVersion);
        assertEquals("disconnect", ((Button) page(0).findViewById(R.id.connect_device)).getText().toString());
        assertEquals("Connected to " + StandInScanner.NAME, ShadowToast.getTextOfLatestToast());
        // The same button now disconnects; the link drops later, hence the await.
        page(0).findViewById(R.id.connect_device).performClick();
        await(() -> !activity.btConnected);
        assertEquals("connect", ((Button) page(0).findViewById(R.id.connect_device)).getText().toString());
    }

    @Test
    public void asksForBothBluetoothPermissionsWhenOneIsMissingAndThenToSwitchBluetoothOn() {
        // Denying one permission and switching the adapter off makes the menu click request
        // permissions with request code 2.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        shadowOf(activity).clickMenuItem(R.id.action_bluetooth);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(2, request.requestCode);
        int[] denied = {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED};
        // A denial answer shows the PermissionBtDenied toast.
        activity.onRequestPermissionsResult(2, request.requestedPermissions, denied);
        assertEquals(activity.getString(R.string.PermissionBtDenied), ShadowToast.getTextOfLatestToast());

        int[] granted = {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED};
        // A grant leads to the request to switch Bluetooth on. Once that is answered OK with the
        // adapter on, the device picker starts.
        activity.onRequestPermissionsResult(2, request.requestedPermissions, granted);
        ShadowActivity.IntentForResult enable = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, enable.intent.getAction());
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf(activity).receiveResult(enable.intent, Activity.RESULT_OK, null);
        assertEquals(DeviceListActivity.class.getName(), shadowOf(activity).getNextStartedActivityForResult().intent.getComponent().getClassName());

        shadowOf(activity).clickMenuItem(R.id.action_bluetooth); // with Bluetooth on, the picker waits for them too
        // BLUETOOTH_CONNECT is still denied for the app, so this click starts a permission request
        // again instead of the picker.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(activity).getNextStartedActivityForResult().intent.getAction());
    }
}
