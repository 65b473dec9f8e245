/*
 * Checks storeAccountValue through the manager's listeners. Of four calls, the first is reported
 * as ok. The next two report INVALID_VALUE and the last, with an empty second argument, reports
 * MISSING_ARGUMENT. The accepted value is read back from shared preferences.
 */
package app.account.manager;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.core.plugin.ui.TextListener;
import f.b.c0.a.task.AccountError;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class AccountManagerTest {

    @Test
    public void valueIsStoredOnlyWhenTheGsonCheckFindsItsFields() {
        AccountManager manager = AccountManager.getInstance();
        // The manager is a shared singleton, so listeners from earlier use are cleared first.
        manager.listeners.clear();
        List<String> heard = new ArrayList<>();
        // onStepChanged receives the error code, recorded with an "error " prefix.
        manager.listeners.add(new TextListener() {
            public void onTextEntered(String text) { heard.add("ok"); }
            public void onStepChanged(int step) { heard.add("error " + step); }
        });

        // the checked object and fields have hidden names, which read ""
        manager.storeAccountValue("t", "a", "{\"\": {\"\": \"Code\"}}");
        manager.storeAccountValue("t", "b", "{\"\": {\"\": \"\"}}");
        // Text that is not JSON is rejected as INVALID_VALUE.
        manager.storeAccountValue("t", "c", "not an object");
        manager.storeAccountValue("t", "", "{\"\": {\"\": \"Code\"}}");

        // Checked right after the calls with no looper run, so each listener call is expected to
        // happen inside storeAccountValue, in call order.
        assertEquals(List.of("ok", "error " + AccountError.INVALID_VALUE.code, "error " + AccountError.INVALID_VALUE.code,
                "error " + AccountError.MISSING_ARGUMENT.code), heard);
        // The accepted value is stored under the first two arguments joined: "t" + "a" = "ta".
        assertEquals("{\"\": {\"\": \"Code\"}}", RuntimeEnvironment.getApplication()
                .getSharedPreferences("", Context.MODE_PRIVATE).getString("ta", null));
    }
}
