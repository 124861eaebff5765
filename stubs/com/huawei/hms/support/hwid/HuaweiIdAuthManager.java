// Stand-in for HMS Account Kit, not the real SDK: see the README.
package com.huawei.hms.support.hwid;

import android.app.Activity;

import com.huawei.hms.jos.games.GameServer;
import com.huawei.hms.support.api.entity.auth.Scope;

import java.util.List;

public class HuaweiIdAuthManager {

    private HuaweiIdAuthManager() {
    }

    /**
     * Grants the scopes to the signed-in HUAWEI ID at once (requestCode is not used); with none
     * signed in, nothing is granted.
     */
    public static void addAuthScopes(Activity activity, int requestCode, List<Scope> scopes) {
        GameServer.grantScopes(activity, scopes);
    }
}
