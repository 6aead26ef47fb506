/*
 * One listener class serves both main-screen buttons, with the target screen class passed in. Each
 * click first asks AppConfig for an interstitial ad and then starts that screen.
 */
package com.quadavan.recover.photo.backup;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import viewhelper.AppConfig;

/**
 * Opens a photo screen from the main screen, with an interstitial ad on the way.
 */
class OpenScreenClickListener implements View.OnClickListener {
    final Activity activity;
    final Class<?> screen;

    OpenScreenClickListener(Activity activity, Class<?> screen) {
        this.activity = activity;
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {
        AppConfig.loadInterstitialAd(activity);
        activity.startActivity(new Intent(activity, screen));
    }
}
