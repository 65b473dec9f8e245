/*
 * Encodes a ConfigProto with one sampling entry, stores it in preferences as Base64 under the
 * flag's key, and reads it back through ProtoFlag with MessageParser. When the stored value is cut
 * short by two bytes, the flag returns the DEFAULT instance itself.
 */
package app.flags;

import android.content.SharedPreferences;
import android.util.Base64;

import app.collect.internal.CodedOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

/** ConfigProvider's sampling rules of a log source, read from its flag as ConfigProvider builds it. */
@RunWith(RobolectricTestRunner.class)
public class SamplingRulesFlagTest {

    @Test
    public void rulesAreReadFromTheFlagAndABrokenValueGivesTheDefault() throws Exception {
        FlagValue.appContext = RuntimeEnvironment.getApplication();
        ConfigProto rules = new ConfigProto();
        ConfigProto.Entry entry = new ConfigProto.Entry();
        // 1|4|8 is 13; setTag adds bit 2, so the entry reads back with 15.
        entry.presenceBits = 1 | 4 | 8;
        entry.eventCode = 7;
        entry.threshold = 3;
        entry.modulus = 10;
        ConfigProto.Entry.setTag(entry, "t");
        rules.entries.add(entry);
        // The buffer is sized to exactly the serialized length, so writeTo fills it completely.
        byte[] bytes = new byte[rules.computeSerializedSize()];
        rules.writeTo(CodedOutputStream.newInstance(bytes, bytes.length));

        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("rules", 0);
        // The flag prefix "s." plus the flag name "source" gives the key "s.source".
        prefs.edit().putString("s.source", Base64.encodeToString(bytes, Base64.DEFAULT)).commit();
        FlagOptions options = new FlagOptions("rules", null, "p.", "s.", false, false);
        ConfigProto read = new ProtoFlag<>(options, "source", ConfigProto.DEFAULT, MessageParser.INSTANCE).get();
        assertEquals(1, read.entries.size());
        ConfigProto.Entry got = read.entries.get(0);
        assertEquals(Arrays.asList(15, 7, "t", 3L, 10L),
                Arrays.asList(got.presenceBits, got.eventCode, got.tag, got.threshold, got.modulus));

        // Dropping the last two bytes makes parsing fail, and assertSame shows the exact default
        // object is returned, not a copy.
        prefs.edit().putString("s.source", Base64.encodeToString(Arrays.copyOf(bytes, bytes.length - 2), Base64.DEFAULT)).commit();
        assertSame(ConfigProto.DEFAULT, new ProtoFlag<>(options, "source", ConfigProto.DEFAULT, MessageParser.INSTANCE).get());
    }
}
