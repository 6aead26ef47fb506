/*
 * The link is kept as given and parsed only on click, and the view intent goes through
 * AppConfig.startActivitySafely. RegistrationTest fills it from the server's new app link.
 */
package viewhelper;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * The upgrade button of the promo dialog: opens the link of the new app.
 */
class UpgradeClickListener implements View.OnClickListener {
    final String link;
    final Context context;

    UpgradeClickListener(String link, Context context) {
        this.link = link;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        AppConfig.startActivitySafely(this.context, new Intent(Intent.ACTION_VIEW, Uri.parse(this.link)));
    }
}
