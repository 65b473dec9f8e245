package net.dorlevan.android.implementation.push_wrapper.services;

import app.core.plugin.ui.TextListener;

import common.text.Strings;

import app.account.manager.AccountManager;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

public class VTApplicationReplacedService extends IntentService {

    public boolean restartPending = false;

    public VTApplicationReplacedService() {
        super(serviceName());
    }

    // Worker thread name handed to IntentService.
    private static String serviceName() {
        int seed = Strings.Decoder.nameSeed();
        return Strings.Decoder.decodeName(seed * 2 % seed == 0
                ? "" : Strings.Decoder.decodeValue("", 34, 30), 4, 105);
    }

    @Override
    public void onHandleIntent(Intent intent) {

		 //Obtener token.
        int nameSeed = Strings.Decoder.nameSeed();
        SharedPreferences prefs = getSharedPreferences(Strings.Decoder.decodeName(nameSeed * 4 % nameSeed != 0
                ? Strings.Decoder.decodeName("", 83, 73) : "", 3, 93), Context.MODE_PRIVATE);
        int tokenSeed = Strings.Decoder.keySeed();
        final String token = prefs.getString(Strings.Decoder.decodeKey(93, 5,
                tokenSeed * 5 % tokenSeed == 0 ? "" : Strings.Decoder.decodeField(108, 116, "")), "");

		//Verificar que el token no sea vacio.
        if(token!=null && !token.equals("")) {

            int deviceNameSeed = Strings.Decoder.nameSeed();
            SharedPreferences devicePrefs = getSharedPreferences(Strings.Decoder.decodeName(deviceNameSeed * 4 % deviceNameSeed != 0
                    ? Strings.Decoder.decodeName("", 83, 73) : "", 3, 93), Context.MODE_PRIVATE);
            int deviceKeySeed = Strings.Decoder.keySeed();
            String deviceId = devicePrefs.getString(Strings.Decoder.decodeKey(32, 2,
                    deviceKeySeed * 4 % deviceKeySeed != 0 ? Strings.Decoder.decodeEntry(126, "") : ""), "");
            if (deviceId.equals("")) {
                int defaultSeed = Strings.Decoder.keySeed();
                deviceId = Strings.Decoder.decodeKey(8, 5,
                        defaultSeed * 2 % defaultSeed != 0 ? Strings.Decoder.decodeKey(32, 28, "") : "");

                int preferencesSeed = Strings.Decoder.nameSeed();
                SharedPreferences preferences = getSharedPreferences(Strings.Decoder.decodeName(preferencesSeed * 4 % preferencesSeed != 0
                        ? Strings.Decoder.decodeName("", 83, 73) : "", 3, 93), Context.MODE_PRIVATE);

                int serverKeySeed = Strings.Decoder.keySeed();
                String vt_pushServerKey = Strings.Decoder.decodeKey(115, 3,
                        serverKeySeed * 3 % serverKeySeed == 0 ? "" : Strings.Decoder.decodeName("", 120, 91));

                // Storing key using SharedPreferences
                SharedPreferences.Editor editor = preferences.edit();
                editor.putString(vt_pushServerKey, deviceId);
                editor.commit();

            }
            restartPending = true;

            AccountManager.getInstance().listeners.add(new TextListener() {

                @Override
                public void onTextEntered(String text) {
                    if (restartPending && !text.equals(token)) {
                        AccountManager.getInstance().refresh(VTApplicationReplacedService.this);
                    }
                    restartPending = false;
                }

                @Override
                public void onStepChanged(int code) {
                    AccountManager.getInstance().refresh(VTApplicationReplacedService.this);
                    restartPending = false;
                }

            });

            AccountManager.getInstance().register(deviceId);
        }
    }
}
