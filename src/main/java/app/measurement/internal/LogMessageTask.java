/*
 * Runs on the executor to write a redacted, prefixed copy of a warning or error into the ad-id
 * preferences store. The entry is dropped if the preferences are not yet initialized. The logger's
 * platform marker and version are filled in lazily on first use. The entry is then built from a
 * level character, the marker, the version and the redacted message, and capped at 1024
 * characters.
 */
package app.measurement.internal;

import util.text.Strings.ResourceStrings;

public final class LogMessageTask implements Runnable {
    public final EventLogger logger;
    public final int level;
    public final String message;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;

    public LogMessageTask(EventLogger eventLogger, int level, String message, Object arg1, Object arg2, Object arg3) {
        this.logger = eventLogger;
        this.level = level;
        this.message = message;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
    }

    @Override
    public final void run() {
        AdIdPreferences preferences = this.logger.app.getAdIdPreferences();
        if (!preferences.isInitialized()) {
            EventLogger notReadyLogger = this.logger;
            int a3 = ResourceStrings.keyedSeed();
            ResourceStrings.decodeKeyed((a3 * 3) % a3 == 0 ? "" : ResourceStrings.decodeRange(74, 119, ""), 2);
            notReadyLogger.getTag();
            return;
        }
        EventLogger eventLogger = this.logger;
        // The marker becomes 'C' when the feature flags report package side and 'c' otherwise; it
        // is set once and reused by later tasks on the same logger.
        if (eventLogger.platformMarker == '\0') {
            if (eventLogger.app.featureFlags.isPackageSide()) {
                EventLogger eventLogger2 = this.logger;
                ThreadUtils stats = eventLogger2.app.threadUtils;
                eventLogger2.platformMarker = 'C';
            } else {
                EventLogger eventLogger3 = this.logger;
                ThreadUtils stats2 = eventLogger3.app.threadUtils;
                eventLogger3.platformMarker = 'c';
            }
        }
        EventLogger eventLogger4 = this.logger;
        if (eventLogger4.logVersion < 0) {
            FeatureFlags store = eventLogger4.app.featureFlags;
            store.getVersionCode();
            // On the first run logVersion becomes 14700, which ends the negative unset state.
            eventLogger4.logVersion = 14700;
        }
        int a4 = ResourceStrings.keyedSeed();
        // The level, kept within 0..8 by logMessage, selects one character of the decoded string
        // by index.
        char charAt = ResourceStrings.decodeKeyed((a4 * 5) % a4 == 0 ? "" : ResourceStrings.decodeIndexed("", 107), 3).charAt(this.level);
        char marker = this.logger.platformMarker;
        long version = this.logger.logVersion;
        // Passing true redacts the arguments, so stored entries hold magnitude ranges instead of
        // exact numbers.
        String formatted = EventLogger.formatMessage(true, this.message, this.arg1, this.arg2, this.arg3);
        StringBuilder sb = new StringBuilder(String.valueOf(formatted).length() + 24);
        sb.append("");
        sb.append(charAt);
        sb.append(marker);
        sb.append(version);
        sb.append("");
        sb.append(formatted);
        String entry = sb.toString();
        // Entries longer than 1024 characters are truncated to their first 1024.
        if (entry.length() > 1024) {
            entry = entry.substring(0, 1024);
        }
        preferences.settingsTask.record(entry);
    }
}
