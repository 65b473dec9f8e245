package app.format;

import android.app.Activity;

import app.core2.AppController;
import app.keyboard.config.DeviceInfo;
import app.settings2.ServiceLocator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DecimalTextFormatterTest {

    @Test
    public void textWhosePrecisionPartIsNoNumberIsNoValue() {
        // the separators come from the locale, as the start's initGlobals sets them
        ServiceLocator.storeFactory = new DeviceInfo(Robolectric.buildActivity(Activity.class).get());
        DecimalTextFormatter decimal = (DecimalTextFormatter) AppController.createFormatter("decimal", null);
        // the parts' separator is a hidden name, so "-5" splits into the precision part "-" and the digits "5"
        assertEquals("", decimal.formatNumber("-5"));
        assertTrue(decimal.format(new InputChange("", "-5", 2, false)).zeroEntered);
    }
}
