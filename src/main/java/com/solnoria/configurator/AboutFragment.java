/*
 * Shows the about page with a fixed version label, a clickable EULA link, a button that opens a
 * store listing and a password field that reveals a hidden view. onAttach takes the host activity
 * as the AboutListener. The text watcher reports unlock and relock through that listener. Typing
 * has an effect only while the visible flag, kept by setUserVisibleHint, is true.
 */
package com.solnoria.configurator;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.Objects;

public class AboutFragment extends Fragment {
    TextView versionText = null;
    TextView secretView = null;
    TextView eulaText = null;
    Button rateButton = null;
    EditText passwordField = null;
    AboutListener listener;
    /**
     * The field text must equal this string exactly for the hidden view to be shown.
     */
    String password = "YOUR_PASSWORD";
    /**
     * Mirrors the last setUserVisibleHint value, and while it is false the password check is
     * skipped entirely.
     */
    boolean visible = false;
    /**
     * Holds the current unlock state so the listener is called only when the state changes, not on
     * every keystroke.
     */
    boolean unlocked = false;

    public AboutFragment() {
        // Required empty public constructor
    }

    public static AboutFragment newInstance() {
        AboutFragment fragment = new AboutFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);
        if (visible) {
            Log.d("AboutFragment", " visible");
            this.visible = true;
        } else this.visible = false;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        versionText = view.findViewById(R.id.versionTextView);

        versionText.setText("Version 5.0.1");

        secretView = view.findViewById(R.id.api);
        eulaText = view.findViewById(R.id.eulaText);
        // The anchor becomes a link through Html.fromHtml, and it only reacts to taps because
        // LinkMovementMethod is set on the next line.
        eulaText.setText(Html.fromHtml("<a href='http://www.vendor.example/eula/'>EULA</a>"));
        eulaText.setMovementMethod(LinkMovementMethod.getInstance());
        rateButton = view.findViewById(R.id.rateButton);
        rateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.example.app"));
                // Setting the package restricts the view intent to that store app instead of
                // letting any handler of the URL open it.
                i.setPackage("com.android.vending");
                startActivity(i);
            }
        });
        passwordField = view.findViewById(R.id.passwordField);
        passwordField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (visible) {
                    // The whole field text is compared on every change. Typing one more character
                    // after a match therefore no longer matches and takes the relock branch.
                    if (Objects.equals(passwordField.getText().toString(), password)) {
                        // Without this guard, further edits that still match would repeat
                        // onUnlocked and setLocked(true).
                        if (!unlocked) {
                            unlocked = true;
                            Log.d("AboutFragment", "Password OK");
                            secretView.setVisibility(View.VISIBLE);
                            // On unlock the listener gets onUnlocked first and then
                            // setLocked(true). Relocking calls only setLocked(false).
                            listener.onUnlocked();
                            listener.setLocked(true);
                        }
                    } else {
                        // Relocking happens only after an unlock, so a wrong entry while already
                        // locked does nothing.
                        if (unlocked) {
                            unlocked = false;
                            Log.d("AboutFragment", "Password False");
                            secretView.setVisibility(View.GONE);
                            listener.setLocked(false);
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        try {
            // A host that does not implement AboutListener fails here, and the cast error is
            // rethrown with the activity's name in the message.
            listener = (AboutListener) activity;
        } catch (ClassCastException e) {
            // The hosting activity does not implement the listener interface
            throw new ClassCastException(activity.toString()
                    + " must implement Send_data");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_about, container, false);
    }

    /**
     * Callbacks the hosting activity must provide to learn when the password unlocks or relocks
     * the page.
     */
    public interface AboutListener {
        void onUnlocked();

        void setLocked(boolean b);
    }
}
