/*
 * Copies the installed package file of a given app to a chosen path and reports success as a
 * boolean.
 */
package com.myapp.test.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class ApkExtractor {
    public Context mContext;

    public ApkExtractor(Context context) {
        this.mContext = context;
    }

    public boolean extractApk(String packageName, String outputPath) {
        PackageManager packageManager = mContext.getPackageManager();
        try {
            // Flags 0 is enough because only sourceDir, the path of the installed base file, is
            // needed; an unknown package throws and yields false.
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(packageName, 0);
            File sourceFile = new File(applicationInfo.sourceDir);
            File outputFile = new File(outputPath);

            try (InputStream inputStream = new FileInputStream(sourceFile);
                 OutputStream outputStream = new FileOutputStream(outputFile)) {
                byte[] buffer = new byte[1024];
                int length;
                // read returns -1 at the end of the stream, which stops the loop;
                // try-with-resources closes both streams even if a write fails.
                while ((length = inputStream.read(buffer)) > 0) {
                    outputStream.write(buffer, 0, length);
                }
            }

            return true;
        } catch (PackageManager.NameNotFoundException e) {
        } catch (IOException e) {
        }
        return false;
    }
}
