/*
 * Static helpers for the extension: checking that a service type is a non-generic interface,
 * reading app manifest meta-data, getting the package name, encoding a bitmap as text and
 * normalising the configured store name. The meta-data bundle and store name are static and shared
 * by every caller.
 */
package com.zenbevio.udp.extension.sdk.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.util.ArrayDeque;
import java.util.Collections;
import java.util.Deque;

public class Utils {
    public static final String META_DATA_EXTENSION_CHANNEL = "com.zenbevio.udp.channel.extension";
    private static Bundle metaDataBundle;
    public static String STORE_NAME = "Huawei";
    public static boolean hasConfigStoreName;

    public static void validateServiceInterface(Class<?> service) {
        if (!service.isInterface()) {
            throw new IllegalArgumentException("API declarations must be interfaces.");
        }

        // Breadth-first walk over the interface and every superinterface; any one with type
        // parameters fails, e.g. a non-generic interface extending a generic one is rejected with
        // a message naming both.
        Deque<Class<?>> classesToScan = new ArrayDeque<>(1);
        classesToScan.add(service);
        do {
            Class<?> c = classesToScan.removeFirst();
            if (c.getTypeParameters().length != 0) {
                StringBuilder builder = new StringBuilder("Type parameters are unsupported on ")
                        .append(c.getName());
                if (c != service) {
                    builder.append(" which is an interface of ")
                            .append(service.getName());
                }
                throw new IllegalArgumentException(builder.toString());
            }
            Collections.addAll(classesToScan, c.getInterfaces());
        } while (!classesToScan.isEmpty());
    }

    public static String getAndroidMetadata(Context context, String name) throws PackageManager.NameNotFoundException {
        // Read once and cached for the process, so later calls reuse the first context's
        // meta-data; if the lookup throws, the cache stays empty and the next call tries again.
        if (metaDataBundle == null) {
            PackageManager pm = context.getPackageManager();
            ApplicationInfo appInfo = pm.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            metaDataBundle = appInfo.metaData;
        }
        // A missing key, or an app with no meta-data at all, yields the text "null". A "string:"
        // prefix of 7 characters is removed, e.g. "string:123" gives "123".
        String extras = String.valueOf(metaDataBundle == null ? null : metaDataBundle.get(name));
        if (extras.startsWith("string:")) {
            extras = extras.substring(7);
        }
        return extras;
    }

    public static String getPackageName(Context context) {
        if (context == null) {
            return "";
        }

        // Yields "" for a null context, "UNKNOWN" when the name is null, and null if
        // getPackageName throws.
        String name = null;
        try {
            name = context.getPackageName();
            if (name == null) {
                name = "UNKNOWN";
            }
        } catch (Exception e) {
        }

        return name;
    }

    public static String convertBitmapToString(Bitmap bmp) {
        ByteArrayOutputStream bao = new ByteArrayOutputStream();
        // PNG is lossless, and NO_WRAP keeps the Base64 text on one line with no line breaks.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, bao);
        byte[] imageByteArray = bao.toByteArray();
        return Base64.encodeToString(imageByteArray, Base64.NO_WRAP);
    }

    public static void setStoreName(String name) {
        Utils.STORE_NAME = formatStoreName(name);
        // The flag is set even when the name is null or empty, which formatStoreName returns
        // unchanged.
        Utils.hasConfigStoreName = true;
        Logger.logInfo("setStoreName:" + STORE_NAME);
    }

    private static String formatStoreName(String name) {
        if (null != name && !name.isEmpty()) {
            char firstChar = name.charAt(0);
            // A name starting upper-case that is not all upper-case is kept, e.g. "MyStore";
            // anything else is lower-cased and its first letter raised, so "STORE" and "sTORE"
            // both become "Store", and "a" becomes "A".
            if (Character.isUpperCase(firstChar) && !name.equals(name.toUpperCase())) {
                return name;
            } else {
                String lowerCase = name.toLowerCase();
                return lowerCase.substring(0, 1).toUpperCase() + lowerCase.substring(1);
            }
        }
        return name;
    }
}
