/*
 * Holds fixed file paths under the external storage root: a workspace directory and the
 * release.apk inside it.
 */
package com.myapp.test.commons;

import android.os.Environment;

import java.io.File;

public class PathContants {
    public static final String WORKSPACE_DIR = Environment.getExternalStorageDirectory() + File.separator + "workspace";
    public static final String APK_RELEASE_PATH = WORKSPACE_DIR + File.separator + "release.apk";

}
