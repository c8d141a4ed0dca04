/*
 * Initializes the FCore library as soon as the application receives its base context. It then
 * keeps the application object in a static field so other code can reach it.
 */
package com.myapp.test;

import android.app.Application;
import android.content.Context;

import com.fvbox.lib.FCore;

public class App extends Application {
    public static Context sContext;

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        FCore.get().init(base);

        //在Space中的应用中是否允许与系统交互
        FCore.get().setAllowSystemInteraction(true);
        //当Space初始化时预加载APP
        FCore.get().setAutoPreloadApplication(true);
        FCore.get().setSpaceTaskDescriptionPrefix(1,"2_");

        if (FCore.isClient()) {
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set only in onCreate, so getInstance returns null before that point.
        sContext = this;
        if(FCore.isClient()) {
        }
    }

    public static App getInstance() {
        return (App) sContext;
    }


}
