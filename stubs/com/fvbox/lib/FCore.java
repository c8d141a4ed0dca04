// Stand-in for the virtual-space SDK, which no registry serves: it keeps the settings it is given
// and starts no space, so this process is never a space client.
package com.fvbox.lib;

import android.content.Context;
import android.util.SparseArray;

public class FCore {
    private static final FCore INSTANCE = new FCore();
    private Context context;
    private boolean allowSystemInteraction;
    private boolean autoPreloadApplication;
    private final SparseArray<String> taskDescriptionPrefixes = new SparseArray<>();

    public static FCore get() {
        return INSTANCE;
    }

    public static boolean isClient() {
        return false;
    }

    public void init(Context context) {
        this.context = context;
    }

    public void setAllowSystemInteraction(boolean allow) {
        allowSystemInteraction = allow;
    }

    public void setAutoPreloadApplication(boolean autoPreload) {
        autoPreloadApplication = autoPreload;
    }

    public void setSpaceTaskDescriptionPrefix(int userId, String prefix) {
        taskDescriptionPrefixes.put(userId, prefix);
    }
}
