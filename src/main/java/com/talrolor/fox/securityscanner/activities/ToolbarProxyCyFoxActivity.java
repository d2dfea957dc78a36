/*
 * The activity reads the "feature" and "next_screen" extras and never sets a content view.
 */
package com.talrolor.fox.securityscanner.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import app.util.EventLogger;
import config.AppConfig;

/**
 * Opened by a row of the notification toolbar (NotificationWidgetCyFoxService): logs which
 * feature was tapped, records "Toolbar" as the source of the screen, opens the screen named by
 * the extra "next_screen" and closes itself without showing anything.
 */
public class ToolbarProxyCyFoxActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String feature = getIntent().getStringExtra("feature");
        String nextScreen = getIntent().getStringExtra("next_screen");
        EventLogger.logUserEventWithParams(this, "FeatureOpen", "name", feature, "trigger", "Toolbar");
        // The source is recorded before the screen is started, so it is already in place when that
        // screen reads it.
        AppConfig.recordSource("Toolbar");
        if (nextScreen != null) {
            // setClassName uses this app's package, so next_screen must name a class in this app.
            // Without the extra nothing opens, but the event is still logged.
            startActivity(new Intent().setClassName(this, nextScreen));
        }
        // The activity always finishes, even when nothing was started.
        finish();
    }
}
