package viewhelper;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class RegisterErrorListener implements Response.ErrorListener {
    final Context context;

    RegisterErrorListener(Context context) {
        this.context = context;
    }

    /**
     * A network failure still continues to the main screen using the cached settings.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        AppConfig.proceedToMain(this.context);
    }
}
