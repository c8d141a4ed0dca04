/*
 * Reads one string entry from the application's manifest meta-data through the App instance.
 */
package com.myapp.test.utils;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.myapp.test.App;

public class AppUtil {


    public static String readMeta(String key) {
        String value = "";
        try {
            ApplicationInfo appInfo = App.getInstance().getPackageManager()
                    .getApplicationInfo(App.getInstance().getPackageName(), PackageManager.GET_META_DATA);

            if (appInfo != null) {
                Bundle metaData = appInfo.metaData;
                if (metaData != null) {
                    // A missing key returns null here, not the empty default; a non-String value
                    // makes the cast throw.
                    value = (String) metaData.get(key);
                    return value;
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // Still the empty string when there is no meta-data bundle.
        return value;
    }
}
