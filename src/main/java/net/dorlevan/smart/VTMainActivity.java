package net.dorlevan.smart;

import android.os.Bundle;

import app.bootstrap.AppBootstrap;
import app.bootstrap.BaseActivity;

/**
 * The main activity: the configured screens, with the plugin callbacks of BaseActivity;
 * once created it starts the setup of the app (install or update of the configuration package).
 */
public class VTMainActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppBootstrap.startInitialization(this);
    }
}
