package net.dorlevan.android.implementation.push;

import app.core.config.BackgroundServiceConnection;
import app.core.config.ConfigSource;
import app.core2.AppController;
import util.text.codec.StringDecoder;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.dorlevan.ui.interfaces.service.VTBackgroundActionService;

import java.util.Map;

public class PushUpdateBadgeService extends Service implements ConfigSource {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        Intent service = new Intent(this, VTBackgroundActionService.class);
        bindService(service, new BackgroundServiceConnection(this), BIND_AUTO_CREATE);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override
    public String getToken() {
        int seed = StringDecoder.tableSeed();
        return StringDecoder.decodeFromTable(4, seed * 5 % seed != 0 ? StringDecoder.decodeWithKey("", 107, 125) : "");
    }

    @Override
    public void applyConfig(Map<String, String> changes) {

        int seed = StringDecoder.tableSeed();
        if (changes.containsKey(StringDecoder.decodeFromTable(4, seed * 5 % seed == 0 ? "" : StringDecoder.decodeFolded("", 78)))) {
            try {
                int innerSeed = StringDecoder.tableSeed();
                String version = changes.get(StringDecoder.decodeFromTable(1, innerSeed * 3 % innerSeed != 0 ? StringDecoder.decodeMasked(3, 16, "") : ""));
                int v = Integer.valueOf(version).intValue();
                AppController.getInstance().storeVersion(getApplicationContext(), v);
            } catch (NumberFormatException e) {
                //nop
            }
        }
    }
}
