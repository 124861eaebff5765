/*
 * Starts activities for result from an Activity and routes each result to a per-call Callback
 * rather than to the Activity's own onActivityResult. with() wraps an Activity; the first start
 * call lazily finds or adds a headless HandleActivityResultFragment under a fixed tag in that
 * Activity's FragmentManager, and every start call is forwarded to it. Since the fragment is found
 * by tag, separate instances made for the same Activity share one fragment and its pending
 * callbacks.
 */
package com.zenbevio.udp.extension.sdk.utils;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * An encapsulation of activity callbacks
 */
public class ActivityResultUtils {

    private Context context;

    Lazy<HandleActivityResultFragment> fragmentLazy;

    public interface Lazy<T> {
        T get();
    }

    public interface Callback {
        /**
         * This method is called when the result of a started activity is delivered.
         */
        void onActivityResult(int requestCode, int resultCode, Intent data);
    }

    public static ActivityResultUtils with(Activity context) {
        return new ActivityResultUtils(context);
    }

    /**
     * A null activity is logged and rejected with NullPointerException; no fragment is created
     * here, only the lazy holder.
     */
    private ActivityResultUtils(Activity context) {
        if (context == null) {
            Log.v(getClass().getSimpleName(), "activity == null");
            throw new NullPointerException("activity == null");
        }
        this.context = context;
        fragmentLazy = createLazyFragment(context.getFragmentManager());
    }

    private Lazy<HandleActivityResultFragment> createLazyFragment(final FragmentManager fragmentManager) {
        return new Lazy<HandleActivityResultFragment>() {
            private HandleActivityResultFragment fragment;

            @Override
            public synchronized HandleActivityResultFragment get() {
                if (fragment == null) {
                    fragment = getOrAddFragment(fragmentManager);
                }
                return fragment;
            }
        };
    }

    private HandleActivityResultFragment getOrAddFragment(final FragmentManager fragmentManager) {
        HandleActivityResultFragment fragment = findFragment(fragmentManager);
        if (fragment == null) {
            fragment = HandleActivityResultFragment.newInstance();
            // commitAllowingStateLoss lets the add go ahead even after the Activity has saved its
            // state.
            fragmentManager.beginTransaction()
                    .add(fragment, "UDPHandleActivityResult")
                    .commitAllowingStateLoss();
            // executePendingTransactions must run on the main thread, so from another thread it is
            // posted there; the fragment may then not be added yet when returned, and a start call
            // only registers the callback and logs.
            if (Looper.myLooper() != Looper.getMainLooper()) {
                new Handler(Looper.getMainLooper())
                        .post(new Runnable() {
                            @Override
                            public void run() {
                                fragmentManager.executePendingTransactions();
                            }
                        });
            } else {
                fragmentManager.executePendingTransactions();
            }
        }
        return fragment;
    }

    private HandleActivityResultFragment findFragment(FragmentManager fragmentManager) {
        return (HandleActivityResultFragment) fragmentManager
                .findFragmentByTag("UDPHandleActivityResult");
    }

    public void prepare() {
        // A null Intent makes the fragment return at once, so this only forces the fragment to be
        // found or added ahead of the first real start.
        fragmentLazy.get().startActivityForResult(null, null);
    }

    /**
     * The overloads without a code let the fragment pick a random request code.
     */
    public void startActivityForResult(Class<?> clazz, Callback callback) {
        Intent intent = new Intent(context, clazz);
        startActivityForResult(intent, callback);
    }

    public void startActivityForResult(Class<?> clazz, int code, Callback callback) {
        Intent intent = new Intent(context, clazz);
        startActivityForResult(intent, code, callback);
    }

    public void startActivityForResult(Intent intent, Callback callback) {
        fragmentLazy.get().startActivityForResult(intent, callback);
    }

    public void startActivityForResult(Intent intent, int code, Callback callback) {
        fragmentLazy.get().startActivityForResult(intent, code, callback);
    }
}
