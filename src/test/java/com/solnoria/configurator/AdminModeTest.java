/*
 * Drives the About page's password field and the Admin page through the activity set up by
 * AppTest, using its page, idle, await and connect helpers and its scanner. The correct password
 * reveals the API version line and adds a thirteenth tab; any other text hides the line and drops
 * the tab. The console tests prefill the scanner, connect, pick a command and its parameters in
 * spinners, press send and wait for the reply in the answer box. The last test checks that the
 * Admin page's check boxes and special configuration reach settingsStore once another page is
 * shown.
 */
package com.solnoria.configurator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The About page's admin unlock and the Admin page it opens. */
@RunWith(RobolectricTestRunner.class)
public class AdminModeTest extends AppTest {

    /**
     * Set only by showAdmin, and pick and send look up their views in it, so both need showAdmin
     * first.
     */
    private View admin;

    private int tabCount() {
        return ((TabLayout) activity.findViewById(R.id.tabLayout)).getTabCount();
    }

    private void typePassword(View about, String text) {
        ((EditText) about.findViewById(R.id.passwordField)).setText(text);
        // Idling after the text change puts its effects in place, such as the added tab, before
        // the next assertion.
        idle();
    }

    /** Unlocks admin mode on the About page and shows the Admin page. */
    private void showAdmin() {
        typePassword(page(11), "YOUR_PASSWORD");
        // Page 12 can only be reached after the unlock has added the Admin tab.
        admin = page(12);
    }

    private void pick(int spinnerId, String item) {
        Spinner spinner = admin.findViewById(spinnerId);
        for (int i = 0; i < spinner.getCount(); i++) {
            // Items are matched by their text. An absent item fails the test instead of silently
            // keeping the previous selection.
            if (spinner.getItemAtPosition(i).toString().equals(item)) {
                spinner.setSelection(i);
                idle();
                return;
            }
        }
        fail("no " + item + " in the spinner");
    }

    /** Sends the picked command and waits for the reply in the console's answer box. */
    private void send(String expectedReply) throws InterruptedException {
        TextView reply = admin.findViewById(R.id.etDwUi);
        admin.findViewById(R.id.serial_protocol_send_button).performClick();
        // The wait ends only on an exact match, so a reply carrying any extra text times out.
        await(() -> reply.getText().toString().equals(expectedReply));
    }

    @Test
    public void passwordShowsTheApiVersionAndAddsTheAdminTabUntilTheTextChanges() {
        View about = page(11);
        View api = about.findViewById(R.id.api);
        typePassword(about, "YOUR_PASSWORD");
        assertEquals(View.VISIBLE, api.getVisibility());
        assertEquals("API-Version 1.2.0", ((TextView) api).getText().toString());
        // There are 13 tabs with admin mode on and 12 without; page(12) then brings the pager to
        // index 12.
        assertEquals(13, tabCount());
        page(12);
        assertEquals(12, ((ViewPager) activity.findViewById(R.id.container)).getCurrentItem());

        // Any other text, even one starting with the password, hides the API line and removes the
        // tab.
        typePassword(page(11), "YOUR_PASSWORD2");
        assertEquals(View.GONE, api.getVisibility());
        assertEquals(12, tabCount());
    }

    @Test
    public void consoleSendsThePickedCommandAndShowsTheReply() throws Exception {
        scanner.battery = 42;
        scanner.settings.put("GENERAL_BT_NAME", "Reader 7");
        scanner.paired[2] = "AA:BB:CC:DD:EE:03";
        scanner.storage.add("4711");
        scanner.storage.add("0815");
        // Values are placed on the scanner before connect, and the replies below show they are
        // read from it.
        connect();
        showAdmin();
        TextView preview = admin.findViewById(R.id.show_command);

        pick(R.id.serial_protocol_command_spinner, "#IDBAT");
        send("42");

        pick(R.id.serial_protocol_command_spinner, "#XMLGET");
        pick(R.id.serial_set_xml_spinner, "GENERAL_BT_NAME");
        // The preview shows the key in angle brackets, followed by \r\n as literal text.
        assertEquals("#XMLGET <GENERAL_BT_NAME> \\r\\n", preview.getText().toString());
        send("Reader 7");

        pick(R.id.serial_protocol_command_spinner, "#BTADRPAIR");
        pick(R.id.serial_protocol_parameter_spinner_pair, "3");
        // Spinner entry 3 returns paired[2], matching the one-based index used by
        // readReaderDataAt.
        send("AA:BB:CC:DD:EE:03");

        pick(R.id.serial_protocol_command_spinner, "#BRREADALL");
        ((EditText) admin.findViewById(R.id.serial_protocol_value_editText)).setText(";");
        // With a semicolon in the value field, the reply shows the two stored records, each
        // followed by a newline.
        send("4711\n0815\n");
    }

    @Test
    public void consoleShowsTheHeadModuleVersionWhenItArrives() throws Exception {
        scanner.headVersion = "02.07";
        connect();
        showAdmin();
        pick(R.id.serial_protocol_command_spinner, "#IDVERHEAD");
        // The console shows the head version alone, without the #IDVERHEAD prefix or the CRLF that
        // the raw message carries.
        send("02.07");
    }

    @Test
    public void checkBoxesAndSpecialConfigurationAreStoredWhenThePageIsLeft() {
        showAdmin();
        admin.findViewById(R.id.checkNotRead).performClick();
        admin.findViewById(R.id.checkTrigger).performClick();
        admin.findViewById(R.id.checkBtOffAfterRead).performClick();
        admin.findViewById(R.id.checkBtDirectMode).performClick();
        ((EditText) admin.findViewById(R.id.special_configuration_editText)).setText("3F");
        // Switching to page 11 leaves the Admin page, and the values are checked only after that
        // switch. Each box clicked once reads back as "1".
        page(11);
        assertEquals("1", activity.settingsStore.getValue("GENERAL_NOT_READ_EVENT"));
        assertEquals("1", activity.settingsStore.getValue("GENERAL_TRIGGER_EVENT"));
        assertEquals("1", activity.settingsStore.getValue("GENERAL_BT_OFF_AFTER_READ"));
        assertEquals("1", activity.settingsStore.getValue("GENERAL_BT_DIRECT_MODE"));
        assertEquals("3F", activity.settingsStore.getValue("GENERAL_SPECIAL_CONFIGURATION"));
    }
}
