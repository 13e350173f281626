/*
 * Drives the two symbology tabs of the main activity under Robolectric. It taps entries of each
 * tab's expandable list and opens the editor activity named by the recorded intent. It leaves that
 * editor through Up, OK/Continue or Cancel, then hands the editor's result back to the main
 * activity. Intents cross a parcel in both directions, so tab and editor each hold their own copy
 * of the rows array. Each tap checks that the intent carries exactly one extra of [key, value]
 * rows whose keys are unique, known to the scanner and equal to the stored values, and each return
 * checks that the same keys come back.
 */
package com.solnoria.configurator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.solnoria.configurator.EN_EX25i.Activities.DialogIntentActivity;
import com.solnoria.configurator.EN_EX25i.Activities.EN_EX25i_CodablockA_Activity;
import com.solnoria.configurator.SN_SE955.Activities.SN_SE955_Code39_Activity;
import com.solnoria.configurator.SN_SE955.Activities.SN_SE955_DialogIntentActivity;
import com.solnoria.configurator.SN_SE955.Activities.SN_SE955_Discrete_2_of_5_Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** The two scanner-symbology tabs (2 "ZN/SN_SE9x5", 3 "EN_EX25i") and their editor screens. */
@RunWith(RobolectricTestRunner.class)
public class SymbologyTabsTest extends AppTest {

    /**
     * Page positions of the two tabs, always passed together with the id of that tab's own list
     * view, since the two lists have different ids.
     */
    private static final int SN_TAB = 2;
    private static final int EN_TAB = 3;

    /** An editor opened from a tap on the list, with the key and rows its list entry sent. */
    private static class Opened {
        /**
         * The original request intent. deliver() hands this same object back so Robolectric can
         * find the request code it was started with.
         */
        IntentForResult started;
        /**
         * The name of the single extra the tab sent, which the editor must reuse for its result.
         */
        String key;
        /**
         * Rows as [key, value] pairs, read from the parcelled copy, so edits made in the editor
         * leave them unchanged.
         */
        String[][] rows;
        /**
         * The editor activity, built by Robolectric from the parcelled intent and already set up
         * through resume.
         */
        Activity editor;
    }

    @Test
    public void snTabOpensEveryEditorAndTakesBackItsRows() throws Exception {
        // The set holds class names, so the count is of distinct editor classes, not of list
        // entries; entries opening the same class count once.
        Set<String> editors = openEveryEditor(SN_TAB, R.id.settings_expandable_list_view);
        assertEquals(14, editors.size()); // 13 symbology screens and the one-setting dialog
    }

    @Test
    public void enTabOpensEveryEditorAndTakesBackItsRows() throws Exception {
        Set<String> editors = openEveryEditor(EN_TAB, R.id.group_settings);
        assertEquals(34, editors.size()); // 33 symbology screens and the one-setting dialog
    }

    @Test
    public void checkBoxChangedOnAnEditorIsStoredOfflineAndSentToTheScannerOnline() throws Exception {
        Opened code39 = tap(SN_TAB, R.id.settings_expandable_list_view, "Symbologies", "SN_CODE39");
        assertEquals(SN_SE955_Code39_Activity.class, code39.editor.getClass());
        CheckBox enable = code39.editor.findViewById(R.id.checkBox_se955_code39_enable);
        // Code 39 begins disabled, so one click makes the returned row 1.
        assertFalse(enable.isChecked());
        enable.performClick();
        String[][] back = up(code39);
        assertEquals("1", valueOf(back, "SN_CODE39_ENABLE"));
        deliver(code39);
        assertEquals("1", activity.getSettingValue("SN_CODE39_ENABLE"));
        // Not connected yet, so the app holds 1 while the scanner still has its seeded 0.
        assertEquals("0", scanner.settings.get("SN_CODE39_ENABLE"));

        connect();
        page(0).findViewById(R.id.button_reset).performClick(); // "Read data from device"
        // The test waits for the app to accept batch sends again, which happens only after the
        // read has finished.
        await(() -> activity.supportsBatchSend());
        // The read replaced the app's offline 1 with the scanner's 0, so the next click below sets
        // it to 1 again.
        assertEquals("0", activity.getSettingValue("SN_CODE39_ENABLE")); // read back from the scanner
        code39 = tap(SN_TAB, R.id.settings_expandable_list_view, "Symbologies", "SN_CODE39");
        ((CheckBox) code39.editor.findViewById(R.id.checkBox_se955_code39_enable)).performClick();
        up(code39);
        deliver(code39);
        Menu menu = ((Toolbar) activity.findViewById(R.id.my_toolbar)).getMenu();
        // Checked right after delivery, while the send is still under way; the next line waits for
        // the icon to go.
        assertTrue("syncing", menu.findItem(R.id.action_sync).isVisible());
        await(() -> !menu.findItem(R.id.action_sync).isVisible()); // XMLSET, then XMLSTORE
        assertEquals("1", scanner.settings.get("SN_CODE39_ENABLE"));
        assertEquals("1", activity.getSettingValue("SN_CODE39_ENABLE"));
        assertTrue("still online after the store", activity.supportsBatchSend());
    }

    @Test
    public void dialogCancelTellsSettingsNotSavedAndSymbologyEditorsIgnoreBack() throws Exception {
        Opened laser = tap(SN_TAB, R.id.settings_expandable_list_view, "Trigger settings", "LASER_ON_TIME");
        ((EditText) laser.editor.findViewById(R.id.editText1)).setText("5");
        laser.editor.findViewById(R.id.button1).performClick(); // Cancel
        assertCancelled(laser);
        // Cancel leaves the stored value untouched; the typed 5 never reaches the store.
        assertEquals("1", activity.getSettingValue("SN_LASER_ON_TIME"));

        Opened timeout = tap(EN_TAB, R.id.group_settings, "Trigger settings", "SOFTWARE_TIMEOUT");
        assertEquals(DialogIntentActivity.class, timeout.editor.getClass());
        timeout.editor.findViewById(R.id.button_cancel).performClick();
        assertCancelled(timeout);

        Opened discrete = tap(SN_TAB, R.id.settings_expandable_list_view, "Symbologies", "SN_DISCRETE2OF5");
        // Reset so the toast checked next can only come from the Back press.
        ShadowToast.reset();
        // Called directly on the editor, as the Back key would do.
        discrete.editor.onBackPressed();
        assertEquals("Use back-button on top left", ShadowToast.getTextOfLatestToast());
        assertFalse(discrete.editor.isFinishing());
        Opened codablockA = tap(EN_TAB, R.id.group_settings, "Symbologies", "EN_CODABLOCKA");
        ShadowToast.reset();
        codablockA.editor.onBackPressed();
        assertEquals("Use back-button on top left", ShadowToast.getTextOfLatestToast());
        assertFalse(codablockA.editor.isFinishing());
    }

    @Test
    public void valuesOutOfRangeComeBackClampedAndShowInTheList() throws Exception {
        // Written straight into the store, past any editor. The EN_CODE39 editor opened at the end
        // must bring it back within range (it returns 0).
        activity.settingsStore.setValue("EN_CODE39_READING_RANGE", "2"); // beyond the editor's two entries
        Opened laser = tap(SN_TAB, R.id.settings_expandable_list_view, "Trigger settings", "LASER_ON_TIME");
        assertEquals(SN_SE955_DialogIntentActivity.class, laser.editor.getClass());
        ((EditText) laser.editor.findViewById(R.id.editText1)).setText("25");
        // 25 typed, 10 returned: the dialog clamps the value before finishing, and the list then
        // shows the clamped 10.
        assertEquals("10", valueOf(ok(laser), "SN_LASER_ON_TIME")); // Continue
        deliver(laser);
        assertEquals("10", activity.getSettingValue("SN_LASER_ON_TIME"));
        assertEquals("10", shownValue(SN_TAB, R.id.settings_expandable_list_view, "Trigger settings", "LASER_ON_TIME"));

        Opened timeout = tap(EN_TAB, R.id.group_settings, "Trigger settings", "SOFTWARE_TIMEOUT");
        ((EditText) timeout.editor.findViewById(R.id.valueField)).setText("99");
        // 99 typed, 25 returned, under the key of the EN trigger-settings group.
        assertEquals("25", valueOf(ok(timeout), "EN_TRIGGERSETTINGS_SOFTWARE_TIMEOUT"));
        deliver(timeout);
        assertEquals("25", activity.getSettingValue("EN_TRIGGERSETTINGS_SOFTWARE_TIMEOUT"));
        assertEquals("25", shownValue(EN_TAB, R.id.group_settings, "Trigger settings", "SOFTWARE_TIMEOUT"));

        Opened discrete = tap(SN_TAB, R.id.settings_expandable_list_view, "Symbologies", "SN_DISCRETE2OF5");
        assertEquals(SN_SE955_Discrete_2_of_5_Activity.class, discrete.editor.getClass());
        assertEquals(3, discrete.rows.length);
        assertEquals("SN_DISCRETE2OF5_LENGTH1", discrete.rows[1][0]);
        assertEquals("SN_DISCRETE2OF5_LENGTH2", discrete.rows[2][0]);
        ((Spinner) discrete.editor.findViewById(R.id.SE955SettingsDiscrete2of5Spinner)).setSelection(0);
        idle();
        ((EditText) discrete.editor.findViewById(R.id.SE955SettingsDiscrete2of5EditText1)).setText("300");
        String[][] back = up(discrete);
        // With the spinner at 0, the typed 300 comes back as 255 and the second length as 0.
        assertEquals("255", valueOf(back, "SN_DISCRETE2OF5_LENGTH1"));
        assertEquals("0", valueOf(back, "SN_DISCRETE2OF5_LENGTH2"));
        deliver(discrete);
        assertEquals("255", activity.getSettingValue("SN_DISCRETE2OF5_LENGTH1"));
        discrete = tap(SN_TAB, R.id.settings_expandable_list_view, "Symbologies", "SN_DISCRETE2OF5");
        ((Spinner) discrete.editor.findViewById(R.id.SE955SettingsDiscrete2of5Spinner)).setSelection(1);
        idle();
        ((EditText) discrete.editor.findViewById(R.id.SE955SettingsDiscrete2of5EditText2)).setText("0");
        ((EditText) discrete.editor.findViewById(R.id.SE955SettingsDiscrete2of5EditText3)).setText("20");
        back = up(discrete); // two lengths stay two lengths: a lower length of 0 would read as one length
        // The two fields hold 0 and 20 and come back as LENGTH1 20 and LENGTH2 1: the pair is
        // reordered and the 0 raised to 1.
        assertEquals("20", valueOf(back, "SN_DISCRETE2OF5_LENGTH1"));
        assertEquals("1", valueOf(back, "SN_DISCRETE2OF5_LENGTH2"));

        Opened codablockA = tap(EN_TAB, R.id.group_settings, "Symbologies", "EN_CODABLOCKA");
        assertEquals(EN_EX25i_CodablockA_Activity.class, codablockA.editor.getClass());
        ((EditText) codablockA.editor.findViewById(R.id.EN_EX25i_CODABLOCKA_CODE_MARK)).setText("<Q>");
        // The typed <Q> comes back as Q, without the angle brackets.
        assertEquals("Q", valueOf(up(codablockA), "EN_CODABLOCKA_CODE_MARK"));
        // The 2 set at the start comes back as 0, the editor's first entry.
        assertEquals("0", valueOf(up(tap(EN_TAB, R.id.group_settings, "Symbologies", "EN_CODE39")), "EN_CODE39_READING_RANGE"));
    }

    /**
     * Taps each child of each group, checks the intent it started, opens that editor and leaves it
     * through its Up arrow (or the dialog's OK). The rows it returns go back to the tab with the
     * first value changed, standing in for the user's edit: the tab must store it, which holds only
     * if the request code brings the result to the case that reads the same key. Returns the
     * editor classes met.
     */
    private Set<String> openEveryEditor(int tab, int listId) throws Exception {
        ExpandableListView list = page(tab).findViewById(listId);
        Set<String> editors = new HashSet<>();
        // The child count is read per group, because groups differ in size.
        int groups = list.getExpandableListAdapter().getGroupCount();
        for (int g = 0; g < groups; g++) {
            int children = list.getExpandableListAdapter().getChildrenCount(g);
            for (int c = 0; c < children; c++) {
                Opened opened = tap(list, g, c);
                editors.add(opened.editor.getClass().getName());
                // The one-setting dialogs leave through OK/Continue; every symbology screen leaves
                // through Up.
                String[][] back = opened.editor instanceof SN_SE955_DialogIntentActivity
                        || opened.editor instanceof DialogIntentActivity ? ok(opened) : up(opened);
                assertEquals(opened.key, opened.rows.length, back.length);
                // Keys must come back in the same order as they were sent, not merely as the same
                // set.
                for (int r = 0; r < back.length; r++) assertEquals(opened.key, opened.rows[r][0], back[r][0]);
                // Flipping gives a value that always differs from the current one: "1" becomes
                // "0", and anything else, such as "0" or "5", becomes "1".
                String changed = "1".equals(back[0][1]) ? "0" : "1";
                // These row arrays are the ones inside the editor's result intent (getExtras
                // copies the bundle, not its values), so this write changes what deliver() hands
                // to the tab.
                back[0][1] = changed;
                deliver(opened);
                assertEquals(opened.key + " -> " + back[0][0], changed, activity.getSettingValue(back[0][0]));
            }
        }
        return editors;
    }

    private Opened tap(int tab, int listId, String group, String child) throws Exception {
        ExpandableListView list = page(tab).findViewById(listId);
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        for (int g = 0; g < adapter.getGroupCount(); g++) {
            // Groups are matched by the first text in a freshly built group view; a null
            // convertView makes the adapter build a new one.
            if (!group.equals(label(adapter.getGroupView(g, true, null, list)))) continue;
            for (int c = 0; c < adapter.getChildrenCount(g); c++) {
                // The first child whose label matches wins; later duplicates are never reached.
                if (child.equals(childLabel(adapter, list, g, c))) return tap(list, g, c);
            }
        }
        // Reached when no group/child pair matches, which fails the test by name.
        throw new AssertionError(group + " / " + child + " not in the list");
    }

    /**
     * Expands the group and taps the child as a user would, then starts the editor with the intent
     * the tab sent, passed through a parcel as the framework passes it (so the editor gets its own
     * copy of the rows), and checks that it opened.
     */
    @SuppressWarnings("unchecked")
    private Opened tap(ExpandableListView list, int g, int c) throws Exception {
        // Expanding the group gives the child a flat list position, which performItemClick needs;
        // a collapsed child has none.
        list.expandGroup(g);
        idle();
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        String what = childLabel(adapter, list, g, c);
        // The packed child position is turned into a flat index, which ExpandableListView maps
        // back to the child and passes to the tab's child-click listener.
        int position = list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(g, c));
        list.performItemClick(adapter.getChildView(g, c, false, null, list), position, adapter.getChildId(g, c));
        Opened opened = new Opened();
        // This also removes the entry from Robolectric's queue, so each tap sees only its own
        // start.
        opened.started = shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull(what + " started nothing", opened.started);
        Intent sent = parcelled(opened.started.intent);
        // resolveActivity gives null for an activity the manifest does not declare.
        assertNotNull(what + " editor not in the manifest", activity.getPackageManager().resolveActivity(sent, 0));
        // The tab must send exactly one extra; its name becomes the key the result is looked up
        // by.
        assertEquals(what, 1, sent.getExtras().keySet().size());
        opened.key = sent.getExtras().keySet().iterator().next();
        opened.rows = rows(sent.getExtras().getSerializable(opened.key));
        Set<String> keys = new HashSet<>();
        for (String[] row : opened.rows) {
            assertTrue(what + ": " + row[0] + " twice", keys.add(row[0]));
            assertTrue(what + ": " + row[0] + " is no setting of the scanner", scanner.settings.containsKey(row[0]));
            // Each row's value must match the app's stored value for that key at the moment of the
            // tap.
            assertEquals(what + ": " + row[0], activity.getSettingValue(row[0]), row[1]);
        }
        Class<? extends Activity> editorClass =
                (Class<? extends Activity>) Class.forName(sent.getComponent().getClassName());
        // setup() takes the activity through create, start, post-create, resume and becomes
        // visible.
        opened.editor = Robolectric.buildActivity(editorClass, sent).setup().get();
        assertFalse(what + " editor closed at once", opened.editor.isFinishing());
        ViewGroup content = opened.editor.findViewById(android.R.id.content);
        // A content view with no children means the editor set no layout.
        assertTrue(what + " editor shows nothing", content.getChildCount() > 0);
        return opened;
    }

    /** The Up arrow of a symbology editor: it must close with RESULT_OK and return its rows. */
    private String[][] up(Opened opened) {
        // Robolectric calls onOptionsItemSelected with the Up arrow's id, as a tap on the toolbar
        // arrow would.
        shadowOf(opened.editor).clickMenuItem(android.R.id.home);
        assertTrue(opened.key, opened.editor.isFinishing());
        assertEquals(opened.key, Activity.RESULT_OK, shadowOf(opened.editor).getResultCode());
        return returnedRows(opened);
    }

    /** OK/Continue of a one-setting dialog. */
    private String[][] ok(Opened opened) {
        // The two dialog classes name their confirm button differently.
        int button = opened.editor instanceof DialogIntentActivity ? R.id.button_ok : R.id.button2;
        opened.editor.findViewById(button).performClick();
        assertTrue(opened.key, opened.editor.isFinishing());
        assertEquals(opened.key, Activity.RESULT_OK, shadowOf(opened.editor).getResultCode());
        return returnedRows(opened);
    }

    /** The rows the editor returned under the key it was started with (the editor's own array). */
    private static String[][] returnedRows(Opened opened) {
        Intent result = shadowOf(opened.editor).getResultIntent();
        assertNotNull(opened.key + " returned no data", result);
        // A null here means the editor returned its rows under another name than the one it was
        // started with.
        Object[] back = (Object[]) result.getExtras().getSerializable(opened.key);
        assertNotNull(opened.key + " returned under another key", back);
        String[][] rows = new String[back.length][];
        // Each row is cast on its own, so a String[][] comes out whatever array type the extra
        // holds.
        for (int i = 0; i < back.length; i++) rows[i] = (String[]) back[i];
        return rows;
    }

    /** Hands the editor's result to the activity, which routes it to the tab that started it. */
    private void deliver(Opened opened) {
        Intent result = shadowOf(opened.editor).getResultIntent();
        // The result crosses a parcel, like the intent on the way in, and a missing result is
        // passed as null.
        shadowOf(activity).receiveResult(opened.started.intent, shadowOf(opened.editor).getResultCode(),
                result == null ? null : parcelled(result));
        // Lets the activity's handling of the result, and any work it posts, run before the caller
        // checks the store.
        idle();
    }

    private void assertCancelled(Opened opened) {
        assertTrue(opened.editor.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(opened.editor).getResultCode());
        // Cleared so that the toast checked below comes from this delivery.
        ShadowToast.reset();
        deliver(opened);
        assertEquals("Settings not saved", ShadowToast.getTextOfLatestToast());
    }

    /** The value the list shows beside a child, or null where the list shows none. */
    private String shownValue(int tab, int listId, String group, String child) {
        ExpandableListView list = page(tab).findViewById(listId);
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        for (int g = 0; g < adapter.getGroupCount(); g++) {
            if (!group.equals(label(adapter.getGroupView(g, true, null, list)))) continue;
            for (int c = 0; c < adapter.getChildrenCount(g); c++) {
                View row = adapter.getChildView(g, c, false, null, list);
                List<TextView> texts = texts(row);
                // The first text of a row is the child's name and the second is its value.
                if (!texts.get(0).getText().toString().equals(child)) continue;
                TextView value = texts.get(1);
                // A value view that is not VISIBLE counts as no value shown, so the result is
                // null.
                return value.getVisibility() == View.VISIBLE ? value.getText().toString() : null;
            }
        }
        throw new AssertionError(group + " / " + child + " not in the list");
    }

    private static String childLabel(ExpandableListAdapter adapter, ExpandableListView list, int g, int c) {
        return texts(adapter.getChildView(g, c, false, null, list)).get(0).getText().toString();
    }

    private static String label(View row) {
        return texts(row).get(0).getText().toString();
    }

    private static List<TextView> texts(View view) {
        List<TextView> found = new ArrayList<>();
        if (view instanceof TextView) found.add((TextView) view);
        else if (view instanceof ViewGroup) {
            // Depth-first, so texts come in layout order; the callers rely on the name coming
            // before the value.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) found.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return found;
    }

    private static String[][] rows(Object extra) {
        Object[] objects = (Object[]) extra;
        assertNotNull(objects);
        String[][] rows = new String[objects.length][];
        for (int i = 0; i < objects.length; i++) rows[i] = (String[]) objects[i];
        return rows;
    }

    private static String valueOf(String[][] rows, String key) {
        for (String[] row : rows) if (key.equals(row[0])) return row[1];
        throw new AssertionError(key + " not among the rows");
    }

    /** The intent as the framework hands it across: written to a parcel and read back. */
    private static Intent parcelled(Intent intent) {
        Parcel parcel = Parcel.obtain();
        try {
            intent.writeToParcel(parcel, 0);
            // The write leaves the position at the end, so it is reset to 0 before the intent is
            // read back.
            parcel.setDataPosition(0);
            return Intent.CREATOR.createFromParcel(parcel);
        } finally {
            // In finally, so the parcel is returned to the pool even when reading fails.
            parcel.recycle();
        }
    }
}
