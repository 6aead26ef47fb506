package viewhelper;

import b.a.a.r;

import java.util.HashMap;
import java.util.Map;

final class RegisterUserRequest extends b.a.a.a.m {
    RegisterUserRequest(int method, String url, r.b_2 listener, r.a_2 errorListener) {
        super(method, url, listener, errorListener);
    }

    /**
     * Form fields for registration. fcmRegId is always sent empty. deviceId is read when this
     * runs, so it must be set before the request goes out.
     */
    @Override
    protected Map<String, String> l() {
        Map<String, String> params = new HashMap<>();
        params.put("fcmRegId", "");
        params.put("accountCode", AppConfig.ACCOUNT_CODE);
        params.put("applicationCode", AppConfig.APP_CODE);
        params.put("deviceId", AppConfig.deviceId);
        return params;
    }
}
