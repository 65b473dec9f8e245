package app.maps.model;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.WindowManager;
import android.webkit.URLUtil;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.common.base.Predicate;
import com.google.common.collect.Collections2;
import com.karumi.dexter.Dexter;

import app.bridge4.DialogCancelClickListener;
import app.bridge4.DialogConfirmClickListener;
import app.bridge4.DialogDeclineClickListener;
import app.bridge4.NegativeClickListener;
import app.bridge4.PermissionResultListener;
import app.commands.AppContext;
import app.core.permission.PermissionCallback;
import app.core.result.ActivityResultListener;
import app.core2.AppController;
import app.core2.BarAwareActivity;
import app.core3.InterfaceView;
import app.expression.ExpressionParser;
import app.resolve.PlaceholderExpander;
import app.bridge4.PositiveClickListener;
import tasks.Task;
import tasks.TaskCompletionSource;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Static helpers shared by the whole app: collection filters, parsing of colors, sizes and
 * numbers, keys and digests, screen metrics, saved view states, dialogs, permissions and the
 * analytics database tables.
 */
public final class CollectionFilters {

    /** The root layout and content layout of the current page, kept by the page renderer. */
    public static LinearLayout rootLayout;
    public static LinearLayout contentLayout;

    /** The view that stands under the status bar, when one is shown. */
    public static View statusBarView;

    /** View states kept across a stop or a recreation of the activity, keyed by component. */
    public static Bundle savedStates;

    /** The plugin contexts handed out for each view scope. */
    public static final Map<InterfaceView, AppContext> contexts = new WeakHashMap<>();

    /** Listeners waiting for the result of an activity started for a result, by request code. */
    public static final Map<Integer, ActivityResultListener> resultListeners = new HashMap<>();
    public static boolean resultDispatcherAdded;

    public static final Charset UTF8 = Charset.forName("UTF-8");
    public static final char[] HEX = "0123456789abcdef".toCharArray();

    private CollectionFilters() {
    }

    // ------------------------------------------------------------------ collections

    /** A live view of the elements of the collection that the predicate accepts. */
    public static <T> Collection<T> filter(Collection<T> collection, Predicate<? super T> predicate) {
        return Collections2.filter(collection, predicate);
    }

    public static boolean objectsEqual(Object a, Object b) {
        return a == b || (a != null && a.equals(b));
    }

    /** The name in to that stands at the index of the given name in from, else null. */
    public static String mapName(String name, String[] from, String[] to) {
        int count = Math.min(from.length, to.length);
        for (int i = 0; i < count; i++) {
            String candidate = from[i];
            if ((name == null && candidate == null) || (name != null && name.equals(candidate))) {
                return to[i];
            }
        }
        return null;
    }

    // ------------------------------------------------------------------ text and numbers

    public static String valueOrDefault(String value, String defaultValue) {
        return value == null || value.isEmpty() ? defaultValue : value;
    }

    public static int parseIntOrZero(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    public static int parseIntOrMin(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (RuntimeException e) {
            return Integer.MIN_VALUE;
        }
    }

    /** The numeric value of a table cell text. */
    public static Double prependKey(String text) {
        return Double.valueOf(text.trim());
    }

    /** The power operator of expressions: a raised to b. */
    public static double combine(Double a, Double b) {
        return Math.pow(a.doubleValue(), b.doubleValue());
    }

    /** A value kept in the named preferences file of the app, or null. */
    public static String resolve(String key, String storeName) {
        Context context = AppController.getInstance().getActivity();
        if (context == null) {
            return null;
        }
        return context.getSharedPreferences(storeName, Context.MODE_PRIVATE).getString(key, null);
    }

    public static boolean isUrl(String url) {
        return url != null && URLUtil.isValidUrl(url);
    }

    /** Evaluates a configured condition after its placeholders are expanded in the view. */
    public static boolean evaluateCondition(Context context, InterfaceView view, String condition) {
        return ExpressionParser.evaluate(PlaceholderExpander.expandFull(view, condition, null));
    }

    // ------------------------------------------------------------------ keys and digests

    public static byte[] md5(byte[] data) {
        return digest("MD5", data);
    }

    public static byte[] sha256(byte[] data) {
        return digest("SHA-256", data);
    }

    public static byte[] digest(String algorithm, byte[] data) {
        try {
            return MessageDigest.getInstance(algorithm).digest(data);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A 16-byte key derived from the text by MD5, in hex. */
    public static String hashedKey(String text) {
        return toHex(md5(text.getBytes(UTF8)));
    }

    /** A 16-byte key made of the text's own bytes (cut or zero padded), in hex. */
    public static String plainKey(String text) {
        byte[] key = new byte[16];
        byte[] bytes = text.getBytes(UTF8);
        System.arraycopy(bytes, 0, key, 0, Math.min(bytes.length, key.length));
        return toHex(key);
    }

    public static String toHex(byte[] bytes) {
        char[] out = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            out[i * 2] = HEX[(bytes[i] >> 4) & 0x0f];
            out[i * 2 + 1] = HEX[bytes[i] & 0x0f];
        }
        return new String(out);
    }

    // ------------------------------------------------------------------ colors and sizes

    /** The color of a "#RRGGBB" or "#AARRGGBB" text (or a color name), or null. */
    public static Integer parseColor(String text) {
        if (text == null || text.trim().isEmpty()) {
            return null;
        }
        try {
            return Color.parseColor(text.trim());
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /**
     * The size in pixels of a dimension text: a number with a unit (px, dp, dip, sp, pt, in, mm),
     * a plain number (dp), or a percentage of the screen width (horizontal) or height. Returns -1
     * when the text is not a size.
     */
    public static float parseDimension(Context context, String text, boolean horizontal) {
        if (text == null) {
            return -1;
        }
        String value = text.trim().toLowerCase();
        if (value.isEmpty()) {
            return -1;
        }
        DisplayMetrics metrics = context != null ? context.getResources().getDisplayMetrics() : null;
        int unit = TypedValue.COMPLEX_UNIT_DIP;
        String number = value;
        if (value.endsWith("%")) {
            number = value.substring(0, value.length() - 1);
            unit = -1;
        } else if (value.endsWith("px")) {
            number = value.substring(0, value.length() - 2);
            unit = TypedValue.COMPLEX_UNIT_PX;
        } else if (value.endsWith("dip")) {
            number = value.substring(0, value.length() - 3);
        } else if (value.endsWith("dp")) {
            number = value.substring(0, value.length() - 2);
        } else if (value.endsWith("sp")) {
            number = value.substring(0, value.length() - 2);
            unit = TypedValue.COMPLEX_UNIT_SP;
        } else if (value.endsWith("pt")) {
            number = value.substring(0, value.length() - 2);
            unit = TypedValue.COMPLEX_UNIT_PT;
        } else if (value.endsWith("in")) {
            number = value.substring(0, value.length() - 2);
            unit = TypedValue.COMPLEX_UNIT_IN;
        } else if (value.endsWith("mm")) {
            number = value.substring(0, value.length() - 2);
            unit = TypedValue.COMPLEX_UNIT_MM;
        }
        float amount;
        try {
            amount = Float.parseFloat(number.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
        if (unit == -1) {
            float size = horizontal ? Math.max(BarAwareActivity.l_w, getScreenWidth()) : getDisplayHeight();
            return size * amount / 100f;
        }
        if (metrics == null) {
            metrics = android.content.res.Resources.getSystem().getDisplayMetrics();
        }
        return TypedValue.applyDimension(unit, amount, metrics);
    }

    /** Sets the text size of a text view from a dimension text; an invalid size is ignored. */
    public static void applyTextSize(Context context, TextView textView, String size) {
        float pixels = parseDimension(context, size, false);
        if (pixels > 0) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, pixels);
        }
    }

    public static String measureModeName(int mode) {
        switch (mode) {
            case MeasureSpec.EXACTLY:
                return "EXACTLY";
            case MeasureSpec.AT_MOST:
                return "AT_MOST";
            case MeasureSpec.UNSPECIFIED:
                return "UNSPECIFIED";
            default:
                return String.valueOf(mode);
        }
    }

    // ------------------------------------------------------------------ screen metrics

    public static float getDisplayDensity() {
        return android.content.res.Resources.getSystem().getDisplayMetrics().density;
    }

    public static int getScreenWidth() {
        return android.content.res.Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    /** The height left to the pages: the layout height below the status bar. */
    public static int getDisplayHeight() {
        int height = BarAwareActivity.l_h;
        if (height <= 0) {
            height = android.content.res.Resources.getSystem().getDisplayMetrics().heightPixels;
        }
        return height - BarAwareActivity.GLbarHeight;
    }

    /** The full size of the display, system bars included. */
    public static Point getRealScreenSize(Context context) {
        Point size = new Point();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getRealSize(size);
        return size;
    }

    /** The height that the navigation bar takes from the display, or 0. */
    public static int getNavigationBarHeight(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Point usable = new Point();
        windowManager.getDefaultDisplay().getSize(usable);
        Point real = getRealScreenSize(context);
        return real.y > usable.y ? real.y - usable.y : 0;
    }

    /** The largest image height sent to the server: the height of the display. */
    public static int getSenderHeight() {
        Activity activity = AppController.getInstance().getActivity();
        if (activity != null) {
            return getRealScreenSize(activity).y;
        }
        return android.content.res.Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    // ------------------------------------------------------------------ view states and contexts

    /** Keeps a copy of the given state (or a new empty one) as the saved view states. */
    public static void attach(Bundle bundle) {
        Bundle states = new Bundle();
        if (bundle != null) {
            states.putAll(bundle);
        }
        savedStates = states;
    }

    /** The plugin context that stands for the view scope; the same one for the same view. */
    public static AppContext toAppContext(InterfaceView view) {
        if (view == null) {
            return null;
        }
        synchronized (contexts) {
            AppContext context = contexts.get(view);
            if (context == null) {
                context = new AppContext(view);
                contexts.put(view, context);
            }
            return context;
        }
    }

    public static InterfaceView toInterfaceView(AppContext context) {
        return context == null ? null : context.view;
    }

    // ------------------------------------------------------------------ dialogs, permissions, results

    public static void showMessageDialog(Context context, String message) {
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(android.R.string.yes, new PositiveClickListener())
                .setNegativeButton(android.R.string.no, new NegativeClickListener())
                .show();
    }

    /** Shows the dialog layout; its buttons stand under the ids of the dialog buttons (1, 2, 3). */
    public static void showResourceDialog(Context context, int layoutId) {
        View content = LayoutInflater.from(context).inflate(layoutId, null);
        AlertDialog dialog = new AlertDialog.Builder(context).setView(content).setCancelable(false).create();
        bindButton(content, android.R.id.button1, new DialogConfirmClickListener(dialog));
        bindButton(content, android.R.id.button2, new DialogDeclineClickListener(dialog));
        bindButton(content, android.R.id.button3, new DialogCancelClickListener(dialog));
        dialog.show();
    }

    public static void bindButton(View content, int id, View.OnClickListener listener) {
        View button = content.findViewById(id);
        if (button != null) {
            button.setOnClickListener(listener);
        }
    }

    /** The user accepted the status dialog: the store listing of the app is opened. */
    public static void onConfirm() {
        AppController.getInstance().openStoreListing();
    }

    /** The user declined the status dialog: the app is closed. */
    public static void onDecline() {
        AppController.getInstance().exitApp();
    }

    public static void requestPermissions(Activity activity, PermissionCallback callback, int requestCode, String[] permissions) {
        Dexter.withContext(activity)
                .withPermissions(permissions)
                .withListener(new PermissionResultListener(callback, requestCode))
                .check();
    }

    /** Starts the activity; its result goes to the listener once. */
    public static void startForResult(Activity activity, Intent intent, ActivityResultListener listener, int requestCode) {
        synchronized (resultListeners) {
            resultListeners.put(requestCode, listener);
            if (!resultDispatcherAdded) {
                AppController.getInstance().dataSources.add(new ActivityResultListener() {
                    @Override
                    public void onResult(int code, int resultCode, Intent data) {
                        ActivityResultListener waiting;
                        synchronized (resultListeners) {
                            waiting = resultListeners.remove(code);
                        }
                        if (waiting != null) {
                            waiting.onResult(code, resultCode, data);
                        }
                    }
                });
                resultDispatcherAdded = true;
            }
        }
        activity.startActivityForResult(intent, requestCode);
    }

    // ------------------------------------------------------------------ tasks

    public static <T> Task<T> forResult(T result) {
        TaskCompletionSource<T> source = new TaskCompletionSource<>();
        source.trySetResult(result);
        return source.task;
    }

    /** Makes a new measurement database file readable and writable by this app alone. */
    public static void initialize(app.measurement.internal.EventLogger logger, android.database.sqlite.SQLiteDatabase database) {
        java.io.File file = new java.io.File(database.getPath());
        boolean ok = file.setReadable(false, false) & file.setWritable(false, false);
        ok &= file.setReadable(true, true) & file.setWritable(true, true);
        if (!ok) {
            logger.warning.logArgs1("Could not restrict the database file", file.getPath());
        }
    }

    /**
     * Creates a measurement table when it is missing, checks the columns it must have (a comma-separated list)
     * and adds the columns of pairs (name, statement) that an older table lacks.
     */
    public static void ensureTable(app.measurement.internal.EventLogger logger, android.database.sqlite.SQLiteDatabase database,
            String table, String createSql, String columns, String[] addedColumns) {
        android.database.Cursor cursor = database.rawQuery(
                "SELECT name FROM sqlite_master WHERE type = 'table' AND name = ?", new String[] {table});
        boolean exists;
        try {
            exists = cursor.moveToFirst();
        } finally {
            cursor.close();
        }
        if (!exists) {
            database.execSQL(createSql);
        }
        java.util.Set<String> present = new java.util.HashSet<>();
        android.database.Cursor columnCursor = database.rawQuery("SELECT * FROM " + table + " LIMIT 0", null);
        try {
            java.util.Collections.addAll(present, columnCursor.getColumnNames());
        } finally {
            columnCursor.close();
        }
        for (String column : columns.split(",")) {
            if (!column.trim().isEmpty() && !present.contains(column.trim())) {
                logger.error.logArgs2("Table lacks a column", table, column.trim());
            }
        }
        if (addedColumns != null) {
            for (int i = 0; i + 1 < addedColumns.length; i += 2) {
                if (!present.contains(addedColumns[i])) {
                    database.execSQL(addedColumns[i + 1]);
                }
            }
        }
    }
}
