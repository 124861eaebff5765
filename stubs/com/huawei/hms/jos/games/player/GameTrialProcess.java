// Stand-in for the HMS game SDK, not the real SDK: see the README.
package com.huawei.hms.jos.games.player;

public interface GameTrialProcess {
    void onTrialTimeout();

    void onCheckRealNameResult(boolean result);
}
