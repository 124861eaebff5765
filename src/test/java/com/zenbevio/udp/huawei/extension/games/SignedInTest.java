package com.zenbevio.udp.huawei.extension.games;

import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.UUID;

/**
 * A game's activity with a HUAWEI ID on the device, handed to HuaweiSignInAccount as a host does
 * at start. Each test signs in as a new HUAWEI ID, since the stand-in keeps its state per process.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class SignedInTest {
    protected Activity activity;

    @Before
    public void startGame() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        HuaweiSignInAccount.getInstance().setActivity(activity);
        signInAs(UUID.randomUUID().toString());
    }

    /**
     * Makes name the device's only HUAWEI ID; null leaves none.
     */
    protected void signInAs(String name) {
        AccountManager accountManager = AccountManager.get(activity);
        for (Account account : accountManager.getAccountsByType("com.huawei.hwid")) {
            accountManager.removeAccountExplicitly(account);
        }
        if (name != null) {
            shadowOf(accountManager).addAccount(new Account(name, "com.huawei.hwid"));
        }
    }
}
