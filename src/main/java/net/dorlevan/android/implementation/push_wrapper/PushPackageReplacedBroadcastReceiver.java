package net.dorlevan.android.implementation.push_wrapper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import net.dorlevan.android.implementation.push_wrapper.services.VTApplicationReplacedService;

public class PushPackageReplacedBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        context.startService(new Intent(context, VTApplicationReplacedService.class));
    }

}
