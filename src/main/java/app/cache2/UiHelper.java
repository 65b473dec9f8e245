package app.cache2;

import android.annotation.TargetApi;
import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Build;
import android.view.View;

import app.core2.ConfigurationActivity;
import guard.strings.runtime.StringDecoder;

/**
 * This class controls the application UI state.
 */
public class UiHelper {

    public static UiHelper instance = null;

    public boolean visible;
    public int state;

    public Bitmap bitmap;
    public int width;
    public int height;
    public float scale;
    public float offset;
    public String name;
    public String title;
    public String path;
    public boolean tiled;
    public String horizontalAlign;
    public String verticalAlign;
    public float radius;
    public float strokeWidth;

    public Activity activity;

    /**
     * @return The instance of this helper.
     */
    public static UiHelper getInstance() {

        if (instance == null) {
            instance = new UiHelper();
        }

        return instance;
    }


    /**
     * Sets the color of the menu bar.
     * @param color The color to apply.
     */
    public void setBarColor(int color) {
        bitmap = null;
        ConfigurationActivity configActivity = ((ConfigurationActivity) activity);
        configActivity.viewController.menuBar.setBackgroundColor(color);
    }

    /**
     * Assigns the OS specific UI flags to the root view.
     * @param view The root view.
     * @param action The UI flag to apply.
     */
    @TargetApi(23)
    public static void applyUiFlags(View view, String action) {


        int flag = View.SYSTEM_UI_FLAG_VISIBLE;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int seed = StringDecoder.shiftSeed();
            if (action.equalsIgnoreCase(StringDecoder.decodeShifted(4, 2, seed * 4 % seed != 0 ? StringDecoder.decodeRange("", 42, 41) : ""))) {
                flag = View.SYSTEM_UI_FLAG_VISIBLE;
            } else if (action.equalsIgnoreCase(StringDecoder.decodeShifted(61, 2, (seed = StringDecoder.shiftSeed()) * 4 % seed != 0 ? StringDecoder.decodeString(13, 67, "") : ""))) {
                flag = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else return;

            view.setSystemUiVisibility(flag);
        }
    }

}
