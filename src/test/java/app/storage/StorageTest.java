/*
 * Checks XmlConfigHandler and IniHandler against the app's raw default resources, writing user
 * files into a temporary folder. The XML tests load a user file over the defaults and wait for the
 * merge, which runs on another thread. They then save the result and load it back. A broken or
 * missing user file must leave earlier values untouched. The ini tests add recent-file entries,
 * save and reload, then check ordering, duplicate removal and the cap of three, and that an empty
 * ini file is filled from the defaults on load.
 */
package app.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.solnoria.configurator.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class StorageTest {
    @Rule public TemporaryFolder folder = new TemporaryFolder();
    private final Context context = RuntimeEnvironment.getApplication();

    private InputStream raw(int id) {
        return context.getResources().openRawResource(id);
    }

    private File file(String name, String text) throws Exception {
        File file = new File(folder.getRoot(), name);
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        return file;
    }

    @Test
    public void userFileIsMergedOverTheDefaultsAndSavedBack() throws Exception {
        XmlConfigHandler defaults = new XmlConfigHandler();
        assertTrue(defaults.loadDefaults(raw(R.raw.configuration)));
        String[][] groups = {SettingKeys.generalSettingNames, SettingKeys.nuSettingNames, SettingKeys.nhSettingNames,
                SettingKeys.nlSettingNames, SettingKeys.ntSettingNames, SettingKeys.snSettingNames, SettingKeys.enSettingNames};
        for (String[] group : groups) {
            // setValue returns false for an unknown key, as the NO_SUCH_KEY case shows. Writing
            // each value back onto itself therefore proves every SettingKeys name exists in the
            // defaults without changing anything.
            for (String key : group) assertTrue(key, defaults.setValue(key, defaults.getValue(key)));
        }

        File user = file("user.xml", "<configuration><NT_TIMEOUT>17</NT_TIMEOUT><GENERAL_BT_NAME>Desk</GENERAL_BT_NAME></configuration>");
        XmlConfigHandler store = new XmlConfigHandler();
        assertTrue(store.load(false, user.getPath(), raw(R.raw.configuration)));
        // the merge runs on its own thread in the defaults' order, where NT_TIMEOUT comes after GENERAL_BT_NAME
        for (int i = 0; i < 200 && !"17".equals(store.getValue("NT_TIMEOUT")); i++) Thread.sleep(10);
        assertEquals("17", store.getValue("NT_TIMEOUT"));
        assertEquals("Desk", store.getValue("GENERAL_BT_NAME"));
        // Keys absent from the user file keep their default value.
        assertEquals(defaults.getValue("NU_TIMEOUT"), store.getValue("NU_TIMEOUT"));

        assertTrue(store.setValue("NL_PREAMBLE", "AB"));
        File saved = new File(folder.getRoot(), "saved.xml");
        assertTrue(store.save(saved.getPath()));
        XmlConfigHandler reloaded = new XmlConfigHandler();
        // The saved file is read with loadDefaults, so it must be a complete configuration on its
        // own, including untouched keys such as GENERAL_LANGID.
        assertTrue(reloaded.loadDefaults(new FileInputStream(saved)));
        assertEquals("17", reloaded.getValue("NT_TIMEOUT"));
        assertEquals("AB", reloaded.getValue("NL_PREAMBLE"));
        assertEquals(defaults.getValue("GENERAL_LANGID"), reloaded.getValue("GENERAL_LANGID"));
    }

    @Test
    public void unreadableUserFileLeavesTheDefaults() throws Exception {
        XmlConfigHandler store = new XmlConfigHandler();
        assertTrue(store.loadDefaults(raw(R.raw.configuration)));
        String timeout = store.getValue("NT_TIMEOUT");
        // Both a truncated file and a missing one make load return false. NT_TIMEOUT keeps the
        // value read from the defaults beforehand.
        assertFalse(store.load(false, file("broken.xml", "<configuration><NT_TIMEOUT>").getPath(), raw(R.raw.configuration)));
        assertFalse(store.load(false, new File(folder.getRoot(), "missing.xml").getPath(), raw(R.raw.configuration)));
        assertEquals(timeout, store.getValue("NT_TIMEOUT"));
        assertFalse(store.setValue("NO_SUCH_KEY", "1"));
    }

    @Test
    public void recentFilesSurviveSaveAndLoad() throws Exception {
        String path = new File(folder.getRoot(), "ini.xml").getPath();
        IniHandler ini = new IniHandler();
        assertTrue(ini.load(path, raw(R.raw.ini_default)));
        assertTrue(ini.getEntries().isEmpty());
        // The duplicate two.xml is kept once. Of the four distinct paths, only the three most
        // recent survive, newest first.
        for (String entry : new String[] {"/a/one.xml", "/a/two.xml", "/a/two.xml", "/a/three.xml", "/a/four.xml"}) ini.addEntry(entry);
        assertTrue(ini.save(path));

        IniHandler again = new IniHandler();
        assertTrue(again.load(path, raw(R.raw.ini_default)));
        // getEntries lists bare file names while getEntry returns full paths. getEntry counts from
        // one and returns an empty string past the last entry.
        assertEquals(Arrays.asList("four.xml", "three.xml", "two.xml"), again.getEntries());
        assertEquals("/a/four.xml", again.getEntry(1));
        assertEquals("", again.getEntry(4));
    }

    @Test
    public void emptyIniFileIsSeededFromTheDefaults() throws Exception {
        File ini = file("ini.xml", "");
        IniHandler handler = new IniHandler();
        assertTrue(handler.load(ini.getPath(), raw(R.raw.ini_default)));
        assertEquals("", handler.getEntry(1));
        // Loading writes the defaults into the empty file, so its length is above zero afterwards.
        assertTrue(ini.length() > 0);
    }
}
