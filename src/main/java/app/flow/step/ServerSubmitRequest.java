/*
 * Reads a server answer into fields and then applies it to the downloader and the settings store.
 * When the inherited count is 0 to 3, the constructor reads the account name, a skipped number,
 * code, rank, score, address and notice in sequence; for other counts these stay at their
 * defaults. process branches on count and the store mode: it reports errors for counts 4, 9 and 2,
 * applies a token or generates a session key, and for counts 1 and 3 copies the values it read
 * into labels.
 */
package app.flow.step;

import app.archive.AppBootstrap;
import f.b.s0.download.PackageDownloader;
import app.license.LicenseManager;
import app.settings2.SettingsStore;
import util.text.Strings;

public class ServerSubmitRequest extends SettingsLoader
{
    /**
     * Copied by process into label 13; code goes to label 1 and rank to label 14.
     */
    public int score;
    public String address;
    public int code;
    public int rank;
    public String accountName;
    public String notice;

    public ServerSubmitRequest(final PackageDownloader downloader) {
        try {
            // count is inherited and already holds its value here, since the superclass
            // constructor finishes before this body runs.
            if (this.count == 0 || this.count == 1 || this.count == 2 || this.count == 3) {
                final int accountKey = Strings.StringDecoder.stepKey();
                this.accountName = Session.decoder.readChars(1, Strings.StringDecoder.decodeSlice(accountKey * 3 % accountKey != 0 ? Strings.StringDecoder.decodeAt(78, "") : "", 4, 97));
                final int skippedKey = Strings.StringDecoder.stepKey();
                // skipped field, parsed only to validate it
                Integer.parseInt(Session.decoder.readChars(5, Strings.StringDecoder.decodeSlice(skippedKey * 4 % skippedKey != 0 ? Strings.StringDecoder.decodeIndexed("", 93) : "", 2, 95)));
                final int codeKey = Strings.StringDecoder.stepKey();
                // parseInt throws NumberFormatException on non-numeric text, which leaves the
                // later fields unread and loadSettings not called.
                this.code = Integer.parseInt(Session.decoder.readChars(5, Strings.StringDecoder.decodeSlice(codeKey * 5 % codeKey != 0 ? Strings.StringDecoder.decodeIndexed("", 44) : "", 1, 19)));
                final int rankKey = Strings.StringDecoder.stepKey();
                this.rank = Integer.parseInt(Session.decoder.readChars(3, Strings.StringDecoder.decodeSlice(rankKey * 4 % rankKey == 0 ? "" : Strings.StringDecoder.decodeIndexed("", 65), 1, 94)));
                final int scoreKey = Strings.StringDecoder.stepKey();
                this.score = Integer.parseInt(Session.decoder.readChars(3, Strings.StringDecoder.decodeSlice(scoreKey * 5 % scoreKey == 0 ? "" : Strings.StringDecoder.decodeAt(19, ""), 3, 33)));
                final int addressKey = Strings.StringDecoder.stepKey();
                this.address = Session.decoder.readChars(32, Strings.StringDecoder.decodeSlice(addressKey * 4 % addressKey == 0 ? "" : Strings.StringDecoder.decodeIndexed("", 125), 3, 28));
                this.notice = Session.decoder.readChars(128, "");
                this.loadSettings();
            }
        }
        catch (final NumberFormatException | StringIndexOutOfBoundsException e) {
            // the caller (Session.createHandler) gives no step for an answer it cannot read
            throw e;
        }
    }

    @Override
    public boolean process(final PackageDownloader downloader) {
        // Both flags are fixed here, so a mode change made later in this method does not alter the
        // branches below.
        final boolean tokenMode = SettingsStore.getInstance().getMode() == SettingsStore.SessionState.TOKEN;
        final boolean sessionMode = SettingsStore.getInstance().getMode() == SettingsStore.SessionState.SESSION;
        // Reset to 0 first, so every early return leaves the home entry at 0.
        downloader.state.setHomeEntryNo(0);
        downloader.recordResult(Session.level);
        downloader.recordState(Session.level);
        // Counts 4, 9 and 2 stop with error 347 and the inherited prefix before any token or
        // session key is handled.
        if (this.count == 4 || this.count == 9 || this.count == 2) {
            downloader.reportError(347, this.prefix);
            return false;
        }
        if (tokenMode) {
            // In token mode, a blank notice ends processing with error 463; otherwise the notice
            // is handed to useToken.
            if (this.notice.trim().length() <= 0) {
                downloader.reportError(463, "");
                return false;
            }
            SettingsStore.getInstance().useToken(this.notice);
        }
        else if (sessionMode) {
            downloader.generateSessionKey();
        }
        // Count 0 resets and saves the session and sets a retry delay of 2, which the final step
        // leaves unchanged.
        if (this.count == 0) {
            downloader.state.resetSession();
            SettingsStore.getInstance().persist();
            SettingsStore.getInstance().refresh();
            downloader.retryDelay = 2;
        }
        if (this.count == 1 || this.count == 3) {
            downloader.state.labelStore.setLabel(1, "" + this.code);
            downloader.state.labelStore.setLabel(8, this.accountName);
            downloader.state.labelStore.setLabel(2, "");
            downloader.state.labelStore.setLabel(3, "");
            downloader.state.labelStore.setLabel(4, "");
            downloader.state.labelStore.setLabel(5, "");
            downloader.state.labelStore.setLabel(6, "");
            downloader.state.labelStore.setLabel(13, "" + this.score);
            downloader.state.labelStore.setLabel(14, "" + this.rank);
            if (this.count != 4 && this.count != 9 && this.address.trim().length() > 0) {
                final String address = this.address;
                // The home entry is set to 2 before loading, and any exception from setup or load
                // is ignored, so a failed load leaves it at 2 and processing continues.
                try {
                    downloader.state.setHomeEntryNo(2);
                    LicenseManager.configure();
                    AppBootstrap.configure(SettingsStore.getInstance().config);
                    LicenseManager.engine.load(address);
                }
                catch (Exception ex) {}
            }
            // If the inherited payload is refused, the method returns false with error 347 and the
            // session is neither reset nor saved.
            if (!downloader.applyDownloadDecision(this.payload)) {
                downloader.reportError(347, this.prefix);
                return false;
            }
            downloader.state.resetSession();
            SettingsStore.getInstance().persist();
            SettingsStore.getInstance().refresh();
        }
        // Counts 2, 4 and 9 have already returned, so this sets a delay of 1 for counts such as 5;
        // counts 1 and 3 keep whatever delay was set before.
        if (this.count != 0 && this.count != 1 && this.count != 2 && this.count != 3 && this.count != 9) {
            downloader.retryDelay = 1;
        }
        return true;
    }
}
