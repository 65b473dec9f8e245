package app.settings2;

import android.app.Activity;

import app.core2.AppController;
import app.core2.bridge4.PermissionRequest2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

@RunWith(RobolectricTestRunner.class)
public class ViewRouterTest {

    @Test
    public void aStateThatDoesNotParseIsResolvedAgainFromTheStartView() {
        AppController.instance = null;
        new PermissionRequest2(null).initGlobals(Robolectric.buildActivity(Activity.class).get());
        ViewRouter router = new ViewRouter();
        router.setState(new ViewState());
        // a view name is no "V..." state; the start view is then read from the configuration's variables, and
        // the program's reader is null here (it cannot be built, see ConfigurationPackageTest)
        try {
            router.resolveView(null, "MAIN", null);
            fail("resolved without a configuration");
        } catch (NullPointerException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("getVariables()"));
        }
    }
}
