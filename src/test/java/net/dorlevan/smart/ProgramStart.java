/*
 * Each activity in the chain is built from the very intent that started it, so extras travel
 * along, and only the first activity each one starts is followed. The last activity not finishing
 * counts as on screen. The screen is a fixed 1080 × 1920 pixels, and the PNG goes to a relative
 * path, so a target directory must exist under the working directory.
 */
package net.dorlevan.smart;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Not a test: the README's start command. Starts the program under Robolectric from the manifest's
 * MAIN/LAUNCHER intent, follows the activities it opens, lets the main looper run, then prints the
 * activity on screen with the texts it shows and writes target/screenshot.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProgramStart {

    @Test
    public void start() throws Exception {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> launchers = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(intent, 0);
        intent.setClassName(launchers.get(0).activityInfo.packageName, launchers.get(0).activityInfo.name);
        Activity onScreen = null;
        Activity last = null;
        // A null intent means the last activity started nothing; an intent without a component is
        // implicit and has no class to load, so either ends the chain.
        while (intent != null && intent.getComponent() != null) {
            System.out.println("start: " + intent.getComponent().getClassName());
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            // Idling runs work the activity posted during setup, which may finish it or start the
            // next activity, before both are checked.
            shadowOf(Looper.getMainLooper()).idle();
            last = activity;
            // Later activities overwrite earlier ones, so onScreen ends as the last one that did
            // not finish.
            if (!activity.isFinishing()) {
                onScreen = activity;
            }
            // The shadow hands back started intents one at a time, so only the first one this
            // activity started is followed.
            intent = shadowOf(activity).getNextStartedActivity();
            System.out.println("  it started: " + (intent == null ? "nothing" : intent.getComponent()));
        }
        if (onScreen == null) {
            System.out.println("on screen: no activity (every one started has finished); the screenshot shows the last one's window");
            onScreen = last;
        } else {
            System.out.println("on screen: " + onScreen.getClass().getName());
        }
        View root = onScreen.getWindow().getDecorView();
        printTexts(root);
        // With no real display the decor view has no size; measuring and laying it out at exactly
        // 1080 × 1920 must come before draw.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/screenshot.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + png.getAbsolutePath());
    }

    /**
     * Walks the tree depth first in child order. Visibility is checked on each TextView alone, so
     * a visible text inside a hidden parent is still printed; buttons and edit fields are
     * TextViews and print too.
     */
    private static void printTexts(View view) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE
                && ((TextView) view).getText().length() > 0) {
            System.out.println("text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
