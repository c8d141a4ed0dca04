/*
 * Robolectric tests that check the app's behavior from the running App instance. The launcher
 * intent for "com.plugin" must open a HomeActivity whose title shows the app name. A broadcast
 * with the kill-self action must call System.exit(0), and other actions must not. APK extraction
 * must copy an installed package's source file, and fail when the target folder or the package is
 * missing. Meta-data reads must reflect the package's application info.
 */
package com.myapp.test;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Looper;

import com.myapp.test.commons.PathContants;
import com.myapp.test.home.HomeActivity;
import com.myapp.test.utils.ApkExtractor;
import com.myapp.test.utils.AppUtil;
import com.plugin.R;

import java.io.File;
import java.nio.file.Files;
import java.security.Permission;
import java.util.Random;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void startKeepsTheRunningApplication() {
        assertSame(RuntimeEnvironment.getApplication(), App.getInstance());
    }

    @Test
    public void launcherOpensHomeScreen() throws Exception {
        Intent launch = App.getInstance().getPackageManager().getLaunchIntentForPackage("com.plugin");
        // The activity class is loaded by name from the launch intent, so the test follows
        // whichever activity is the launcher entry, then casts it to HomeActivity.
        Class<? extends Activity> screen = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        HomeActivity home = (HomeActivity) Robolectric.buildActivity(screen, launch).setup().get();
        assertEquals(home.getString(R.string.app_name), home.mTxTitle.getText().toString());
        // The title field must be the very view found under the tvTitle id.
        assertSame(home.mTxTitle, home.getView(R.id.tvTitle));
    }

    @Test
    public void killSelfBroadcastEndsProcessOnlyForItsAction() {
        // Holds the code passed to System.exit; -1 means no exit was requested.
        int[] status = {-1};
        // Permits everything but turns System.exit into a thrown SecurityException, so the
        // kill-self receiver cannot end the test JVM.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int code) {
                status[0] = code;
                throw new SecurityException("exit " + code);
            }
        });
        try {
            broadcast("com.myapp.action.OTHER");
            assertEquals(-1, status[0]);
            // The exit arrives as the SecurityException from checkExit; it is swallowed so the
            // recorded code can be checked.
            try {
                broadcast("com.myapp.action.KILL_SELF");
            } catch (SecurityException expected) {
            }
            assertEquals(0, status[0]);
        } finally {
            // Removed even when an assertion fails, otherwise later tests would keep the
            // exit-blocking manager.
            System.setSecurityManager(null);
        }
    }

    private static void broadcast(String action) {
        App.getInstance().sendBroadcast(new Intent(action));
        // Idling the main looper runs queued broadcast receivers before the caller checks the
        // result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void extractApkCopiesInstalledApkAndFailsOtherwise() throws Exception {
        // A fixed seed gives the same 3000 bytes on every run, so the copy can be compared byte
        // for byte.
        byte[] bytes = new byte[3000];
        new Random(1).nextBytes(bytes);
        File apk = tmp.newFile("base.apk");
        Files.write(apk.toPath(), bytes);
        PackageInfo info = new PackageInfo();
        info.packageName = "com.example.other";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = info.packageName;
        info.applicationInfo.sourceDir = apk.getPath();
        // Registers a package whose sourceDir points at the temporary file.
        shadowOf(App.getInstance().getPackageManager()).installPackage(info);
        ApkExtractor extractor = new ApkExtractor(App.getInstance());
        File out = new File(PathContants.APK_RELEASE_PATH);

        // Before the output's parent folder is created, extraction must return false.
        assertFalse(extractor.extractApk(info.packageName, out.getPath()));
        out.getParentFile().mkdirs();
        assertTrue(extractor.extractApk(info.packageName, out.getPath()));
        assertArrayEquals(bytes, Files.readAllBytes(out.toPath()));
        // An unknown package name must also give false.
        assertFalse(extractor.extractApk("com.example.missing", out.getPath()));
    }

    @Test
    public void readMetaReadsTheAppsMetaData() {
        // With no meta-data set, the lookup must give an empty string, while a missing key in an
        // existing bundle gives null below.
        assertEquals("", AppUtil.readMeta("channel"));
        // Edits the package manager's own record, so readMeta sees the new meta-data without
        // reinstalling the package.
        ApplicationInfo info = shadowOf(App.getInstance().getPackageManager()).getInternalMutablePackageInfo("com.plugin").applicationInfo;
        info.metaData = new Bundle();
        info.metaData.putString("channel", "store");
        assertEquals("store", AppUtil.readMeta("channel"));
        assertNull(AppUtil.readMeta("absent"));
    }
}
