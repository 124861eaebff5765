package com.zenbevio.udp.huawei.extension.games;

import android.app.Activity;

import com.huawei.hms.jos.games.GameScopes;
import com.huawei.hms.support.hwid.HuaweiIdAuthManager;
import com.zenbevio.udp.extension.sdk.utils.Logger;

import java.util.Collections;

/**
 * The shared HUAWEI ID sign-in state. The host hands it the activity that the player signed in
 * from at start.
 */
public class HuaweiSignInAccount {
    private static final int REQUEST_CODE_DRIVE_SCOPE = 9001;
    private static HuaweiSignInAccount instance;

    private Activity activity;

    private HuaweiSignInAccount() {
    }

    public static synchronized HuaweiSignInAccount getInstance() {
        if (instance == null) {
            instance = new HuaweiSignInAccount();
        }
        return instance;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    /**
     * Asks HMS for the Drive app-data scope that saved games need.
     */
    public void openSnapshots() {
        if (activity == null) {
            Logger.logError("openSnapshots: no sign-in activity was set");
            return;
        }
        HuaweiIdAuthManager.addAuthScopes(activity, REQUEST_CODE_DRIVE_SCOPE,
                Collections.singletonList(GameScopes.DRIVE_APP_DATA));
    }
}
