package app.flow.step;

import app.settings2.SettingsStore;
import f.b.s0.download.PackageDownloader;

/**
 * The answer to a terminal that has no session token yet: a code of one digit, and when it is 0 the token,
 * as wide as the token of a logon answer (ServerSubmitRequest).
 */
public class RedirectTask extends Session {
    public int code;
    public String token = "";

    public RedirectTask() {
        super();
        code = Integer.parseInt(decoder.readChars(1, ""));
        if (code == 0) {
            token = decoder.readChars(128, "");
        }
    }

    @Override
    public boolean process(PackageDownloader context) {
        SettingsStore.getInstance().useToken(token.trim());
        return true;
    }
}
