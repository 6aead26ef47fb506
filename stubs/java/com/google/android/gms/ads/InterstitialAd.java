// Stand-in for the AdMob interstitial type, which no registry serves. The app only names the type
// for a field that stays null, so it has no members.
package com.google.android.gms.ads;

public class InterstitialAd {
}
