package viewhelper;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

final class RegisterUserRequest extends StringRequest {
    RegisterUserRequest(int method, String url, Response.Listener listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
    }

    /**
     * Form fields for registration. fcmRegId is always sent empty. deviceId is read when this
     * runs, so it must be set before the request goes out.
     */
    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("fcmRegId", "");
        params.put("accountCode", AppConfig.ACCOUNT_CODE);
        params.put("applicationCode", AppConfig.APP_CODE);
        params.put("deviceId", AppConfig.deviceId);
        return params;
    }
}
