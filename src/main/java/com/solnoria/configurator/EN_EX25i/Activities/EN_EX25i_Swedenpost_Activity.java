/*
 * Lets the user edit Sweden Post symbology settings passed in as key/value string rows under the
 * intent extra "EN_SWEDENPOST". showSettings loads the enable flag, the user-defined symbology ID
 * and the code mark into the views. On the Up button, both text fields go through TextSanitizer.
 * saveToSettings then writes the views back into the same rows, and the array is returned as the
 * activity result.
 */
package com.solnoria.configurator.EN_EX25i.Activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.solnoria.configurator.R;

import app.scanner.symbology.TextSanitizer;

public class EN_EX25i_Swedenpost_Activity extends AppCompatActivity {

    /**
     * Rows of {key, value} received from the caller, edited in place and returned. Rows with a
     * null or "end" value are skipped.
     */
    private String[][] settings;
    CheckBox enableCheckBox = null;
    EditText userIdInput = null;
    EditText codeMarkInput = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.en_ex25i_swedenpest_layout);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        userIdInput = findViewById(R.id.et_SwedenPost_UserDefinedSymbologyID);
        codeMarkInput = findViewById(R.id.et_SwedenPost_CodeMark);
        enableCheckBox = findViewById(R.id.cb_SwedenPost_Enable);

        //get setting from parent
        Intent intParent = getIntent();
        Bundle b = intParent.getExtras();
        // Read as Object[] and cast element by element to rebuild the String[][].
        Object objects[] = (Object[]) b.getSerializable("EN_SWEDENPOST");
        if (objects != null) {
            settings = new String[objects.length][];
            for (int i = 0; i < objects.length; i++) {
                settings[i] = (String[])objects[i];
            }
        }
        for (int i = 0; i < settings.length; i++)
            Log.d("EN_EX25i_Swedenpost_Act", "Daten: " + settings[i][0] + " " + settings[i][1]);
        showSettings();
    }

    /**
     * Does not call super, so the system back key only shows a toast. The result is delivered only
     * through the home case.
     */
    @Override
    public void onBackPressed() {
        Log.d("EN_EX25i_Swedenpost_Act", "onBackPressed()");
        Toast.makeText(getApplicationContext(),
                "Use back-button on top left", Toast.LENGTH_SHORT).show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                // Sanitized text is written back into the fields before saveToSettings reads them.
                TextSanitizer sanitizer = new TextSanitizer();
                userIdInput.setText(sanitizer.sanitize(getBaseContext(), userIdInput.getText().toString()));
                codeMarkInput.setText(sanitizer.sanitize(getBaseContext(), codeMarkInput.getText().toString()));
                saveToSettings();
                Intent intResult = new Intent();
                Bundle b = new Bundle();
                b.putSerializable("EN_SWEDENPOST", settings);
                intResult.putExtras(b);
                // When hosted inside a parent activity, the result goes to the parent rather than
                // to this activity.
                if (getParent() == null) {
                    setResult(Activity.RESULT_OK, intResult);
                } else {
                    getParent().setResult(Activity.RESULT_OK, intResult);
                }
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Copies recognized keys into the views and ignores unknown keys. "1" checks the box and any
     * other value unchecks it.
     */
    private void showSettings() {
        for (int i = 0; i < settings.length; i++) {
            if (settings[i][1] != null) {
                if (!settings[i][1].equals("end")) {
                    if (settings[i][0].equals("EN_SWEDENPOST_ENABLE")) {
                        if (settings[i][1].equals("1"))
                            enableCheckBox.setChecked(true);
                        else
                            enableCheckBox.setChecked(false);
                    }
                    if (settings[i][0].equals("EN_SWEDENPOST_USER_DEFINED_SYMBOLOGY_ID"))
                        userIdInput.setText(settings[i][1]);
                    if (settings[i][0].equals("EN_SWEDENPOST_CODE_MARK"))
                        codeMarkInput.setText(settings[i][1]);
                }
            }
        }
    }

    /**
     * Writes the view state back only into existing rows with a non-null value other than "end".
     * The checkbox is stored as "1" or "0" and the text fields as entered.
     */
    private void saveToSettings() {
        for (int i = 0; i < settings.length; i++) {
            if (settings[i][1] != null) {
                if (!settings[i][1].equals("end")) {
                    if (settings[i][0].equals("EN_SWEDENPOST_ENABLE")) {
                        if (enableCheckBox.isChecked())
                            settings[i][1] = "1";
                        else
                            settings[i][1] = "0";
                    }
                    if (settings[i][0].equals("EN_SWEDENPOST_USER_DEFINED_SYMBOLOGY_ID"))
                        settings[i][1] = userIdInput.getText().toString();
                    if (settings[i][0].equals("EN_SWEDENPOST_CODE_MARK"))
                        settings[i][1] = codeMarkInput.getText().toString();
                }
            }
        }
    }

}
