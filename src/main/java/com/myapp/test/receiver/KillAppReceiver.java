/*
 * Ends the whole process when it receives a broadcast with the kill-self action; any other intent,
 * or a null one, is ignored.
 */
package com.myapp.test.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class KillAppReceiver extends BroadcastReceiver {
    private static final String ACTION_KILL_SELF = "com.myapp.action.KILL_SELF";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null && ACTION_KILL_SELF.equals(intent.getAction())) {
            System.exit(0);
        }
    }

}
