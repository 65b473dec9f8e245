/*
 * Shows a modal error alert on the given activity at most once per process. run builds the title,
 * then builds a message from the stored title or from a name looked up for the error code, appends
 * the code and optional detail, and shows the dialog with a single confirm button. The static
 * shown flag is shared by every instance. After any instance has shown its dialog, later runs of
 * this or any other instance return at once.
 */
package app.core2;

import android.app.AlertDialog;
import app.archive.AppBootstrap;
import app.dialog.ConfirmClickListener;
import common.text.Strings.StringDecoder;

public class ErrorDialogTask implements Runnable {
    public static boolean shown;
    public int code;
    public String detail;
    public String title;
    public BarAwareActivity context;

    public ErrorDialogTask(int code, String title, String detail, BarAwareActivity context) {
        this.title = title;
        this.detail = detail;
        this.code = code;
        this.context = context;
    }

    @Override
    public void run() {
        if (shown) {
            return;
        }
        ConfirmClickListener listener = new ConfirmClickListener(context);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        int n = StringDecoder.seedC();
        StringBuilder sb = new StringBuilder();
        if ((n * 5) % n != 0) {
            sb.append(StringDecoder.weave(13, 66, ""));
        }
        builder.setTitle(StringDecoder.wrap(sb.toString(), 5));
        // A null or empty title falls back to AppBootstrap.lookupName(code); a non-empty title is
        // used exactly as given.
        String message = (title == null || title.isEmpty())
                ? AppBootstrap.lookupName(code)
                : title;
        int n2 = StringDecoder.seedC();
        StringBuilder sb2 = new StringBuilder();
        if ((n2 * 5) % n2 != 0) {
            sb2.append(StringDecoder.mixIn("", 122, 36));
        }
        boolean contains = message.contains(StringDecoder.wrap(sb2.toString(), 4));
        // If the message already contains the decoded marker text, neither the code nor the detail
        // is appended and the message is shown as it stands.
        if (!contains) {
            StringBuilder sb3 = new StringBuilder();
            sb3.append(message);
            int n3 = StringDecoder.seedC();
            StringBuilder sb4 = new StringBuilder();
            if ((n3 * 3) % n3 != 0) {
                sb4.append(StringDecoder.prefixWith("", 72));
            }
            sb3.append(StringDecoder.wrap(sb4.toString(), 2));
            sb3.append(code);
            sb3.append("");
            message = sb3.toString();
            // Detail is added only when it is non-null and non-empty, and always after the code.
            // For example, title "Load failed", code 7 and detail "timeout" give the title, a
            // separator, "7", another separator, then "timeout".
            if (detail != null && !detail.isEmpty()) {
                StringBuilder sb5 = new StringBuilder();
                sb5.append(message);
                int n4 = StringDecoder.seedC();
                StringBuilder sb6 = new StringBuilder();
                if ((n4 * 3) % n4 != 0) {
                    sb6.append(StringDecoder.splice(65, 64, ""));
                }
                sb5.append(StringDecoder.wrap(sb6.toString(), 5));
                sb5.append(detail);
                sb5.append("");
                message = sb5.toString();
            }
        }
        builder.setMessage(message);
        int n5 = StringDecoder.seedC();
        StringBuilder sb7 = new StringBuilder();
        if ((n5 * 5) % n5 != 0) {
            sb7.append(StringDecoder.prependTo(101, ""));
        }
        builder.setPositiveButton(StringDecoder.wrap(sb7.toString(), 5), listener);
        // The dialog cannot be dismissed with back or an outside tap, so the positive button with
        // ConfirmClickListener is the way out.
        builder.setCancelable(false);
        // The flag is set before show(), so even if show() throws, later runs still skip building
        // a second dialog.
        shown = true;
        builder.create().show();
    }
}
