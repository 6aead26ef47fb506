/*
 * Robolectric tests of the start screen. They build the main activity, check the slider and the
 * banner, and check which screens the two buttons and Back start. They also check that no banner
 * is added when ads are off or the device is offline. AppConfig keeps its ad state in static
 * fields, so each test first resets them to the same values.
 */
package com.quadavan.recover.photo.backup;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.facebook.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import viewhelper.AppConfig;
import viewhelper.Backup_Silvermedia_ExitActivity;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    @Before
    public void reset() {
        // Clears the banner and interstitial fields so the checks below see only what this test's
        // activity creates.
        AppConfig.adsEnabled = true;
        AppConfig.bannerAdView = null;
        AppConfig.interstitialAd = null;
    }

    private Activity main() {
        return Robolectric.buildActivity(Backup_Silver_MainActivity.class).setup().get();
    }

    @Test
    public void mainScreenShowsSliderBannerAndOpensScreens() {
        Activity a = main();
        ViewPager slider = a.findViewById(R.id.slider);
        assertEquals(3, slider.getAdapter().getCount());
        // Page 0 must be laid out with its drawable loaded, not merely counted.
        assertNotNull(((ImageView) slider.getChildAt(0).findViewById(R.id.img_slider)).getDrawable());
        ViewGroup ad = a.findViewById(R.id.adView);
        // Exactly one child: the banner AdView placed into the adView container.
        assertEquals(1, ad.getChildCount());
        assertTrue(ad.getChildAt(0) instanceof AdView);

        a.findViewById(R.id.open_recoverable).performClick();
        assertEquals(Recoverable.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // The click must have requested an interstitial before starting Recoverable.
        assertNotNull(AppConfig.interstitialAd);
        a.findViewById(R.id.open_recovered).performClick();
        assertEquals(Recovered.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        a.onBackPressed();
        assertEquals(Backup_Silvermedia_ExitActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void noBannerWhenAdsOffOrOffline() {
        AppConfig.adsEnabled = false;
        assertEquals(0, ((ViewGroup) main().findViewById(R.id.adView)).getChildCount());
        AppConfig.adsEnabled = true;
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the banner is skipped even though ads are enabled.
        shadowOf(cm).setActiveNetworkInfo(null);
        assertEquals(0, ((ViewGroup) main().findViewById(R.id.adView)).getChildCount());
    }
}
