package net.dorlevan.android.implementation.smsretrieved;

import app.core.AppComponents;
import app.commands.AppContext;
import app.core.plugin.SelectionListener;

import common.text.Strings;

import framework.runtime.component.api.retrieval.RetrievalStatus;
import app.bridge4.StorageBridge;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

import java.util.List;
import java.util.regex.Pattern;

public class SMSBroadcastReceiver extends BroadcastReceiver {

    public List<String> resultList;
    public SelectionListener resultCallback;
    public String messagePattern;
    public String targetName;
    public String matchedTarget;
    public String fallbackTarget;
    public long startTime;
    public AppContext session;

    public boolean listening = false;

    @Override
    public void onReceive(Context context, Intent intent) {

        if (listening) {
            int actionSeed = Strings.Decoder.extraSeed();
            if (Strings.Decoder.decodeExtra(3, actionSeed * 4 % actionSeed == 0
                    ? "" : Strings.Decoder.decodeLabel("", 36)).equals(intent.getAction())) {
                Bundle extras = intent.getExtras();
                int statusSeed = Strings.Decoder.extraSeed();
                Status status = (Status)extras.get(Strings.Decoder.decodeExtra(4, statusSeed * 4 % statusSeed != 0
                        ? Strings.Decoder.decodeValue("", 1, 83) : ""));

                switch (status.getStatusCode()) {
                    case CommonStatusCodes.SUCCESS:
                        int messageSeed = Strings.Decoder.extraSeed();
                        String sms = (String)extras.get(Strings.Decoder.decodeExtra(1, messageSeed * 3 % messageSeed == 0
                                ? "" : Strings.Decoder.decodeKey(19, 10, "")));
                        String extractedSMS = extractCode(sms);
                        if (Pattern.compile(messagePattern != null ? messagePattern : "").matcher(extractedSMS).find()) {
                            int time = (int)((System.currentTimeMillis() - startTime) / 1000);
                            resultList.set(0, extractedSMS);
                            resultList.set(2, time+"");
                            resultCallback.onItemsUpdated(resultList);
                            ((StorageBridge) AppComponents.instance.sessionListener).storeValue(session, matchedTarget);
                        } else {
                            resultCallback.onIndexChanged(RetrievalStatus.NOT_MATCHED.value);// Failure
                            if (fallbackTarget != null && !fallbackTarget.isEmpty()) {
                                ((StorageBridge) AppComponents.instance.sessionListener).storeValue(session, fallbackTarget);
                            }
                        }
                        break;
                    case CommonStatusCodes.TIMEOUT:
                        ((StorageBridge) AppComponents.instance.sessionListener).storeValue(session, targetName);
                        resultCallback.onIndexChanged(RetrievalStatus.TIMED_OUT.value);
                        break;
                }
            }
        }
    }

    public final String extractCode(String message) {
        int enterSeed = Strings.Decoder.fragmentSeed();
        String enter = Strings.Decoder.decodeFragment(enterSeed * 4 % enterSeed == 0
                ? "" : Strings.Decoder.decodeWord(3, 21, ""), 2);
        String proc = message.replace(enter, "");

        int numSeed = Strings.Decoder.fragmentSeed();
        String num = Strings.Decoder.decodeFragment(numSeed * 5 % numSeed == 0
                ? "" : Strings.Decoder.decodeText("", 63, 53), 4);
        proc = proc.replace(num, "");
        proc = proc.substring(0, proc.length()-11);
        return proc;
    }
}
