/*
 * Checks that when the stored option value is "true", answering the certificate-error dialog with
 * its positive button still ends in cancel, never proceed. RecordingHandler logs each answer in
 * order. The After method removes the entry from the static cachedValues map, so it does not carry
 * over into other tests.
 */
package app.ui.component;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.net.http.SslCertificate;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;

import app.core2.AppController;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class CustomWebViewClientTest {

    /** The web view's answer to a certificate error, as it is given. */
    static class RecordingHandler extends SslErrorHandler {
        final List<String> answers = new ArrayList<>();

        @Override public void proceed() { answers.add("proceed"); }
        @Override public void cancel() { answers.add("cancel"); }
    }

    @After
    public void forgetOption() {
        AppController.cachedValues.remove("");
    }

    @Test
    public void certificateErrorDialogNeverLoadsThePageOverTheUnverifiedConnection() {
        // the option's name is hidden, so it is the value stored under ""
        AppController.cachedValues.put("", "true");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecordingHandler handler = new RecordingHandler();

        // An untrusted-certificate error with no certificate, on a reserved .invalid host, so
        // nothing is contacted.
        new CustomWebViewClient(null).onReceivedSslError(new WebView(activity), handler,
                new SslError(SslError.SSL_UNTRUSTED, (SslCertificate) null, "https://example.invalid/"));
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the main looper so that work posted by the click finishes before the assert.
        ShadowLooper.idleMainLooper();

        // Exactly one answer, and it is cancel.
        assertEquals(List.of("cancel"), handler.answers);
    }
}
