package app.activity;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import app.bridge4.ServiceBridge;
import app.core.ActivityCallbacks;
import app.core.AppComponents;
import app.core.session.SessionToken;

import util.text.StringDecoder;

public class ActivityLifecycleHandler implements ActivityCallbacks {

  public static ActivityBinder binder;

  @Override
  public void initialize(Application app) {

  }

  @Override
  public void onActivityReady(Activity activity) {

  }

  @Override
  public void onActivityCreated(Activity activity, Bundle bundle) {
    if(binder == null) {
      ActivityLifecycleHandler.binder = new ActivityBinder(activity);
      SessionToken token = AppComponents.getSessionToken();
      int seed = StringDecoder.keySeed();
      String commandKey = StringDecoder.decodeKey(seed * 3 % seed != 0 ? StringDecoder.decodeSlice(116, "") : "", 109, 4);
      ((ServiceBridge)token).registerCommand(commandKey, binder);
    }
  }

  @Override
  public void onActivityStarted(Activity activity) {

  }

  @Override
  public void onActivityResumed(Activity activity) {

  }

  @Override
  public void handleNewIntent(Activity activity, Intent intent) {

  }

  @Override
  public void handleActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    if(binder == null) {
      throw new NullPointerException();
    }
  }

  @Override
  public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

  }

  @Override
  public void onActivityPaused(Activity activity) {

  }

  @Override
  public void onActivityStopped(Activity activity) {

  }

  @Override
  public void onActivityDestroyed(Activity activity) {

  }

}
