package net.dorlevan.smart;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import common.text.Strings;

import app.core2.AppController;

/**
 * Launcher activity: opens the app's start activity, resolved from the app package name,
 * and closes itself.
 */
public class VTSpecialStartActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AppController.getInstance().setPaused(true);

        AppController.getInstance().handleIntent(this);


        try {
            int classSeed;
            Intent intent = new Intent(this, Class.forName(AppController.getInstance().getAppPackageName()
                    + Strings.Decoder.decodeLabel((classSeed = Strings.Decoder.labelSeed()) * 5 % classSeed != 0
                    ? Strings.Decoder.decodeLabel("", 41) : "", 5)));
            int actionSeed = Strings.Decoder.labelSeed();
            intent.setAction(Strings.Decoder.decodeLabel(actionSeed * 5 % actionSeed == 0
                    ? "" : Strings.Decoder.decodeField(101, 12, ""), 1));
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        } catch (ClassNotFoundException e) {
            //NOP
        }
        finish();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        AppController.getInstance().handleIntent(this);
    }



}
