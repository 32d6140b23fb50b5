package com.vivo.mobilead.vivodemo;

import android.app.Application;

import com.vivo.mobilead.vivodemo.util.SettingSp;

/**
 * Sets up the saved settings before any screen exists: the screens read them in field
 * initialisers, before their own onCreate.
 */
public class DemoApplication extends Application {

    @Override
    public void onCreate() {
        // The settings must exist before any activity is created, because screens read them in
        // field initialisers that run before their own onCreate.
        super.onCreate();
        SettingSp.init(this);
    }
}
