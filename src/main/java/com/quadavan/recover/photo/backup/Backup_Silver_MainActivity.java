/*
 * Sets up the start screen in onCreate: a ViewPager fed by a SliderAdapter over the three
 * drawables, one OpenScreenClickListener per button so each opens its own screen, and the banner
 * ad. Back is taken over, so it starts the exit screen while this screen stays open.
 */
package com.quadavan.recover.photo.backup;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.quadavan.recover.photo.backup.adapter.SliderAdapter;

import viewhelper.AppConfig;
import viewhelper.Backup_Silvermedia_ExitActivity;

/**
 * The main screen: a picture slider, the way to the Recoverable and Recovered screens and the
 * banner ad. Back opens the exit screen.
 */
public class Backup_Silver_MainActivity extends Activity {
    /**
     * Slide order follows this array; MainScreenTest expects exactly three pages.
     */
    int[] images = {R.drawable.slide_one, R.drawable.slide_two, R.drawable.slide_three};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.backup_silver_activity_main);
        ((ViewPager) findViewById(R.id.slider)).setAdapter(new SliderAdapter(this, images));
        findViewById(R.id.open_recoverable).setOnClickListener(new OpenScreenClickListener(this, Recoverable.class));
        findViewById(R.id.open_recovered).setOnClickListener(new OpenScreenClickListener(this, Recovered.class));
        AppConfig.loadBannerAd(this);
    }

    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, Backup_Silvermedia_ExitActivity.class));
    }
}
