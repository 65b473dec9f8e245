package app.core;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

public interface ActivityCallbacks extends Application.ActivityLifecycleCallbacks {

    void initialize(Application application);

    void onActivityReady(Activity activity);

    void handleActivityResult(Activity activity, int requestCode, int resultCode, Intent data);

    void handleNewIntent(Activity activity, Intent intent);
}
