package com.talrolor.fox.securityscanner.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.util.EventLogger;

/**
 * Target of the toolbar notification's rows: logs the opened feature ("feature") with trigger
 * "Toolbar" and opens the screen named by "next_screen", then closes.
 */
public class ToolbarProxyCyFoxActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        EventLogger.logUserEventWithParams(this, "FeatureOpen", "name", intent.getStringExtra("feature"), "trigger", "Toolbar");
        startActivity(new Intent().setClassName(this, intent.getStringExtra("next_screen")));
        finish();
    }
}
