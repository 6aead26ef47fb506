/*
 * The answer is just the current network state. Nothing here remembers an earlier registration, so
 * a device that is offline at start skips it.
 */
package viewhelper;

import android.content.Context;

/**
 * Decides at start whether the device registers with the configuration server. Registration runs
 * at every start while a network is available, because only its answer fills the promo lists.
 */
class StartupChecker {
    final Context context;

    StartupChecker(Context context) {
        this.context = context;
    }

    boolean needsRegistration() {
        return AppConfig.isNetworkAvailable(this.context);
    }
}
