// Stand-in for the HMS game SDK, not the real SDK: see the README.
package com.huawei.hms.jos.games;

import com.huawei.hms.support.api.entity.auth.Scope;

public final class GameScopes {
    /**
     * The Drive app-data scope that saved games need.
     */
    public static final Scope DRIVE_APP_DATA = new Scope("https://www.huawei.com/auth/drive.appdata");

    private GameScopes() {
    }
}
