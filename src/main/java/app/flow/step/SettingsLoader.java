package app.flow.step;

import f.b.s0.download.PackageDownloader;

/**
 * An answer that starts like a result (ResultStep): a status of one digit, then a message as five digits
 * of length and its text. The settings it carries come last: loadSettings keeps the rest of the response
 * as the payload.
 */
public abstract class SettingsLoader extends Session {
    public int count;
    public String prefix = "";
    public byte[] payload = new byte[0];

    public SettingsLoader() {
        super();
        count = Integer.parseInt(decoder.readChars(1, ""));
        int prefixSize = Integer.parseInt(decoder.readChars(5, ""));
        prefix = decoder.readChars(prefixSize, "");
    }

    public void loadSettings() {
        payload = decoder.rest().getBytes(PackageDownloader.charset);
    }
}
