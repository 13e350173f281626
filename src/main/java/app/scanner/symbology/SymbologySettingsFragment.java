/*
 * Shows the scanner's configuration as a two-level expandable list and sends each edit through a
 * separate editing screen back to the host activity. The host must implement both nested
 * interfaces: SettingsReceiver supplies current values and SettingsSender takes changed ones. Each
 * group of options lives in a name/value String table. A click reloads that table from the
 * receiver and hands it to an editing activity under its own request code. The returned table is
 * compared with the old one, so only changed pairs are sent before it replaces the field. For the
 * five non-symbology groups the list is then rebuilt to show the new values, and the edited group
 * is expanded again.
 */
package app.scanner.symbology;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import app.scansettings.SettingItem;

import com.solnoria.configurator.R;

import com.solnoria.configurator.EN_EX25i.Activities.DialogIntentActivity;
import com.solnoria.configurator.EN_EX25i.Activities.EN_EX25i_AustralianPost_Activity;
import com.solnoria.configurator.EN_EX25i.Activities.EN_EX25i_Aztec_Activity;
import com.solnoria.configurator.EN_EX25i.Activities.EN_EX25i_Bpo_Activity;
import com.solnoria.configurator.EN_EX25i.Activities.EN_EX25i_CanadaPost_Activity;
import com.solnoria.configurator.EN_EX25i.Activities.EN_EX25i_Codabar_Activity;
import com.solnoria.configurator.EN_EX25i.Activities.EN_EX25i_CodablockA_Activity;
import com.solnoria.configurator.EN_EX25i.Activities.EN_EX25i_CodablockF_Activity;
import com.solnoria.configurator.EN_EX25i.Activities.EN_EX25i_Code11_Activity;
import com.solnoria.configurator.EN_EX25i.Activities.EN_EX25i_Code128_Activity;
import com.solnoria.configurator.EN_EX25i.Activities.EN_EX25i_Code39_Activity;
import com.solnoria.configurator.EN_EX25i.Activities.EN_EX25i_Code93_Activity;
import com.solnoria.configurator.EN_EX25i.Activities.EN_EX25i_Datamatrix_Activity;
import com.solnoria.configurator.EN_EX25i.Activities.EN_EX25i_Dutchpost_Activity;
import com.solnoria.configurator.EN_EX25i.Activities.EN_EX25i_EanUpc_Activity;
import com.solnoria.configurator.EN_EX25i.Activities.EN_EX25i_GS1Composite_Activity;
import com.solnoria.configurator.EN_EX25i.Activities.EN_EX25i_GS1Databar_Activity;
import com.solnoria.configurator.EN_EX25i.Activities.EN_EX25i_Infomail_Activity;
import com.solnoria.configurator.EN_EX25i.Activities.EN_EX25i_IntelligentMail_Activity;
import com.solnoria.configurator.EN_EX25i.Activities.EN_EX25i_Interleaved2of5_Activity;
import com.solnoria.configurator.EN_EX25i.Activities.EN_EX25i_Japanpost_Activity;
import com.solnoria.configurator.EN_EX25i.Activities.EN_EX25i_Matrix2of5_Activity;
import com.solnoria.configurator.EN_EX25i.Activities.EN_EX25i_Maxicode_Activity;
import com.solnoria.configurator.EN_EX25i.Activities.EN_EX25i_Micropdf417_Activity;
import com.solnoria.configurator.EN_EX25i.Activities.EN_EX25i_Msi_Activity;
import com.solnoria.configurator.EN_EX25i.Activities.EN_EX25i_Pdf417_Activity;
import com.solnoria.configurator.EN_EX25i.Activities.EN_EX25i_Planet_Activity;
import com.solnoria.configurator.EN_EX25i.Activities.EN_EX25i_Plessey_Activity;
import com.solnoria.configurator.EN_EX25i.Activities.EN_EX25i_Postnet_Activity;
import com.solnoria.configurator.EN_EX25i.Activities.EN_EX25i_QrCode_Activity;
import com.solnoria.configurator.EN_EX25i.Activities.EN_EX25i_Standard2of5_Activity;
import com.solnoria.configurator.EN_EX25i.Activities.EN_EX25i_Swedenpost_Activity;
import com.solnoria.configurator.EN_EX25i.Activities.EN_EX25i_Telepen_Activity;
import com.solnoria.configurator.EN_EX25i.Activities.EN_EX25i_Tlc39_Activity;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Call order matters. onAttach stores the host as both sender and receiver, and every init method
 * reads through receiver, so none of them can run before the fragment is attached. onViewCreated
 * then fills the five non-symbology tables before buildGroups reads them. The tables are instance
 * fields, so values last loaded or returned stay in place between clicks for as long as this
 * fragment instance lives.
 */
public class SymbologySettingsFragment extends Fragment {
    /**
     * Names of the most recently clicked group and child, overwritten on every child click and
     * compared against string literals. The group strings must equal the entries of
     * name_list_groups in buildGroups exactly, including case and spaces, or no branch in the
     * click handler fires.
     */
    String selectedItem, selectedGroup;
    /**
     * Set in onAttach to the host activity; mergeSettings pushes every changed name/value pair
     * through it.
     */
    SettingsSender sender;
    /**
     * Also the host activity. Every init method asks it for one value per setting name, and
     * mergeSettings asks it whether whole entry arrays can be sent.
     */
    SettingsReceiver receiver;
    /**
     * Bound in onViewCreated from the inflated layout; later refreshes replace its adapter, never
     * the view itself.
     */
    ExpandableListView expandableList;
    /**
     * Raw list of SettingGroup objects in buildGroups order. The click handler indexes it with the
     * adapter's group position, so it must always be replaced together with adapter, which every
     * refresh in this class does.
     */
    ArrayList groups;
    /**
     * Recreated from groups on every refresh instead of being updated in place.
     */
    ExpandListAdapter adapter;

    /**
     * Passes an empty argument bundle; all setting data arrives later through the host interfaces,
     * never through fragment arguments.
     */
    public static SymbologySettingsFragment newInstance() {
        Bundle args = new Bundle();

        SymbologySettingsFragment fragment = new SymbologySettingsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only logs. Nothing is restored from savedInstanceState, so every table of a new instance
        // starts as the null-filled arrays created by the field initializers.
        Log.d("EN_EX25iFragment", "onCreate()");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        Log.d("EN_EX25iFragment", "onCreateView()");
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        return inflater.inflate(R.layout.fragment_symbology_settings, container, false);
    }


    @Override
    public void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);
        Log.d("EN_EX25iFragment", "setUserVisibleHint: visible: " + visible);

        // Rebuilds the list only when the page becomes visible while the fragment is resumed,
        // because by then onViewCreated has bound expandableList. The rebuild reuses the table
        // contents already held and calls no init method, so it shows the last loaded or returned
        // values rather than reading the host again.
        if(visible && isResumed())
        {
            Log.d("EN_EX25iFragment", "setUserVisibleHint all true");
            groups = buildGroups();
            adapter = new ExpandListAdapter(getActivity(), groups);
            expandableList.setAdapter(adapter);}
        else if(!visible && isResumed())
        {
            // Hiding the page changes nothing; the list keeps its current adapter.
            Log.d("EN_EX25iFragment", "not visible");
        }
    }

    /**
     * Each table below has one row per setting, with column 0 the setting name and column 1 its
     * value as a string. The row count must cover every index its init method writes:
     * codabarSettings has 13 rows for 13 names, and shrinking it to 12 would throw
     * ArrayIndexOutOfBoundsException when row 12 is filled. Until the init method runs, both
     * columns are null. An activity result replaces the whole array, so after a result the row
     * count is whatever length came back.
     */
    private String[][] ausPostSettings = new String[3][2];
    private String[][] aztecSettings = new String[6][2];
    private String[][] bpoSettings = new String[4][2];
    private String[][] canadaPostSettings = new String[3][2];
    /**
     * Thirteen rows, one per name in initCodabarSettings.
     */
    private String[][] codabarSettings = new String[13][2];
    private String[][] codablockASettings = new String[3][2];
    private String[][] codablockFSettings = new String[3][2];
    private String[][] code11Settings = new String[9][2];
    /**
     * Fifteen rows, one per name in initCode39Settings.
     */
    private String[][] code39Settings = new String[15][2];
    private String[][] code93Settings = new String[7][2];
    /**
     * Nineteen rows. Code 128 and GS1-128 keys share this single table and one editing screen, so
     * each keeps its own symbology id and code mark rows at indices 14 to 17.
     */
    private String[][] code128Settings = new String[19][2];
    private String[][] datamatrixSettings = new String[4][2];
    private String[][] dutchPostSettings = new String[3][2];
    /**
     * The largest table, with 30 rows for the 30 EAN/UPC names. Rows 22 to 29 hold four symbology
     * id and code mark pairs, one pair each for UPC-A, UPC-E, EAN-8 and EAN-13.
     */
    private String[][] eanUpcSettings = new String[30][2];
    private String[][] gs1CompositeSettings = new String[9][2];
    private String[][] gs1DatabarSettings = new String[9][2];
    private String[][] infomailSettings = new String[3][2];
    private String[][] intelligentMailSettings = new String[3][2];
    private String[][] interleaved2of5Settings = new String[10][2];
    private String[][] japanPostSettings = new String[4][2];
    private String[][] matrix2of5Settings = new String[8][2];
    private String[][] maxicodeSettings = new String[4][2];
    private String[][] microPdf417Settings = new String[4][2];
    private String[][] msiSettings = new String[9][2];
    private String[][] pdf417Settings = new String[4][2];
    private String[][] planetSettings = new String[4][2];
    private String[][] plesseySettings = new String[9][2];
    private String[][] postnetSettings = new String[4][2];
    private String[][] qrCodeSettings = new String[4][2];
    private String[][] standard2of5Settings = new String[10][2];
    private String[][] swedenPostSettings = new String[3][2];
    private String[][] telepenSettings = new String[8][2];
    private String[][] tlc39Settings = new String[5][2];
    /**
     * The remaining five tables back the dialog-edited groups. buildGroups reads them directly, so
     * onViewCreated fills them before the list is built. Their sizes 3, 5, 3, 5 and 1 equal both
     * their name arrays and the child loop bounds in buildGroups.
     */
    private String[][] messageFormatSettings = new String[3][2];
    private String[][] decodingSecuritySettings = new String[5][2];
    private String[][] triggerSettings = new String[3][2];
    private String[][] imagerSettings = new String[5][2];
    /**
     * A single row, so the Optical Setup group shows exactly one child.
     */
    private String[][] opticalSetupSettings = new String[1][2];

    /**
     * Loads the ten Interleaved 2 of 5 rows. Each name goes into column 0 and the host's current
     * value for it into column 1, in list order. The click handler calls it right before it sends
     * the table to its editor under request code 108, so the editor starts from fresh host values
     * and mergeSettings later compares against those same values.
     */
    private void initInterleaved2of5Settings() {
        // Each inner array holds a single name, so only index 0 is ever read; the ten entries must
        // stay in step with the ten rows allocated for interleaved2of5Settings.
        String[][] interleaved2of5Name = {
                {"EN_INTERLEAVED2OF5_ENABLE"},
                {"EN_INTERLEAVED2OF5_CHECK_DIGIT_VERIFICATION"},
                {"EN_INTERLEAVED2OF5_TRANSMIT_CHECK_DIGIT"},
                {"EN_INTERLEAVED2OF5_READING_TOLERANCE"},
                {"EN_INTERLEAVED2OF5_MODE"},
                {"EN_INTERLEAVED2OF5_LENGTH1"},
                {"EN_INTERLEAVED2OF5_LENGTH2"},
                {"EN_INTERLEAVED2OF5_LENGTH3"},
                {"EN_INTERLEAVED2OF5_USER_DEFINED_SYMBOLOGY_ID"},
                {"EN_INTERLEAVED2OF5_CODE_MARK"}
        };


        // Rows are written one by one with matching indices. Adding a setting means adding a name
        // here, a row in the field's allocation and a pair of assignments below.
        interleaved2of5Settings[0][0] = interleaved2of5Name[0][0];
        interleaved2of5Settings[0][1] = this.receiver.getSettingValue(interleaved2of5Name[0][0]);

        interleaved2of5Settings[1][0] = interleaved2of5Name[1][0];
        interleaved2of5Settings[1][1] = this.receiver.getSettingValue(interleaved2of5Name[1][0]);

        interleaved2of5Settings[2][0] = interleaved2of5Name[2][0];
        interleaved2of5Settings[2][1] = this.receiver.getSettingValue(interleaved2of5Name[2][0]);

        interleaved2of5Settings[3][0] = interleaved2of5Name[3][0];
        interleaved2of5Settings[3][1] = this.receiver.getSettingValue(interleaved2of5Name[3][0]);

        interleaved2of5Settings[4][0] = interleaved2of5Name[4][0];
        interleaved2of5Settings[4][1] = this.receiver.getSettingValue(interleaved2of5Name[4][0]);

        interleaved2of5Settings[5][0] = interleaved2of5Name[5][0];
        interleaved2of5Settings[5][1] = this.receiver.getSettingValue(interleaved2of5Name[5][0]);

        interleaved2of5Settings[6][0] = interleaved2of5Name[6][0];
        interleaved2of5Settings[6][1] = this.receiver.getSettingValue(interleaved2of5Name[6][0]);

        interleaved2of5Settings[7][0] = interleaved2of5Name[7][0];
        interleaved2of5Settings[7][1] = this.receiver.getSettingValue(interleaved2of5Name[7][0]);

        interleaved2of5Settings[8][0] = interleaved2of5Name[8][0];
        interleaved2of5Settings[8][1] = this.receiver.getSettingValue(interleaved2of5Name[8][0]);

        interleaved2of5Settings[9][0] = interleaved2of5Name[9][0];
        interleaved2of5Settings[9][1] = this.receiver.getSettingValue(interleaved2of5Name[9][0]);
    }
    /**
     * Fills the four Japan Post rows from the host. It runs only on a click of EN_JAPANPOST, just
     * before request 109 is started.
     */
    private void initJapanPostSettings() {
        String[][] japanPostName = {
                {"EN_JAPANPOST_ENABLE"},
                {"EN_JAPANPOST_TRANSMIT_CHECK_DIGIT"},
                {"EN_JAPANPOST_USER_DEFINED_SYMBOLOGY_ID"},
                {"EN_JAPANPOST_CODE_MARK"}
        };


        japanPostSettings[0][0] = japanPostName[0][0];
        japanPostSettings[0][1] = this.receiver.getSettingValue(japanPostName[0][0]);

        japanPostSettings[1][0] = japanPostName[1][0];
        japanPostSettings[1][1] = this.receiver.getSettingValue(japanPostName[1][0]);

        japanPostSettings[2][0] = japanPostName[2][0];
        japanPostSettings[2][1] = this.receiver.getSettingValue(japanPostName[2][0]);

        japanPostSettings[3][0] = japanPostName[3][0];
        japanPostSettings[3][1] = this.receiver.getSettingValue(japanPostName[3][0]);
    }
    /**
     * Fills the eight Matrix 2 of 5 rows from the host, with mode and three length settings at
     * indices 2 to 5, just before request 110.
     */
    private void initMatrix2of5Settings() {
        String[][] matrix2of5Name = {
                {"EN_MATRIX2OF5_ENABLE"},
                {"EN_MATRIX2OF5_START_STOP_CHAR"},
                {"EN_MATRIX2OF5_MODE"},
                {"EN_MATRIX2OF5_LENGTH1"},
                {"EN_MATRIX2OF5_LENGTH2"},
                {"EN_MATRIX2OF5_LENGTH3"},
                {"EN_MATRIX2OF5_USER_DEFINED_SYMBOLOGY_ID"},
                {"EN_MATRIX2OF5_CODE_MARK"}
        };


        matrix2of5Settings[0][0] = matrix2of5Name[0][0];
        matrix2of5Settings[0][1] = this.receiver.getSettingValue(matrix2of5Name[0][0]);

        matrix2of5Settings[1][0] = matrix2of5Name[1][0];
        matrix2of5Settings[1][1] = this.receiver.getSettingValue(matrix2of5Name[1][0]);

        matrix2of5Settings[2][0] = matrix2of5Name[2][0];
        matrix2of5Settings[2][1] = this.receiver.getSettingValue(matrix2of5Name[2][0]);

        matrix2of5Settings[3][0] = matrix2of5Name[3][0];
        matrix2of5Settings[3][1] = this.receiver.getSettingValue(matrix2of5Name[3][0]);

        matrix2of5Settings[4][0] = matrix2of5Name[4][0];
        matrix2of5Settings[4][1] = this.receiver.getSettingValue(matrix2of5Name[4][0]);

        matrix2of5Settings[5][0] = matrix2of5Name[5][0];
        matrix2of5Settings[5][1] = this.receiver.getSettingValue(matrix2of5Name[5][0]);

        matrix2of5Settings[6][0] = matrix2of5Name[6][0];
        matrix2of5Settings[6][1] = this.receiver.getSettingValue(matrix2of5Name[6][0]);

        matrix2of5Settings[7][0] = matrix2of5Name[7][0];
        matrix2of5Settings[7][1] = this.receiver.getSettingValue(matrix2of5Name[7][0]);
    }
    /**
     * Reads the four MaxiCode settings, row 1 being EN_MAXICODE_MODE0, from the host into
     * maxicodeSettings ahead of request 111.
     */
    private void initMaxiCodeSettings() {
        String[][] maxicodeName = {
                {"EN_MAXICODE_ENABLE"},
                {"EN_MAXICODE_MODE0"},
                {"EN_MAXICODE_USER_DEFINED_SYMBOLOGY_ID"},
                {"EN_MAXICODE_CODE_MARK"}
        };


        maxicodeSettings[0][0] = maxicodeName[0][0];
        maxicodeSettings[0][1] = this.receiver.getSettingValue(maxicodeName[0][0]);

        maxicodeSettings[1][0] = maxicodeName[1][0];
        maxicodeSettings[1][1] = this.receiver.getSettingValue(maxicodeName[1][0]);

        maxicodeSettings[2][0] = maxicodeName[2][0];
        maxicodeSettings[2][1] = this.receiver.getSettingValue(maxicodeName[2][0]);

        maxicodeSettings[3][0] = maxicodeName[3][0];
        maxicodeSettings[3][1] = this.receiver.getSettingValue(maxicodeName[3][0]);
    }
    /**
     * Refreshes the three message format rows. Besides the click branch, onViewCreated also runs
     * it before buildGroups, because the Message Format children display these values. buildGroups
     * maps the rows to PREAMBLE, POSTAMBLE and SYMBOLOGY_IDENTIFIER by setting name, not by row
     * position.
     */
    private void initMessageFormatSettings() {
        String[][] messageFormatName = {
                {"EN_MESSAGEFORMAT_PREAMBLE"},
                {"EN_MESSAGEFORMAT_POSTAMBLE"},
                {"EN_MESSAGEFORMAT_SYMBOLOGY_IDENTIFIER"}
        };


        messageFormatSettings[0][0] = messageFormatName[0][0];
        messageFormatSettings[0][1] = this.receiver.getSettingValue(messageFormatName[0][0]);

        messageFormatSettings[1][0] = messageFormatName[1][0];
        messageFormatSettings[1][1] = this.receiver.getSettingValue(messageFormatName[1][0]);

        messageFormatSettings[2][0] = messageFormatName[2][0];
        messageFormatSettings[2][1] = this.receiver.getSettingValue(messageFormatName[2][0]);

    }
    /**
     * Fills the four MicroPDF417 rows ahead of request 112. As in most symbology tables, the last
     * two rows are the user-defined symbology id and the code mark.
     */
    private void initMicroPdf417Settings() {
        String[][] microPdf417Name = {
                {"EN_MICROPDF417_ENABLE"},
                {"EN_MICROPDF417_MICRO_PDF_CODE128_EMULATION"},
                {"EN_MICROPDF417_USER_DEFINED_SYMBOLOGY_ID"},
                {"EN_MICROPDF417_CODE_MARK"}
        };

        microPdf417Settings[0][0] = microPdf417Name[0][0];
        microPdf417Settings[0][1] = this.receiver.getSettingValue(microPdf417Name[0][0]);

        microPdf417Settings[1][0] = microPdf417Name[1][0];
        microPdf417Settings[1][1] = this.receiver.getSettingValue(microPdf417Name[1][0]);

        microPdf417Settings[2][0] = microPdf417Name[2][0];
        microPdf417Settings[2][1] = this.receiver.getSettingValue(microPdf417Name[2][0]);

        microPdf417Settings[3][0] = microPdf417Name[3][0];
        microPdf417Settings[3][1] = this.receiver.getSettingValue(microPdf417Name[3][0]);
    }
    /**
     * Fills the nine MSI rows ahead of request 113. Indices 3 to 6 hold the mode and three length
     * settings, and the check digit rows sit at 1 and 2.
     */
    private void initMsiSettings() {
        String[][] msiName = {
                {"EN_MSI_ENABLE"},
                {"EN_MSI_CHECK_DIGIT_VERIFICATION"},
                {"EN_MSI_TRANSMIT_CHECK_DIGIT"},
                {"EN_MSI_MODE"},
                {"EN_MSI_LENGTH1"},
                {"EN_MSI_LENGTH2"},
                {"EN_MSI_LENGTH3"},
                {"EN_MSI_USER_DEFINED_SYMBOLOGY_ID"},
                {"EN_MSI_CODE_MARK"}
        };


        msiSettings[0][0] = msiName[0][0];
        msiSettings[0][1] = this.receiver.getSettingValue(msiName[0][0]);

        msiSettings[1][0] = msiName[1][0];
        msiSettings[1][1] = this.receiver.getSettingValue(msiName[1][0]);

        msiSettings[2][0] = msiName[2][0];
        msiSettings[2][1] = this.receiver.getSettingValue(msiName[2][0]);

        msiSettings[3][0] = msiName[3][0];
        msiSettings[3][1] = this.receiver.getSettingValue(msiName[3][0]);

        msiSettings[4][0] = msiName[4][0];
        msiSettings[4][1] = this.receiver.getSettingValue(msiName[4][0]);

        msiSettings[5][0] = msiName[5][0];
        msiSettings[5][1] = this.receiver.getSettingValue(msiName[5][0]);

        msiSettings[6][0] = msiName[6][0];
        msiSettings[6][1] = this.receiver.getSettingValue(msiName[6][0]);

        msiSettings[7][0] = msiName[7][0];
        msiSettings[7][1] = this.receiver.getSettingValue(msiName[7][0]);

        msiSettings[8][0] = msiName[8][0];
        msiSettings[8][1] = this.receiver.getSettingValue(msiName[8][0]);

    }
    /**
     * Single-row table for the Optical Setup group. onViewCreated runs it too, so buildGroups can
     * show its value. The trailing comma in the name array adds no element, so the array still has
     * length 1.
     */
    private void initOpticalSetupSettings() {
        String[][] opticalSetupName = {
                {"EN_OPTICAL_SETUP"},
        };

        opticalSetupSettings[0][0] = opticalSetupName[0][0];
        opticalSetupSettings[0][1] = this.receiver.getSettingValue(opticalSetupName[0][0]);
    }
    /**
     * Fills the four PDF417 rows from the host ahead of request 114; row 1 is the irregular PDF
     * option.
     */
    private void initPdf417Settings() {
        String[][] pdf417Name = {
                {"EN_PDF417_ENABLE"},
                {"EN_PDF417_IRREGULAR_PDF"},
                {"EN_PDF417_USER_DEFINED_SYMBOLOGY_ID"},
                {"EN_PDF417_CODE_MARK"}
        };


        pdf417Settings[0][0] = pdf417Name[0][0];
        pdf417Settings[0][1] = this.receiver.getSettingValue(pdf417Name[0][0]);

        pdf417Settings[1][0] = pdf417Name[1][0];
        pdf417Settings[1][1] = this.receiver.getSettingValue(pdf417Name[1][0]);

        pdf417Settings[2][0] = pdf417Name[2][0];
        pdf417Settings[2][1] = this.receiver.getSettingValue(pdf417Name[2][0]);

        pdf417Settings[3][0] = pdf417Name[3][0];
        pdf417Settings[3][1] = this.receiver.getSettingValue(pdf417Name[3][0]);
    }
    /**
     * Fills the four Planet rows from the host ahead of request 115.
     */
    private void initPlanetSettings() {
        String[][] planetName = {
                {"EN_PLANET_ENABLE"},
                {"EN_PLANET_TRANSMIT_CHECK_DIGIT"},
                {"EN_PLANET_USER_DEFINED_SYMBOLOGY_ID"},
                {"EN_PLANET_CODE_MARK"}
        };


        planetSettings[0][0] = planetName[0][0];
        planetSettings[0][1] = this.receiver.getSettingValue(planetName[0][0]);

        planetSettings[1][0] = planetName[1][0];
        planetSettings[1][1] = this.receiver.getSettingValue(planetName[1][0]);

        planetSettings[2][0] = planetName[2][0];
        planetSettings[2][1] = this.receiver.getSettingValue(planetName[2][0]);

        planetSettings[3][0] = planetName[3][0];
        planetSettings[3][1] = this.receiver.getSettingValue(planetName[3][0]);
    }
    /**
     * Fills the nine Plessey rows ahead of request 116. Row 2 holds
     * EN_PLESSEY_UNCONVENTIONAL_STOP, and rows 3 to 6 hold the mode and lengths.
     */
    private void initPlesseySettings() {
        String[][] plesseyName = {
                {"EN_PLESSEY_ENABLE"},
                {"EN_PLESSEY_TRANSMIT_CHECK_DIGIT"},
                {"EN_PLESSEY_UNCONVENTIONAL_STOP"},
                {"EN_PLESSEY_MODE"},
                {"EN_PLESSEY_LENGTH1"},
                {"EN_PLESSEY_LENGTH2"},
                {"EN_PLESSEY_LENGTH3"},
                {"EN_PLESSEY_USER_DEFINED_SYMBOLOGY_ID"},
                {"EN_PLESSEY_CODE_MARK"}
        };


        plesseySettings[0][0] = plesseyName[0][0];
        plesseySettings[0][1] = this.receiver.getSettingValue(plesseyName[0][0]);

        plesseySettings[1][0] = plesseyName[1][0];
        plesseySettings[1][1] = this.receiver.getSettingValue(plesseyName[1][0]);

        plesseySettings[2][0] = plesseyName[2][0];
        plesseySettings[2][1] = this.receiver.getSettingValue(plesseyName[2][0]);

        plesseySettings[3][0] = plesseyName[3][0];
        plesseySettings[3][1] = this.receiver.getSettingValue(plesseyName[3][0]);

        plesseySettings[4][0] = plesseyName[4][0];
        plesseySettings[4][1] = this.receiver.getSettingValue(plesseyName[4][0]);

        plesseySettings[5][0] = plesseyName[5][0];
        plesseySettings[5][1] = this.receiver.getSettingValue(plesseyName[5][0]);

        plesseySettings[6][0] = plesseyName[6][0];
        plesseySettings[6][1] = this.receiver.getSettingValue(plesseyName[6][0]);

        plesseySettings[7][0] = plesseyName[7][0];
        plesseySettings[7][1] = this.receiver.getSettingValue(plesseyName[7][0]);

        plesseySettings[8][0] = plesseyName[8][0];
        plesseySettings[8][1] = this.receiver.getSettingValue(plesseyName[8][0]);

    }
    /**
     * Fills the four Postnet rows, each read from the host by its name, before request 117 is
     * started.
     */
    private void initPostnetSettings() {
        String[][] postnetName = {
                {"EN_POSTNET_ENABLE"},
                {"EN_POSTNET_TRANSMIT_CHECK_DIGIT"},
                {"EN_POSTNET_USER_DEFINED_SYMBOLOGY_ID"},
                {"EN_POSTNET_CODE_MARK"}
        };


        postnetSettings[0][0] = postnetName[0][0];
        postnetSettings[0][1] = this.receiver.getSettingValue(postnetName[0][0]);

        postnetSettings[1][0] = postnetName[1][0];
        postnetSettings[1][1] = this.receiver.getSettingValue(postnetName[1][0]);

        postnetSettings[2][0] = postnetName[2][0];
        postnetSettings[2][1] = this.receiver.getSettingValue(postnetName[2][0]);

        postnetSettings[3][0] = postnetName[3][0];
        postnetSettings[3][1] = this.receiver.getSettingValue(postnetName[3][0]);
    }
    /**
     * Fills the four QR Code rows ahead of request 118; row 1 is EN_QR_CODE_INVERSE_VIDEO.
     */
    private void initQrCodeSettings() {
        String[][] qrCodeName = {
                {"EN_QR_CODE_ENABLE"},
                {"EN_QR_CODE_INVERSE_VIDEO"},
                {"EN_QR_CODE_USER_DEFINED_SYMBOLOGY_ID"},
                {"EN_QR_CODE_CODE_MARK"}
        };


        qrCodeSettings[0][0] = qrCodeName[0][0];
        qrCodeSettings[0][1] = this.receiver.getSettingValue(qrCodeName[0][0]);

        qrCodeSettings[1][0] = qrCodeName[1][0];
        qrCodeSettings[1][1] = this.receiver.getSettingValue(qrCodeName[1][0]);

        qrCodeSettings[2][0] = qrCodeName[2][0];
        qrCodeSettings[2][1] = this.receiver.getSettingValue(qrCodeName[2][0]);

        qrCodeSettings[3][0] = qrCodeName[3][0];
        qrCodeSettings[3][1] = this.receiver.getSettingValue(qrCodeName[3][0]);
    }
    /**
     * Fills the ten Standard 2 of 5 rows ahead of request 119. Unlike the Interleaved 2 of 5
     * table, row 1 here is a format setting and there is no reading tolerance row.
     */
    private void initStandard2of5Settings() {
        String[][] standard2of5Name = {
                {"EN_STANDARD2OF5_ENABLE"},
                {"EN_STANDARD2OF5_FORMAT"},
                {"EN_STANDARD2OF5_CHECK_DIGIT_VERIFICATION"},
                {"EN_STANDARD2OF5_TRANSMIT_CHECK_DIGIT"},
                {"EN_STANDARD2OF5_MODE"},
                {"EN_STANDARD2OF5_LENGTH1"},
                {"EN_STANDARD2OF5_LENGTH2"},
                {"EN_STANDARD2OF5_LENGTH3"},
                {"EN_STANDARD2OF5_USER_DEFINED_SYMBOLOGY_ID"},
                {"EN_STANDARD2OF5_CODE_MARK"}
        };


        standard2of5Settings[0][0] = standard2of5Name[0][0];
        standard2of5Settings[0][1] = this.receiver.getSettingValue(standard2of5Name[0][0]);

        standard2of5Settings[1][0] = standard2of5Name[1][0];
        standard2of5Settings[1][1] = this.receiver.getSettingValue(standard2of5Name[1][0]);

        standard2of5Settings[2][0] = standard2of5Name[2][0];
        standard2of5Settings[2][1] = this.receiver.getSettingValue(standard2of5Name[2][0]);

        standard2of5Settings[3][0] = standard2of5Name[3][0];
        standard2of5Settings[3][1] = this.receiver.getSettingValue(standard2of5Name[3][0]);

        standard2of5Settings[4][0] = standard2of5Name[4][0];
        standard2of5Settings[4][1] = this.receiver.getSettingValue(standard2of5Name[4][0]);

        standard2of5Settings[5][0] = standard2of5Name[5][0];
        standard2of5Settings[5][1] = this.receiver.getSettingValue(standard2of5Name[5][0]);

        standard2of5Settings[6][0] = standard2of5Name[6][0];
        standard2of5Settings[6][1] = this.receiver.getSettingValue(standard2of5Name[6][0]);

        standard2of5Settings[7][0] = standard2of5Name[7][0];
        standard2of5Settings[7][1] = this.receiver.getSettingValue(standard2of5Name[7][0]);

        standard2of5Settings[8][0] = standard2of5Name[8][0];
        standard2of5Settings[8][1] = this.receiver.getSettingValue(standard2of5Name[8][0]);

        standard2of5Settings[9][0] = standard2of5Name[9][0];
        standard2of5Settings[9][1] = this.receiver.getSettingValue(standard2of5Name[9][0]);
    }
    /**
     * Three Sweden Post rows (enable, symbology id, code mark), loaded from the host before
     * request 120.
     */
    private void initSwedenPostSettings() {
        String[][] swedenPostName = {
                {"EN_SWEDENPOST_ENABLE"},
                {"EN_SWEDENPOST_USER_DEFINED_SYMBOLOGY_ID"},
                {"EN_SWEDENPOST_CODE_MARK"}
        };


        swedenPostSettings[0][0] = swedenPostName[0][0];
        swedenPostSettings[0][1] = this.receiver.getSettingValue(swedenPostName[0][0]);

        swedenPostSettings[1][0] = swedenPostName[1][0];
        swedenPostSettings[1][1] = this.receiver.getSettingValue(swedenPostName[1][0]);

        swedenPostSettings[2][0] = swedenPostName[2][0];
        swedenPostSettings[2][1] = this.receiver.getSettingValue(swedenPostName[2][0]);
    }
    /**
     * Eight Telepen rows, with the mode and three lengths at rows 2 to 5, loaded before request
     * 121.
     */
    private void initTelepenSettings() {
        String[][] telepenName = {
                {"EN_TELEPEN_ENABLE"},
                {"EN_TELEPEN_FORMAT"},
                {"EN_TELEPEN_MODE"},
                {"EN_TELEPEN_LENGTH1"},
                {"EN_TELEPEN_LENGTH2"},
                {"EN_TELEPEN_LENGTH3"},
                {"EN_TELEPEN_USER_DEFINED_SYMBOLOGY_ID"},
                {"EN_TELEPEN_CODE_MARK"}
        };


        telepenSettings[0][0] = telepenName[0][0];
        telepenSettings[0][1] = this.receiver.getSettingValue(telepenName[0][0]);

        telepenSettings[1][0] = telepenName[1][0];
        telepenSettings[1][1] = this.receiver.getSettingValue(telepenName[1][0]);

        telepenSettings[2][0] = telepenName[2][0];
        telepenSettings[2][1] = this.receiver.getSettingValue(telepenName[2][0]);

        telepenSettings[3][0] = telepenName[3][0];
        telepenSettings[3][1] = this.receiver.getSettingValue(telepenName[3][0]);

        telepenSettings[4][0] = telepenName[4][0];
        telepenSettings[4][1] = this.receiver.getSettingValue(telepenName[4][0]);

        telepenSettings[5][0] = telepenName[5][0];
        telepenSettings[5][1] = this.receiver.getSettingValue(telepenName[5][0]);

        telepenSettings[6][0] = telepenName[6][0];
        telepenSettings[6][1] = this.receiver.getSettingValue(telepenName[6][0]);

        telepenSettings[7][0] = telepenName[7][0];
        telepenSettings[7][1] = this.receiver.getSettingValue(telepenName[7][0]);
    }
    /**
     * Five TLC39 rows, loaded before request 122; rows 1 and 2 hold the linear-transmission and
     * ECI security options.
     */
    private void initTlc39Settings() {
        String[][] tlc39Name = {
                {"EN_TLC39_ENABLE"},
                {"EN_TLC39_LINEAR_TRANSMISSION_ONLY"},
                {"EN_TLC39_ECI_SECURITY"},
                {"EN_TLC39_USER_DEFINED_SYMBOLOGY_ID"},
                {"EN_TLC39_CODE_MARK"}
        };


        tlc39Settings[0][0] = tlc39Name[0][0];
        tlc39Settings[0][1] = this.receiver.getSettingValue(tlc39Name[0][0]);

        tlc39Settings[1][0] = tlc39Name[1][0];
        tlc39Settings[1][1] = this.receiver.getSettingValue(tlc39Name[1][0]);

        tlc39Settings[2][0] = tlc39Name[2][0];
        tlc39Settings[2][1] = this.receiver.getSettingValue(tlc39Name[2][0]);

        tlc39Settings[3][0] = tlc39Name[3][0];
        tlc39Settings[3][1] = this.receiver.getSettingValue(tlc39Name[3][0]);

        tlc39Settings[4][0] = tlc39Name[4][0];
        tlc39Settings[4][1] = this.receiver.getSettingValue(tlc39Name[4][0]);
    }
    /**
     * Three trigger rows. onViewCreated runs it, and so does any click in the Trigger settings
     * group, before one of requests 128, 132 or 133.
     */
    private void initTriggerSettings(){
        String[][] triggerSettingsName = {
                {"EN_TRIGGERSETTINGS_SOFTWARE_TIMEOUT"},
                {"EN_TRIGGERSETTINGS_AIMER_MODE"},
                {"EN_TRIGGERSETTINGS_AIMER_MODE_DURATION"}
        };

        triggerSettings[0][0] = triggerSettingsName[0][0];
        triggerSettings[0][1] = this.receiver.getSettingValue(triggerSettingsName[0][0]);

        triggerSettings[1][0] = triggerSettingsName[1][0];
        triggerSettings[1][1] = this.receiver.getSettingValue(triggerSettingsName[1][0]);

        triggerSettings[2][0] = triggerSettingsName[2][0];
        triggerSettings[2][1] = this.receiver.getSettingValue(triggerSettingsName[2][0]);
    }
    // Sends every entry whose value differs from the locally known one
    private void mergeSettings(String[][] local_settings, String[][] new_settings) {
        // For every local row the inner loop scans all new rows for the same name, so the cost is
        // local rows times new rows and row order in either table does not matter. Objects.equals
        // lets null names or values compare without throwing, and a null local value against a
        // non-null new one counts as a change. A name present only in new_settings is never sent;
        // duplicate names there are each sent when they differ. Example: local {EN_BPO_ENABLE, 1}
        // against new {EN_BPO_ENABLE, 0} sends one pair.
        for (String[] local : local_settings) {
            for (String[] newval : new_settings) {
                if (Objects.equals(local[0], newval[0])) {
                    if (!Objects.equals(local[1], newval[1])) {
                        // Checked once per changed entry, so the host decides at each send which
                        // of the two sender methods receives it.
                        if (this.receiver.supportsBatchSend()) {
                            // A fresh two-element array is built instead of passing newval, so the
                            // host receives exactly name and value, even if the returned row had
                            // extra elements, and never holds the row array itself.
                            String[] nameNewValue = new String[2];
                            nameNewValue[0] = newval[0];
                            nameNewValue[1] = newval[1];
                            sender.sendEntry(nameNewValue);
                        } else {
                            sender.sendPair(newval[0], newval[1]);
                        }
                    }
                }
            }
        }
    }
    /**
     * Three Australia Post rows loaded before request 90, the lowest symbology code. The codes
     * then rise by one per symbology in name_list_symbologies order, up to 122.
     */
    private void initAustralianPostSettings() {
        String[][] ausPostName  = {
                {"EN_AUSTRALIANPOST_ENABLE"},
                {"EN_AUSTRALIANPOST_USER_DEFINED_SYMBOLOGY_ID"},
                {"EN_AUSTRALIANPOST_CODE_MARK"}
        };


        ausPostSettings[0][0] = ausPostName[0][0];
        ausPostSettings[0][1] = this.receiver.getSettingValue(ausPostName[0][0]);

        ausPostSettings[1][0] = ausPostName[1][0];
        ausPostSettings[1][1] = this.receiver.getSettingValue(ausPostName[1][0]);

        ausPostSettings[2][0] = ausPostName[2][0];
        ausPostSettings[2][1] = this.receiver.getSettingValue(ausPostName[2][0]);
    }
    /**
     * Six Aztec rows loaded before request 91; rows 1 to 3 are runes, GS1-128 emulation and
     * structured append.
     */
    private void initAztecSettings() {
        String[][] aztecName  = {
                {"EN_AZTEC_ENABLE"},
                {"EN_AZTEC_RUNES"},
                {"EN_AZTEC_GS1_128_EMULATION"},
                {"EN_AZTEC_STRUCTURED_APPEND"},
                {"EN_AZTEC_USER_DEFINED_SYMBOLOGY_ID"},
                {"EN_AZTEC_CODE_MARK"}
        };


        aztecSettings[0][0] = aztecName[0][0];
        aztecSettings[0][1] = this.receiver.getSettingValue(aztecName[0][0]);

        aztecSettings[1][0] = aztecName[1][0];
        aztecSettings[1][1] = this.receiver.getSettingValue(aztecName[1][0]);

        aztecSettings[2][0] = aztecName[2][0];
        aztecSettings[2][1] = this.receiver.getSettingValue(aztecName[2][0]);

        aztecSettings[3][0] = aztecName[3][0];
        aztecSettings[3][1] = this.receiver.getSettingValue(aztecName[3][0]);

        aztecSettings[4][0] = aztecName[4][0];
        aztecSettings[4][1] = this.receiver.getSettingValue(aztecName[4][0]);

        aztecSettings[5][0] = aztecName[5][0];
        aztecSettings[5][1] = this.receiver.getSettingValue(aztecName[5][0]);
    }
    /**
     * Four BPO rows loaded from the host before request 92.
     */
    private void initBpoSettings() {
        String[][] bpoName  = {
                {"EN_BPO_ENABLE"},
                {"EN_BPO_TRANSMIT_CHECK_DIGIT"},
                {"EN_BPO_USER_DEFINED_SYMBOLOGY_ID"},
                {"EN_BPO_CODE_MARK"}
        };


        bpoSettings[0][0] = bpoName[0][0];
        bpoSettings[0][1] = this.receiver.getSettingValue(bpoName[0][0]);

        bpoSettings[1][0] = bpoName[1][0];
        bpoSettings[1][1] = this.receiver.getSettingValue(bpoName[1][0]);

        bpoSettings[2][0] = bpoName[2][0];
        bpoSettings[2][1] = this.receiver.getSettingValue(bpoName[2][0]);

        bpoSettings[3][0] = bpoName[3][0];
        bpoSettings[3][1] = this.receiver.getSettingValue(bpoName[3][0]);
    }
    /**
     * Three Canada Post rows loaded from the host before request 93.
     */
    private void initCanadaPostSettings() {
        String[][] canadaPostName  = {
                {"EN_CANADAPOST_ENABLE"},
                {"EN_CANADAPOST_USER_DEFINED_SYMBOLOGY_ID"},
                {"EN_CANADAPOST_CODE_MARK"}
        };


        canadaPostSettings[0][0] = canadaPostName[0][0];
        canadaPostSettings[0][1] = this.receiver.getSettingValue(canadaPostName[0][0]);

        canadaPostSettings[1][0] = canadaPostName[1][0];
        canadaPostSettings[1][1] = this.receiver.getSettingValue(canadaPostName[1][0]);

        canadaPostSettings[2][0] = canadaPostName[2][0];
        canadaPostSettings[2][1] = this.receiver.getSettingValue(canadaPostName[2][0]);
    }
    /**
     * Thirteen Codabar rows loaded before request 94, covering start/stop transmission, CLSI,
     * check digits, concatenation, mode and lengths. The trailing comma after the last name adds
     * no element, so the array still has 13 entries.
     */
    private void initCodabarSettings() {
        String[][] codabarName  = {
                {"EN_CODABAR_ENABLE"},
                {"EN_CODABAR_START_STOP_TRANSMISSION"},
                {"EN_CODABAR_CLSI_LIBRARY_SYSTEM"},
                {"EN_CODABAR_CHECK_DIGIT_VERIFICATION"},
                {"EN_CODABAR_TRANSMIT_CHECK_DIGIT"},
                {"EN_CODABAR_CONCATENATION"},
                {"EN_CODABAR_CONCATENATION_MODE"},
                {"EN_CODABAR_MODE"},
                {"EN_CODABAR_LENGTH1"},
                {"EN_CODABAR_LENGTH2"},
                {"EN_CODABAR_LENGTH3"},
                {"EN_CODABAR_USER_DEFINED_SYMBOLOGY_ID"},
                {"EN_CODABAR_CODE_MARK"},
        };


        // Row order here is the order the Codabar editor receives; it matches the name list index
        // by index.
        codabarSettings[0][0] = codabarName[0][0];
        codabarSettings[0][1] = this.receiver.getSettingValue(codabarName[0][0]);

        codabarSettings[1][0] = codabarName[1][0];
        codabarSettings[1][1] = this.receiver.getSettingValue(codabarName[1][0]);

        codabarSettings[2][0] = codabarName[2][0];
        codabarSettings[2][1] = this.receiver.getSettingValue(codabarName[2][0]);

        codabarSettings[3][0] = codabarName[3][0];
        codabarSettings[3][1] = this.receiver.getSettingValue(codabarName[3][0]);

        codabarSettings[4][0] = codabarName[4][0];
        codabarSettings[4][1] = this.receiver.getSettingValue(codabarName[4][0]);

        codabarSettings[5][0] = codabarName[5][0];
        codabarSettings[5][1] = this.receiver.getSettingValue(codabarName[5][0]);

        codabarSettings[6][0] = codabarName[6][0];
        codabarSettings[6][1] = this.receiver.getSettingValue(codabarName[6][0]);

        codabarSettings[7][0] = codabarName[7][0];
        codabarSettings[7][1] = this.receiver.getSettingValue(codabarName[7][0]);

        codabarSettings[8][0] = codabarName[8][0];
        codabarSettings[8][1] = this.receiver.getSettingValue(codabarName[8][0]);

        codabarSettings[9][0] = codabarName[9][0];
        codabarSettings[9][1] = this.receiver.getSettingValue(codabarName[9][0]);

        codabarSettings[10][0] = codabarName[10][0];
        codabarSettings[10][1] = this.receiver.getSettingValue(codabarName[10][0]);

        codabarSettings[11][0] = codabarName[11][0];
        codabarSettings[11][1] = this.receiver.getSettingValue(codabarName[11][0]);

        codabarSettings[12][0] = codabarName[12][0];
        codabarSettings[12][1] = this.receiver.getSettingValue(codabarName[12][0]);
    }
    /**
     * Three Codablock A rows (enable, symbology id, code mark) loaded ahead of request 95.
     */
    private void initCodablockASettings() {
        String[][] codablocASName  = {
                {"EN_CODABLOCKA_ENABLE"},
                {"EN_CODABLOCKA_USER_DEFINED_SYMBOLOGY_ID"},
                {"EN_CODABLOCKA_CODE_MARK"}
        };

        codablockASettings[0][0] = codablocASName[0][0];
        codablockASettings[0][1] = this.receiver.getSettingValue(codablocASName[0][0]);

        codablockASettings[1][0] = codablocASName[1][0];
        codablockASettings[1][1] = this.receiver.getSettingValue(codablocASName[1][0]);

        codablockASettings[2][0] = codablocASName[2][0];
        codablockASettings[2][1] = this.receiver.getSettingValue(codablocASName[2][0]);
    }
    /**
     * The same three-row shape for Codablock F, loaded ahead of request 96.
     */
    private void initCodablockFSettings() {
        String[][] codablocFSName  = {
                {"EN_CODABLOCKF_ENABLE"},
                {"EN_CODABLOCKF_USER_DEFINED_SYMBOLOGY_ID"},
                {"EN_CODABLOCKF_CODE_MARK"}
        };

        codablockFSettings[0][0] = codablocFSName[0][0];
        codablockFSettings[0][1] = this.receiver.getSettingValue(codablocFSName[0][0]);

        codablockFSettings[1][0] = codablocFSName[1][0];
        codablockFSettings[1][1] = this.receiver.getSettingValue(codablocFSName[1][0]);

        codablockFSettings[2][0] = codablocFSName[2][0];
        codablockFSettings[2][1] = this.receiver.getSettingValue(codablocFSName[2][0]);
    }
    /**
     * Nine Code 11 rows loaded ahead of request 97; check digit verification and transmission sit
     * at rows 1 and 2.
     */
    private void initCode11Settings() {
        String[][] code11Name  = {
                {"EN_CODE11_ENABLE"},
                {"EN_CODE11_CHECK_DIGIT_VERIFICATION"},
                {"EN_CODE11_TRANSMIT_CHECK_DIGIT"},
                {"EN_CODE11_MODE"},
                {"EN_CODE11_LENGTH1"},
                {"EN_CODE11_LENGTH2"},
                {"EN_CODE11_LENGTH3"},
                {"EN_CODE11_USER_DEFINED_SYMBOLOGY_ID"},
                {"EN_CODE11_CODE_MARK"}
        };

        code11Settings[0][0] = code11Name[0][0];
        code11Settings[0][1] = this.receiver.getSettingValue(code11Name[0][0]);

        code11Settings[1][0] = code11Name[1][0];
        code11Settings[1][1] = this.receiver.getSettingValue(code11Name[1][0]);

        code11Settings[2][0] = code11Name[2][0];
        code11Settings[2][1] = this.receiver.getSettingValue(code11Name[2][0]);

        code11Settings[3][0] = code11Name[3][0];
        code11Settings[3][1] = this.receiver.getSettingValue(code11Name[3][0]);

        code11Settings[4][0] = code11Name[4][0];
        code11Settings[4][1] = this.receiver.getSettingValue(code11Name[4][0]);

        code11Settings[5][0] = code11Name[5][0];
        code11Settings[5][1] = this.receiver.getSettingValue(code11Name[5][0]);

        code11Settings[6][0] = code11Name[6][0];
        code11Settings[6][1] = this.receiver.getSettingValue(code11Name[6][0]);

        code11Settings[7][0] = code11Name[7][0];
        code11Settings[7][1] = this.receiver.getSettingValue(code11Name[7][0]);

        code11Settings[8][0] = code11Name[8][0];
        code11Settings[8][1] = this.receiver.getSettingValue(code11Name[8][0]);
    }
    /**
     * Nineteen rows for the combined Code 128 / GS1-128 entry, loaded ahead of request 100. The
     * bundle key EN_CODE128_GS1_128 is also the name of the list child that triggers it.
     */
    private void initCode128Settings() {
        String[][] code128Name  = {
                {"EN_CODE128_GS1_128_ENABLE"},
                {"EN_CODE128_GS1_128_ENABLE_GS1_128"},
                {"EN_CODE128_GS1_128_ENABLE_ISBT128"},
                {"EN_CODE128_GS1_128_GS1_128_IDENTIFIER"},
                {"EN_CODE128_GS1_128_CHECK_DIGIT_VERIFICATION"},
                {"EN_CODE128_GS1_128_UNCONVENTIONAL_GS1_128"},
                {"EN_CODE128_GS1_128_ISBT128_CONCATENATION_TRANSMISSION"},
                {"EN_CODE128_GS1_128_CONCATENATE_ISBT128_CODES"},
                {"EN_CODE128_GS1_128_READING_TOLERANCE"},
                {"EN_CODE128_GS1_128_GTIN_PROCESSING"},
                {"EN_CODE128_GS1_128_MODE"},
                {"EN_CODE128_GS1_128_LENGTH1"},
                {"EN_CODE128_GS1_128_LENGTH2"},
                {"EN_CODE128_GS1_128_LENGTH3"},
                {"EN_CODE128_GS1_128_CODE128_USER_DEFINED_SYMBOLOGY_ID"},
                {"EN_CODE128_GS1_128_CODE128_CODE_MARK"},
                {"EN_CODE128_GS1_128_GS1_128_USER_DEFINED_SYMBOLOGY_ID"},
                {"EN_CODE128_GS1_128_GS1_128_CODE_MARK"},
                {"EN_CODE128_GS1_128_FCN1_SEPARATOR_CHARACTER"}
        };

        code128Settings[0][0] = code128Name[0][0];
        code128Settings[0][1] = this.receiver.getSettingValue(code128Name[0][0]);

        code128Settings[1][0] = code128Name[1][0];
        code128Settings[1][1] = this.receiver.getSettingValue(code128Name[1][0]);

        code128Settings[2][0] = code128Name[2][0];
        code128Settings[2][1] = this.receiver.getSettingValue(code128Name[2][0]);

        code128Settings[3][0] = code128Name[3][0];
        code128Settings[3][1] = this.receiver.getSettingValue(code128Name[3][0]);

        code128Settings[4][0] = code128Name[4][0];
        code128Settings[4][1] = this.receiver.getSettingValue(code128Name[4][0]);

        code128Settings[5][0] = code128Name[5][0];
        code128Settings[5][1] = this.receiver.getSettingValue(code128Name[5][0]);

        code128Settings[6][0] = code128Name[6][0];
        code128Settings[6][1] = this.receiver.getSettingValue(code128Name[6][0]);

        code128Settings[7][0] = code128Name[7][0];
        code128Settings[7][1] = this.receiver.getSettingValue(code128Name[7][0]);

        code128Settings[8][0] = code128Name[8][0];
        code128Settings[8][1] = this.receiver.getSettingValue(code128Name[8][0]);

        code128Settings[9][0] = code128Name[9][0];
        code128Settings[9][1] = this.receiver.getSettingValue(code128Name[9][0]);

        code128Settings[10][0] = code128Name[10][0];
        code128Settings[10][1] = this.receiver.getSettingValue(code128Name[10][0]);

        code128Settings[11][0] = code128Name[11][0];
        code128Settings[11][1] = this.receiver.getSettingValue(code128Name[11][0]);

        code128Settings[12][0] = code128Name[12][0];
        code128Settings[12][1] = this.receiver.getSettingValue(code128Name[12][0]);

        code128Settings[13][0] = code128Name[13][0];
        code128Settings[13][1] = this.receiver.getSettingValue(code128Name[13][0]);

        code128Settings[14][0] = code128Name[14][0];
        code128Settings[14][1] = this.receiver.getSettingValue(code128Name[14][0]);

        code128Settings[15][0] = code128Name[15][0];
        code128Settings[15][1] = this.receiver.getSettingValue(code128Name[15][0]);

        code128Settings[16][0] = code128Name[16][0];
        code128Settings[16][1] = this.receiver.getSettingValue(code128Name[16][0]);

        code128Settings[17][0] = code128Name[17][0];
        code128Settings[17][1] = this.receiver.getSettingValue(code128Name[17][0]);

        code128Settings[18][0] = code128Name[18][0];
        code128Settings[18][1] = this.receiver.getSettingValue(code128Name[18][0]);
    }
    /**
     * Fifteen Code 39 rows loaded ahead of request 98, with start character, reading range and
     * reading tolerance at rows 5 to 7.
     */
    private void initCode39Settings() {
        String[][] code39Name  = {
                {"EN_CODE39_ENABLE"},
                {"EN_CODE39_START_STOP_TRANSMISSION"},
                {"EN_CODE39_FULL_ASCII_CONVERSION"},
                {"EN_CODE39_CHECK_DIGIT_VERIFICATION"},
                {"EN_CODE39_TRANSMIT_CHECK_DIGIT"},
                {"EN_CODE39_START_CHARACTER"},
                {"EN_CODE39_READING_RANGE"},
                {"EN_CODE39_READING_TOLERANCE"},
                {"EN_CODE39_UNCONVENTIONAL_CODE39"},
                {"EN_CODE39_MODE"},
                {"EN_CODE39_LENGTH1"},
                {"EN_CODE39_LENGTH2"},
                {"EN_CODE39_LENGTH3"},
                {"EN_CODE39_USER_DEFINED_SYMBOLOGY_ID"},
                {"EN_CODE39_CODE_MARK"}
        };

        code39Settings[0][0] = code39Name[0][0];
        code39Settings[0][1] = this.receiver.getSettingValue(code39Name[0][0]);

        code39Settings[1][0] = code39Name[1][0];
        code39Settings[1][1] = this.receiver.getSettingValue(code39Name[1][0]);

        code39Settings[2][0] = code39Name[2][0];
        code39Settings[2][1] = this.receiver.getSettingValue(code39Name[2][0]);

        code39Settings[3][0] = code39Name[3][0];
        code39Settings[3][1] = this.receiver.getSettingValue(code39Name[3][0]);

        code39Settings[4][0] = code39Name[4][0];
        code39Settings[4][1] = this.receiver.getSettingValue(code39Name[4][0]);

        code39Settings[5][0] = code39Name[5][0];
        code39Settings[5][1] = this.receiver.getSettingValue(code39Name[5][0]);

        code39Settings[6][0] = code39Name[6][0];
        code39Settings[6][1] = this.receiver.getSettingValue(code39Name[6][0]);

        code39Settings[7][0] = code39Name[7][0];
        code39Settings[7][1] = this.receiver.getSettingValue(code39Name[7][0]);

        code39Settings[8][0] = code39Name[8][0];
        code39Settings[8][1] = this.receiver.getSettingValue(code39Name[8][0]);

        code39Settings[9][0] = code39Name[9][0];
        code39Settings[9][1] = this.receiver.getSettingValue(code39Name[9][0]);

        code39Settings[10][0] = code39Name[10][0];
        code39Settings[10][1] = this.receiver.getSettingValue(code39Name[10][0]);

        code39Settings[11][0] = code39Name[11][0];
        code39Settings[11][1] = this.receiver.getSettingValue(code39Name[11][0]);

        code39Settings[12][0] = code39Name[12][0];
        code39Settings[12][1] = this.receiver.getSettingValue(code39Name[12][0]);

        code39Settings[13][0] = code39Name[13][0];
        code39Settings[13][1] = this.receiver.getSettingValue(code39Name[13][0]);

        code39Settings[14][0] = code39Name[14][0];
        code39Settings[14][1] = this.receiver.getSettingValue(code39Name[14][0]);
    }
    /**
     * Seven Code 93 rows loaded ahead of request 99; mode and lengths occupy rows 1 to 4.
     */
    private void initCode93Settings() {
        String[][] code93Name  = {
                {"EN_CODE93_ENABLE"},
                {"EN_CODE93_MODE"},
                {"EN_CODE93_LENGTH1"},
                {"EN_CODE93_LENGTH2"},
                {"EN_CODE93_LENGTH3"},
                {"EN_CODE93_USER_DEFINED_SYMBOLOGY_ID"},
                {"EN_CODE93_CODE_MARK"}
        };

        code93Settings[0][0] = code93Name[0][0];
        code93Settings[0][1] = this.receiver.getSettingValue(code93Name[0][0]);

        code93Settings[1][0] = code93Name[1][0];
        code93Settings[1][1] = this.receiver.getSettingValue(code93Name[1][0]);

        code93Settings[2][0] = code93Name[2][0];
        code93Settings[2][1] = this.receiver.getSettingValue(code93Name[2][0]);

        code93Settings[3][0] = code93Name[3][0];
        code93Settings[3][1] = this.receiver.getSettingValue(code93Name[3][0]);

        code93Settings[4][0] = code93Name[4][0];
        code93Settings[4][1] = this.receiver.getSettingValue(code93Name[4][0]);

        code93Settings[5][0] = code93Name[5][0];
        code93Settings[5][1] = this.receiver.getSettingValue(code93Name[5][0]);

        code93Settings[6][0] = code93Name[6][0];
        code93Settings[6][1] = this.receiver.getSettingValue(code93Name[6][0]);
    }
    /**
     * Four Data Matrix rows loaded ahead of request 101; row 1 is the mirrored labels option.
     */
    private void initDatamatrixSettings() {
        String[][] datamatrixName  = {
                {"EN_DATAMATRIX_ENABLE"},
                {"EN_DATAMATRIX_MIRRORED_LABELS"},
                {"EN_DATAMATRIX_USER_DEFINED_SYMBOLOGY_ID"},
                {"EN_DATAMATRIX_CODE_MARK"}
        };

        datamatrixSettings[0][0] = datamatrixName[0][0];
        datamatrixSettings[0][1] = this.receiver.getSettingValue(datamatrixName[0][0]);

        datamatrixSettings[1][0] = datamatrixName[1][0];
        datamatrixSettings[1][1] = this.receiver.getSettingValue(datamatrixName[1][0]);

        datamatrixSettings[2][0] = datamatrixName[2][0];
        datamatrixSettings[2][1] = this.receiver.getSettingValue(datamatrixName[2][0]);

        datamatrixSettings[3][0] = datamatrixName[3][0];
        datamatrixSettings[3][1] = this.receiver.getSettingValue(datamatrixName[3][0]);
    }
    /**
     * Five decoding security rows. Besides group clicks, onViewCreated runs it too, since
     * buildGroups shows each value beside its child. Requests 123 to 127 each send this whole
     * table, not only the row being edited.
     */
    private void initDecodingSecuritySettings() {
        String[][] decodingSecurityName  = {
                {"EN_DECODINGSECURITY_CONSECUTIVE_SAME_READ_DATA_VALIDATION"},
                {"EN_DECODINGSECURITY_TIMEOUT_BETWEEN_IDENTICAL_CONSECUTIVE_READS"},
                {"EN_DECODINGSECURITY_TIMEOUT_BETWEEN_DIFFERENT_CONSECUTIVE_READS"},
                {"EN_DECODINGSECURITY_CENTER_DECODING"},
                {"EN_DECODINGSECURITY_CENTER_DECODING_TOLERANCE"}
        };

        decodingSecuritySettings[0][0] = decodingSecurityName[0][0];
        decodingSecuritySettings[0][1] = this.receiver.getSettingValue(decodingSecurityName[0][0]);

        decodingSecuritySettings[1][0] = decodingSecurityName[1][0];
        decodingSecuritySettings[1][1] = this.receiver.getSettingValue(decodingSecurityName[1][0]);

        decodingSecuritySettings[2][0] = decodingSecurityName[2][0];
        decodingSecuritySettings[2][1] = this.receiver.getSettingValue(decodingSecurityName[2][0]);

        decodingSecuritySettings[3][0] = decodingSecurityName[3][0];
        decodingSecuritySettings[3][1] = this.receiver.getSettingValue(decodingSecurityName[3][0]);

        decodingSecuritySettings[4][0] = decodingSecurityName[4][0];
        decodingSecuritySettings[4][1] = this.receiver.getSettingValue(decodingSecurityName[4][0]);
    }
    /**
     * Three Dutch Post rows loaded ahead of request 102.
     */
    private void initDutchPostSettings() {
        String[][] dutchPostName  = {
                {"EN_DUTCHPOST_ENABLE"},
                {"EN_DUTCHPOST_USER_DEFINED_SYMBOLOGY_ID"},
                {"EN_DUTCHPOST_CODE_MARK"}
        };

        dutchPostSettings[0][0] = dutchPostName[0][0];
        dutchPostSettings[0][1] = this.receiver.getSettingValue(dutchPostName[0][0]);

        dutchPostSettings[1][0] = dutchPostName[1][0];
        dutchPostSettings[1][1] = this.receiver.getSettingValue(dutchPostName[1][0]);

        dutchPostSettings[2][0] = dutchPostName[2][0];
        dutchPostSettings[2][1] = this.receiver.getSettingValue(dutchPostName[2][0]);
    }
    /**
     * Thirty EAN/UPC rows loaded ahead of request 103, written index by index. The trailing comma
     * in the name list adds no element, so the count stays 30.
     */
    private void initEanUpcSettings() {
        String[][] eanUpcName  = {
                {"EN_EAN_UPC_ENABLE_UPC_A"},
                {"EN_EAN_UPC_ENABLE_UPC_E"},
                {"EN_EAN_UPC_ENABLE_EAN_8"},
                {"EN_EAN_UPC_ENABLE_EAN_13"},
                {"EN_EAN_UPC_ENABLE_UPC_E1"},
                {"EN_EAN_UPC_ADD_ON_DIGITS"},
                {"EN_EAN_UPC_ENABLE_ADD_ON_2"},
                {"EN_EAN_UPC_ENABLE_ADD_ON_5"},
                {"EN_EAN_UPC_ADD_ON_SECURITY_LEVEL"},
                {"EN_EAN_UPC_TRANSMIT_UPC_A_CHECK_DIGIT"},
                {"EN_EAN_UPC_TRANSMIT_UPC_E_CHECK_DIGIT"},
                {"EN_EAN_UPC_TRANSMIT_EAN_8_CHECK_DIGIT"},
                {"EN_EAN_UPC_TRANSMIT_EAN_13_CHECK_DIGIT"},
                {"EN_EAN_UPC_UPC_A_NUMBER_SYSTEM"},
                {"EN_EAN_UPC_UPC_E_NUMBER_SYSTEM"},
                {"EN_EAN_UPC_TRANSMIT_UPC_A_AS_EAN13"},
                {"EN_EAN_UPC_TRANSMIT_UPC_E_AS_UPC_A"},
                {"EN_EAN_UPC_TRANSMIT_EAN_8_AS_EAN13"},
                {"EN_EAN_UPC_ENABLE_ISBN"},
                {"EN_EAN_UPC_ENABLE_ISMN"},
                {"EN_EAN_UPC_ENABLE_ISSN"},
                {"EN_EAN_UPC_GTIN_PROCESSING"},
                {"EN_EAN_UPC_UPC_A_USER_DEFINED_SYMBOLOGY_ID"},
                {"EN_EAN_UPC_UPC_A_CODE_MARK"},
                {"EN_EAN_UPC_UPC_E_USER_DEFINED_SYMBOLOGY_ID"},
                {"EN_EAN_UPC_UPC_E_CODE_MARK"},
                {"EN_EAN_UPC_EAN_8_USER_DEFINED_SYMBOLOGY_ID"},
                {"EN_EAN_UPC_EAN_8_CODE_MARK"},
                {"EN_EAN_UPC_EAN_13_USER_DEFINED_SYMBOLOGY_ID"},
                {"EN_EAN_UPC_EAN_13_CODE_MARK"},
        };

        eanUpcSettings[0][0] = eanUpcName[0][0];
        eanUpcSettings[0][1] = this.receiver.getSettingValue(eanUpcName[0][0]);

        eanUpcSettings[1][0] = eanUpcName[1][0];
        eanUpcSettings[1][1] = this.receiver.getSettingValue(eanUpcName[1][0]);

        eanUpcSettings[2][0] = eanUpcName[2][0];
        eanUpcSettings[2][1] = this.receiver.getSettingValue(eanUpcName[2][0]);

        eanUpcSettings[3][0] = eanUpcName[3][0];
        eanUpcSettings[3][1] = this.receiver.getSettingValue(eanUpcName[3][0]);

        eanUpcSettings[4][0] = eanUpcName[4][0];
        eanUpcSettings[4][1] = this.receiver.getSettingValue(eanUpcName[4][0]);

        eanUpcSettings[5][0] = eanUpcName[5][0];
        eanUpcSettings[5][1] = this.receiver.getSettingValue(eanUpcName[5][0]);

        eanUpcSettings[6][0] = eanUpcName[6][0];
        eanUpcSettings[6][1] = this.receiver.getSettingValue(eanUpcName[6][0]);

        eanUpcSettings[7][0] = eanUpcName[7][0];
        eanUpcSettings[7][1] = this.receiver.getSettingValue(eanUpcName[7][0]);

        eanUpcSettings[8][0] = eanUpcName[8][0];
        eanUpcSettings[8][1] = this.receiver.getSettingValue(eanUpcName[8][0]);

        eanUpcSettings[9][0] = eanUpcName[9][0];
        eanUpcSettings[9][1] = this.receiver.getSettingValue(eanUpcName[9][0]);

        eanUpcSettings[10][0] = eanUpcName[10][0];
        eanUpcSettings[10][1] = this.receiver.getSettingValue(eanUpcName[10][0]);

        eanUpcSettings[11][0] = eanUpcName[11][0];
        eanUpcSettings[11][1] = this.receiver.getSettingValue(eanUpcName[11][0]);

        eanUpcSettings[12][0] = eanUpcName[12][0];
        eanUpcSettings[12][1] = this.receiver.getSettingValue(eanUpcName[12][0]);

        eanUpcSettings[13][0] = eanUpcName[13][0];
        eanUpcSettings[13][1] = this.receiver.getSettingValue(eanUpcName[13][0]);

        eanUpcSettings[14][0] = eanUpcName[14][0];
        eanUpcSettings[14][1] = this.receiver.getSettingValue(eanUpcName[14][0]);

        eanUpcSettings[15][0] = eanUpcName[15][0];
        eanUpcSettings[15][1] = this.receiver.getSettingValue(eanUpcName[15][0]);

        eanUpcSettings[16][0] = eanUpcName[16][0];
        eanUpcSettings[16][1] = this.receiver.getSettingValue(eanUpcName[16][0]);

        eanUpcSettings[17][0] = eanUpcName[17][0];
        eanUpcSettings[17][1] = this.receiver.getSettingValue(eanUpcName[17][0]);

        eanUpcSettings[18][0] = eanUpcName[18][0];
        eanUpcSettings[18][1] = this.receiver.getSettingValue(eanUpcName[18][0]);

        eanUpcSettings[19][0] = eanUpcName[19][0];
        eanUpcSettings[19][1] = this.receiver.getSettingValue(eanUpcName[19][0]);

        eanUpcSettings[20][0] = eanUpcName[20][0];
        eanUpcSettings[20][1] = this.receiver.getSettingValue(eanUpcName[20][0]);

        eanUpcSettings[21][0] = eanUpcName[21][0];
        eanUpcSettings[21][1] = this.receiver.getSettingValue(eanUpcName[21][0]);

        eanUpcSettings[22][0] = eanUpcName[22][0];
        eanUpcSettings[22][1] = this.receiver.getSettingValue(eanUpcName[22][0]);

        eanUpcSettings[23][0] = eanUpcName[23][0];
        eanUpcSettings[23][1] = this.receiver.getSettingValue(eanUpcName[23][0]);

        eanUpcSettings[24][0] = eanUpcName[24][0];
        eanUpcSettings[24][1] = this.receiver.getSettingValue(eanUpcName[24][0]);

        eanUpcSettings[25][0] = eanUpcName[25][0];
        eanUpcSettings[25][1] = this.receiver.getSettingValue(eanUpcName[25][0]);

        eanUpcSettings[26][0] = eanUpcName[26][0];
        eanUpcSettings[26][1] = this.receiver.getSettingValue(eanUpcName[26][0]);

        eanUpcSettings[27][0] = eanUpcName[27][0];
        eanUpcSettings[27][1] = this.receiver.getSettingValue(eanUpcName[27][0]);

        eanUpcSettings[28][0] = eanUpcName[28][0];
        eanUpcSettings[28][1] = this.receiver.getSettingValue(eanUpcName[28][0]);

        eanUpcSettings[29][0] = eanUpcName[29][0];
        eanUpcSettings[29][1] = this.receiver.getSettingValue(eanUpcName[29][0]);
    }
    /**
     * Nine GS1 Composite rows loaded ahead of request 104, with separate id and code mark pairs
     * for the A/B and C variants at rows 5 to 8.
     */
    private void initGs1CompositeSettings() {
        String[][] gs1CompositeName  = {
                {"EN_GS1_COMPOSITE_ENABLE_GS1_COMPOSITE_A_B"},
                {"EN_GS1_COMPOSITE_ENABLE_GS1_COMPOSITE_C"},
                {"EN_GS1_COMPOSITE_LINEAR_TRANSMISSION_ONLY"},
                {"EN_GS1_COMPOSITE_EAN_UPC_COMPOSITE_MESSAGE_DECODING"},
                {"EN_GS1_COMPOSITE_UNCONVENTIONAL_GS1_COMPOSITE"},
                {"EN_GS1_COMPOSITE_A_B_USER_DEFINED_SYMBOLOGY_ID"},
                {"EN_GS1_COMPOSITE_A_B_CODE_MARK"},
                {"EN_GS1_COMPOSITE_C_USER_DEFINED_SYMBOLOGY_ID"},
                {"EN_GS1_COMPOSITE_C_CODE_MARK"}
        };

        gs1CompositeSettings[0][0] = gs1CompositeName[0][0];
        gs1CompositeSettings[0][1] = this.receiver.getSettingValue(gs1CompositeName[0][0]);

        gs1CompositeSettings[1][0] = gs1CompositeName[1][0];
        gs1CompositeSettings[1][1] = this.receiver.getSettingValue(gs1CompositeName[1][0]);

        gs1CompositeSettings[2][0] = gs1CompositeName[2][0];
        gs1CompositeSettings[2][1] = this.receiver.getSettingValue(gs1CompositeName[2][0]);

        gs1CompositeSettings[3][0] = gs1CompositeName[3][0];
        gs1CompositeSettings[3][1] = this.receiver.getSettingValue(gs1CompositeName[3][0]);

        gs1CompositeSettings[4][0] = gs1CompositeName[4][0];
        gs1CompositeSettings[4][1] = this.receiver.getSettingValue(gs1CompositeName[4][0]);

        gs1CompositeSettings[5][0] = gs1CompositeName[5][0];
        gs1CompositeSettings[5][1] = this.receiver.getSettingValue(gs1CompositeName[5][0]);

        gs1CompositeSettings[6][0] = gs1CompositeName[6][0];
        gs1CompositeSettings[6][1] = this.receiver.getSettingValue(gs1CompositeName[6][0]);

        gs1CompositeSettings[7][0] = gs1CompositeName[7][0];
        gs1CompositeSettings[7][1] = this.receiver.getSettingValue(gs1CompositeName[7][0]);

        gs1CompositeSettings[8][0] = gs1CompositeName[8][0];
        gs1CompositeSettings[8][1] = this.receiver.getSettingValue(gs1CompositeName[8][0]);
    }
    /**
     * Nine GS1 DataBar rows loaded ahead of request 105: three enable rows, then an id and code
     * mark pair for each variant.
     */
    private void initGs1DatabarSettings() {
        String[][] gs1DatabarName  = {
                {"EN_GS1_DATABAR_OMNI_DIRECTIONAL_ENABLE"},
                {"EN_GS1_DATABAR_LIMITED_ENABLE"},
                {"EN_GS1_DATABAR_EXPANDED_ENABLE"},
                {"EN_GS1_DATABAR_OMNI_DIRECTIONAL_USER_DEFINED_SYMBOLOGY_ID"},
                {"EN_GS1_DATABAR_OMNI_DIRECTIONAL_CODE_MARK"},
                {"EN_GS1_DATABAR_LIMITED_USER_DEFINED_SYMBOLOGY_ID"},
                {"EN_GS1_DATABAR_LIMITED_CODE_MARK"},
                {"EN_GS1_DATABAR_EXPANDED_USER_DEFINED_SYMBOLOGY_ID"},
                {"EN_GS1_DATABAR_EXPANDED_CODE_MARK"}
        };

        gs1DatabarSettings[0][0] = gs1DatabarName[0][0];
        gs1DatabarSettings[0][1] = this.receiver.getSettingValue(gs1DatabarName[0][0]);

        gs1DatabarSettings[1][0] = gs1DatabarName[1][0];
        gs1DatabarSettings[1][1] = this.receiver.getSettingValue(gs1DatabarName[1][0]);

        gs1DatabarSettings[2][0] = gs1DatabarName[2][0];
        gs1DatabarSettings[2][1] = this.receiver.getSettingValue(gs1DatabarName[2][0]);

        gs1DatabarSettings[3][0] = gs1DatabarName[3][0];
        gs1DatabarSettings[3][1] = this.receiver.getSettingValue(gs1DatabarName[3][0]);

        gs1DatabarSettings[4][0] = gs1DatabarName[4][0];
        gs1DatabarSettings[4][1] = this.receiver.getSettingValue(gs1DatabarName[4][0]);

        gs1DatabarSettings[5][0] = gs1DatabarName[5][0];
        gs1DatabarSettings[5][1] = this.receiver.getSettingValue(gs1DatabarName[5][0]);

        gs1DatabarSettings[6][0] = gs1DatabarName[6][0];
        gs1DatabarSettings[6][1] = this.receiver.getSettingValue(gs1DatabarName[6][0]);

        gs1DatabarSettings[7][0] = gs1DatabarName[7][0];
        gs1DatabarSettings[7][1] = this.receiver.getSettingValue(gs1DatabarName[7][0]);

        gs1DatabarSettings[8][0] = gs1DatabarName[8][0];
        gs1DatabarSettings[8][1] = this.receiver.getSettingValue(gs1DatabarName[8][0]);
    }
    /**
     * Five imager rows. onViewCreated fills them for buildGroups, and any Imager settings click
     * refreshes them before requests 134 to 138.
     */
    private void initImagerSettings() {
        String[][] imagerName = {
                {"EN_IMAGERSETTINGS_DECODE_MODE"},
                {"EN_IMAGERSETTINGS_LIGHTING_GOAL"},
                {"EN_IMAGERSETTINGS_ILLUMINATION_LEVEL"},
                {"EN_IMAGERSETTINGS_INITIAL_1D_SEARCH_AREA"},
                {"EN_IMAGERSETTINGS_DAMAGED_1D_CODES"}
        };


        imagerSettings[0][0] = imagerName[0][0];
        imagerSettings[0][1] = this.receiver.getSettingValue(imagerName[0][0]);

        imagerSettings[1][0] = imagerName[1][0];
        imagerSettings[1][1] = this.receiver.getSettingValue(imagerName[1][0]);

        imagerSettings[2][0] = imagerName[2][0];
        imagerSettings[2][1] = this.receiver.getSettingValue(imagerName[2][0]);

        imagerSettings[3][0] = imagerName[3][0];
        imagerSettings[3][1] = this.receiver.getSettingValue(imagerName[3][0]);

        imagerSettings[4][0] = imagerName[4][0];
        imagerSettings[4][1] = this.receiver.getSettingValue(imagerName[4][0]);
    }
    /**
     * Three Infomail rows loaded ahead of request 106.
     */
    private void initInfomailSettings() {
        String[][] infomailName  = {
                {"EN_INFOMAIL_ENABLE"},
                {"EN_INFOMAIL_USER_DEFINED_SYMBOLOGY_ID"},
                {"EN_INFOMAIL_CODE_MARK"}
        };

        infomailSettings[0][0] = infomailName[0][0];
        infomailSettings[0][1] = this.receiver.getSettingValue(infomailName[0][0]);

        infomailSettings[1][0] = infomailName[1][0];
        infomailSettings[1][1] = this.receiver.getSettingValue(infomailName[1][0]);

        infomailSettings[2][0] = infomailName[2][0];
        infomailSettings[2][1] = this.receiver.getSettingValue(infomailName[2][0]);
    }
    /**
     * Three Intelligent Mail rows loaded ahead of request 107.
     */
    private void initIntelligentMailSettings() {
        String[][] intelligentMailName  = {
                {"EN_INTELLIGENT_MAIL_ENABLE"},
                {"EN_INTELLIGENT_MAIL_USER_DEFINED_SYMBOLOGY_ID"},
                {"EN_INTELLIGENT_MAIL_CODE_MARK"}
        };

        intelligentMailSettings[0][0] = intelligentMailName[0][0];
        intelligentMailSettings[0][1] = this.receiver.getSettingValue(intelligentMailName[0][0]);

        intelligentMailSettings[1][0] = intelligentMailName[1][0];
        intelligentMailSettings[1][1] = this.receiver.getSettingValue(intelligentMailName[1][0]);

        intelligentMailSettings[2][0] = intelligentMailName[2][0];
        intelligentMailSettings[2][1] = this.receiver.getSettingValue(intelligentMailName[2][0]);
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Log.d("EN_EX25iFragment", "onViewCreated()");
        // The five dialog-group tables are filled first because buildGroups copies their values
        // into the children; building first would give every one of those children a null value.
        initMessageFormatSettings();
        initDecodingSecuritySettings();
        initTriggerSettings();
        initImagerSettings();
        initOpticalSetupSettings();
        // Looked up in the inflated view, so it exists only after onCreateView has returned a
        // layout containing group_settings.
        this.expandableList = (ExpandableListView) view.findViewById(R.id.group_settings);
        this.groups = buildGroups();

        // create the adapter by passing the ArrayList data
        this.adapter = new ExpandListAdapter(getActivity(), groups);

        // From here on the adapter shows the groups held in the groups field, which the click
        // handler indexes.
        this.expandableList.setAdapter(this.adapter);

        // One listener handles every child in all six groups and always returns false.
        this.expandableList.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {

            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id)
            {
                // groups holds SettingGroup objects and each group's children are SettingItem
                // objects, hence the casts. groupPosition and childPosition index the same lists
                // the adapter was built from.
                selectedGroup = ((SettingGroup) groups.get(groupPosition)).getName();
                selectedItem =  ((SettingItem) ((SettingGroup) groups.get(groupPosition)).getChildren().get(childPosition)).getName();
                Log.d("EN_EX25iFragment", "onChildClick(): " + selectedGroup + " : " +  selectedItem);
                // Symbology children are matched by the strings in name_list_symbologies. The ifs
                // are not chained with else, but the names all differ, so at most one fires.
                if (selectedGroup.equals("Symbologies")) {
                    // Each symbology branch follows the same steps: refresh its table from the
                    // host, put it in a fresh Bundle under the child's own name, and start the
                    // editor for a result with a code unique to that symbology. onActivityResult
                    // reads the returned table back under the same key.
                    if (selectedItem.equals("EN_AUSTRALIANPOST")) {
                        initAustralianPostSettings();
                        Intent i = new Intent(getActivity(), EN_EX25i_AustralianPost_Activity.class);
                        Bundle com = new Bundle();
                        com.putSerializable("EN_AUSTRALIANPOST", ausPostSettings);
                        i.putExtras(com);
                        // Code 90 ties the returned result to ausPostSettings in onActivityResult.
                        startActivityForResult(i, 90);
                    }
                    // Aztec uses key EN_AZTEC, six rows and code 91.
                    if (selectedItem.equals("EN_AZTEC")) {
                        initAztecSettings();
                        Intent i = new Intent(getActivity(), EN_EX25i_Aztec_Activity.class);
                        Bundle com = new Bundle();
                        com.putSerializable("EN_AZTEC", aztecSettings);
                        i.putExtras(com);
                        startActivityForResult(i, 91);
                    }
                    // BPO sends its four-row table under code 92.
                    if (selectedItem.equals("EN_BPO")) {
                        initBpoSettings();
                        Intent i = new Intent(getActivity(), EN_EX25i_Bpo_Activity.class);
                        Bundle com = new Bundle();
                        com.putSerializable("EN_BPO", bpoSettings);
                        i.putExtras(com);
                        startActivityForResult(i, 92);
                    }
                    // Canada Post sends three rows under code 93.
                    if (selectedItem.equals("EN_CANADAPOST")) {
                        initCanadaPostSettings();
                        Intent i = new Intent(getActivity(), EN_EX25i_CanadaPost_Activity.class);
                        Bundle com = new Bundle();
                        com.putSerializable("EN_CANADAPOST", canadaPostSettings);
                        i.putExtras(com);
                        startActivityForResult(i, 93);
                    }
                    // Codabar sends thirteen rows under code 94.
                    if (selectedItem.equals("EN_CODABAR")) {
                        initCodabarSettings();
                        Intent i = new Intent(getActivity(), EN_EX25i_Codabar_Activity.class);
                        Bundle com = new Bundle();
                        com.putSerializable("EN_CODABAR", codabarSettings);
                        i.putExtras(com);
                        startActivityForResult(i, 94);
                    }
                    // Codablock A sends three rows under code 95.
                    if (selectedItem.equals("EN_CODABLOCKA")) {
                        initCodablockASettings();
                        Intent i = new Intent(getActivity(), EN_EX25i_CodablockA_Activity.class);
                        Bundle com = new Bundle();
                        com.putSerializable("EN_CODABLOCKA", codablockASettings);
                        i.putExtras(com);
                        startActivityForResult(i, 95);
                    }
                    // Codablock F sends three rows under code 96.
                    if (selectedItem.equals("EN_CODABLOCKF")) {
                        initCodablockFSettings();
                        Intent i = new Intent(getActivity(), EN_EX25i_CodablockF_Activity.class);
                        Bundle com = new Bundle();
                        com.putSerializable("EN_CODABLOCKF", codablockFSettings);
                        i.putExtras(com);
                        startActivityForResult(i, 96);
                    }
                    // Code 11 sends nine rows under code 97.
                    if (selectedItem.equals("EN_CODE11")) {
                        initCode11Settings();
                        Intent i = new Intent(getActivity(), EN_EX25i_Code11_Activity.class);
                        Bundle com = new Bundle();
                        com.putSerializable("EN_CODE11", code11Settings);
                        i.putExtras(com);
                        startActivityForResult(i, 97);
                    }
                    // Code 39 sends fifteen rows under code 98.
                    if (selectedItem.equals("EN_CODE39")) {
                        initCode39Settings();
                        Intent i = new Intent(getActivity(), EN_EX25i_Code39_Activity.class);
                        Bundle com = new Bundle();
                        com.putSerializable("EN_CODE39", code39Settings);
                        i.putExtras(com);
                        startActivityForResult(i, 98);
                    }
                    // Code 93 sends seven rows under code 99.
                    if (selectedItem.equals("EN_CODE93")) {
                        initCode93Settings();
                        Intent i = new Intent(getActivity(), EN_EX25i_Code93_Activity.class);
                        Bundle com = new Bundle();
                        com.putSerializable("EN_CODE93", code93Settings);
                        i.putExtras(com);
                        startActivityForResult(i, 99);
                    }
                    // The combined Code 128 entry sends nineteen rows under code 100.
                    if (selectedItem.equals("EN_CODE128_GS1_128")) {
                        initCode128Settings();
                        Intent i = new Intent(getActivity(), EN_EX25i_Code128_Activity.class);
                        Bundle com = new Bundle();
                        com.putSerializable("EN_CODE128_GS1_128", code128Settings);
                        i.putExtras(com);
                        startActivityForResult(i, 100);
                    }
                    // Data Matrix sends four rows under code 101.
                    if (selectedItem.equals("EN_DATAMATRIX")) {
                        initDatamatrixSettings();
                        Intent i = new Intent(getActivity(), EN_EX25i_Datamatrix_Activity.class);
                        Bundle com = new Bundle();
                        com.putSerializable("EN_DATAMATRIX", datamatrixSettings);
                        i.putExtras(com);
                        startActivityForResult(i, 101);
                    }
                    // Dutch Post sends three rows under code 102.
                    if (selectedItem.equals("EN_DUTCHPOST")) {
                        initDutchPostSettings();
                        Intent i = new Intent(getActivity(), EN_EX25i_Dutchpost_Activity.class);
                        Bundle com = new Bundle();
                        com.putSerializable("EN_DUTCHPOST", dutchPostSettings);
                        i.putExtras(com);
                        startActivityForResult(i, 102);
                    }
                    // EAN/UPC sends its thirty-row table under code 103.
                    if (selectedItem.equals("EN_EAN_UPC")) {
                        initEanUpcSettings();
                        Intent i = new Intent(getActivity(), EN_EX25i_EanUpc_Activity.class);
                        Bundle com = new Bundle();
                        com.putSerializable("EN_EAN_UPC", eanUpcSettings);
                        i.putExtras(com);
                        startActivityForResult(i, 103);
                    }
                    // GS1 Composite sends nine rows under code 104.
                    if (selectedItem.equals("EN_GS1_COMPOSITE")) {
                        initGs1CompositeSettings();
                        Intent i = new Intent(getActivity(), EN_EX25i_GS1Composite_Activity.class);
                        Bundle com = new Bundle();
                        com.putSerializable("EN_GS1_COMPOSITE", gs1CompositeSettings);
                        i.putExtras(com);
                        startActivityForResult(i, 104);
                    }
                    // GS1 DataBar sends nine rows under code 105.
                    if (selectedItem.equals("EN_GS1_DATABAR")) {
                        initGs1DatabarSettings();
                        Intent i = new Intent(getActivity(), EN_EX25i_GS1Databar_Activity.class);
                        Bundle com = new Bundle();
                        com.putSerializable("EN_GS1_DATABAR", gs1DatabarSettings);
                        i.putExtras(com);
                        startActivityForResult(i, 105);
                    }
                    // Infomail sends three rows under code 106.
                    if (selectedItem.equals("EN_INFOMAIL")) {
                        initInfomailSettings();
                        Intent i = new Intent(getActivity(), EN_EX25i_Infomail_Activity.class);
                        Bundle com = new Bundle();
                        com.putSerializable("EN_INFOMAIL", infomailSettings);
                        i.putExtras(com);
                        startActivityForResult(i, 106);
                    }
                    // Intelligent Mail sends three rows under code 107.
                    if (selectedItem.equals("EN_INTELLIGENT_MAIL")) {
                        initIntelligentMailSettings();
                        Intent i = new Intent(getActivity(), EN_EX25i_IntelligentMail_Activity.class);
                        Bundle com = new Bundle();
                        com.putSerializable("EN_INTELLIGENT_MAIL", intelligentMailSettings);
                        i.putExtras(com);
                        startActivityForResult(i, 107);
                    }
                    // Interleaved 2 of 5 sends ten rows under code 108.
                    if (selectedItem.equals("EN_INTERLEAVED2OF5")) {
                        initInterleaved2of5Settings();
                        Intent i = new Intent(getActivity(), EN_EX25i_Interleaved2of5_Activity.class);
                        Bundle com = new Bundle();
                        com.putSerializable("EN_INTERLEAVED2OF5", interleaved2of5Settings);
                        i.putExtras(com);
                        startActivityForResult(i, 108);
                    }
                    // Japan Post sends four rows under code 109.
                    if (selectedItem.equals("EN_JAPANPOST")) {
                        initJapanPostSettings();
                        Intent i = new Intent(getActivity(), EN_EX25i_Japanpost_Activity.class);
                        Bundle com = new Bundle();
                        com.putSerializable("EN_JAPANPOST", japanPostSettings);
                        i.putExtras(com);
                        startActivityForResult(i, 109);
                    }
                    // Matrix 2 of 5 sends eight rows under code 110.
                    if (selectedItem.equals("EN_MATRIX2OF5")) {
                        initMatrix2of5Settings();
                        Intent i = new Intent(getActivity(), EN_EX25i_Matrix2of5_Activity.class);
                        Bundle com = new Bundle();
                        com.putSerializable("EN_MATRIX2OF5", matrix2of5Settings);
                        i.putExtras(com);
                        startActivityForResult(i, 110);
                    }
                    // MaxiCode sends four rows under code 111.
                    if (selectedItem.equals("EN_MAXICODE")) {
                        initMaxiCodeSettings();
                        Intent i = new Intent(getActivity(), EN_EX25i_Maxicode_Activity.class);
                        Bundle com = new Bundle();
                        com.putSerializable("EN_MAXICODE", maxicodeSettings);
                        i.putExtras(com);
                        startActivityForResult(i, 111);
                    }
                    // MicroPDF417 sends four rows under code 112.
                    if (selectedItem.equals("EN_MICROPDF417")) {
                        initMicroPdf417Settings();
                        Intent i = new Intent(getActivity(), EN_EX25i_Micropdf417_Activity.class);
                        Bundle com = new Bundle();
                        com.putSerializable("EN_MICROPDF417", microPdf417Settings);
                        i.putExtras(com);
                        startActivityForResult(i, 112);
                    }
                    // MSI sends nine rows under code 113.
                    if (selectedItem.equals("EN_MSI")) {
                        initMsiSettings();
                        Intent i = new Intent(getActivity(), EN_EX25i_Msi_Activity.class);
                        Bundle com = new Bundle();
                        com.putSerializable("EN_MSI", msiSettings);
                        i.putExtras(com);
                        startActivityForResult(i, 113);
                    }
                    // PDF417 sends four rows under code 114.
                    if (selectedItem.equals("EN_PDF417")) {
                        initPdf417Settings();
                        Intent i = new Intent(getActivity(), EN_EX25i_Pdf417_Activity.class);
                        Bundle com = new Bundle();
                        com.putSerializable("EN_PDF417", pdf417Settings);
                        i.putExtras(com);
                        startActivityForResult(i, 114);
                    }
                    // Planet sends four rows under code 115.
                    if (selectedItem.equals("EN_PLANET")) {
                        initPlanetSettings();
                        Intent i = new Intent(getActivity(), EN_EX25i_Planet_Activity.class);
                        Bundle com = new Bundle();
                        com.putSerializable("EN_PLANET", planetSettings);
                        i.putExtras(com);
                        startActivityForResult(i, 115);
                    }
                    // Plessey sends nine rows under code 116.
                    if (selectedItem.equals("EN_PLESSEY")) {
                        initPlesseySettings();
                        Intent i = new Intent(getActivity(), EN_EX25i_Plessey_Activity.class);
                        Bundle com = new Bundle();
                        com.putSerializable("EN_PLESSEY", plesseySettings);
                        i.putExtras(com);
                        startActivityForResult(i, 116);
                    }
                    // Postnet sends four rows under code 117.
                    if (selectedItem.equals("EN_POSTNET")) {
                        initPostnetSettings();
                        Intent i = new Intent(getActivity(), EN_EX25i_Postnet_Activity.class);
                        Bundle com = new Bundle();
                        com.putSerializable("EN_POSTNET", postnetSettings);
                        i.putExtras(com);
                        startActivityForResult(i, 117);
                    }
                    // QR Code sends four rows under code 118.
                    if (selectedItem.equals("EN_QR_CODE")) {
                        initQrCodeSettings();
                        Intent i = new Intent(getActivity(), EN_EX25i_QrCode_Activity.class);
                        Bundle com = new Bundle();
                        com.putSerializable("EN_QR_CODE", qrCodeSettings);
                        i.putExtras(com);
                        startActivityForResult(i, 118);
                    }
                    // Standard 2 of 5 sends ten rows under code 119.
                    if (selectedItem.equals("EN_STANDARD2OF5")) {
                        initStandard2of5Settings();
                        Intent i = new Intent(getActivity(), EN_EX25i_Standard2of5_Activity.class);
                        Bundle com = new Bundle();
                        com.putSerializable("EN_STANDARD2OF5", standard2of5Settings);
                        i.putExtras(com);
                        startActivityForResult(i, 119);
                    }
                    // Sweden Post sends three rows under code 120.
                    if (selectedItem.equals("EN_SWEDENPOST")) {
                        initSwedenPostSettings();
                        Intent i = new Intent(getActivity(), EN_EX25i_Swedenpost_Activity.class);
                        Bundle com = new Bundle();
                        com.putSerializable("EN_SWEDENPOST", swedenPostSettings);
                        i.putExtras(com);
                        startActivityForResult(i, 120);
                    }
                    // Telepen sends eight rows under code 121.
                    if (selectedItem.equals("EN_TELEPEN")) {
                        initTelepenSettings();
                        Intent i = new Intent(getActivity(), EN_EX25i_Telepen_Activity.class);
                        Bundle com = new Bundle();
                        com.putSerializable("EN_TELEPEN", telepenSettings);
                        i.putExtras(com);
                        startActivityForResult(i, 121);
                    }
                    // TLC39 sends five rows under code 122, the last symbology code.
                    if (selectedItem.equals("EN_TLC39")) {
                        initTlc39Settings();
                        Intent i = new Intent(getActivity(), EN_EX25i_Tlc39_Activity.class);
                        Bundle com = new Bundle();
                        com.putSerializable("EN_TLC39", tlc39Settings);
                        i.putExtras(com);
                        startActivityForResult(i, 122);
                    }
                }
                // The table is refreshed at group level, so every child below sends current
                // values. All three children open the same dialog activity and differ only in the
                // bundle key, which names the row being edited, and in the request code.
                if (selectedGroup.equals("Message Format")) {
                    initMessageFormatSettings();
                    // The bundle key is the full setting name, while the payload is the whole
                    // three-row table; the result comes back under the same key with code 129.
                    if (selectedItem.equals("PREAMBLE")) {
                        initMessageFormatSettings();
                        Intent i = new Intent(getActivity(), DialogIntentActivity.class);
                        Bundle com = new Bundle();
                        com.putSerializable("EN_MESSAGEFORMAT_PREAMBLE", messageFormatSettings);
                        i.putExtras(com);
                        startActivityForResult(i, 129);
                    }
                    // Request 130; the table sent is messageFormatSettings as refreshed at the top
                    // of this group.
                    if (selectedItem.equals("POSTAMBLE")) {
                        initPostnetSettings();
                        Intent i = new Intent(getActivity(), DialogIntentActivity.class);
                        Bundle com = new Bundle();
                        com.putSerializable("EN_MESSAGEFORMAT_POSTAMBLE", messageFormatSettings);
                        i.putExtras(com);
                        startActivityForResult(i, 130);
                    }
                    // Request 131, with the same shared three-row table.
                    if (selectedItem.equals("SYMBOLOGY_IDENTIFIER")) {
                        Intent i = new Intent(getActivity(), DialogIntentActivity.class);
                        Bundle com = new Bundle();
                        com.putSerializable("EN_MESSAGEFORMAT_SYMBOLOGY_IDENTIFIER", messageFormatSettings);
                        i.putExtras(com);
                        startActivityForResult(i, 131);
                    }
                }
                // Refreshed once for all five children. Each child sends the full five-row table
                // under its own full setting name, with codes 123 to 127 in list order.
                if (selectedGroup.equals("Decoding Security")) {
                    initDecodingSecuritySettings();
                    // Code 123 is the first decoding security request.
                    if (selectedItem.equals("CONSECUTIVE_SAME_READ_DATA_VALIDATION")) {
                        Intent i = new Intent(getActivity(), DialogIntentActivity.class);
                        Bundle com = new Bundle();
                        com.putSerializable("EN_DECODINGSECURITY_CONSECUTIVE_SAME_READ_DATA_VALIDATION", decodingSecuritySettings);
                        i.putExtras(com);
                        startActivityForResult(i, 123);
                    }
                    // Code 124, keyed by the identical-reads timeout name.
                    if (selectedItem.equals("TIMEOUT_BETWEEN_IDENTICAL_CONSECUTIVE_READS")) {
                        Intent i = new Intent(getActivity(), DialogIntentActivity.class);
                        Bundle com = new Bundle();
                        com.putSerializable("EN_DECODINGSECURITY_TIMEOUT_BETWEEN_IDENTICAL_CONSECUTIVE_READS", decodingSecuritySettings);
                        i.putExtras(com);
                        startActivityForResult(i, 124);
                    }
                    // Code 125, keyed by the different-reads timeout name.
                    if (selectedItem.equals("TIMEOUT_BETWEEN_DIFFERENT_CONSECUTIVE_READS")) {
                        Intent i = new Intent(getActivity(), DialogIntentActivity.class);
                        Bundle com = new Bundle();
                        com.putSerializable("EN_DECODINGSECURITY_TIMEOUT_BETWEEN_DIFFERENT_CONSECUTIVE_READS", decodingSecuritySettings);
                        i.putExtras(com);
                        startActivityForResult(i, 125);
                    }
                    // Code 126, keyed by the center decoding name.
                    if (selectedItem.equals("CENTER_DECODING")) {
                        Intent i = new Intent(getActivity(), DialogIntentActivity.class);
                        Bundle com = new Bundle();
                        com.putSerializable("EN_DECODINGSECURITY_CENTER_DECODING", decodingSecuritySettings);
                        i.putExtras(com);
                        startActivityForResult(i, 126);
                    }
                    // Code 127, keyed by the center decoding tolerance name.
                    if (selectedItem.equals("CENTER_DECODING_TOLERANCE")) {
                        Intent i = new Intent(getActivity(), DialogIntentActivity.class);
                        Bundle com = new Bundle();
                        com.putSerializable("EN_DECODINGSECURITY_CENTER_DECODING_TOLERANCE", decodingSecuritySettings);
                        i.putExtras(com);
                        startActivityForResult(i, 127);
                    }
                }
                // Trigger children use codes 128, 132 and 133; the message format codes 129 to 131
                // sit in between.
                if (selectedGroup.equals("Trigger settings")) {
                    initTriggerSettings();
                    // Code 128 sends the three-row trigger table under the software timeout key.
                    if (selectedItem.equals("SOFTWARE_TIMEOUT")) {
                        Intent i = new Intent(getActivity(), DialogIntentActivity.class);
                        Bundle com = new Bundle();
                        com.putSerializable("EN_TRIGGERSETTINGS_SOFTWARE_TIMEOUT", triggerSettings);
                        i.putExtras(com);
                        startActivityForResult(i, 128);
                    }
                    // Code 132, keyed by the aimer mode name.
                    if (selectedItem.equals("AIMER_MODE")) {
                        Intent i = new Intent(getActivity(), DialogIntentActivity.class);
                        Bundle com = new Bundle();
                        com.putSerializable("EN_TRIGGERSETTINGS_AIMER_MODE", triggerSettings);
                        i.putExtras(com);
                        startActivityForResult(i, 132);
                    }
                    // Code 133, keyed by the aimer mode duration name.
                    if (selectedItem.equals("AIMER_MODE_DURATION")) {
                        Intent i = new Intent(getActivity(), DialogIntentActivity.class);
                        Bundle com = new Bundle();
                        com.putSerializable("EN_TRIGGERSETTINGS_AIMER_MODE_DURATION", triggerSettings);
                        i.putExtras(com);
                        startActivityForResult(i, 133);
                    }
                }
                // Imager children map to codes 134 to 138 in list order, each sending the whole
                // five-row imager table.
                if (selectedGroup.equals("Imager settings")) {
                    initImagerSettings();
                    if (selectedItem.equals("DECODE_MODE")) {
                        Intent i = new Intent(getActivity(), DialogIntentActivity.class);
                        Bundle com = new Bundle();
                        com.putSerializable("EN_IMAGERSETTINGS_DECODE_MODE", imagerSettings);
                        i.putExtras(com);
                        startActivityForResult(i, 134);
                    }
                    if (selectedItem.equals("LIGHTING_GOAL")) {
                        Intent i = new Intent(getActivity(), DialogIntentActivity.class);
                        Bundle com = new Bundle();
                        com.putSerializable("EN_IMAGERSETTINGS_LIGHTING_GOAL", imagerSettings);
                        i.putExtras(com);
                        startActivityForResult(i, 135);
                    }
                    if (selectedItem.equals("ILLUMINATION_LEVEL")) {
                        Intent i = new Intent(getActivity(), DialogIntentActivity.class);
                        Bundle com = new Bundle();
                        com.putSerializable("EN_IMAGERSETTINGS_ILLUMINATION_LEVEL", imagerSettings);
                        i.putExtras(com);
                        startActivityForResult(i, 136);
                    }
                    if (selectedItem.equals("INITIAL_1D_SEARCH_AREA")) {
                        Intent i = new Intent(getActivity(), DialogIntentActivity.class);
                        Bundle com = new Bundle();
                        com.putSerializable("EN_IMAGERSETTINGS_INITIAL_1D_SEARCH_AREA", imagerSettings);
                        i.putExtras(com);
                        startActivityForResult(i, 137);
                    }
                    if (selectedItem.equals("DAMAGED_1D_CODES")) {
                        Intent i = new Intent(getActivity(), DialogIntentActivity.class);
                        Bundle com = new Bundle();
                        com.putSerializable("EN_IMAGERSETTINGS_DAMAGED_1D_CODES", imagerSettings);
                        i.putExtras(com);
                        startActivityForResult(i, 138);
                    }
                }
                // The child name contains a space, OPTICAL SETUP, matching
                // name_list_settings_optical_setup; it opens request 139 with the one-row table.
                if (selectedGroup.equals("Optical Setup")) {
                    initOpticalSetupSettings();
                    if (selectedItem.equals("OPTICAL SETUP")) {
                        Intent i = new Intent(getActivity(), DialogIntentActivity.class);
                        Bundle com = new Bundle();
                        com.putSerializable("EN_OPTICAL_SETUP", opticalSetupSettings);
                        i.putExtras(com);
                        startActivityForResult(i, 139);
                    }
                }


                // Returning false leaves the click to the list's default handling.
                return false;
            }
        });
    }

    /**
     * Builds the six-group model for the adapter from the five dialog-group tables. It only reads
     * fields and makes no host calls, so it reflects whatever the tables currently hold. Symbology
     * children carry names only, without values.
     */
    public ArrayList buildGroups()
    {
        // One slot per child of each dialog group, in display order. A slot stays null when its
        // row is missing, holds null, or holds the literal end.
        String[] messageFormatValues = new String[3];
        String[] decodingSecurityValues = new String[5];
        String[] triggerSettingsValues = new String[3];
        String[] imagerSettingsValues = new String[5];
        String[] opticalSetupValues = new String[1];

        // This order defines group positions 0 to 5, which the result handler relies on when it
        // calls expandGroup with 1 to 5. The strings must also equal the group names tested in the
        // click handler.
        String[] name_list_groups = {
                "Symbologies",
                "Message Format",
                "Decoding Security",
                "Trigger settings",
                "Imager settings",
                "Optical Setup"};

        // Holds 33 names, matching the loop bound of 33 for group 0, the 33 click branches and
        // request codes 90 to 122. Adding a symbology needs all of these changed together; a
        // longer list with the old bound would leave an item out, and a shorter one would throw.
        String[] name_list_symbologies = {
                "EN_AUSTRALIANPOST",
                "EN_AZTEC",
                "EN_BPO",
                "EN_CANADAPOST",
                "EN_CODABAR",
                "EN_CODABLOCKA",
                "EN_CODABLOCKF",
                "EN_CODE11",
                "EN_CODE39",
                "EN_CODE93",
                "EN_CODE128_GS1_128",
                "EN_DATAMATRIX",
                "EN_DUTCHPOST",
                "EN_EAN_UPC",
                "EN_GS1_COMPOSITE",
                "EN_GS1_DATABAR",
                "EN_INFOMAIL",
                "EN_INTELLIGENT_MAIL",
                "EN_INTERLEAVED2OF5",
                "EN_JAPANPOST",
                "EN_MATRIX2OF5",
                "EN_MAXICODE",
                "EN_MICROPDF417",
                "EN_MSI",
                "EN_PDF417",
                "EN_PLANET",
                "EN_PLESSEY",
                "EN_POSTNET",
                "EN_QR_CODE",
                "EN_STANDARD2OF5",
                "EN_SWEDENPOST",
                "EN_TELEPEN",
                "EN_TLC39",
        };

        // Child names must equal the literals tested in the Message Format branch of the click
        // handler.
        String[] name_list_settings_message_format = {
                "PREAMBLE",
                "POSTAMBLE",
                "SYMBOLOGY_IDENTIFIER"
        };

        // Same names the Decoding Security click branch compares against, in the order of codes
        // 123 to 127.
        String[] name_list_settings_decoding_security = {
                "CONSECUTIVE_SAME_READ_DATA_VALIDATION",
                "TIMEOUT_BETWEEN_IDENTICAL_CONSECUTIVE_READS",
                "TIMEOUT_BETWEEN_DIFFERENT_CONSECUTIVE_READS",
                "CENTER_DECODING",
                "CENTER_DECODING_TOLERANCE"
        };

        // Same names the Trigger settings click branch compares against.
        String[] name_list_settings_trigger_settings = {
                "SOFTWARE_TIMEOUT",
                "AIMER_MODE",
                "AIMER_MODE_DURATION"
        };

        // Same names the Imager settings click branch compares against, in the order of codes 134
        // to 138.
        String[] name_list_settings_imager_settings = {
                "DECODE_MODE",
                "LIGHTING_GOAL",
                "ILLUMINATION_LEVEL",
                "INITIAL_1D_SEARCH_AREA",
                "DAMAGED_1D_CODES"
        };

        // The single name contains a space, unlike the other child names.
        String[] name_list_settings_optical_setup = {
                "OPTICAL SETUP"
        };

        // Values are matched by setting name rather than by row index, so a returned table in any
        // row order still lands in the right slot. The null check comes first, which also keeps
        // rows that were never filled, null in both columns, away from val[0].equals. Example: a
        // row {EN_MESSAGEFORMAT_POSTAMBLE, end} leaves slot 1 null.
        for(String[] val : messageFormatSettings) {
            if ((val[1] != null) && !(val[1].equals("end"))) {
                if (val[0].equals("EN_MESSAGEFORMAT_PREAMBLE")) {
                    messageFormatValues[0] = val[1];
                }
                if (val[0].equals("EN_MESSAGEFORMAT_POSTAMBLE")) {
                    messageFormatValues[1] = val[1];
                }
                if (val[0].equals("EN_MESSAGEFORMAT_SYMBOLOGY_IDENTIFIER")) {
                    messageFormatValues[2] = val[1];
                }
            }
        }
        // Same name-based mapping for the five decoding security values into slots 0 to 4.
        for(String[] val : decodingSecuritySettings) {
            if ((val[1] != null) && !(val[1].equals("end"))) {
                if (val[0].equals("EN_DECODINGSECURITY_CONSECUTIVE_SAME_READ_DATA_VALIDATION")) {
                    decodingSecurityValues[0] = val[1];
                }
                if (val[0].equals("EN_DECODINGSECURITY_TIMEOUT_BETWEEN_IDENTICAL_CONSECUTIVE_READS")) {
                    decodingSecurityValues[1] = val[1];
                }
                if (val[0].equals("EN_DECODINGSECURITY_TIMEOUT_BETWEEN_DIFFERENT_CONSECUTIVE_READS")) {
                    decodingSecurityValues[2] = val[1];
                }
                if (val[0].equals("EN_DECODINGSECURITY_CENTER_DECODING")) {
                    decodingSecurityValues[3] = val[1];
                }
                if (val[0].equals("EN_DECODINGSECURITY_CENTER_DECODING_TOLERANCE")) {
                    decodingSecurityValues[4] = val[1];
                }
            }
        }
        // Same mapping for the three trigger values.
        for(String[] val : triggerSettings) {
            if ((val[1] != null) && !(val[1].equals("end"))) {
                if (val[0].equals("EN_TRIGGERSETTINGS_SOFTWARE_TIMEOUT")) {
                    triggerSettingsValues[0] = val[1];
                }
                if (val[0].equals("EN_TRIGGERSETTINGS_AIMER_MODE")) {
                    triggerSettingsValues[1] = val[1];
                }
                if (val[0].equals("EN_TRIGGERSETTINGS_AIMER_MODE_DURATION")) {
                    triggerSettingsValues[2] = val[1];
                }
            }
        }
        // Same mapping for the five imager values.
        for(String[] val : imagerSettings) {
            if ((val[1] != null) && !(val[1].equals("end"))) {
                if (val[0].equals("EN_IMAGERSETTINGS_DECODE_MODE")) {
                    imagerSettingsValues[0] = val[1];
                }
                if (val[0].equals("EN_IMAGERSETTINGS_LIGHTING_GOAL")) {
                    imagerSettingsValues[1] = val[1];
                }
                if (val[0].equals("EN_IMAGERSETTINGS_ILLUMINATION_LEVEL")) {
                    imagerSettingsValues[2] = val[1];
                }
                if (val[0].equals("EN_IMAGERSETTINGS_INITIAL_1D_SEARCH_AREA")) {
                    imagerSettingsValues[3] = val[1];
                }
                if (val[0].equals("EN_IMAGERSETTINGS_DAMAGED_1D_CODES")) {
                    imagerSettingsValues[4] = val[1];
                }
            }
        }
        // Same mapping for the single optical setup value.
        for(String[] val : opticalSetupSettings) {
            if ((val[1] != null) && !(val[1].equals("end"))) {
                if (val[0].equals("EN_OPTICAL_SETUP")) {
                    opticalSetupValues[0] = val[1];
                }
            }
        }

        // Fixed to the six names in name_list_groups; each pass creates one group, and an if per
        // index fills its children.
        int group_count = 6;
        // create a new ArrayList
        ArrayList new_group_list = new ArrayList();

        for (int i = 0; i < group_count; i++)
        {
            SettingGroup group_object = new SettingGroup();
            group_object.setName(name_list_groups[i]);

            // create a temp ArrayList that hold the children data
            ArrayList<SettingItem> new_child_list;
            SettingItem child_object;

            // Group 0 lists symbology names only; a click on one of them opens its editor instead
            // of showing a value.
            if (i == 0) {
                // create a new ArrayList to hold the children
                new_child_list = new ArrayList();
                // The bound of 33 must equal name_list_symbologies.length, and no value is set, so
                // these children carry only names.
                for (int j = 0; j < 33; j++) {
                    child_object = new SettingItem();                // create a new ChildObject
                    child_object.setName(name_list_symbologies[j]);  // set the Child Name in that temp object
                    new_child_list.add(child_object);        // add that child object to the temp list
                }
                group_object.setChildren(new_child_list);    // add all the children to the group object
                new_group_list.add(group_object);                    // add the group object to the all group list
            }
            if (i == 1) {
                // create a new ArrayList to hold the children
                new_child_list = new ArrayList();
                // Bound 3 matches both the name list and messageFormatValues.
                for (int j = 0; j < 3; j++) {
                    child_object = new SettingItem();                // create a new ChildObject
                    child_object.setName(name_list_settings_message_format[j]);  // set the Child Name in that temp object
                    child_object.setValue(messageFormatValues[j]);
                    new_child_list.add(child_object);        // add that child object to the temp list
                }
                group_object.setChildren(new_child_list);    // add all the children to the group object
                new_group_list.add(group_object);                    // add the group object to the all group list
            }
            if (i == 2) {
                // create a new ArrayList to hold the children
                new_child_list = new ArrayList();
                // Bound 5 matches the decoding security names and values.
                for (int j = 0; j < 5; j++) {
                    child_object = new SettingItem();                // create a new ChildObject
                    child_object.setName(name_list_settings_decoding_security[j]);  // set the Child Name in that temp object
                    child_object.setValue(decodingSecurityValues[j]);
                    new_child_list.add(child_object);        // add that child object to the temp list
                }
                group_object.setChildren(new_child_list);    // add all the children to the group object
                new_group_list.add(group_object);                    // add the group object to the all group list
            }
            if (i == 3) {
                // create a new ArrayList to hold the children
                new_child_list = new ArrayList();
                // Bound 3 matches the trigger names and values.
                for (int j = 0; j < 3; j++) {
                    child_object = new SettingItem();                // create a new ChildObject
                    child_object.setName(name_list_settings_trigger_settings[j]);  // set the Child Name in that temp object
                    child_object.setValue(triggerSettingsValues[j]);
                    new_child_list.add(child_object);        // add that child object to the temp list
                }
                group_object.setChildren(new_child_list);    // add all the children to the group object
                new_group_list.add(group_object);                    // add the group object to the all group list
            }
            if (i == 4) {
                // create a new ArrayList to hold the children
                new_child_list = new ArrayList();
                // Bound 5 matches the imager names and values.
                for (int j = 0; j < 5; j++) {
                    child_object = new SettingItem();                // create a new ChildObject
                    child_object.setName(name_list_settings_imager_settings[j]);  // set the Child Name in that temp object
                    child_object.setValue(imagerSettingsValues[j]);
                    new_child_list.add(child_object);        // add that child object to the temp list
                }
                group_object.setChildren(new_child_list);    // add all the children to the group object
                new_group_list.add(group_object);                    // add the group object to the all group list
            }
            if (i == 5) {
                // create a new ArrayList to hold the children
                new_child_list = new ArrayList();
                // Only one child, so no loop is needed.
                child_object = new SettingItem();                // create a new ChildObject
                child_object.setName(name_list_settings_optical_setup[0]);  // set the Child Name in that temp object
                child_object.setValue(opticalSetupValues[0]);
                new_child_list.add(child_object);        // add that child object to the temp list

                group_object.setChildren(new_child_list);    // add all the children to the group object
                new_group_list.add(group_object);                    // add the group object to the all group list
            }
        }
        // A new list on every call; callers replace both groups and adapter with it.
        return new_group_list;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Log.d("EN_EX25iFragment", "onActivityCreated()");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Codes 90 to 122 come from symbology editors and only merge and store. Codes 123 to 139
        // come from dialog settings and also rebuild the list and expand the edited group again,
        // or show a toast when cancelled. Unknown codes reach default and are ignored.
        Log.d("EN_EX25iFragment", "resultCode: " + resultCode + " requestCode: " + requestCode);
        switch (requestCode) {
            case 90:
                // Only an OK result is handled; a cancelled symbology edit leaves ausPostSettings
                // untouched and sends nothing.
                if (resultCode == Activity.RESULT_OK){
                    // An OK result must carry an Intent with extras, since data.getExtras() is
                    // used directly.
                    Bundle result = data.getExtras();
                    // The serialized table comes back as Object[], so it is cast and then copied
                    // row by row into a String[][]. Each row cast to String[] throws
                    // ClassCastException if the editor stored anything else there.
                    Object[] rbjectArray = (Object[]) result.getSerializable("EN_AUSTRALIANPOST"); // Retriving Object
                    if (rbjectArray != null) {
                        int count = rbjectArray.length;
                        String[][] value = new String[count][];
                        for (int i = 0; i < rbjectArray.length; i++) {
                            value[i] = (String[]) rbjectArray[i];
                        }

                        for (String[] val : value) {
                            // Assumes every returned row has at least two elements.
                            Log.d("EN_EX25iFragment", "daten: " + val[0] + " " + val[1]);
                        }
                        // Must run before the assignment below. mergeSettings compares the
                        // previously loaded table with the returned one; after reassignment both
                        // would be the same array and nothing would be sent.
                        mergeSettings(ausPostSettings, value);
                        // From now on the field holds the editor's array, so a later result for
                        // this symbology is compared against it until the next click reloads it
                        // from the host.
                        ausPostSettings = value;

                    }
                    else{
                        // A missing key only logs and leaves the table as it was.
                        Log.d("EN_EX25iFragment", "daten: null");
                    }
                }
                break;
            // Code 91 reads key EN_AZTEC back into aztecSettings through the same copy, merge and
            // replace steps.
            case 91:
                if (resultCode == Activity.RESULT_OK){
                    Bundle result = data.getExtras();
                    Object[] rbjectArray = (Object[]) result.getSerializable("EN_AZTEC"); // Retriving Object
                    if (rbjectArray != null) {
                        int count = rbjectArray.length;
                        String[][] value = new String[count][];
                        for (int i = 0; i < rbjectArray.length; i++) {
                            value[i] = (String[]) rbjectArray[i];
                        }

                        for (String[] val : value) {
                            Log.d("EN_EX25iFragment", "daten: " + val[0] + " " + val[1]);
                        }
                        mergeSettings(aztecSettings, value);
                        aztecSettings = value;

                    }
                    else{
                        Log.d("EN_EX25iFragment", "daten: null");
                    }
                }
                break;
            // Code 92 handles the BPO editor's result.
            case 92:
                if (resultCode == Activity.RESULT_OK){
                    Bundle result = data.getExtras();
                    Object[] rbjectArray = (Object[]) result.getSerializable("EN_BPO"); // Retriving Object
                    if (rbjectArray != null) {
                        int count = rbjectArray.length;
                        String[][] value = new String[count][];
                        for (int i = 0; i < rbjectArray.length; i++) {
                            value[i] = (String[]) rbjectArray[i];
                        }

                        for (String[] val : value) {
                            Log.d("EN_EX25iFragment", "daten: " + val[0] + " " + val[1]);
                        }
                        mergeSettings(bpoSettings, value);
                        bpoSettings = value;

                    }
                    else{
                        Log.d("EN_EX25iFragment", "daten: null");
                    }
                }
                break;
            // Code 93 handles the Canada Post result.
            case 93:
                if (resultCode == Activity.RESULT_OK){
                    Bundle result = data.getExtras();
                    Object[] rbjectArray = (Object[]) result.getSerializable("EN_CANADAPOST"); // Retriving Object
                    if (rbjectArray != null) {
                        int count = rbjectArray.length;
                        String[][] value = new String[count][];
                        for (int i = 0; i < rbjectArray.length; i++) {
                            value[i] = (String[]) rbjectArray[i];
                        }

                        for (String[] val : value) {
                            Log.d("EN_EX25iFragment", "daten: " + val[0] + " " + val[1]);
                        }
                        mergeSettings(canadaPostSettings, value);
                        canadaPostSettings = value;

                    }
                    else{
                        Log.d("EN_EX25iFragment", "daten: null");
                    }
                }
                break;
            // Code 94 handles the thirteen-row Codabar result.
            case 94:
                if (resultCode == Activity.RESULT_OK){
                    Bundle result = data.getExtras();
                    Object[] rbjectArray = (Object[]) result.getSerializable("EN_CODABAR"); // Retriving Object
                    if (rbjectArray != null) {
                        int count = rbjectArray.length;
                        String[][] value = new String[count][];
                        for (int i = 0; i < rbjectArray.length; i++) {
                            value[i] = (String[]) rbjectArray[i];
                        }

                        for (String[] val : value) {
                            Log.d("EN_EX25iFragment", "daten: " + val[0] + " " + val[1]);
                        }
                        mergeSettings(codabarSettings, value);
                        codabarSettings = value;

                    }
                    else{
                        Log.d("EN_EX25iFragment", "daten: null");
                    }
                }
                break;
            // Code 95 handles the Codablock A result.
            case 95:
                if (resultCode == Activity.RESULT_OK){
                    Bundle result = data.getExtras();
                    Object[] rbjectArray = (Object[]) result.getSerializable("EN_CODABLOCKA"); // Retriving Object
                    if (rbjectArray != null) {
                        int count = rbjectArray.length;
                        String[][] value = new String[count][];
                        for (int i = 0; i < rbjectArray.length; i++) {
                            value[i] = (String[]) rbjectArray[i];
                        }

                        for (String[] val : value) {
                            Log.d("EN_EX25iFragment", "daten: " + val[0] + " " + val[1]);
                        }
                        mergeSettings(codablockASettings, value);
                        codablockASettings = value;

                    }
                    else{
                        Log.d("EN_EX25iFragment", "daten: null");
                    }
                }
                break;
            // Code 96 handles the Codablock F result.
            case 96:
                if (resultCode == Activity.RESULT_OK){
                    Bundle result = data.getExtras();
                    Object[] rbjectArray = (Object[]) result.getSerializable("EN_CODABLOCKF"); // Retriving Object
                    if (rbjectArray != null) {
                        int count = rbjectArray.length;
                        String[][] value = new String[count][];
                        for (int i = 0; i < rbjectArray.length; i++) {
                            value[i] = (String[]) rbjectArray[i];
                        }

                        for (String[] val : value) {
                            Log.d("EN_EX25iFragment", "daten: " + val[0] + " " + val[1]);
                        }
                        mergeSettings(codablockFSettings, value);
                        codablockFSettings = value;

                    }
                    else{
                        Log.d("EN_EX25iFragment", "daten: null");
                    }
                }
                break;
            // Code 97 handles the Code 11 result.
            case 97:
                if (resultCode == Activity.RESULT_OK){
                    Bundle result = data.getExtras();
                    Object[] rbjectArray = (Object[]) result.getSerializable("EN_CODE11"); // Retriving Object
                    if (rbjectArray != null) {
                        int count = rbjectArray.length;
                        String[][] value = new String[count][];
                        for (int i = 0; i < rbjectArray.length; i++) {
                            value[i] = (String[]) rbjectArray[i];
                        }

                        for (String[] val : value) {
                            Log.d("EN_EX25iFragment", "daten: " + val[0] + " " + val[1]);
                        }
                        mergeSettings(code11Settings, value);
                        code11Settings = value;

                    }
                    else{
                        Log.d("EN_EX25iFragment", "daten: null");
                    }
                }
                break;
            // Code 98 handles the Code 39 result.
            case 98:
                if (resultCode == Activity.RESULT_OK){
                    Bundle result = data.getExtras();
                    Object[] rbjectArray = (Object[]) result.getSerializable("EN_CODE39"); // Retriving Object
                    if (rbjectArray != null) {
                        int count = rbjectArray.length;
                        String[][] value = new String[count][];
                        for (int i = 0; i < rbjectArray.length; i++) {
                            value[i] = (String[]) rbjectArray[i];
                        }

                        for (String[] val : value) {
                            Log.d("EN_EX25iFragment", "daten: " + val[0] + " " + val[1]);
                        }
                        mergeSettings(code39Settings, value);
                        code39Settings = value;

                    }
                    else{
                        Log.d("EN_EX25iFragment", "daten: null");
                    }
                }
                break;
            // Code 99 handles the Code 93 result.
            case 99:
                if (resultCode == Activity.RESULT_OK){
                    Bundle result = data.getExtras();
                    Object[] rbjectArray = (Object[]) result.getSerializable("EN_CODE93"); // Retriving Object
                    if (rbjectArray != null) {
                        int count = rbjectArray.length;
                        String[][] value = new String[count][];
                        for (int i = 0; i < rbjectArray.length; i++) {
                            value[i] = (String[]) rbjectArray[i];
                        }

                        for (String[] val : value) {
                            Log.d("EN_EX25iFragment", "daten: " + val[0] + " " + val[1]);
                        }

                        // Merged before the field is replaced, so changed rows are detected
                        // against the table sent out.
                        mergeSettings(code93Settings, value);
                        code93Settings = value;

                    }
                    else{
                        Log.d("EN_EX25iFragment", "daten: null");
                    }
                }
                break;
            // Code 100 handles the combined Code 128 result under key EN_CODE128_GS1_128.
            case 100:
                if (resultCode == Activity.RESULT_OK){
                    Bundle result = data.getExtras();
                    Object[] rbjectArray = (Object[]) result.getSerializable("EN_CODE128_GS1_128"); // Retriving Object
                    if (rbjectArray != null) {
                        int count = rbjectArray.length;
                        String[][] value = new String[count][];
                        for (int i = 0; i < rbjectArray.length; i++) {
                            value[i] = (String[]) rbjectArray[i];
                        }

                        for (String[] val : value) {
                            Log.d("EN_EX25iFragment", "daten: " + val[0] + " " + val[1]);
                        }

                        mergeSettings(code128Settings, value);
                        code128Settings = value;

                    }
                    else{
                        Log.d("EN_EX25iFragment", "daten: null");
                    }
                }
                break;
            // Code 101 handles the Data Matrix result.
            case 101:
                if (resultCode == Activity.RESULT_OK){
                    Bundle result = data.getExtras();
                    Object[] rbjectArray = (Object[]) result.getSerializable("EN_DATAMATRIX"); // Retriving Object
                    if (rbjectArray != null) {
                        int count = rbjectArray.length;
                        String[][] value = new String[count][];
                        for (int i = 0; i < rbjectArray.length; i++) {
                            value[i] = (String[]) rbjectArray[i];
                        }

                        for (String[] val : value) {
                            Log.d("EN_EX25iFragment", "daten: " + val[0] + " " + val[1]);
                        }

                        mergeSettings(datamatrixSettings, value);
                        datamatrixSettings = value;

                    }
                    else{
                        Log.d("EN_EX25iFragment", "daten: null");
                    }
                }
                break;
            // Code 102 handles the Dutch Post result.
            case 102:
                if (resultCode == Activity.RESULT_OK){
                    Bundle result = data.getExtras();
                    Object[] rbjectArray = (Object[]) result.getSerializable("EN_DUTCHPOST"); // Retriving Object
                    if (rbjectArray != null) {
                        int count = rbjectArray.length;
                        String[][] value = new String[count][];
                        for (int i = 0; i < rbjectArray.length; i++) {
                            value[i] = (String[]) rbjectArray[i];
                        }

                        for (String[] val : value) {
                            Log.d("EN_EX25iFragment", "daten: " + val[0] + " " + val[1]);
                        }

                        mergeSettings(dutchPostSettings, value);
                        dutchPostSettings = value;

                    }
                    else{
                        Log.d("EN_EX25iFragment", "daten: null");
                    }
                }
                break;
            // Code 103 handles the thirty-row EAN/UPC result.
            case 103:
                if (resultCode == Activity.RESULT_OK){
                    Bundle result = data.getExtras();
                    Object[] rbjectArray = (Object[]) result.getSerializable("EN_EAN_UPC"); // Retriving Object
                    if (rbjectArray != null) {
                        int count = rbjectArray.length;
                        String[][] value = new String[count][];
                        for (int i = 0; i < rbjectArray.length; i++) {
                            value[i] = (String[]) rbjectArray[i];
                        }

                        for (String[] val : value) {
                            Log.d("EN_EX25iFragment", "daten: " + val[0] + " " + val[1]);
                        }

                        mergeSettings(eanUpcSettings, value);
                        eanUpcSettings = value;

                    }
                    else{
                        Log.d("EN_EX25iFragment", "daten: null");
                    }
                }
                break;
            // Code 104 handles the GS1 Composite result.
            case 104:
                if (resultCode == Activity.RESULT_OK){
                    Bundle result = data.getExtras();
                    Object[] rbjectArray = (Object[]) result.getSerializable("EN_GS1_COMPOSITE"); // Retriving Object
                    if (rbjectArray != null) {
                        int count = rbjectArray.length;
                        String[][] value = new String[count][];
                        for (int i = 0; i < rbjectArray.length; i++) {
                            value[i] = (String[]) rbjectArray[i];
                        }

                        for (String[] val : value) {
                            Log.d("EN_EX25iFragment", "daten: " + val[0] + " " + val[1]);
                        }

                        mergeSettings(gs1CompositeSettings, value);
                        gs1CompositeSettings = value;

                    }
                    else{
                        Log.d("EN_EX25iFragment", "daten: null");
                    }
                }
                break;
            // Code 105 handles the GS1 DataBar result.
            case 105:
                if (resultCode == Activity.RESULT_OK){
                    Bundle result = data.getExtras();
                    Object[] rbjectArray = (Object[]) result.getSerializable("EN_GS1_DATABAR"); // Retriving Object
                    if (rbjectArray != null) {
                        int count = rbjectArray.length;
                        String[][] value = new String[count][];
                        for (int i = 0; i < rbjectArray.length; i++) {
                            value[i] = (String[]) rbjectArray[i];
                        }

                        for (String[] val : value) {
                            Log.d("EN_EX25iFragment", "daten: " + val[0] + " " + val[1]);
                        }

                        mergeSettings(gs1DatabarSettings, value);
                        gs1DatabarSettings = value;

                    }
                    else{
                        Log.d("EN_EX25iFragment", "daten: null");
                    }
                }
                break;
            // Code 106 handles the Infomail result.
            case 106:
                if (resultCode == Activity.RESULT_OK){
                    Bundle result = data.getExtras();
                    Object[] rbjectArray = (Object[]) result.getSerializable("EN_INFOMAIL"); // Retriving Object
                    if (rbjectArray != null) {
                        int count = rbjectArray.length;
                        String[][] value = new String[count][];
                        for (int i = 0; i < rbjectArray.length; i++) {
                            value[i] = (String[]) rbjectArray[i];
                        }

                        for (String[] val : value) {
                            Log.d("EN_EX25iFragment", "daten: " + val[0] + " " + val[1]);
                        }

                        mergeSettings(infomailSettings, value);
                        infomailSettings = value;

                    }
                    else{
                        Log.d("EN_EX25iFragment", "daten: null");
                    }
                }
                break;
            // Code 107 handles the Intelligent Mail result.
            case 107:
                if (resultCode == Activity.RESULT_OK){
                    Bundle result = data.getExtras();
                    Object[] rbjectArray = (Object[]) result.getSerializable("EN_INTELLIGENT_MAIL"); // Retriving Object
                    if (rbjectArray != null) {
                        int count = rbjectArray.length;
                        String[][] value = new String[count][];
                        for (int i = 0; i < rbjectArray.length; i++) {
                            value[i] = (String[]) rbjectArray[i];
                        }

                        for (String[] val : value) {
                            Log.d("EN_EX25iFragment", "daten: " + val[0] + " " + val[1]);
                        }

                        mergeSettings(intelligentMailSettings, value);
                        intelligentMailSettings = value;

                    }
                    else{
                        Log.d("EN_EX25iFragment", "daten: null");
                    }
                }
                break;
            // Code 108 handles the Interleaved 2 of 5 result.
            case 108:
                if (resultCode == Activity.RESULT_OK){
                    Bundle result = data.getExtras();
                    Object[] rbjectArray = (Object[]) result.getSerializable("EN_INTERLEAVED2OF5"); // Retriving Object
                    if (rbjectArray != null) {
                        int count = rbjectArray.length;
                        String[][] value = new String[count][];
                        for (int i = 0; i < rbjectArray.length; i++) {
                            value[i] = (String[]) rbjectArray[i];
                        }

                        for (String[] val : value) {
                            Log.d("EN_EX25iFragment", "daten: " + val[0] + " " + val[1]);
                        }

                        mergeSettings(interleaved2of5Settings, value);
                        interleaved2of5Settings = value;

                    }
                    else{
                        Log.d("EN_EX25iFragment", "daten: null");
                    }
                }
                break;
            // Code 109 handles the Japan Post result.
            case 109:
                if (resultCode == Activity.RESULT_OK){
                    Bundle result = data.getExtras();
                    Object[] rbjectArray = (Object[]) result.getSerializable("EN_JAPANPOST"); // Retriving Object
                    if (rbjectArray != null) {
                        int count = rbjectArray.length;
                        String[][] value = new String[count][];
                        for (int i = 0; i < rbjectArray.length; i++) {
                            value[i] = (String[]) rbjectArray[i];
                        }

                        for (String[] val : value) {
                            Log.d("EN_EX25iFragment", "daten: " + val[0] + " " + val[1]);
                        }

                        mergeSettings(japanPostSettings, value);
                        japanPostSettings = value;

                    }
                    else{
                        Log.d("EN_EX25iFragment", "daten: null");
                    }
                }
                break;
            // Code 110 handles the Matrix 2 of 5 result.
            case 110:
                if (resultCode == Activity.RESULT_OK){
                    Bundle result = data.getExtras();
                    Object[] rbjectArray = (Object[]) result.getSerializable("EN_MATRIX2OF5"); // Retriving Object
                    if (rbjectArray != null) {
                        int count = rbjectArray.length;
                        String[][] value = new String[count][];
                        for (int i = 0; i < rbjectArray.length; i++) {
                            value[i] = (String[]) rbjectArray[i];
                        }

                        for (String[] val : value) {
                            Log.d("EN_EX25iFragment", "daten: " + val[0] + " " + val[1]);
                        }

                        mergeSettings(matrix2of5Settings, value);
                        matrix2of5Settings = value;

                    }
                    else{
                        Log.d("EN_EX25iFragment", "daten: null");
                    }
                }
                break;
            // Code 111 handles the MaxiCode result.
            case 111:
                if (resultCode == Activity.RESULT_OK){
                    Bundle result = data.getExtras();
                    Object[] rbjectArray = (Object[]) result.getSerializable("EN_MAXICODE"); // Retriving Object
                    if (rbjectArray != null) {
                        int count = rbjectArray.length;
                        String[][] value = new String[count][];
                        for (int i = 0; i < rbjectArray.length; i++) {
                            value[i] = (String[]) rbjectArray[i];
                        }

                        for (String[] val : value) {
                            Log.d("EN_EX25iFragment", "daten: " + val[0] + " " + val[1]);
                        }

                        mergeSettings(maxicodeSettings, value);
                        maxicodeSettings = value;

                    }
                    else{
                        Log.d("EN_EX25iFragment", "daten: null");
                    }
                }
                break;
            // Code 112 handles the MicroPDF417 result.
            case 112:
                if (resultCode == Activity.RESULT_OK){
                    Bundle result = data.getExtras();
                    Object[] rbjectArray = (Object[]) result.getSerializable("EN_MICROPDF417"); // Retriving Object
                    if (rbjectArray != null) {
                        int count = rbjectArray.length;
                        String[][] value = new String[count][];
                        for (int i = 0; i < rbjectArray.length; i++) {
                            value[i] = (String[]) rbjectArray[i];
                        }

                        for (String[] val : value) {
                            Log.d("EN_EX25iFragment", "daten: " + val[0] + " " + val[1]);
                        }

                        mergeSettings(microPdf417Settings, value);
                        microPdf417Settings = value;

                    }
                    else{
                        Log.d("EN_EX25iFragment", "daten: null");
                    }
                }
                break;
            // Code 113 handles the MSI result.
            case 113:
                if (resultCode == Activity.RESULT_OK){
                    Bundle result = data.getExtras();
                    Object[] rbjectArray = (Object[]) result.getSerializable("EN_MSI"); // Retriving Object
                    if (rbjectArray != null) {
                        int count = rbjectArray.length;
                        String[][] value = new String[count][];
                        for (int i = 0; i < rbjectArray.length; i++) {
                            value[i] = (String[]) rbjectArray[i];
                        }

                        for (String[] val : value) {
                            Log.d("EN_EX25iFragment", "daten: " + val[0] + " " + val[1]);
                        }

                        mergeSettings(msiSettings, value);
                        msiSettings = value;

                    }
                    else{
                        Log.d("EN_EX25iFragment", "daten: null");
                    }
                }
                break;
            // Code 114 handles the PDF417 result.
            case 114:
                if (resultCode == Activity.RESULT_OK){
                    Bundle result = data.getExtras();
                    Object[] rbjectArray = (Object[]) result.getSerializable("EN_PDF417"); // Retriving Object
                    if (rbjectArray != null) {
                        int count = rbjectArray.length;
                        String[][] value = new String[count][];
                        for (int i = 0; i < rbjectArray.length; i++) {
                            value[i] = (String[]) rbjectArray[i];
                        }

                        for (String[] val : value) {
                            Log.d("EN_EX25iFragment", "daten: " + val[0] + " " + val[1]);
                        }

                        mergeSettings(pdf417Settings, value);
                        pdf417Settings = value;

                    }
                    else{
                        Log.d("EN_EX25iFragment", "daten: null");
                    }
                }
                break;
            // Code 115 handles the Planet result.
            case 115:
                if (resultCode == Activity.RESULT_OK){
                    Bundle result = data.getExtras();
                    Object[] rbjectArray = (Object[]) result.getSerializable("EN_PLANET"); // Retriving Object
                    if (rbjectArray != null) {
                        int count = rbjectArray.length;
                        String[][] value = new String[count][];
                        for (int i = 0; i < rbjectArray.length; i++) {
                            value[i] = (String[]) rbjectArray[i];
                        }

                        for (String[] val : value) {
                            Log.d("EN_EX25iFragment", "daten: " + val[0] + " " + val[1]);
                        }

                        mergeSettings(planetSettings, value);
                        planetSettings = value;

                    }
                    else{
                        Log.d("EN_EX25iFragment", "daten: null");
                    }
                }
                break;
            // Code 116 handles the Plessey result.
            case 116:
                if (resultCode == Activity.RESULT_OK){
                    Bundle result = data.getExtras();
                    Object[] rbjectArray = (Object[]) result.getSerializable("EN_PLESSEY"); // Retriving Object
                    if (rbjectArray != null) {
                        int count = rbjectArray.length;
                        String[][] value = new String[count][];
                        for (int i = 0; i < rbjectArray.length; i++) {
                            value[i] = (String[]) rbjectArray[i];
                        }

                        for (String[] val : value) {
                            Log.d("EN_EX25iFragment", "daten: " + val[0] + " " + val[1]);
                        }

                        mergeSettings(plesseySettings, value);
                        plesseySettings = value;

                    }
                    else{
                        Log.d("EN_EX25iFragment", "daten: null");
                    }
                }
                break;
            // Code 117 handles the Postnet result.
            case 117:
                if (resultCode == Activity.RESULT_OK){
                    Bundle result = data.getExtras();
                    Object[] rbjectArray = (Object[]) result.getSerializable("EN_POSTNET"); // Retriving Object
                    if (rbjectArray != null) {
                        int count = rbjectArray.length;
                        String[][] value = new String[count][];
                        for (int i = 0; i < rbjectArray.length; i++) {
                            value[i] = (String[]) rbjectArray[i];
                        }

                        for (String[] val : value) {
                            Log.d("EN_EX25iFragment", "daten: " + val[0] + " " + val[1]);
                        }

                        mergeSettings(postnetSettings, value);
                        postnetSettings = value;

                    }
                    else{
                        Log.d("EN_EX25iFragment", "daten: null");
                    }
                }
                break;
            // Code 118 handles the QR Code result.
            case 118:
                if (resultCode == Activity.RESULT_OK){
                    Bundle result = data.getExtras();
                    Object[] rbjectArray = (Object[]) result.getSerializable("EN_QR_CODE"); // Retriving Object
                    if (rbjectArray != null) {
                        int count = rbjectArray.length;
                        String[][] value = new String[count][];
                        for (int i = 0; i < rbjectArray.length; i++) {
                            value[i] = (String[]) rbjectArray[i];
                        }

                        for (String[] val : value) {
                            Log.d("EN_EX25iFragment", "daten: " + val[0] + " " + val[1]);
                        }

                        mergeSettings(qrCodeSettings, value);
                        qrCodeSettings = value;

                    }
                    else{
                        Log.d("EN_EX25iFragment", "daten: null");
                    }
                }
                break;
            // Code 119 handles the Standard 2 of 5 result.
            case 119:
                if (resultCode == Activity.RESULT_OK){
                    Bundle result = data.getExtras();
                    Object[] rbjectArray = (Object[]) result.getSerializable("EN_STANDARD2OF5"); // Retriving Object
                    if (rbjectArray != null) {
                        int count = rbjectArray.length;
                        String[][] value = new String[count][];
                        for (int i = 0; i < rbjectArray.length; i++) {
                            value[i] = (String[]) rbjectArray[i];
                        }

                        for (String[] val : value) {
                            Log.d("EN_EX25iFragment", "daten: " + val[0] + " " + val[1]);
                        }

                        mergeSettings(standard2of5Settings, value);
                        standard2of5Settings = value;

                    }
                    else{
                        Log.d("EN_EX25iFragment", "daten: null");
                    }
                }
                break;
            // Code 120 handles the Sweden Post result.
            case 120:
                if (resultCode == Activity.RESULT_OK){
                    Bundle result = data.getExtras();
                    Object[] rbjectArray = (Object[]) result.getSerializable("EN_SWEDENPOST"); // Retriving Object
                    if (rbjectArray != null) {
                        int count = rbjectArray.length;
                        String[][] value = new String[count][];
                        for (int i = 0; i < rbjectArray.length; i++) {
                            value[i] = (String[]) rbjectArray[i];
                        }

                        for (String[] val : value) {
                            Log.d("EN_EX25iFragment", "daten: " + val[0] + " " + val[1]);
                        }

                        mergeSettings(swedenPostSettings, value);
                        swedenPostSettings = value;

                    }
                    else{
                        Log.d("EN_EX25iFragment", "daten: null");
                    }
                }
                break;
            // Code 121 handles the Telepen result.
            case 121:
                if (resultCode == Activity.RESULT_OK){
                    Bundle result = data.getExtras();
                    Object[] rbjectArray = (Object[]) result.getSerializable("EN_TELEPEN"); // Retriving Object
                    if (rbjectArray != null) {
                        int count = rbjectArray.length;
                        String[][] value = new String[count][];
                        for (int i = 0; i < rbjectArray.length; i++) {
                            value[i] = (String[]) rbjectArray[i];
                        }

                        for (String[] val : value) {
                            Log.d("EN_EX25iFragment", "daten: " + val[0] + " " + val[1]);
                        }

                        mergeSettings(telepenSettings, value);
                        telepenSettings = value;

                    }
                    else{
                        Log.d("EN_EX25iFragment", "daten: null");
                    }
                }
                break;
            // Code 122 handles the TLC39 result, the last symbology case.
            case 122:
                if (resultCode == Activity.RESULT_OK){
                    Bundle result = data.getExtras();
                    Object[] rbjectArray = (Object[]) result.getSerializable("EN_TLC39"); // Retriving Object
                    if (rbjectArray != null) {
                        int count = rbjectArray.length;
                        String[][] value = new String[count][];
                        for (int i = 0; i < rbjectArray.length; i++) {
                            value[i] = (String[]) rbjectArray[i];
                        }

                        for (String[] val : value) {
                            Log.d("EN_EX25iFragment", "daten: " + val[0] + " " + val[1]);
                        }

                        mergeSettings(tlc39Settings, value);
                        tlc39Settings = value;

                    }
                    else{
                        Log.d("EN_EX25iFragment", "daten: null");
                    }
                }
                break;
            // Dialog results use the full setting name as the key but return the whole group
            // table, which replaces decodingSecuritySettings entirely; mergeSettings sends any row
            // whose value changed, not only the one named by the key.
            case 123:
                if (resultCode == Activity.RESULT_OK){
                    Bundle result = data.getExtras();
                    Object[] rbjectArray = (Object[]) result.getSerializable("EN_DECODINGSECURITY_CONSECUTIVE_SAME_READ_DATA_VALIDATION"); // Retriving Object
                    if (rbjectArray != null) {
                        int count = rbjectArray.length;
                        String[][] value = new String[count][];
                        for (int i = 0; i < rbjectArray.length; i++) {
                            value[i] = (String[]) rbjectArray[i];
                        }
                        mergeSettings(decodingSecuritySettings, value);
                        decodingSecuritySettings = value;
                    }
                    // Rebuilt even when the key was missing, so the list redraws after every OK
                    // result and shows the new values. Index 2 is Decoding Security in
                    // name_list_groups and is expanded again so the user stays in the group being
                    // edited after the adapter is replaced.
                    groups = buildGroups();
                    adapter = new ExpandListAdapter(getActivity(), groups);
                    this.expandableList.setAdapter(this.adapter);
                    this.expandableList.expandGroup(2);
                    for (String[] val : decodingSecuritySettings) {
                        Log.d("EN_EX25iFragment", "decoding_security daten: " + val[0] + " " + val[1]);
                    }
                }
                else if (resultCode == 0) {
                    Toast toast = Toast.makeText(getActivity(),"Settings not saved", Toast.LENGTH_SHORT);
                    toast.show();
                }
                break;
            // Code 124, same steps as 123, for the identical-reads timeout.
            case 124:
                if (resultCode == Activity.RESULT_OK){
                    Bundle result = data.getExtras();
                    Object[] rbjectArray = (Object[]) result.getSerializable("EN_DECODINGSECURITY_TIMEOUT_BETWEEN_IDENTICAL_CONSECUTIVE_READS"); // Retriving Object
                    if (rbjectArray != null) {
                        int count = rbjectArray.length;
                        String[][] value = new String[count][];
                        for (int i = 0; i < rbjectArray.length; i++) {
                            value[i] = (String[]) rbjectArray[i];
                        }
                        mergeSettings(decodingSecuritySettings, value);
                        decodingSecuritySettings = value;
                    }
                    groups = buildGroups();
                    adapter = new ExpandListAdapter(getActivity(), groups);
                    this.expandableList.setAdapter(this.adapter);
                    this.expandableList.expandGroup(2);
                    for (String[] val : decodingSecuritySettings) {
                        Log.d("EN_EX25iFragment", "decoding_security daten: " + val[0] + " " + val[1]);
                    }
                }
                else if (resultCode == 0) {
                    Toast toast = Toast.makeText(getActivity(),"Settings not saved", Toast.LENGTH_SHORT);
                    toast.show();
                }
                break;
            // Code 125, same steps, for the different-reads timeout.
            case 125:
                if (resultCode == Activity.RESULT_OK){
                    Bundle result = data.getExtras();
                    Object[] rbjectArray = (Object[]) result.getSerializable("EN_DECODINGSECURITY_TIMEOUT_BETWEEN_DIFFERENT_CONSECUTIVE_READS"); // Retriving Object
                    if (rbjectArray != null) {
                        int count = rbjectArray.length;
                        String[][] value = new String[count][];
                        for (int i = 0; i < rbjectArray.length; i++) {
                            value[i] = (String[]) rbjectArray[i];
                        }
                        mergeSettings(decodingSecuritySettings, value);
                        decodingSecuritySettings = value;
                    }
                    groups = buildGroups();
                    adapter = new ExpandListAdapter(getActivity(), groups);
                    this.expandableList.setAdapter(this.adapter);
                    this.expandableList.expandGroup(2);
                    for (String[] val : decodingSecuritySettings) {
                        Log.d("EN_EX25iFragment", "decoding_security daten: " + val[0] + " " + val[1]);
                    }
                }
                else if (resultCode == 0) {
                    Toast toast = Toast.makeText(getActivity(),"Settings not saved", Toast.LENGTH_SHORT);
                    toast.show();
                }
                break;
            // Code 126, same steps, for center decoding.
            case 126:
                if (resultCode == Activity.RESULT_OK){
                    Bundle result = data.getExtras();
                    Object[] rbjectArray = (Object[]) result.getSerializable("EN_DECODINGSECURITY_CENTER_DECODING"); // Retriving Object
                    if (rbjectArray != null) {
                        int count = rbjectArray.length;
                        String[][] value = new String[count][];
                        for (int i = 0; i < rbjectArray.length; i++) {
                            value[i] = (String[]) rbjectArray[i];
                        }
                        mergeSettings(decodingSecuritySettings, value);
                        decodingSecuritySettings = value;
                    }
                    groups = buildGroups();
                    adapter = new ExpandListAdapter(getActivity(), groups);
                    this.expandableList.setAdapter(this.adapter);
                    this.expandableList.expandGroup(2);
                    for (String[] val : decodingSecuritySettings) {
                        Log.d("EN_EX25iFragment", "decoding_security daten: " + val[0] + " " + val[1]);
                    }
                }
                else if (resultCode == 0) {
                    Toast toast = Toast.makeText(getActivity(),"Settings not saved", Toast.LENGTH_SHORT);
                    toast.show();
                }
                break;
            // Code 127, same steps, for the center decoding tolerance.
            case 127:
                if (resultCode == Activity.RESULT_OK){
                    Bundle result = data.getExtras();
                    Object[] rbjectArray = (Object[]) result.getSerializable("EN_DECODINGSECURITY_CENTER_DECODING_TOLERANCE"); // Retriving Object
                    if (rbjectArray != null) {
                        int count = rbjectArray.length;
                        String[][] value = new String[count][];
                        for (int i = 0; i < rbjectArray.length; i++) {
                            value[i] = (String[]) rbjectArray[i];
                        }
                        mergeSettings(decodingSecuritySettings, value);
                        decodingSecuritySettings = value;
                    }
                    groups = buildGroups();
                    adapter = new ExpandListAdapter(getActivity(), groups);
                    this.expandableList.setAdapter(this.adapter);
                    this.expandableList.expandGroup(2);
                    for (String[] val : decodingSecuritySettings) {
                        Log.d("EN_EX25iFragment", "decoding_security daten: " + val[0] + " " + val[1]);
                    }
                }
                else if (resultCode == 0) {
                    Toast toast = Toast.makeText(getActivity(),"Settings not saved", Toast.LENGTH_SHORT);
                    toast.show();
                }
                break;
            // Code 128 replaces the whole trigger table, then rebuilds and expands group 3,
            // Trigger settings.
            case 128:
                if (resultCode == Activity.RESULT_OK){
                    Bundle result = data.getExtras();
                    Object[] rbjectArray = (Object[]) result.getSerializable("EN_TRIGGERSETTINGS_SOFTWARE_TIMEOUT"); // Retriving Object
                    if (rbjectArray != null) {
                        int count = rbjectArray.length;
                        String[][] value = new String[count][];
                        for (int i = 0; i < rbjectArray.length; i++) {
                            value[i] = (String[]) rbjectArray[i];
                        }
                        mergeSettings(triggerSettings, value);
                        triggerSettings = value;
                    }
                    groups = buildGroups();
                    adapter = new ExpandListAdapter(getActivity(), groups);
                    this.expandableList.setAdapter(this.adapter);
                    this.expandableList.expandGroup(3);
                    for (String[] val : triggerSettings) {
                        Log.d("EN_EX25iFragment", "decoding_security daten: " + val[0] + " " + val[1]);
                    }
                }
                else if (resultCode == 0) {
                    Toast toast = Toast.makeText(getActivity(),"Settings not saved", Toast.LENGTH_SHORT);
                    toast.show();
                }
                break;
            // Code 129 replaces the whole message format table and expands group 1, Message
            // Format.
            case 129:
                if (resultCode == Activity.RESULT_OK){
                    Bundle result = data.getExtras();
                    Object[] rbjectArray = (Object[]) result.getSerializable("EN_MESSAGEFORMAT_PREAMBLE"); // Retriving Object
                    if (rbjectArray != null) {
                        int count = rbjectArray.length;
                        String[][] value = new String[count][];
                        for (int i = 0; i < rbjectArray.length; i++) {
                            value[i] = (String[]) rbjectArray[i];
                        }
                        mergeSettings(messageFormatSettings, value);
                        messageFormatSettings = value;
                    }
                    groups = buildGroups();
                    adapter = new ExpandListAdapter(getActivity(), groups);
                    this.expandableList.setAdapter(this.adapter);
                    this.expandableList.expandGroup(1);
                    for (String[] val : messageFormatSettings) {
                        Log.d("EN_EX25iFragment", "message_format daten: " + val[0] + " " + val[1]);
                    }
                }
                else if (resultCode == 0) {
                    Toast toast = Toast.makeText(getActivity(),"Settings not saved", Toast.LENGTH_SHORT);
                    toast.show();
                }
                break;
            // Code 130, the postamble result, goes through the same steps as 129.
            case 130:
                if (resultCode == Activity.RESULT_OK){
                    Bundle result = data.getExtras();
                    Object[] rbjectArray = (Object[]) result.getSerializable("EN_MESSAGEFORMAT_POSTAMBLE"); // Retriving Object
                    if (rbjectArray != null) {
                        int count = rbjectArray.length;
                        String[][] value = new String[count][];
                        for (int i = 0; i < rbjectArray.length; i++) {
                            value[i] = (String[]) rbjectArray[i];
                        }
                        mergeSettings(messageFormatSettings, value);
                        messageFormatSettings = value;
                    }
                    groups = buildGroups();
                    adapter = new ExpandListAdapter(getActivity(), groups);
                    this.expandableList.setAdapter(this.adapter);
                    this.expandableList.expandGroup(1);
                    for (String[] val : messageFormatSettings) {
                        Log.d("EN_EX25iFragment", "message_format daten: " + val[0] + " " + val[1]);
                    }
                }
                else if (resultCode == 0) {
                    Toast toast = Toast.makeText(getActivity(),"Settings not saved", Toast.LENGTH_SHORT);
                    toast.show();
                }
                break;
            // Code 131, the symbology identifier result, goes through the same steps as 129.
            case 131:
                if (resultCode == Activity.RESULT_OK){
                    Bundle result = data.getExtras();
                    Object[] rbjectArray = (Object[]) result.getSerializable("EN_MESSAGEFORMAT_SYMBOLOGY_IDENTIFIER"); // Retriving Object
                    if (rbjectArray != null) {
                        int count = rbjectArray.length;
                        String[][] value = new String[count][];
                        for (int i = 0; i < rbjectArray.length; i++) {
                            value[i] = (String[]) rbjectArray[i];
                        }
                        mergeSettings(messageFormatSettings, value);
                        messageFormatSettings = value;
                    }
                    groups = buildGroups();
                    adapter = new ExpandListAdapter(getActivity(), groups);
                    this.expandableList.setAdapter(this.adapter);
                    this.expandableList.expandGroup(1);
                    for (String[] val : messageFormatSettings) {
                        Log.d("EN_EX25iFragment", "message_format daten: " + val[0] + " " + val[1]);
                    }
                }
                else if (resultCode == 0) {
                    Toast toast = Toast.makeText(getActivity(),"Settings not saved", Toast.LENGTH_SHORT);
                    toast.show();
                }
                break;
            // Code 132, the aimer mode result, updates triggerSettings and expands group 3.
            case 132:
                if (resultCode == Activity.RESULT_OK){
                    Bundle result = data.getExtras();
                    Object[] rbjectArray = (Object[]) result.getSerializable("EN_TRIGGERSETTINGS_AIMER_MODE"); // Retriving Object
                    if (rbjectArray != null) {
                        int count = rbjectArray.length;
                        String[][] value = new String[count][];
                        for (int i = 0; i < rbjectArray.length; i++) {
                            value[i] = (String[]) rbjectArray[i];
                        }
                        mergeSettings(triggerSettings, value);
                        triggerSettings = value;
                    }
                    groups = buildGroups();
                    adapter = new ExpandListAdapter(getActivity(), groups);
                    this.expandableList.setAdapter(this.adapter);
                    this.expandableList.expandGroup(3);
                    for (String[] val : triggerSettings) {
                        Log.d("EN_EX25iFragment", "decoding_security daten: " + val[0] + " " + val[1]);
                    }
                }
                else if (resultCode == 0) {
                    Toast toast = Toast.makeText(getActivity(),"Settings not saved", Toast.LENGTH_SHORT);
                    toast.show();
                }
                break;
            // Code 133, the aimer mode duration result, goes through the same steps as 132.
            case 133:
                if (resultCode == Activity.RESULT_OK){
                    Bundle result = data.getExtras();
                    Object[] rbjectArray = (Object[]) result.getSerializable("EN_TRIGGERSETTINGS_AIMER_MODE_DURATION"); // Retriving Object
                    if (rbjectArray != null) {
                        int count = rbjectArray.length;
                        String[][] value = new String[count][];
                        for (int i = 0; i < rbjectArray.length; i++) {
                            value[i] = (String[]) rbjectArray[i];
                        }
                        mergeSettings(triggerSettings, value);
                        triggerSettings = value;
                    }
                    groups = buildGroups();
                    adapter = new ExpandListAdapter(getActivity(), groups);
                    this.expandableList.setAdapter(this.adapter);
                    this.expandableList.expandGroup(3);
                    for (String[] val : triggerSettings) {
                        Log.d("EN_EX25iFragment", "decoding_security daten: " + val[0] + " " + val[1]);
                    }
                }
                else if (resultCode == 0) {
                    Toast toast = Toast.makeText(getActivity(),"Settings not saved", Toast.LENGTH_SHORT);
                    toast.show();
                }
                break;
            // Code 134 replaces the whole imager table and expands group 4, Imager settings.
            case 134:
                if (resultCode == Activity.RESULT_OK){
                    Bundle result = data.getExtras();
                    Object[] rbjectArray = (Object[]) result.getSerializable("EN_IMAGERSETTINGS_DECODE_MODE"); // Retriving Object
                    if (rbjectArray != null) {
                        int count = rbjectArray.length;
                        String[][] value = new String[count][];
                        for (int i = 0; i < rbjectArray.length; i++) {
                            value[i] = (String[]) rbjectArray[i];
                        }
                        mergeSettings(imagerSettings, value);
                        imagerSettings = value;
                    }
                    groups = buildGroups();
                    adapter = new ExpandListAdapter(getActivity(), groups);
                    this.expandableList.setAdapter(this.adapter);
                    this.expandableList.expandGroup(4);
                    for (String[] val : imagerSettings) {
                        Log.d("EN_EX25iFragment", "imager_settings daten: " + val[0] + " " + val[1]);
                    }
                }
                else if (resultCode == 0) {
                    Toast toast = Toast.makeText(getActivity(),"Settings not saved", Toast.LENGTH_SHORT);
                    toast.show();
                }
                break;
            // Code 135, the lighting goal result, follows the same steps as 134.
            case 135:
                if (resultCode == Activity.RESULT_OK){
                    Bundle result = data.getExtras();
                    Object[] rbjectArray = (Object[]) result.getSerializable("EN_IMAGERSETTINGS_LIGHTING_GOAL"); // Retriving Object
                    if (rbjectArray != null) {
                        int count = rbjectArray.length;
                        String[][] value = new String[count][];
                        for (int i = 0; i < rbjectArray.length; i++) {
                            value[i] = (String[]) rbjectArray[i];
                        }
                        mergeSettings(imagerSettings, value);
                        imagerSettings = value;
                    }
                    groups = buildGroups();
                    adapter = new ExpandListAdapter(getActivity(), groups);
                    this.expandableList.setAdapter(this.adapter);
                    this.expandableList.expandGroup(4);
                    for (String[] val : imagerSettings) {
                        Log.d("EN_EX25iFragment", "imager_settings daten: " + val[0] + " " + val[1]);
                    }
                }
                else if (resultCode == 0) {
                    Toast toast = Toast.makeText(getActivity(),"Settings not saved", Toast.LENGTH_SHORT);
                    toast.show();
                }
                break;
            // Code 136, the illumination level result, follows the same steps.
            case 136:
                if (resultCode == Activity.RESULT_OK){
                    Bundle result = data.getExtras();
                    Object[] rbjectArray = (Object[]) result.getSerializable("EN_IMAGERSETTINGS_ILLUMINATION_LEVEL"); // Retriving Object
                    if (rbjectArray != null) {
                        int count = rbjectArray.length;
                        String[][] value = new String[count][];
                        for (int i = 0; i < rbjectArray.length; i++) {
                            value[i] = (String[]) rbjectArray[i];
                        }
                        mergeSettings(imagerSettings, value);
                        imagerSettings = value;
                    }
                    groups = buildGroups();
                    adapter = new ExpandListAdapter(getActivity(), groups);
                    this.expandableList.setAdapter(this.adapter);
                    this.expandableList.expandGroup(4);
                    for (String[] val : imagerSettings) {
                        Log.d("EN_EX25iFragment", "imager_settings daten: " + val[0] + " " + val[1]);
                    }
                }
                else if (resultCode == 0) {
                    Toast toast = Toast.makeText(getActivity(),"Settings not saved", Toast.LENGTH_SHORT);
                    toast.show();
                }
                break;
            // Code 137, the initial 1D search area result, follows the same steps.
            case 137:
                if (resultCode == Activity.RESULT_OK){
                    Bundle result = data.getExtras();
                    Object[] rbjectArray = (Object[]) result.getSerializable("EN_IMAGERSETTINGS_INITIAL_1D_SEARCH_AREA"); // Retriving Object
                    if (rbjectArray != null) {
                        int count = rbjectArray.length;
                        String[][] value = new String[count][];
                        for (int i = 0; i < rbjectArray.length; i++) {
                            value[i] = (String[]) rbjectArray[i];
                        }
                        mergeSettings(imagerSettings, value);
                        imagerSettings = value;
                    }
                    groups = buildGroups();
                    adapter = new ExpandListAdapter(getActivity(), groups);
                    this.expandableList.setAdapter(this.adapter);
                    this.expandableList.expandGroup(4);
                    for (String[] val : imagerSettings) {
                        Log.d("EN_EX25iFragment", "imager_settings daten: " + val[0] + " " + val[1]);
                    }
                }
                else if (resultCode == 0) {
                    Toast toast = Toast.makeText(getActivity(),"Settings not saved", Toast.LENGTH_SHORT);
                    toast.show();
                }
                break;
            // Code 138, the damaged 1D codes result, follows the same steps.
            case 138:
                if (resultCode == Activity.RESULT_OK){
                    Bundle result = data.getExtras();
                    Object[] rbjectArray = (Object[]) result.getSerializable("EN_IMAGERSETTINGS_DAMAGED_1D_CODES"); // Retriving Object
                    if (rbjectArray != null) {
                        int count = rbjectArray.length;
                        String[][] value = new String[count][];
                        for (int i = 0; i < rbjectArray.length; i++) {
                            value[i] = (String[]) rbjectArray[i];
                        }
                        mergeSettings(imagerSettings, value);
                        imagerSettings = value;
                    }
                    groups = buildGroups();
                    adapter = new ExpandListAdapter(getActivity(), groups);
                    this.expandableList.setAdapter(this.adapter);
                    this.expandableList.expandGroup(4);
                    for (String[] val : imagerSettings) {
                        Log.d("EN_EX25iFragment", "imager_settings daten: " + val[0] + " " + val[1]);
                    }
                }
                else if (resultCode == 0) {
                    Toast toast = Toast.makeText(getActivity(),"Settings not saved", Toast.LENGTH_SHORT);
                    toast.show();
                }
                break;
            // Code 139 replaces the one-row optical setup table and expands group 5, Optical
            // Setup.
            case 139:
                if (resultCode == Activity.RESULT_OK){
                    Bundle result = data.getExtras();
                    Object[] rbjectArray = (Object[]) result.getSerializable("EN_OPTICAL_SETUP"); // Retriving Object
                    if (rbjectArray != null) {
                        int count = rbjectArray.length;
                        String[][] value = new String[count][];
                        for (int i = 0; i < rbjectArray.length; i++) {
                            value[i] = (String[]) rbjectArray[i];
                        }

                        mergeSettings(opticalSetupSettings, value);
                        opticalSetupSettings = value;
                    }

                    groups = buildGroups();
                    adapter = new ExpandListAdapter(getActivity(), groups);
                    this.expandableList.setAdapter(this.adapter);
                    this.expandableList.expandGroup(5);
                    for (String[] val : opticalSetupSettings) {
                        Log.d("EN_EX25iFragment", "optical_setup_daten: " + val[0] + " " + val[1]);
                    }
                }
                else if (resultCode == 0) {
                    Toast toast = Toast.makeText(getActivity(),"Settings not saved", Toast.LENGTH_SHORT);
                    toast.show();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // Both casts target the same activity, so the host must implement SettingsSender and
        // SettingsReceiver. A host missing either fails here with a ClassCastException that
        // carries the host's toString, before any init method could run with a null receiver.
        try {
            this.sender = (SettingsSender) activity;
        } catch (ClassCastException ex) {
            throw new ClassCastException(activity.toString() + " must implement Send_data");
        }

        try {
            this.receiver = (SettingsReceiver) activity;
        } catch (ClassCastException ex) {
            throw new ClassCastException(activity.toString() + " must implement Receive_Data");
        }

    }

    /**
     * Implemented by the host. mergeSettings calls it once per changed setting: sendEntry with a
     * two-element name/value array when the receiver reports batch support, sendPair otherwise.
     */
    public interface SettingsSender {
        public void sendPair(String name, String val);
        public void sendEntry(String[] entry);
    }
    /**
     * Implemented by the host. getSettingValue is called once per row each time a table is loaded,
     * and supportsBatchSend once per changed entry in mergeSettings.
     */
    public interface SettingsReceiver {
        /**
         * The returned string is stored as is in column 1; buildGroups treats null or the string
         * end as no value.
         */
        public String getSettingValue(String name);
        public boolean supportsBatchSend();
    }
}
