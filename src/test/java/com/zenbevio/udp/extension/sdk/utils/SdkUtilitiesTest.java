/*
 * Checks the SDK utilities under Robolectric: ActivityResultUtils routing results through a
 * headless fragment, Logger's store prefix and debug switch, how Utils normalizes the store name,
 * reads the package name and metadata, encodes bitmaps and validates service interfaces,
 * ReflectUtils writing fields, and UdpScope's parcel round trip and equality. Logger and Utils
 * keep static state, which these tests set and read directly.
 */
package com.zenbevio.udp.extension.sdk.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ListActivity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Parcel;
import android.util.Base64;
import android.util.Log;

import com.zenbevio.udp.extension.sdk.games.entity.UdpScope;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class SdkUtilitiesTest {

    @Test
    public void activityResultsComeBackToTheirCallbackOnce() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityResultUtils utils = ActivityResultUtils.with(activity);
        // prepare adds the fragment under the tag that is looked up next; the assertNotNull shows
        // it can be found at once.
        utils.prepare();
        HandleActivityResultFragment fragment = (HandleActivityResultFragment) activity.getFragmentManager()
                .findFragmentByTag("UDPHandleActivityResult");
        assertNotNull(fragment);

        final List<String> results = new ArrayList<>();
        ActivityResultUtils.Callback callback = (requestCode, resultCode, data) -> results.add(requestCode + ":" + resultCode);
        // Two starts leave the request code to the utility and two pass 7 and 9, so both the
        // Intent and the Class overloads are covered with and without a code.
        utils.startActivityForResult(new Intent("pick"), callback);
        utils.startActivityForResult(new Intent("pick again"), 7, callback);
        utils.startActivityForResult(Activity.class, callback);
        utils.startActivityForResult(ListActivity.class, 9, callback);
        // Robolectric does not run the started activities, so each one is popped in start order
        // and answered with RESULT_OK, which is -1, making every entry read requestCode:-1.
        for (int start = 0; start < 4; start++) {
            ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
            shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, null);
        }
        assertEquals(4, results.size());
        // Only 7 and 9 are checked by value, because the other two request codes are chosen inside
        // ActivityResultUtils.
        assertTrue(results.containsAll(Arrays.asList("7:-1", "9:-1")));
        // Replaying a result for code 7 straight into the fragment adds nothing, which shows each
        // callback fires once and is not kept after its result.
        fragment.onActivityResult(7, Activity.RESULT_OK, null);
        assertEquals(4, results.size());

        // with rejects a null activity by throwing NullPointerException.
        assertThrows(NullPointerException.class, () -> ActivityResultUtils.with(null));
    }

    @Test
    public void loggerPrefixesTheStoreAndWritesDebugOnlyWhenEnabled() {
        Logger.setStore("Huawei");
        // The second argument sets the tag read back below; with debug off, the logDebug that
        // follows is dropped while logInfo still writes.
        Logger.enableDebugLog(false, "LoggerTest");
        Logger.logDebug("hidden");
        Logger.logInfo("info");
        // The one-argument form turns debug on and keeps the tag set above, as the expected lines
        // show.
        Logger.enableDebugLog(true);
        Logger.logDebug("debug");
        Logger.logWarn("warn");
        Logger.logError("error");
        List<String> lines = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("LoggerTest")) {
            lines.add(item.type + " " + item.msg);
        }
        // Log.INFO, DEBUG, WARN and ERROR are 4, 3, 5 and 6; every message carries the store in
        // brackets, and the hidden debug line is absent.
        assertEquals(Arrays.asList(Log.INFO + " [Huawei] info", Log.DEBUG + " [Huawei] debug",
                Log.WARN + " [Huawei] warn", Log.ERROR + " [Huawei] error"), lines);
    }

    @Test
    public void storeNameKeepsMixedCaseNamesAndCapitalisesOthers() {
        // A name like MyStore is kept as given, while MYSTORE and myStore both become Mystore; an
        // empty name stays empty, and any call, even an empty one, sets hasConfigStoreName.
        Utils.setStoreName("MyStore");
        assertEquals("MyStore", Utils.STORE_NAME);
        Utils.setStoreName("MYSTORE");
        assertEquals("Mystore", Utils.STORE_NAME);
        Utils.setStoreName("myStore");
        assertEquals("Mystore", Utils.STORE_NAME);
        Utils.setStoreName("");
        assertEquals("", Utils.STORE_NAME);
        assertTrue(Utils.hasConfigStoreName);
    }

    @Test
    public void packageNameAndMetadataComeFromTheContext() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A null context gives an empty package name rather than throwing.
        assertEquals("", Utils.getPackageName(null));
        assertEquals(activity.getPackageName(), Utils.getPackageName(activity));

        Bundle metaData = new Bundle();
        // The value is stored with a string: prefix that getAndroidMetadata strips, so 123 comes
        // back; a missing key gives the text null, not a Java null.
        metaData.putString(Utils.META_DATA_EXTENSION_CHANNEL, "string:123");
        // Writes the bundle into Robolectric's package record for the app, which is where
        // getAndroidMetadata reads it from.
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName())
                .applicationInfo.metaData = metaData;
        assertEquals("123", Utils.getAndroidMetadata(activity, Utils.META_DATA_EXTENSION_CHANNEL));
        assertEquals("null", Utils.getAndroidMetadata(activity, "missing"));
    }

    @Test
    public void bitmapBecomesOneLineOfBase64Png() {
        String text = Utils.convertBitmapToString(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        // The encoded text must hold no line break, so it can travel as one line; decoding with
        // DEFAULT still accepts it.
        assertFalse(text.contains("\n"));
        byte[] png = Base64.decode(text, Base64.DEFAULT);
        // Every PNG starts with the byte 0x89 followed by the letters PNG, which shows the bitmap
        // was compressed as PNG.
        assertArrayEquals(new byte[]{(byte) 0x89, 'P', 'N', 'G'}, Arrays.copyOf(png, 4));
    }

    /**
     * Plain extends a non-generic interface and so passes; Generic declares a type parameter and
     * ExtendsGeneric inherits one, and both are rejected with the messages checked below.
     */
    interface Plain extends Runnable {
    }

    interface Generic<T> {
    }

    interface ExtendsGeneric extends Generic<String> {
    }

    @Test
    public void serviceInterfacesMustBeInterfacesWithoutTypeParameters() {
        Utils.validateServiceInterface(Plain.class);
        assertEquals("API declarations must be interfaces.", assertThrows(IllegalArgumentException.class,
                () -> Utils.validateServiceInterface(String.class)).getMessage());
        assertEquals("Type parameters are unsupported on " + Generic.class.getName(), assertThrows(IllegalArgumentException.class,
                () -> Utils.validateServiceInterface(Generic.class)).getMessage());
        // For an inherited type parameter only the message's tail, which names the subinterface,
        // is pinned.
        assertTrue(assertThrows(IllegalArgumentException.class, () -> Utils.validateServiceInterface(ExtendsGeneric.class))
                .getMessage().endsWith(" which is an interface of " + ExtendsGeneric.class.getName()));
    }

    /**
     * level sits in the superclass and name is final, so the test shows reflection reaches
     * inherited private fields and overwrites final instance fields.
     */
    static class Base {
        private int level;
    }

    static class Hero extends Base {
        private final String name;

        Hero(String name) {
            this.name = name;
        }
    }

    @Test
    public void reflectWritesPrivateAndInheritedFieldsAndSkipsMissingOnes() {
        Hero hero = new Hero("Ann");
        // field returns the same wrapper for chaining, a name with no matching field is skipped
        // without error, and get hands back the very object passed in.
        Hero same = ReflectUtils.reflect(hero).field("level", 5).field("name", "Bea").field("missing", 1).get();
        assertEquals(hero, same);
        assertEquals(5, ((Base) hero).level);
        assertEquals("Bea", hero.name);
        // A null target flows through field and get to null without throwing.
        assertNull(ReflectUtils.reflect(null).field("level", 1).get());
    }

    @Test
    public void scopeSurvivesAParcelRoundTripAndEqualsAScopeWithTheSameUri() {
        Parcel parcel = Parcel.obtain();
        UdpScope drive = new UdpScope("https://www.huawei.com/auth/drive.appdata");
        // The position is reset to 0 before reading, or createFromParcel would start after the
        // written data.
        drive.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        assertEquals(drive, UdpScope.CREATOR.createFromParcel(parcel));
        parcel.recycle();
        Set<UdpScope> granted = new HashSet<>(Collections.singletonList(drive));
        // A fresh scope built from the same string is found in the set, so UdpScope's equals and
        // hashCode agree on that string.
        assertTrue(granted.contains(new UdpScope("https://www.huawei.com/auth/drive.appdata")));
    }
}
