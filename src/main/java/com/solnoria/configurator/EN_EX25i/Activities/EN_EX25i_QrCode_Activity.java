package com.solnoria.configurator.EN_EX25i.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.solnoria.configurator.R;

import app.scanner.symbology.TextSanitizer;

/**
 * Edits QR Code reader settings. They arrive as key/value rows under the extra "EN_QR_CODE" and go
 * back, changed in place, under the same key when the user leaves through the up button.
 */
public class EN_EX25i_QrCode_Activity extends AppCompatActivity {

    EditText userSymbologyIdField = null;
    EditText codeMarkField = null;
    CheckBox enableBox = null;
    CheckBox inverseVideoBox = null;

    /**
     * {key, value} rows. Load and save never touch rows whose value is null or "end".
     */
    private String[][] settings;

    // Copies the widget state into the matching rows; check boxes are saved as "1" or "0".
    private void saveSettings() {
        for(int i = 0; i < settings.length; i++) {
            if(settings[i][1] == null || settings[i][1].equals("end")) {
                continue;
            }
            if(settings[i][0].equals("EN_QR_CODE_ENABLE")) {
                settings[i][1] = enableBox.isChecked() ? "1" : "0";
            }
            if(settings[i][0].equals("EN_QR_CODE_INVERSE_VIDEO")) {
                settings[i][1] = inverseVideoBox.isChecked() ? "1" : "0";
            }
            if(settings[i][0].equals("EN_QR_CODE_USER_DEFINED_SYMBOLOGY_ID")) {
                settings[i][1] = userSymbologyIdField.getText().toString();
            }
            if(settings[i][0].equals("EN_QR_CODE_CODE_MARK")) {
                settings[i][1] = codeMarkField.getText().toString();
            }
        }
    }

    // Fills the widgets from the rows; a check box is checked only for exactly "1".
    private void loadSettings() {
        for(int i = 0; i < settings.length; i++) {
            if(settings[i][1] == null || settings[i][1].equals("end")) {
                continue;
            }
            if(settings[i][0].equals("EN_QR_CODE_ENABLE")) {
                enableBox.setChecked(settings[i][1].equals("1"));
            }
            if(settings[i][0].equals("EN_QR_CODE_INVERSE_VIDEO")) {
                inverseVideoBox.setChecked(settings[i][1].equals("1"));
            }
            if(settings[i][0].equals("EN_QR_CODE_USER_DEFINED_SYMBOLOGY_ID")) {
                userSymbologyIdField.setText(settings[i][1]);
            }
            if(settings[i][0].equals("EN_QR_CODE_CODE_MARK")) {
                codeMarkField.setText(settings[i][1]);
            }
        }
    }

    /**
     * System back is swallowed; only the up button returns the settings.
     */
    @Override
    public void onBackPressed() {
        Log.d("EN_EX25i_QrCode_Activit", "onBackPressed()");
        Toast.makeText(getApplicationContext(), "Use back-button on top left", Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_en_ex25i_qrcode);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        userSymbologyIdField = findViewById(R.id.EN_QrCode_Symbology);
        codeMarkField = findViewById(R.id.EN_QrCode_Mark);
        enableBox = findViewById(R.id.EN_QrCode_Enable);
        inverseVideoBox = findViewById(R.id.EN_QrCode_Inverse);

        // The caller must supply this extra; rows are cast one by one.
        Object[] objectArray = (Object[]) getIntent().getExtras().getSerializable("EN_QR_CODE");
        if (objectArray != null) {
            settings = new String[objectArray.length][];
            for (int i = 0; i < objectArray.length; i++) {
                settings[i] = (String[]) objectArray[i];
            }
        }
        for(int i = 0; i < settings.length; i++) {
            Log.d("EN_EX25i_QrCode_Activit", "Daten: " + settings[i][0] + " " + settings[i][1]);
        }
        loadSettings();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch(item.getItemId()) {
            case android.R.id.home:
                // Sanitize first, because saveSettings reads the field text.
                TextSanitizer sanitizer = new TextSanitizer();
                userSymbologyIdField.setText(sanitizer.sanitize(getBaseContext(),userSymbologyIdField.getText().toString()));
                codeMarkField.setText(sanitizer.sanitize(getBaseContext(),codeMarkField.getText().toString()));
                saveSettings();
                Intent mIntent = new Intent();
                Bundle extras = new Bundle();
                extras.putSerializable("EN_QR_CODE", settings);
                mIntent.putExtras(extras);
                // When embedded in a parent, the result is set on the parent to reach the caller.
                if(getParent() == null){
                    setResult(RESULT_OK,mIntent);
                } else {
                    getParent().setResult(RESULT_OK,mIntent);
                }
                this.finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
