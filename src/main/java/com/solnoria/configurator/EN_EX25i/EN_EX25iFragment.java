/*
 * Defines the setting keys, display titles and request codes for a configuration screen for a
 * device setting set, along with fixed-size two-column string tables for each symbology and
 * settings group. Two nested callback interfaces describe how values move between the fragment and
 * whoever implements them: Send_data carries writes and online-mode arrays out, and Receive_Data
 * supplies stored values and the online flag. The fragment is created through newInstance with an
 * empty argument bundle. Its onCreate only calls the superclass and logs.
 */
package com.solnoria.configurator.EN_EX25i;

import android.os.Bundle;
import android.util.Log;
import android.widget.ExpandableListView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

public class EN_EX25iFragment extends Fragment {

	/**
	 * Write-side callback. saveValue takes a key and a value as two strings. online_mode_send_data
	 * takes a whole String array in one call.
	 */
	public interface Send_data {
		public void saveValue(String key, String value);

		public void online_mode_send_data(String[] daten);
	}

	/**
	 * Read-side counterpart of Send_data. getValue looks a string up by key, and get_online_state
	 * reports the online flag as a boolean.
	 */
	public interface Receive_Data {
		public String getValue(String key);

		public boolean get_online_state();
	}

	/**
	 * Log tag used by the Log.d call in onCreate.
	 */
	private static final String TAG = "EN_EX25iFragment";

	/**
	 * Human-readable labels for the general settings. Each one matches an upper-case key constant
	 * and a request code further down. Note that the optical setup label capitalises both words,
	 * unlike the others.
	 */
	public static final String aimer_mode_title = "Aimer mode";
	public static final String aimer_mode_duration_title = "Aimer mode duration";
	public static final String center_decoding_title = "Center decoding";
	public static final String center_decoding_tolerance_title = "Center decoding tolerance";
	public static final String consecutive_same_read_data_validation_title = "Consecutive same read data validation";
	public static final String decode_mode_title = "Decode mode";
	public static final String illumination_level_title = "Illumination level";
	public static final String initial_1d_search_area_title = "Initial 1D search area";
	public static final String lighting_goal_title = "Lighting goal";
	public static final String postamble_title = "Postamble";
	public static final String preamble_title = "Preamble";
	public static final String software_timeout_title = "Software timeout";
	public static final String symbology_identifier_title = "Symbology identifier";
	public static final String timeout_between_different_consecutive_reads_title = "Timeout between different consecutive reads";
	public static final String timeout_between_identical_consecutive_reads_title = "Timeout between identical consecutive reads";
	public static final String damaged_1d_codes_title = "Damaged 1D codes";
	public static final String optical_setup_title = "Optical Setup";

	/**
	 * Storage keys for the general settings. Every one uses underscores except OpticalSetup, whose
	 * value contains a space, so any code that builds or parses these keys by pattern must treat
	 * it separately.
	 */
	public static final String Aimer_mode = "AIMER_MODE";
	public static final String Aimer_mode_duration = "AIMER_MODE_DURATION";
	public static final String Decode_mode = "DECODE_MODE";
	public static final String Center_decoding = "CENTER_DECODING";
	public static final String Center_decoding_tolerance = "CENTER_DECODING_TOLERANCE";
	public static final String Consecutive_same_read_data_validation = "CONSECUTIVE_SAME_READ_DATA_VALIDATION";
	public static final String Damaged_1d_codes = "DAMAGED_1D_CODES";
	public static final String Illumination_level = "ILLUMINATION_LEVEL";
	public static final String Initial_1d_search_area = "INITIAL_1D_SEARCH_AREA";
	public static final String Lighting_goal = "LIGHTING_GOAL";
	public static final String OpticalSetup = "OPTICAL SETUP";
	public static final String Postamble = "POSTAMBLE";
	public static final String Preamble = "PREAMBLE";
	public static final String Software_timeout = "SOFTWARE_TIMEOUT";
	public static final String Symbology_Identifier = "SYMBOLOGY_IDENTIFIER";
	public static final String Timeout_between_different_consecutive_reads = "TIMEOUT_BETWEEN_DIFFERENT_CONSECUTIVE_READS";
	public static final String Timeout_between_identical_consecutive_reads = "TIMEOUT_BETWEEN_IDENTICAL_CONSECUTIVE_READS";

	/**
	 * Request codes for the general settings. Together these seventeen constants cover every
	 * number from 123 to 139 exactly once. They do not overlap the symbology codes 90 to 122, so
	 * one handler can tell the two kinds apart by value alone.
	 */
	private static final int aimer_mode_requestCode = 132;
	private static final int aimer_mode_duration_requestCode = 133;
	private static final int center_decoding_requestCode = 126;
	private static final int center_decoding_tolerance_requestCode = 127;
	private static final int consecutive_same_read_data_validation_requestCode = 123;
	private static final int damaged_1d_codes_requestCode = 138;
	private static final int decode_mode_requestCode = 134;
	private static final int illumination_level_requestCode = 136;
	private static final int initial_1d_search_area_requestCode = 137;
	private static final int lighting_goal_requestCode = 135;
	private static final int optical_setup_requestCode = 139;
	private static final int postamble_requestCode = 130;
	private static final int preamble_requestCode = 129;
	private static final int software_timeout_requestCode = 128;
	private static final int symbology_identifier_requestCode = 131;
	private static final int timeout_between_different_consecutive_reads_requestCode = 125;
	private static final int timeout_between_identical_consecutive_reads_requestCode = 124;

	/**
	 * Symbology request codes, numbered consecutively in alphabetical order of symbology name from
	 * 90 (australianpost) to 122 (tlc39). Adding a symbology in the middle of the list means
	 * renumbering the codes that follow it, or else taking a code outside both existing ranges.
	 */
	private static final int australianpost_requestCode = 90;
	private static final int aztec_requestCode = 91;
	private static final int bpo_requestCode = 92;
	private static final int canadapost_requestCode = 93;
	private static final int codabar_requestCode = 94;
	private static final int codablocka_requestCode = 95;
	private static final int codablockf_requestCode = 96;
	private static final int code11_requestCode = 97;
	private static final int code39_requestCode = 98;
	private static final int code93_requestCode = 99;
	private static final int code128_gs1_128_requestCode = 100;
	private static final int datamatrix_requestCode = 101;
	private static final int dutchpost_requestCode = 102;
	private static final int ean_upc_requestCode = 103;
	private static final int gs1_composite_requestCode = 104;
	private static final int gs1_databar_requestCode = 105;
	private static final int infomail_requestCode = 106;
	private static final int intelligent_mail_requestCode = 107;
	private static final int interleaved2of5_requestCode = 108;
	private static final int japanpost_requestCode = 109;
	private static final int matrix2of5_requestCode = 110;
	private static final int maxicode_requestCode = 111;
	private static final int micropdf417_requestCode = 112;
	private static final int msi_requestCode = 113;
	private static final int pdf417_requestCode = 114;
	private static final int planet_requestCode = 115;
	private static final int plessey_requestCode = 116;
	private static final int postnet_requestCode = 117;
	private static final int qr_code_requestCode = 118;
	private static final int standard2of5_requestCode = 119;
	private static final int swedenpost_requestCode = 120;
	private static final int telepen_requestCode = 121;
	private static final int tlc39_requestCode = 122;

	/**
	 * Group header labels for the expandable list, one for each top-level section.
	 */
	private static final String Symbologies = "Symbologies";
	private static final String MessageFormat = "Message Format";
	private static final String DecodingSecurity = "Decoding Security";
	private static final String TriggerSettings = "Trigger settings";
	private static final String ImagerSettings = "Imager settings";

	/**
	 * Adapter and view for the expandable list. Neither is assigned in the code here, so both
	 * start as null.
	 */
	ExpandListAdapter ExpListAdapter;
	ExpandableListView expListView;

	/**
	 * Callback references typed as the two nested interfaces. They stay null until something
	 * assigns them, so calling through them before then throws NullPointerException.
	 */
	Receive_Data get_data;
	Send_data daten_senden;

	/**
	 * Items backing the expandable list. Like the adapter, it is null until it is assigned.
	 */
	private ArrayList<Group> ExpListItems;

	String header, child;

	/**
	 * Tables for each symbology, each with a fixed number of rows of two strings. The row counts
	 * differ per symbology: for example, ean_upc_daten has 30 rows and australianpost_daten has 3.
	 * Java fills a new String array with nulls, so every cell reads as null until it is written.
	 * Indexing past a table's declared row count throws ArrayIndexOutOfBoundsException, so the
	 * sizes must be changed here if a symbology gains entries.
	 */
	private String[][] australianpost_daten = new String[3][2];
	private String[][] aztec_daten = new String[6][2];
	private String[][] bpo_daten = new String[4][2];
	private String[][] canadapost_daten = new String[3][2];
	private String[][] codabar_daten = new String[13][2];
	private String[][] codablocka_daten = new String[3][2];
	private String[][] codablockf_daten = new String[3][2];
	private String[][] code11_daten = new String[9][2];
	private String[][] code39_daten = new String[15][2];
	private String[][] code93_daten = new String[7][2];
	private String[][] code128_gs1_128_daten = new String[19][2];
	private String[][] datamatrix_daten = new String[4][2];
	private String[][] dutchpost_daten = new String[3][2];
	private String[][] ean_upc_daten = new String[30][2];
	private String[][] gs1_composite_daten = new String[9][2];
	private String[][] gs1_databar_daten = new String[9][2];
	private String[][] infomail_daten = new String[3][2];
	private String[][] intelligent_mail_daten = new String[3][2];
	private String[][] interleaved2of5_daten = new String[10][2];
	private String[][] japanpost_daten = new String[4][2];
	private String[][] matrix2of5_daten = new String[8][2];
	private String[][] maxicode_daten = new String[4][2];
	private String[][] micropdf417_daten = new String[4][2];
	private String[][] msi_daten = new String[9][2];
	private String[][] pdf417_daten = new String[4][2];
	private String[][] planet_daten = new String[4][2];
	private String[][] plessey_daten = new String[9][2];
	private String[][] postnet_daten = new String[4][2];
	private String[][] qr_code_daten = new String[4][2];
	private String[][] standard2of5_daten = new String[10][2];
	private String[][] swedenpost_daten = new String[3][2];
	private String[][] telepen_daten = new String[8][2];
	private String[][] tlc39_daten = new String[5][2];

	/**
	 * Tables for the non-symbology settings groups, built the same way with two columns per row.
	 * optical_setup_daten holds a single row.
	 */
	private String[][] message_format_daten = new String[3][2];
	private String[][] decoding_security_daten = new String[5][2];
	private String[][] trigger_settings_daten = new String[3][2];
	private String[][] imager_settings_daten = new String[5][2];
	private String[][] optical_setup_daten = new String[1][2];

	/**
	 * Attaches an empty Bundle so that getArguments returns a Bundle rather than null. The
	 * implicit public no-argument constructor is kept, which the framework needs in order to
	 * recreate the fragment.
	 */
	public static EN_EX25iFragment newInstance() {
		EN_EX25iFragment fragment = new EN_EX25iFragment();
		Bundle args = new Bundle();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The superclass call is required. Fragment throws SuperNotCalledException if an override
		// of onCreate skips it.
		super.onCreate(savedInstanceState);
		Log.d(TAG, "onCreate()");
	}

}
