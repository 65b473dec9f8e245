/*
 * Turns the extras of each start intent into a map of strings and passes it to each listed config
 * source whose token is null, empty or equal to the intent's action. The local binder hands out
 * the service itself, so in-process clients reach the public list directly. The copy-on-write list
 * lets sources be added during a dispatch.
 */
package com.dorlevan.ui.interfaces.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;

import app.core.config.ConfigSource;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Background service that hands the values of the intents it is started with to the bound
 * config sources: each source whose token is empty or names the intent's action.
 */
public class VTBackgroundActionService extends Service {

    public final List<ConfigSource> listeners = new CopyOnWriteArrayList<>();
    public final LocalBinder binder = new LocalBinder();

    public class LocalBinder extends Binder {
        public VTBackgroundActionService getService() {
            return VTBackgroundActionService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && intent.getExtras() != null) {
            Bundle extras = intent.getExtras();
            Map<String, String> values = new HashMap<>();
            for (String key : extras.keySet()) {
                // Extras with null values are left out, and every other value becomes its
                // String.valueOf text; for example, an int extra of 5 becomes "5".
                Object value = extras.get(key);
                if (value != null) {
                    values.put(key, String.valueOf(value));
                }
            }
            dispatch(intent.getAction(), values);
        }
        // If the system kills the service, it is not recreated unless new start intents are
        // waiting.
        return START_NOT_STICKY;
    }

    public void dispatch(String action, Map<String, String> values) {
        for (ConfigSource source : listeners) {
            String token = source.getToken();
            if (token == null || token.isEmpty() || token.equals(action)) {
                source.applyConfig(values);
            }
        }
    }
}
