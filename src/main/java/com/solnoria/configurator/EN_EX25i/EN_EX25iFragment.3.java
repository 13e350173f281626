/*
 * Collects the replies that other screens send back through onActivityResult and keeps each one as
 * a table of string pairs in one of many per-section fields. Each request code from 90 to 139
 * selects one extras key and one field. The reply is unpacked from an Object[] into a String[][]
 * and handed, together with the field's previous array, to save_data. It then becomes the field's
 * new value. Codes 90 to 122 only store and log the table, while codes 123 to 139 also rebuild the
 * ExpandableListView from prepareListData, reopen one group, and show a toast on RESULT_CANCELED;
 * a request code outside 90 to 139 changes nothing.
 */
package com.solnoria.configurator.EN_EX25i;

import static android.app.Activity.RESULT_CANCELED;
import static android.app.Activity.RESULT_OK;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.ExpandableListView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;


/**
 * Fragment whose state is the set of two-column String tables below. A reply never edits single
 * cells: it replaces a whole table by pointing the field at the received array.
 */
public class EN_EX25iFragment extends Fragment {

    /**
     * Every table starts as rows of two null strings. These row counts are only defaults, because
     * a reply swaps in an array whose length equals the received Object[] length. For example,
     * australianpost_daten begins with 3 rows, and a reply carrying 5 rows leaves it with 5.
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
    /**
     * The largest default table, 30 rows; only request code 103 writes it.
     */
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
    /**
     * Only request code 122 writes this table, the last of the symbology codes that store without
     * redrawing the list.
     */
    private String[][] tlc39_daten = new String[5][2];

    /**
     * Written by request codes 129, 130 and 131. Each of those replies replaces this entire table,
     * so the screen that returns last decides all of its rows. The redraw after any of them
     * reopens group 1.
     */
    private String[][] message_format_daten = new String[3][2];
    /**
     * Written by each of the five request codes 123 to 127. Every one of those replies replaces
     * the whole table and is followed by reopening group 2.
     */
    private String[][] decoding_security_daten = new String[5][2];
    /**
     * Written by request codes 128, 132 and 133, each followed by reopening group 3 of the list.
     */
    private String[][] trigger_settings_daten = new String[3][2];

    /**
     * Written by request codes 134 to 138, each followed by reopening group 4 of the list.
     */
    private String[][] imager_settings_daten = new String[5][2];
    /**
     * Starts as a single row of two nulls; only request code 139 writes it, followed by reopening
     * group 5.
     */
    private String[][] optical_setup_daten = new String[1][2];

    /**
     * Package-private list view that codes 123 to 139 give a fresh adapter. It must already be
     * assigned when such a result arrives, because setAdapter and expandGroup are called on it
     * directly.
     */
    ExpandableListView expListView;
    /**
     * Group list produced by prepareListData. It is reassigned on every settings result, after the
     * matching table field has been replaced, so the list is prepared from the new data.
     */
    private ArrayList<Group> ExpListItems;
    /**
     * Recreated together with ExpListItems rather than updated in place. Its first constructor
     * argument is getActivity(), which returns null while the fragment is not attached to an
     * activity.
     */
    ExpandListAdapter ExpListAdapter;

    /**
     * Dispatches on requestCode, stores the returned table for that code and, for codes 123 to
     * 139, redraws the list. The intent is read only when resultCode is RESULT_OK, so a cancelled
     * reply that arrives with a null intent never reaches getExtras.
     */
    @Override
    public void onActivityResult (int requestCode, int resultCode, Intent intent) {
        // Working variables shared by every case of the switch: o holds the raw extra, p the
        // rebuilt table, q one row while logging, and len the number of rows.
        Object[] o;
        String[][] p;
        String[] q;
        Bundle result;
        int len;

        // Logged before the switch, so unhandled and cancelled results also leave a trace under
        // the same tag.
        Log.d("EN_EX25iFragment", "resultCode: "+resultCode + " requestCode: "+requestCode);

        // Each case reads the extra whose key equals the constant named in its label comment, and
        // writes one table field. The cases run without gaps from 90 to 139.
        switch(requestCode){
            case 90://EN_AUSTRALIANPOST

                // Codes 90 to 122 act only on RESULT_OK. A cancelled reply is dropped silently
                // here, unlike the codes from 123 on, which show a toast.
                if (resultCode == RESULT_OK) {

                    p = null;
                    q = null;

                    // A RESULT_OK reply must carry extras. getExtras returns null when the intent
                    // has none, and the getSerializable call that follows would then throw
                    // NullPointerException.
                    result = intent.getExtras();
                    // Read as Object[] because an array of String arrays is also an Object[]. The
                    // cast therefore succeeds whether the Bundle returns the original String[][]
                    // or a plain Object[]. A missing key yields null.
                    o = (Object[]) result.getSerializable("EN_AUSTRALIANPOST");

                    // When the key is absent, australianpost_daten keeps its default or last
                    // stored rows, and save_data is not called.
                    if (o != null) {
                        len = o.length;
                        // Only the outer array is allocated here. Each slot is then filled with a
                        // reference to a received row, not with a copy of it.
                        p = new String[len][];

                        // Casting element by element turns an Object[] into a String[][]. A single
                        // cast of o to String[][] would throw ClassCastException whenever the
                        // runtime array type is Object[]. Each element must be a String[] or null,
                        // or this cast throws.
                        for (int i = 0; i < o.length; i++) {
                            p[i] = (String[]) o[i];
                        }

                        // Logging reads q[0] and q[1], so each received row must be non-null and
                        // hold at least two entries. A shorter row throws
                        // ArrayIndexOutOfBoundsException here, before save_data runs, and the
                        // table is not stored.
                        for (int i = 0; i < len; i++) {
                            q = p[i];
                            Log.d("EN_EX25iFragment", "daten: " + q[0] + " " + q[1]);
                        }

                        // save_data is called while australianpost_daten still refers to the
                        // previous table, so it receives both the old and the new array. Swapping
                        // this line with the next one would pass the new array twice.
                        save_data(australianpost_daten, p);
                        // The field now points at the received array itself. Since no copy is
                        // made, the field shares its row arrays with the deserialized extra.
                        australianpost_daten = p;
                    } else {
                        // Concatenating null yields the text null, so this debug line reads daten:
                        // null.
                        Log.d("EN_EX25iFragment", "daten: " + null);
                    }
                }
                // Without this break, control would fall into the next case and read the EN_AZTEC
                // key from the same extras.
                break;

            // Same unpacking as code 90, with key EN_AZTEC and table aztec_daten. A 6-row reply
            // replaces the 6-row default one for one, while a 2-row reply shrinks the table to 2
            // rows.
            case 91://EN_AZTEC
                if (resultCode == RESULT_OK) {

                    p = null;
                    q = null;

                    result = intent.getExtras();
                    o = (Object[]) result.getSerializable("EN_AZTEC");

                    if (o != null) {
                        len = o.length;
                        p = new String[len][];

                        for (int i = 0; i < o.length; i++) {
                            p[i] = (String[]) o[i];
                        }

                        for (int i = 0; i < len; i++) {
                            q = p[i];
                            Log.d("EN_EX25iFragment", "daten: " + q[0] + " " + q[1]);
                        }

                        // Old table first and new array second, the same argument order every case
                        // uses.
                        save_data(aztec_daten, p);
                        aztec_daten = p;
                    } else {
                        Log.d("EN_EX25iFragment", "daten: " + null);
                    }
                }
                break;

            case 92://EN_BPO
                if (resultCode == RESULT_OK) {

                    p = null;
                    q = null;

                    result = intent.getExtras();
                    o = (Object[]) result.getSerializable("EN_BPO");

                    // If EN_BPO is absent, bpo_daten keeps its four default rows or whatever a
                    // previous reply stored.
                    if (o != null) {
                        len = o.length;
                        p = new String[len][];

                        for (int i = 0; i < o.length; i++) {
                            p[i] = (String[]) o[i];
                        }

                        for (int i = 0; i < len; i++) {
                            q = p[i];
                            Log.d("EN_EX25iFragment", "daten: " + q[0] + " " + q[1]);
                        }

                        save_data(bpo_daten, p);
                        bpo_daten = p;
                    } else {
                        Log.d("EN_EX25iFragment", "daten: " + null);
                    }
                }
                break;

            case 93://EN_CANADAPOST
                if (resultCode == RESULT_OK) {

                    p = null;
                    q = null;

                    result = intent.getExtras();
                    o = (Object[]) result.getSerializable("EN_CANADAPOST");

                    // A null extra leaves canadapost_daten unchanged. No list rebuild happens for
                    // this code or for any code below 123, whether data arrived or not.
                    if (o != null) {
                        len = o.length;
                        p = new String[len][];

                        for (int i = 0; i < o.length; i++) {
                            p[i] = (String[]) o[i];
                        }

                        for (int i = 0; i < len; i++) {
                            q = p[i];
                            Log.d("EN_EX25iFragment", "daten: " + q[0] + " " + q[1]);
                        }

                        save_data(canadapost_daten, p);
                        canadapost_daten = p;
                    } else {
                        Log.d("EN_EX25iFragment", "daten: " + null);
                    }
                }
                break;

            case 94://EN_CODABAR
                if (resultCode == RESULT_OK) {

                    p = null;
                    q = null;

                    result = intent.getExtras();
                    o = (Object[]) result.getSerializable("EN_CODABAR");

                    if (o != null) {
                        len = o.length;
                        // len is the number of received rows, for example 13 when the sender
                        // returns a full codabar table. It sizes p no matter what the field's
                        // default size was.
                        p = new String[len][];

                        for (int i = 0; i < o.length; i++) {
                            p[i] = (String[]) o[i];
                        }

                        for (int i = 0; i < len; i++) {
                            q = p[i];
                            Log.d("EN_EX25iFragment", "daten: " + q[0] + " " + q[1]);
                        }

                        save_data(codabar_daten, p);
                        codabar_daten = p;
                    } else {
                        Log.d("EN_EX25iFragment", "daten: " + null);
                    }
                }
                break;

            case 95://EN_CODABLOCKA
                if (resultCode == RESULT_OK) {

                    p = null;
                    q = null;

                    result = intent.getExtras();
                    o = (Object[]) result.getSerializable("EN_CODABLOCKA");

                    if (o != null) {
                        len = o.length;
                        p = new String[len][];

                        for (int i = 0; i < o.length; i++) {
                            p[i] = (String[]) o[i];
                        }

                        for (int i = 0; i < len; i++) {
                            q = p[i];
                            Log.d("EN_EX25iFragment", "daten: " + q[0] + " " + q[1]);
                        }

                        // Codes 95 and 96 write two separate tables, codablocka_daten and
                        // codablockf_daten, although both default to 3 rows.
                        save_data(codablocka_daten, p);
                        codablocka_daten = p;
                    } else {
                        Log.d("EN_EX25iFragment", "daten: " + null);
                    }
                }
                break;

            case 96://EN_CODABLOCKF
                if (resultCode == RESULT_OK) {

                    p = null;
                    q = null;

                    result = intent.getExtras();
                    o = (Object[]) result.getSerializable("EN_CODABLOCKF");

                    if (o != null) {
                        len = o.length;
                        p = new String[len][];

                        for (int i = 0; i < o.length; i++) {
                            p[i] = (String[]) o[i];
                        }

                        for (int i = 0; i < len; i++) {
                            q = p[i];
                            Log.d("EN_EX25iFragment", "daten: " + q[0] + " " + q[1]);
                        }

                        save_data(codablockf_daten, p);
                        codablockf_daten = p;
                    } else {
                        Log.d("EN_EX25iFragment", "daten: " + null);
                    }
                }
                break;

            case 97://EN_CODE11
                if (resultCode == RESULT_OK) {

                    p = null;
                    q = null;

                    result = intent.getExtras();
                    // The key must match, character for character, the name the returning screen
                    // used for its result extra. A different spelling yields null and takes the
                    // else branch.
                    o = (Object[]) result.getSerializable("EN_CODE11");

                    if (o != null) {
                        len = o.length;
                        p = new String[len][];

                        for (int i = 0; i < o.length; i++) {
                            p[i] = (String[]) o[i];
                        }

                        for (int i = 0; i < len; i++) {
                            q = p[i];
                            Log.d("EN_EX25iFragment", "daten: " + q[0] + " " + q[1]);
                        }

                        save_data(code11_daten, p);
                        code11_daten = p;
                    } else {
                        Log.d("EN_EX25iFragment", "daten: " + null);
                    }
                }
                break;

            case 98://EN_CODE39
                if (resultCode == RESULT_OK) {

                    p = null;
                    q = null;

                    result = intent.getExtras();
                    o = (Object[]) result.getSerializable("EN_CODE39");

                    if (o != null) {
                        len = o.length;
                        p = new String[len][];

                        for (int i = 0; i < o.length; i++) {
                            p[i] = (String[]) o[i];
                        }

                        for (int i = 0; i < len; i++) {
                            q = p[i];
                            Log.d("EN_EX25iFragment", "daten: " + q[0] + " " + q[1]);
                        }

                        // code39_daten defaults to 15 rows. From this assignment on, its length
                        // follows the reply instead.
                        save_data(code39_daten, p);
                        code39_daten = p;
                    } else {
                        Log.d("EN_EX25iFragment", "daten: " + null);
                    }
                }
                break;

            case 99://EN_CODE93
                if (resultCode == RESULT_OK) {

                    p = null;
                    q = null;

                    result = intent.getExtras();
                    o = (Object[]) result.getSerializable("EN_CODE93");

                    if (o != null) {
                        len = o.length;
                        p = new String[len][];

                        for (int i = 0; i < o.length; i++) {
                            p[i] = (String[]) o[i];
                        }

                        for (int i = 0; i < len; i++) {
                            q = p[i];
                            Log.d("EN_EX25iFragment", "daten: " + q[0] + " " + q[1]);
                        }

                        save_data(code93_daten, p);
                        code93_daten = p;
                    } else {
                        Log.d("EN_EX25iFragment", "daten: " + null);
                    }
                }
                break;

            // This case runs only for a result whose request code is 100. That is the code the
            // returning screen must have been started with.
            case 100://EN_CODE128_GS1_128
                if (resultCode == RESULT_OK) {

                    p = null;
                    q = null;

                    result = intent.getExtras();
                    o = (Object[]) result.getSerializable("EN_CODE128_GS1_128");

                    if (o != null) {
                        len = o.length;
                        p = new String[len][];

                        for (int i = 0; i < o.length; i++) {
                            p[i] = (String[]) o[i];
                        }

                        for (int i = 0; i < len; i++) {
                            q = p[i];
                            Log.d("EN_EX25iFragment", "daten: " + q[0] + " " + q[1]);
                        }

                        // The 19-row default of code128_gs1_128_daten is given to save_data as the
                        // old table only on the first reply. Later replies pass whatever array the
                        // previous reply stored.
                        save_data(code128_gs1_128_daten, p);
                        code128_gs1_128_daten = p;
                    } else {
                        Log.d("EN_EX25iFragment", "daten: " + null);
                    }
                }
                break;

            case 101://EN_DATAMATRIX
                if (resultCode == RESULT_OK) {

                    p = null;
                    q = null;

                    result = intent.getExtras();
                    o = (Object[]) result.getSerializable("EN_DATAMATRIX");

                    if (o != null) {
                        len = o.length;
                        p = new String[len][];

                        for (int i = 0; i < o.length; i++) {
                            p[i] = (String[]) o[i];
                        }

                        for (int i = 0; i < len; i++) {
                            q = p[i];
                            Log.d("EN_EX25iFragment", "daten: " + q[0] + " " + q[1]);
                        }

                        // Same flow as the other symbology cases. A reply whose rows are all well
                        // formed is logged in full before it is stored.
                        save_data(datamatrix_daten, p);
                        datamatrix_daten = p;
                    } else {
                        Log.d("EN_EX25iFragment", "daten: " + null);
                    }
                }
                break;

            case 102://EN_DUTCHPOST
                if (resultCode == RESULT_OK) {

                    p = null;
                    q = null;

                    result = intent.getExtras();
                    o = (Object[]) result.getSerializable("EN_DUTCHPOST");

                    if (o != null) {
                        len = o.length;
                        p = new String[len][];

                        for (int i = 0; i < o.length; i++) {
                            p[i] = (String[]) o[i];
                        }

                        for (int i = 0; i < len; i++) {
                            q = p[i];
                            Log.d("EN_EX25iFragment", "daten: " + q[0] + " " + q[1]);
                        }

                        save_data(dutchpost_daten, p);
                        dutchpost_daten = p;
                    } else {
                        Log.d("EN_EX25iFragment", "daten: " + null);
                    }
                }
                break;

            case 103://EN_EAN_UPC
                if (resultCode == RESULT_OK) {

                    p = null;
                    q = null;

                    result = intent.getExtras();
                    o = (Object[]) result.getSerializable("EN_EAN_UPC");

                    // For the 30-row EAN/UPC table, a null extra keeps all of the existing rows,
                    // default or stored.
                    if (o != null) {
                        len = o.length;
                        p = new String[len][];

                        for (int i = 0; i < o.length; i++) {
                            p[i] = (String[]) o[i];
                        }

                        for (int i = 0; i < len; i++) {
                            q = p[i];
                            Log.d("EN_EX25iFragment", "daten: " + q[0] + " " + q[1]);
                        }

                        save_data(ean_upc_daten, p);
                        ean_upc_daten = p;
                    } else {
                        Log.d("EN_EX25iFragment", "daten: " + null);
                    }
                }
                break;

            case 104://EN_GS1_COMPOSITE
                if (resultCode == RESULT_OK) {

                    p = null;
                    q = null;

                    result = intent.getExtras();
                    o = (Object[]) result.getSerializable("EN_GS1_COMPOSITE");

                    if (o != null) {
                        len = o.length;
                        p = new String[len][];

                        for (int i = 0; i < o.length; i++) {
                            p[i] = (String[]) o[i];
                        }

                        for (int i = 0; i < len; i++) {
                            q = p[i];
                            Log.d("EN_EX25iFragment", "daten: " + q[0] + " " + q[1]);
                        }

                        // gs1_composite_daten and gs1_databar_daten, from codes 104 and 105, both
                        // default to 9 rows but are stored independently.
                        save_data(gs1_composite_daten, p);
                        gs1_composite_daten = p;
                    } else {
                        Log.d("EN_EX25iFragment", "daten: " + null);
                    }
                }
                break;

            case 105://EN_GS1_DATABAR
                if (resultCode == RESULT_OK) {

                    p = null;
                    q = null;

                    result = intent.getExtras();
                    o = (Object[]) result.getSerializable("EN_GS1_DATABAR");

                    if (o != null) {
                        len = o.length;
                        p = new String[len][];

                        for (int i = 0; i < o.length; i++) {
                            p[i] = (String[]) o[i];
                        }

                        for (int i = 0; i < len; i++) {
                            q = p[i];
                            Log.d("EN_EX25iFragment", "daten: " + q[0] + " " + q[1]);
                        }

                        save_data(gs1_databar_daten, p);
                        // The following blank line has no effect. This case behaves exactly like
                        // the others.
                        gs1_databar_daten = p;

                    } else {
                        Log.d("EN_EX25iFragment", "daten: " + null);
                    }
                }
                break;

            case 106://EN_INFOMAIL
                if (resultCode == RESULT_OK) {

                    p = null;
                    q = null;

                    result = intent.getExtras();
                    o = (Object[]) result.getSerializable("EN_INFOMAIL");

                    if (o != null) {
                        len = o.length;
                        p = new String[len][];

                        for (int i = 0; i < o.length; i++) {
                            p[i] = (String[]) o[i];
                        }

                        for (int i = 0; i < len; i++) {
                            q = p[i];
                            Log.d("EN_EX25iFragment", "daten: " + q[0] + " " + q[1]);
                        }

                        // Codes 106, 107, 102, 120 and 90 all have 3-row defaults and are handled
                        // identically, each with its own field.
                        save_data(infomail_daten, p);
                        infomail_daten = p;
                    } else {
                        Log.d("EN_EX25iFragment", "daten: " + null);
                    }
                }
                break;

            case 107://EN_INTELLIGENT_MAIL
                if (resultCode == RESULT_OK) {

                    p = null;
                    q = null;

                    result = intent.getExtras();
                    o = (Object[]) result.getSerializable("EN_INTELLIGENT_MAIL");

                    if (o != null) {
                        len = o.length;
                        p = new String[len][];

                        for (int i = 0; i < o.length; i++) {
                            p[i] = (String[]) o[i];
                        }

                        for (int i = 0; i < len; i++) {
                            q = p[i];
                            Log.d("EN_EX25iFragment", "daten: " + q[0] + " " + q[1]);
                        }

                        save_data(intelligent_mail_daten, p);
                        intelligent_mail_daten = p;
                    } else {
                        Log.d("EN_EX25iFragment", "daten: " + null);
                    }
                }
                break;

            case 108://EN_INTERLEAVED2OF5
                if (resultCode == RESULT_OK) {

                    p = null;
                    q = null;

                    result = intent.getExtras();
                    // A reply for interleaved 2 of 5 is stored only under request code 108. The
                    // similarly sized standard2of5_daten is written only by code 119.
                    o = (Object[]) result.getSerializable("EN_INTERLEAVED2OF5");

                    if (o != null) {
                        len = o.length;
                        p = new String[len][];

                        for (int i = 0; i < o.length; i++) {
                            p[i] = (String[]) o[i];
                        }

                        for (int i = 0; i < len; i++) {
                            q = p[i];
                            Log.d("EN_EX25iFragment", "daten: " + q[0] + " " + q[1]);
                        }

                        save_data(interleaved2of5_daten, p);
                        interleaved2of5_daten = p;
                    } else {
                        Log.d("EN_EX25iFragment", "daten: " + null);
                    }
                }
                break;

            case 109://EN_JAPANPOST
                if (resultCode == RESULT_OK) {

                    p = null;
                    q = null;

                    result = intent.getExtras();
                    o = (Object[]) result.getSerializable("EN_JAPANPOST");

                    if (o != null) {
                        len = o.length;
                        p = new String[len][];

                        for (int i = 0; i < o.length; i++) {
                            p[i] = (String[]) o[i];
                        }

                        for (int i = 0; i < len; i++) {
                            q = p[i];
                            Log.d("EN_EX25iFragment", "daten: " + q[0] + " " + q[1]);
                        }

                        // japanpost_daten is replaced here. The list is not redrawn, so the change
                        // becomes visible only after the list is prepared again.
                        save_data(japanpost_daten, p);
                        japanpost_daten = p;
                    } else {
                        Log.d("EN_EX25iFragment", "daten: " + null);
                    }
                }
                break;

            case 110://EN_MATRIX2OF5
                if (resultCode == RESULT_OK) {

                    p = null;
                    q = null;

                    result = intent.getExtras();
                    o = (Object[]) result.getSerializable("EN_MATRIX2OF5");

                    if (o != null) {
                        len = o.length;
                        p = new String[len][];

                        for (int i = 0; i < o.length; i++) {
                            p[i] = (String[]) o[i];
                        }

                        for (int i = 0; i < len; i++) {
                            q = p[i];
                            Log.d("EN_EX25iFragment", "daten: " + q[0] + " " + q[1]);
                        }

                        // matrix2of5_daten defaults to 8 rows, like telepen_daten. Each is written
                        // only by its own request code.
                        save_data(matrix2of5_daten, p);
                        matrix2of5_daten = p;
                    } else {
                        Log.d("EN_EX25iFragment", "daten: " + null);
                    }
                }
                break;

            case 111://EN_MAXICODE
                if (resultCode == RESULT_OK) {

                    p = null;
                    q = null;

                    result = intent.getExtras();
                    o = (Object[]) result.getSerializable("EN_MAXICODE");

                    if (o != null) {
                        len = o.length;
                        p = new String[len][];

                        for (int i = 0; i < o.length; i++) {
                            p[i] = (String[]) o[i];
                        }

                        for (int i = 0; i < len; i++) {
                            q = p[i];
                            Log.d("EN_EX25iFragment", "daten: " + q[0] + " " + q[1]);
                        }

                        // Both tables handed over here may share row arrays with earlier extras,
                        // because rows are stored by reference.
                        save_data(maxicode_daten, p);
                        maxicode_daten = p;
                    } else {
                        Log.d("EN_EX25iFragment", "daten: " + null);
                    }
                }
                break;

            case 112://EN_MICROPDF417
                if (resultCode == RESULT_OK) {

                    p = null;
                    q = null;

                    result = intent.getExtras();
                    o = (Object[]) result.getSerializable("EN_MICROPDF417");

                    if (o != null) {
                        len = o.length;
                        p = new String[len][];

                        for (int i = 0; i < o.length; i++) {
                            p[i] = (String[]) o[i];
                        }

                        for (int i = 0; i < len; i++) {
                            q = p[i];
                            // A single row with fewer than two entries stops the case at this log
                            // line, leaving micropdf417_daten as it was.
                            Log.d("EN_EX25iFragment", "daten: " + q[0] + " " + q[1]);
                        }

                        save_data(micropdf417_daten, p);
                        micropdf417_daten = p;
                    } else {
                        Log.d("EN_EX25iFragment", "daten: " + null);
                    }
                }
                break;

            case 113://EN_MSI
                if (resultCode == RESULT_OK) {

                    p = null;
                    q = null;

                    result = intent.getExtras();
                    o = (Object[]) result.getSerializable("EN_MSI");

                    if (o != null) {
                        len = o.length;
                        p = new String[len][];

                        for (int i = 0; i < o.length; i++) {
                            p[i] = (String[]) o[i];
                        }

                        for (int i = 0; i < len; i++) {
                            q = p[i];
                            Log.d("EN_EX25iFragment", "daten: " + q[0] + " " + q[1]);
                        }

                        // Codes 113 and 116 write msi_daten and plessey_daten, both with 9-row
                        // defaults, in separate cases.
                        save_data(msi_daten, p);
                        msi_daten = p;
                    } else {
                        Log.d("EN_EX25iFragment", "daten: " + null);
                    }
                }
                break;

            case 114://EN_PDF417
                if (resultCode == RESULT_OK) {

                    p = null;
                    q = null;

                    result = intent.getExtras();
                    o = (Object[]) result.getSerializable("EN_PDF417");

                    if (o != null) {
                        len = o.length;
                        p = new String[len][];

                        for (int i = 0; i < o.length; i++) {
                            p[i] = (String[]) o[i];
                        }

                        for (int i = 0; i < len; i++) {
                            q = p[i];
                            Log.d("EN_EX25iFragment", "daten: " + q[0] + " " + q[1]);
                        }

                        save_data(pdf417_daten, p);
                        // After this line, pdf417_daten and p refer to the same array until the
                        // method returns.
                        pdf417_daten = p;
                    } else {
                        Log.d("EN_EX25iFragment", "daten: " + null);
                    }
                }
                break;

            case 115://EN_PLANET
                if (resultCode == RESULT_OK) {

                    p = null;
                    q = null;

                    result = intent.getExtras();
                    o = (Object[]) result.getSerializable("EN_PLANET");

                    if (o != null) {
                        len = o.length;
                        p = new String[len][];

                        for (int i = 0; i < o.length; i++) {
                            p[i] = (String[]) o[i];
                        }

                        for (int i = 0; i < len; i++) {
                            q = p[i];
                            Log.d("EN_EX25iFragment", "daten: " + q[0] + " " + q[1]);
                        }

                        // planet_daten and postnet_daten, from codes 115 and 117, each default to
                        // 4 rows and are replaced independently.
                        save_data(planet_daten, p);
                        planet_daten = p;
                    } else {
                        Log.d("EN_EX25iFragment", "daten: " + null);
                    }
                }
                break;

            case 116://EN_PLESSEY
                if (resultCode == RESULT_OK) {

                    p = null;
                    q = null;

                    result = intent.getExtras();
                    o = (Object[]) result.getSerializable("EN_PLESSEY");

                    if (o != null) {
                        len = o.length;
                        p = new String[len][];

                        for (int i = 0; i < o.length; i++) {
                            p[i] = (String[]) o[i];
                        }

                        for (int i = 0; i < len; i++) {
                            q = p[i];
                            Log.d("EN_EX25iFragment", "daten: " + q[0] + " " + q[1]);
                        }

                        save_data(plessey_daten, p);
                        plessey_daten = p;
                    } else {
                        Log.d("EN_EX25iFragment", "daten: " + null);
                    }
                }
                break;

            case 117://EN_POSTNET
                if (resultCode == RESULT_OK) {

                    p = null;
                    q = null;

                    result = intent.getExtras();
                    o = (Object[]) result.getSerializable("EN_POSTNET");

                    if (o != null) {
                        len = o.length;
                        p = new String[len][];

                        for (int i = 0; i < o.length; i++) {
                            p[i] = (String[]) o[i];
                        }

                        for (int i = 0; i < len; i++) {
                            q = p[i];
                            Log.d("EN_EX25iFragment", "daten: " + q[0] + " " + q[1]);
                        }

                        save_data(postnet_daten, p);
                        postnet_daten = p;
                    } else {
                        Log.d("EN_EX25iFragment", "daten: " + null);
                    }
                }
                break;

            case 118://EN_QR_CODE
                if (resultCode == RESULT_OK) {

                    p = null;
                    q = null;

                    result = intent.getExtras();
                    // A missing EN_QR_CODE key only logs daten: null, and qr_code_daten stays as
                    // it was.
                    o = (Object[]) result.getSerializable("EN_QR_CODE");

                    if (o != null) {
                        len = o.length;
                        p = new String[len][];

                        for (int i = 0; i < o.length; i++) {
                            p[i] = (String[]) o[i];
                        }

                        for (int i = 0; i < len; i++) {
                            q = p[i];
                            Log.d("EN_EX25iFragment", "daten: " + q[0] + " " + q[1]);
                        }

                        save_data(qr_code_daten, p);
                        qr_code_daten = p;
                    } else {
                        Log.d("EN_EX25iFragment", "daten: " + null);
                    }
                }
                break;

            case 119://EN_STANDARD2OF5
                if (resultCode == RESULT_OK) {

                    p = null;
                    q = null;

                    result = intent.getExtras();
                    o = (Object[]) result.getSerializable("EN_STANDARD2OF5");

                    if (o != null) {
                        len = o.length;
                        p = new String[len][];

                        for (int i = 0; i < o.length; i++) {
                            p[i] = (String[]) o[i];
                        }

                        for (int i = 0; i < len; i++) {
                            q = p[i];
                            Log.d("EN_EX25iFragment", "daten: " + q[0] + " " + q[1]);
                        }

                        save_data(standard2of5_daten, p);
                        // standard2of5_daten is stored, but no group is expanded afterwards,
                        // unlike the codes from 123 on.
                        standard2of5_daten = p;
                    } else {
                        Log.d("EN_EX25iFragment", "daten: " + null);
                    }
                }
                break;

            case 120://EN_SWEDENPOST
                if (resultCode == RESULT_OK) {

                    p = null;
                    q = null;

                    result = intent.getExtras();
                    o = (Object[]) result.getSerializable("EN_SWEDENPOST");

                    if (o != null) {
                        len = o.length;
                        p = new String[len][];

                        for (int i = 0; i < o.length; i++) {
                            p[i] = (String[]) o[i];
                        }

                        for (int i = 0; i < len; i++) {
                            q = p[i];
                            Log.d("EN_EX25iFragment", "daten: " + q[0] + " " + q[1]);
                        }

                        save_data(swedenpost_daten, p);
                        // swedenpost_daten now refers to the received table.
                        swedenpost_daten = p;
                    } else {
                        Log.d("EN_EX25iFragment", "daten: " + null);
                    }
                }
                break;

            case 121://EN_TELEPEN
                if (resultCode == RESULT_OK) {

                    p = null;
                    q = null;

                    result = intent.getExtras();
                    o = (Object[]) result.getSerializable("EN_TELEPEN");

                    if (o != null) {
                        len = o.length;
                        p = new String[len][];

                        for (int i = 0; i < o.length; i++) {
                            p[i] = (String[]) o[i];
                        }

                        for (int i = 0; i < len; i++) {
                            q = p[i];
                            Log.d("EN_EX25iFragment", "daten: " + q[0] + " " + q[1]);
                        }

                        save_data(telepen_daten, p);
                        // telepen_daten now refers to the received table, with whatever length it
                        // arrived with.
                        telepen_daten = p;
                    } else {
                        Log.d("EN_EX25iFragment", "daten: " + null);
                    }
                }
                break;

            case 122://EN_TLC39
                if (resultCode == RESULT_OK) {

                    p = null;
                    q = null;

                    result = intent.getExtras();
                    o = (Object[]) result.getSerializable("EN_TLC39");

                    if (o != null) {
                        len = o.length;
                        p = new String[len][];

                        for (int i = 0; i < o.length; i++) {
                            p[i] = (String[]) o[i];
                        }

                        for (int i = 0; i < len; i++) {
                            q = p[i];
                            Log.d("EN_EX25iFragment", "daten: " + q[0] + " " + q[1]);
                        }

                        save_data(tlc39_daten, p);
                        // The last symbology table. The break below ends the group of codes that
                        // store without redrawing.
                        tlc39_daten = p;
                    } else {
                        Log.d("EN_EX25iFragment", "daten: " + null);
                    }
                }
                break;

            // From this code on, each case stores the table and then rebuilds the whole list. A
            // cancelled reply also shows a toast.
            case 123://EN_DECODINGSECURITY_CONSECUTIVE_SAME_READ_DATA_VALIDATION
                if (resultCode == RESULT_OK) {

                    p = null;
                    q = null;

                    result = intent.getExtras();
                    o = (Object[]) result.getSerializable("EN_DECODINGSECURITY_CONSECUTIVE_SAME_READ_DATA_VALIDATION");

                    // Rows are not logged before storing in these cases. They are logged only
                    // after the redraw, by reading the field.
                    if (o != null) {
                        len = o.length;
                        p = new String[len][];

                        for (int i = 0; i < o.length; i++) {
                            p[i] = (String[]) o[i];
                        }

                        // Whichever of codes 123 to 127 ran before, its table is the old array
                        // passed here.
                        save_data(decoding_security_daten, p);
                        decoding_security_daten = p;
                    }

                    // Rebuilt even when the extra was null, so a RESULT_OK reply without data
                    // still redraws the list with the unchanged table.
                    ExpListItems = prepareListData();
                    // A new adapter is built around the freshly prepared groups instead of
                    // notifying the old one.
                    ExpListAdapter = new ExpandListAdapter(getActivity(), ExpListItems);
                    expListView.setAdapter(ExpListAdapter);
                    // Setting a new adapter shows every group collapsed, so group 2 is expanded
                    // again to keep the decoding security section open.
                    expListView.expandGroup(2);

                    // Loops over the field rather than p, so after a null extra it logs the table
                    // left in place. The untouched default rows print as null null.
                    for (int i = 0; i < decoding_security_daten.length; i++ ) {
                        q = decoding_security_daten[i];
                        Log.d("EN_EX25iFragment", "decoding_security daten: " + q[0] + " " + q[1]);
                    }
                } else if (resultCode == RESULT_CANCELED) {
                    // Only codes 123 to 139 report a cancellation. Any result code other than
                    // RESULT_OK or RESULT_CANCELED does nothing beyond the first log line.
                    Toast.makeText(getActivity(), "Settings not saved", Toast.LENGTH_SHORT).show();
                }

                break;

            // Replaces the same decoding_security_daten table as code 123. Whichever of codes 123
            // to 127 returns last decides the whole table.
            case 124://EN_DECODINGSECURITY_TIMEOUT_BETWEEN_IDENTICAL_CONSECUTIVE_READS
                if (resultCode == RESULT_OK) {

                    p = null;
                    q = null;

                    result = intent.getExtras();
                    o = (Object[]) result.getSerializable("EN_DECODINGSECURITY_TIMEOUT_BETWEEN_IDENTICAL_CONSECUTIVE_READS");

                    if (o != null) {
                        len = o.length;
                        p = new String[len][];

                        for (int i = 0; i < o.length; i++) {
                            p[i] = (String[]) o[i];
                        }

                        // save_data sees the table left by whichever decoding security screen
                        // returned most recently, as well as the new array.
                        save_data(decoding_security_daten, p);
                        decoding_security_daten = p;
                    }

                    ExpListItems = prepareListData();
                    ExpListAdapter = new ExpandListAdapter(getActivity(), ExpListItems);
                    expListView.setAdapter(ExpListAdapter);
                    // The same group 2 is reopened for all five decoding security codes.
                    expListView.expandGroup(2);

                    // Each logged row must hold two entries. Otherwise this loop throws after the
                    // list has already been redrawn.
                    for (int i = 0; i < decoding_security_daten.length; i++ ) {
                        q = decoding_security_daten[i];
                        Log.d("EN_EX25iFragment", "decoding_security daten: " + q[0] + " " + q[1]);
                    }
                } else if (resultCode == RESULT_CANCELED) {
                    Toast.makeText(getActivity(), "Settings not saved", Toast.LENGTH_SHORT).show();
                }

                break;

            case 125://EN_DECODINGSECURITY_TIMEOUT_BETWEEN_DIFFERENT_CONSECUTIVE_READS
                if (resultCode == RESULT_OK) {

                    p = null;
                    q = null;

                    result = intent.getExtras();
                    o = (Object[]) result.getSerializable("EN_DECODINGSECURITY_TIMEOUT_BETWEEN_DIFFERENT_CONSECUTIVE_READS");

                    if (o != null) {
                        len = o.length;
                        p = new String[len][];

                        for (int i = 0; i < o.length; i++) {
                            p[i] = (String[]) o[i];
                        }

                        // The third decoding security code. Its reply overwrites rows that codes
                        // 123 and 124 may have stored before.
                        save_data(decoding_security_daten, p);
                        decoding_security_daten = p;
                    }

                    ExpListItems = prepareListData();
                    ExpListAdapter = new ExpandListAdapter(getActivity(), ExpListItems);
                    expListView.setAdapter(ExpListAdapter);
                    // Expanding must come after setAdapter. Expanding on the old adapter would be
                    // lost when the new one is set.
                    expListView.expandGroup(2);

                    for (int i = 0; i < decoding_security_daten.length; i++ ) {
                        q = decoding_security_daten[i];
                        Log.d("EN_EX25iFragment", "decoding_security daten: " + q[0] + " " + q[1]);
                    }
                } else if (resultCode == RESULT_CANCELED) {
                    Toast.makeText(getActivity(), "Settings not saved", Toast.LENGTH_SHORT).show();
                }

                break;

            case 126://EN_DECODINGSECURITY_CENTER_DECODING
                if (resultCode == RESULT_OK) {

                    p = null;
                    q = null;

                    result = intent.getExtras();
                    o = (Object[]) result.getSerializable("EN_DECODINGSECURITY_CENTER_DECODING");

                    if (o != null) {
                        len = o.length;
                        p = new String[len][];

                        for (int i = 0; i < o.length; i++) {
                            p[i] = (String[]) o[i];
                        }

                        // Storing happens before prepareListData runs, so the rebuilt groups are
                        // prepared after the new table is in place.
                        save_data(decoding_security_daten, p);
                        decoding_security_daten = p;
                    }

                    ExpListItems = prepareListData();
                    ExpListAdapter = new ExpandListAdapter(getActivity(), ExpListItems);
                    expListView.setAdapter(ExpListAdapter);
                    // Group 2 again, the index shared by codes 123 to 127.
                    expListView.expandGroup(2);

                    for (int i = 0; i < decoding_security_daten.length; i++ ) {
                        q = decoding_security_daten[i];
                        Log.d("EN_EX25iFragment", "decoding_security daten: " + q[0] + " " + q[1]);
                    }
                } else if (resultCode == RESULT_CANCELED) {
                    Toast.makeText(getActivity(), "Settings not saved", Toast.LENGTH_SHORT).show();
                }

                break;

            case 127://EN_DECODINGSECURITY_CENTER_DECODING_TOLERANCE
                if (resultCode == RESULT_OK) {

                    p = null;
                    q = null;

                    result = intent.getExtras();
                    o = (Object[]) result.getSerializable("EN_DECODINGSECURITY_CENTER_DECODING_TOLERANCE");

                    if (o != null) {
                        len = o.length;
                        p = new String[len][];

                        for (int i = 0; i < o.length; i++) {
                            p[i] = (String[]) o[i];
                        }

                        // The last of the five codes that write decoding_security_daten.
                        save_data(decoding_security_daten, p);
                        decoding_security_daten = p;
                    }

                    ExpListItems = prepareListData();
                    ExpListAdapter = new ExpandListAdapter(getActivity(), ExpListItems);
                    expListView.setAdapter(ExpListAdapter);
                    expListView.expandGroup(2);

                    for (int i = 0; i < decoding_security_daten.length; i++ ) {
                        q = decoding_security_daten[i];
                        Log.d("EN_EX25iFragment", "decoding_security daten: " + q[0] + " " + q[1]);
                    }
                } else if (resultCode == RESULT_CANCELED) {
                    // The toast text is the same for every settings code, so it does not say which
                    // screen was cancelled.
                    Toast.makeText(getActivity(), "Settings not saved", Toast.LENGTH_SHORT).show();
                }

                break;

            // Writes trigger_settings_daten, which codes 132 and 133 also replace in full.
            case 128://EN_TRIGGERSETTINGS_SOFTWARE_TIMEOUT
                if (resultCode == RESULT_OK) {

                    p = null;
                    q = null;

                    result = intent.getExtras();
                    o = (Object[]) result.getSerializable("EN_TRIGGERSETTINGS_SOFTWARE_TIMEOUT");

                    if (o != null) {
                        len = o.length;
                        p = new String[len][];

                        for (int i = 0; i < o.length; i++) {
                            p[i] = (String[]) o[i];
                        }

                        save_data(trigger_settings_daten, p);
                        // trigger_settings_daten now holds the reply. Its 3-row default is gone
                        // after the first reply that carries data.
                        trigger_settings_daten = p;
                    }

                    ExpListItems = prepareListData();
                    ExpListAdapter = new ExpandListAdapter(getActivity(), ExpListItems);
                    expListView.setAdapter(ExpListAdapter);
                    // Group 3 is reopened for all three trigger setting codes: 128, 132 and 133.
                    expListView.expandGroup(3);

                    // Logs the stored trigger table after the redraw, one line per row.
                    for (int i = 0; i < trigger_settings_daten.length; i++ ) {
                        q = trigger_settings_daten[i];
                        Log.d("EN_EX25iFragment", "decoding_security daten: " + q[0] + " " + q[1]);
                    }
                } else if (resultCode == RESULT_CANCELED) {
                    Toast.makeText(getActivity(), "Settings not saved", Toast.LENGTH_SHORT).show();
                }

                break;

            // First of the three codes, 129 to 131, that replace message_format_daten.
            case 129://EN_MESSAGEFORMAT_PREAMBLE
                if (resultCode == RESULT_OK) {

                    p = null;
                    q = null;

                    result = intent.getExtras();
                    o = (Object[]) result.getSerializable("EN_MESSAGEFORMAT_PREAMBLE");

                    if (o != null) {
                        len = o.length;
                        p = new String[len][];

                        for (int i = 0; i < o.length; i++) {
                            p[i] = (String[]) o[i];
                        }

                        // The previous message format table, default or earlier reply, is passed
                        // first.
                        save_data(message_format_daten, p);
                        message_format_daten = p;
                    }

                    ExpListItems = prepareListData();
                    ExpListAdapter = new ExpandListAdapter(getActivity(), ExpListItems);
                    expListView.setAdapter(ExpListAdapter);
                    // Group 1 is reopened for codes 129, 130 and 131.
                    expListView.expandGroup(1);

                    for (int i = 0; i < message_format_daten.length; i++ ) {
                        q = message_format_daten[i];
                        Log.d("EN_EX25iFragment", "message_format daten: " + q[0] + " " + q[1]);
                    }
                } else if (resultCode == RESULT_CANCELED) {
                    Toast.makeText(getActivity(), "Settings not saved", Toast.LENGTH_SHORT).show();
                }

                break;

            case 130://EN_MESSAGEFORMAT_POSTAMBLE
                if (resultCode == RESULT_OK) {

                    p = null;
                    q = null;

                    result = intent.getExtras();
                    o = (Object[]) result.getSerializable("EN_MESSAGEFORMAT_POSTAMBLE");

                    if (o != null) {
                        len = o.length;
                        p = new String[len][];

                        for (int i = 0; i < o.length; i++) {
                            p[i] = (String[]) o[i];
                        }

                        // A postamble reply replaces the same table a preamble reply wrote, so
                        // both must send the complete table.
                        save_data(message_format_daten, p);
                        message_format_daten = p;
                    }

                    ExpListItems = prepareListData();
                    ExpListAdapter = new ExpandListAdapter(getActivity(), ExpListItems);
                    expListView.setAdapter(ExpListAdapter);
                    expListView.expandGroup(1);

                    for (int i = 0; i < message_format_daten.length; i++ ) {
                        q = message_format_daten[i];
                        Log.d("EN_EX25iFragment", "message_format daten: " + q[0] + " " + q[1]);
                    }
                } else if (resultCode == RESULT_CANCELED) {
                    Toast.makeText(getActivity(), "Settings not saved", Toast.LENGTH_SHORT).show();
                }

                break;

            case 131://EN_MESSAGEFORMAT_SYMBOLOGY_IDENTIFIER
                if (resultCode == RESULT_OK) {

                    p = null;
                    q = null;

                    result = intent.getExtras();
                    // Third writer of message_format_daten. The row count after this case follows
                    // this reply alone.
                    o = (Object[]) result.getSerializable("EN_MESSAGEFORMAT_SYMBOLOGY_IDENTIFIER");

                    if (o != null) {
                        len = o.length;
                        p = new String[len][];

                        for (int i = 0; i < o.length; i++) {
                            p[i] = (String[]) o[i];
                        }

                        save_data(message_format_daten, p);
                        message_format_daten = p;
                    }

                    ExpListItems = prepareListData();
                    ExpListAdapter = new ExpandListAdapter(getActivity(), ExpListItems);
                    expListView.setAdapter(ExpListAdapter);
                    // Reopens group 1, as codes 129 and 130 do.
                    expListView.expandGroup(1);

                    for (int i = 0; i < message_format_daten.length; i++ ) {
                        q = message_format_daten[i];
                        Log.d("EN_EX25iFragment", "message_format daten: " + q[0] + " " + q[1]);
                    }
                } else if (resultCode == RESULT_CANCELED) {
                    Toast.makeText(getActivity(), "Settings not saved", Toast.LENGTH_SHORT).show();
                }

                break;

            case 132://EN_TRIGGERSETTINGS_AIMER_MODE
                if (resultCode == RESULT_OK) {

                    p = null;
                    q = null;

                    result = intent.getExtras();
                    o = (Object[]) result.getSerializable("EN_TRIGGERSETTINGS_AIMER_MODE");

                    if (o != null) {
                        len = o.length;
                        p = new String[len][];

                        for (int i = 0; i < o.length; i++) {
                            p[i] = (String[]) o[i];
                        }

                        // Second writer of trigger_settings_daten, replacing any table that code
                        // 128 stored.
                        save_data(trigger_settings_daten, p);
                        trigger_settings_daten = p;
                    }

                    ExpListItems = prepareListData();
                    ExpListAdapter = new ExpandListAdapter(getActivity(), ExpListItems);
                    expListView.setAdapter(ExpListAdapter);
                    expListView.expandGroup(3);

                    for (int i = 0; i < trigger_settings_daten.length; i++ ) {
                        q = trigger_settings_daten[i];
                        Log.d("EN_EX25iFragment", "decoding_security daten: " + q[0] + " " + q[1]);
                    }
                } else if (resultCode == RESULT_CANCELED) {
                    Toast.makeText(getActivity(), "Settings not saved", Toast.LENGTH_SHORT).show();
                }

                break;

            case 133://EN_TRIGGERSETTINGS_AIMER_MODE_DURATION
                if (resultCode == RESULT_OK) {

                    p = null;
                    q = null;

                    result = intent.getExtras();
                    o = (Object[]) result.getSerializable("EN_TRIGGERSETTINGS_AIMER_MODE_DURATION");

                    if (o != null) {
                        len = o.length;
                        p = new String[len][];

                        for (int i = 0; i < o.length; i++) {
                            p[i] = (String[]) o[i];
                        }

                        // Third writer of trigger_settings_daten, replacing whatever codes 128 or
                        // 132 stored.
                        save_data(trigger_settings_daten, p);
                        trigger_settings_daten = p;
                    }

                    ExpListItems = prepareListData();
                    ExpListAdapter = new ExpandListAdapter(getActivity(), ExpListItems);
                    expListView.setAdapter(ExpListAdapter);
                    // Group 3, matching codes 128 and 132.
                    expListView.expandGroup(3);

                    for (int i = 0; i < trigger_settings_daten.length; i++ ) {
                        q = trigger_settings_daten[i];
                        Log.d("EN_EX25iFragment", "decoding_security daten: " + q[0] + " " + q[1]);
                    }
                } else if (resultCode == RESULT_CANCELED) {
                    Toast.makeText(getActivity(), "Settings not saved", Toast.LENGTH_SHORT).show();
                }

                break;

            // First of five codes, 134 to 138, that replace imager_settings_daten and reopen group
            // 4.
            case 134://EN_IMAGERSETTINGS_DECODE_MODE
                if (resultCode == RESULT_OK) {

                    p = null;
                    q = null;

                    result = intent.getExtras();
                    o = (Object[]) result.getSerializable("EN_IMAGERSETTINGS_DECODE_MODE");

                    if (o != null) {
                        len = o.length;
                        p = new String[len][];

                        for (int i = 0; i < o.length; i++) {
                            p[i] = (String[]) o[i];
                        }

                        save_data(imager_settings_daten, p);
                        // With a 5-row default, a reply of 5 rows keeps the size and a reply of 3
                        // rows shrinks it to 3.
                        imager_settings_daten = p;
                    }

                    ExpListItems = prepareListData();
                    ExpListAdapter = new ExpandListAdapter(getActivity(), ExpListItems);
                    expListView.setAdapter(ExpListAdapter);
                    // Group 4 is the index reopened for every imager settings code.
                    expListView.expandGroup(4);

                    for (int i = 0; i < imager_settings_daten.length; i++ ) {
                        q = imager_settings_daten[i];
                        Log.d("EN_EX25iFragment", "imager_settings daten: " + q[0] + " " + q[1]);
                    }
                } else if (resultCode == RESULT_CANCELED) {
                    Toast.makeText(getActivity(), "Settings not saved", Toast.LENGTH_SHORT).show();
                }

                break;

            case 135://EN_IMAGERSETTINGS_LIGHTING_GOAL
                if (resultCode == RESULT_OK) {

                    p = null;
                    q = null;

                    result = intent.getExtras();
                    o = (Object[]) result.getSerializable("EN_IMAGERSETTINGS_LIGHTING_GOAL");

                    if (o != null) {
                        len = o.length;
                        p = new String[len][];

                        for (int i = 0; i < o.length; i++) {
                            p[i] = (String[]) o[i];
                        }

                        // The lighting goal reply replaces the entire imager settings table, not
                        // just the lighting goal row.
                        save_data(imager_settings_daten, p);
                        imager_settings_daten = p;
                    }

                    ExpListItems = prepareListData();
                    ExpListAdapter = new ExpandListAdapter(getActivity(), ExpListItems);
                    expListView.setAdapter(ExpListAdapter);
                    expListView.expandGroup(4);

                    for (int i = 0; i < imager_settings_daten.length; i++ ) {
                        q = imager_settings_daten[i];
                        Log.d("EN_EX25iFragment", "imager_settings daten: " + q[0] + " " + q[1]);
                    }
                } else if (resultCode == RESULT_CANCELED) {
                    Toast.makeText(getActivity(), "Settings not saved", Toast.LENGTH_SHORT).show();
                }

                break;

            case 136://EN_IMAGERSETTINGS_ILLUMINATION_LEVEL
                if (resultCode == RESULT_OK) {

                    p = null;
                    q = null;

                    result = intent.getExtras();
                    o = (Object[]) result.getSerializable("EN_IMAGERSETTINGS_ILLUMINATION_LEVEL");

                    if (o != null) {
                        len = o.length;
                        p = new String[len][];

                        for (int i = 0; i < o.length; i++) {
                            p[i] = (String[]) o[i];
                        }

                        save_data(imager_settings_daten, p);
                        // After this line, imager_settings_daten is the array this reply carried.
                        imager_settings_daten = p;
                    }

                    ExpListItems = prepareListData();
                    ExpListAdapter = new ExpandListAdapter(getActivity(), ExpListItems);
                    expListView.setAdapter(ExpListAdapter);
                    expListView.expandGroup(4);

                    for (int i = 0; i < imager_settings_daten.length; i++ ) {
                        q = imager_settings_daten[i];
                        Log.d("EN_EX25iFragment", "imager_settings daten: " + q[0] + " " + q[1]);
                    }
                } else if (resultCode == RESULT_CANCELED) {
                    Toast.makeText(getActivity(), "Settings not saved", Toast.LENGTH_SHORT).show();
                }

                break;

            case 137://EN_IMAGERSETTINGS_INITIAL_1D_SEARCH_AREA
                if (resultCode == RESULT_OK) {

                    p = null;
                    q = null;

                    result = intent.getExtras();
                    o = (Object[]) result.getSerializable("EN_IMAGERSETTINGS_INITIAL_1D_SEARCH_AREA");

                    if (o != null) {
                        len = o.length;
                        p = new String[len][];

                        for (int i = 0; i < o.length; i++) {
                            p[i] = (String[]) o[i];
                        }

                        save_data(imager_settings_daten, p);
                        // The search area reply likewise replaces the whole imager settings table.
                        imager_settings_daten = p;
                    }

                    ExpListItems = prepareListData();
                    ExpListAdapter = new ExpandListAdapter(getActivity(), ExpListItems);
                    expListView.setAdapter(ExpListAdapter);
                    expListView.expandGroup(4);

                    for (int i = 0; i < imager_settings_daten.length; i++ ) {
                        q = imager_settings_daten[i];
                        Log.d("EN_EX25iFragment", "imager_settings daten: " + q[0] + " " + q[1]);
                    }
                } else if (resultCode == RESULT_CANCELED) {
                    Toast.makeText(getActivity(), "Settings not saved", Toast.LENGTH_SHORT).show();
                }

                break;

            case 138://EN_IMAGERSETTINGS_DAMAGED_1D_CODES
                if (resultCode == RESULT_OK) {

                    p = null;
                    q = null;

                    result = intent.getExtras();
                    o = (Object[]) result.getSerializable("EN_IMAGERSETTINGS_DAMAGED_1D_CODES");

                    if (o != null) {
                        len = o.length;
                        p = new String[len][];

                        for (int i = 0; i < o.length; i++) {
                            p[i] = (String[]) o[i];
                        }

                        // The last imager settings writer. Its reply fully replaces the table
                        // stored by codes 134 to 137.
                        save_data(imager_settings_daten, p);
                        imager_settings_daten = p;
                    }

                    ExpListItems = prepareListData();
                    ExpListAdapter = new ExpandListAdapter(getActivity(), ExpListItems);
                    expListView.setAdapter(ExpListAdapter);
                    expListView.expandGroup(4);

                    for (int i = 0; i < imager_settings_daten.length; i++ ) {
                        q = imager_settings_daten[i];
                        Log.d("EN_EX25iFragment", "imager_settings daten: " + q[0] + " " + q[1]);
                    }
                } else if (resultCode == RESULT_CANCELED) {
                    Toast.makeText(getActivity(), "Settings not saved", Toast.LENGTH_SHORT).show();
                }

                break;

            // Writes optical_setup_daten, the only table tied to group 5.
            case 139://EN_OPTICAL_SETUP
                if (resultCode == RESULT_OK) {

                    p = null;
                    q = null;

                    result = intent.getExtras();
                    o = (Object[]) result.getSerializable("EN_OPTICAL_SETUP");

                    if (o != null) {
                        // optical_setup_daten defaults to one row, but len follows the reply. A
                        // reply with 2 rows leaves a 2-row table.
                        len = o.length;
                        p = new String[len][];

                        for (int i = 0; i < o.length; i++) {
                            p[i] = (String[]) o[i];
                        }

                        save_data(optical_setup_daten, p);
                        optical_setup_daten = p;
                    }

                    ExpListItems = prepareListData();
                    ExpListAdapter = new ExpandListAdapter(getActivity(), ExpListItems);
                    expListView.setAdapter(ExpListAdapter);
                    // Group 5 is reopened for this code only.
                    expListView.expandGroup(5);

                    // With the one-row default and no reply data, this logs a single line:
                    // optical_setup_daten: null null.
                    for (int i = 0; i < optical_setup_daten.length; i++ ) {
                        q = optical_setup_daten[i];
                        Log.d("EN_EX25iFragment", "optical_setup_daten: " + q[0] + " " + q[1]);
                    }
                } else if (resultCode == RESULT_CANCELED) {
                    Toast.makeText(getActivity(), "Settings not saved", Toast.LENGTH_SHORT).show();
                }

                // The last case. Its break ends the switch, and the method returns without
                // touching any other table.
                break;


        }


    }
}
