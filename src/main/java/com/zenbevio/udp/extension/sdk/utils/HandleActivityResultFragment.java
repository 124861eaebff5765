/*
 * Maps request codes to callbacks for the activities it starts and hands each result back to the
 * callback registered under that code. Codes are either supplied by the caller or drawn at random.
 */
package com.zenbevio.udp.extension.sdk.utils;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;

import java.util.Random;

/**
 * A headless fragment which bridges startActivityForResult / onActivityResult invocations and
 * The ActivityResultUtils library.
 */
public class HandleActivityResultFragment extends Fragment {
    private SparseArray<ActivityResultUtils.Callback> callbacks = new SparseArray<>();
    private Random random = new Random();

    public static HandleActivityResultFragment newInstance() {
        return new HandleActivityResultFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining the instance keeps the callbacks map across configuration changes such as
        // rotation.
        setRetainInstance(true);
    }

    public void startActivityForResult(Intent intent, ActivityResultUtils.Callback callback) {
        if (intent == null) return;
        startActivityForResult(intent, generateRequestCode(), callback);
    }

    public void startActivityForResult(Intent intent, int requestCode,
                                       ActivityResultUtils.Callback callback) {
        if (intent == null) return;
        // The callback is stored even when the fragment is not attached; in that case nothing is
        // started and only an info message is logged.
        callbacks.put(requestCode, callback);
        if (isAdded()) {
            startActivityForResult(intent, requestCode);
        } else {
            Logger.logInfo("ActivityResultUtils: fragment is not added");
        }
    }

    /**
     * Draws codes from 0 through 65534, making at most five draws in total while the drawn code
     * already has a registered callback.
     */
    private int generateRequestCode() {
        int generatedCode = 0;
        int tryTime = 0;
        do {
            generatedCode = random.nextInt(0xFFFF);
            tryTime++;
        } while (callbacks.indexOfKey(generatedCode) >= 0 && tryTime < 5);
        return generatedCode;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        ActivityResultUtils.Callback callback = callbacks.get(requestCode);
        // Removing before invoking makes each registration fire at most once; a code with no
        // registered callback is ignored.
        callbacks.remove(requestCode);
        if (callback != null) {
            callback.onActivityResult(requestCode, resultCode, data);
        }
    }
}
