package app.flow.step;

import f.b.s0.download.PackageDownloader;

/**
 * A message of the server for the user: five digits of length, then its title. The downloader shows the
 * title as the answer's error.
 */
public class StartupTask extends Session {
    public String title = "";

    public StartupTask() {
        super();
        int titleSize = Integer.parseInt(decoder.readChars(5, ""));
        title = decoder.readChars(titleSize, "");
    }

    @Override
    public boolean process(PackageDownloader context) {
        // nothing goes on after a message: the downloader reports it
        return false;
    }
}
