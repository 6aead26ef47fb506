package viewhelper;

import android.content.Context;

import b.a.a.r;
import b.a.a.w;

final class RegisterErrorListener implements r.a_2 {
    final Context context;

    RegisterErrorListener(Context context) {
        this.context = context;
    }

    /**
     * A network failure still continues to the main screen using the cached settings.
     */
    @Override
    public void a(w error) {
        AppConfig.proceedToMain(this.context);
    }
}
