/*
 * Full-screen, title-less activity that only shows the thank-you layout, reading nothing from its
 * intent and holding no state. The title feature is requested before setContentView because
 * Android rejects that request once content has been added.
 */
package com.fenvemex.mobile.tracker.number.location.truecall.numbertracker.SplashExit.activities;

import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager.LayoutParams;

import androidx.appcompat.app.AppCompatActivity;

import com.fenvemex.mobile.tracker.number.location.truecall.numbertracker.R;

/**
 * Shown after the user confirms leaving on the exit screen.
 */
public class S_ThankyouActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(LayoutParams.FLAG_FULLSCREEN, LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.s_activity_thankyou);
    }
}
