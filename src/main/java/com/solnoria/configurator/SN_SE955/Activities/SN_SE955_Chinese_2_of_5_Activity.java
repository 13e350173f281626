/*
 * Shows one checkbox for the Chinese 2 of 5 enable setting and hands the edited name/value table
 * back to the screen that started it. onCreate reads the String[][] rows from the SN_CHINESE2OF5
 * extra, and showChecked sets the box from the matching row. When the top-left up button is
 * pressed, storeChecked writes the box back into that row and the whole table is returned as the
 * result under the same key. The hardware back key does not leave the screen.
 */
package com.solnoria.configurator.SN_SE955.Activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.widget.CheckBox;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.solnoria.configurator.R;

/**
 * Activity, um Chinese-2-of-5-Werte zu setzen / auszulesen
 *
 */
public class SN_SE955_Chinese_2_of_5_Activity extends AppCompatActivity {

    /**
     * Rows of {name, value}; only the SN_CHINESE2OF5_ENABLE row is read or changed here, and every
     * other row is returned as received.
     */
    private String[][] entries;
    CheckBox enableBox = null;

    /**
     * Writes "1" or "0" into the enable row; rows whose value is null or "end" are skipped, so a
     * closing "end" row keeps its value.
     */
    private void storeChecked() {
        Log.d("SN_SE955_Chinese2of5_Ac", "getData()");

        for (int i = 0; i < entries.length; i++) {
            if ((entries[i][1] != null) && !(entries[i][1].equals("end"))) {
                if ((entries[i][0].equals("SN_CHINESE2OF5_ENABLE"))) {
                    if (enableBox.isChecked()) entries[i][1] = "1";
                    else entries[i][1] = "0";
                }
            }
        }
    }

    /**
     * Any stored value other than "1" leaves the box unchecked, so "0", "" or "2" all show as
     * disabled.
     */
    private void showChecked() {
        Log.d("SN_SE955_Chinese2of5_Ac", "setAnzeige()");

        for (int i = 0; i < entries.length; i++) {
            if ((entries[i][1] != null) && !(entries[i][1].equals("end"))) {
                if ((entries[i][0].equals("SN_CHINESE2OF5_ENABLE"))) {
                    if (entries[i][1].equals("1")) enableBox.setChecked(true);
                    else enableBox.setChecked(false);
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        Log.d("SN_SE955_Chinese2of5_Ac", "onBackPressed()");
        Toast.makeText(getApplicationContext(), "Use back-button on top left", Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_sn_se955_chinese_2_of_5);

        Log.d("SN_SE955_Chinese2of5_Ac", "onCreate()");

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        enableBox = findViewById(R.id.SN_CHINESE_2OF5_ENABLE);

        Bundle gotBundle = getIntent().getExtras();
        // The extra is read as Object[] and each element is cast to String[] to rebuild the
        // two-level table.
        Object[] objectArray = (Object[]) gotBundle.getSerializable("SN_CHINESE2OF5");
        if (objectArray != null) {
            entries = new String[objectArray.length][];
            for(int i=0; i<objectArray.length; i++) {
                entries[i] = (String[]) objectArray[i];
            }
        }

        for (int i = 0; i < entries.length; i++) {
            Log.d("SN_SE955_Chinese2of5_Ac", "Daten: " + entries[i][0] + " " + entries[i][1]);
        }

        showChecked();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            storeChecked();

            // The table goes back under the same key it came in with; setResult goes to the parent
            // when this activity is embedded in one.
            Intent i = new Intent();
            Bundle extras = new Bundle();
            extras.putSerializable("SN_CHINESE2OF5", entries);
            i.putExtras(extras);
            if (getParent() == null) {
                setResult(Activity.RESULT_OK, i);
            } else {
                getParent().setResult(Activity.RESULT_OK, i);
            }
            finish();

            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
