/*
 * Decides whether the client should download the whole package or apply delta updates, using a
 * JSON decision message from the server that is parsed with Gson. The constructor parses the
 * message, collects its hashes in lower case into hashState, and picks the usable deltas into
 * deltaUpdates. requiresFullDownload then compares those deltas with the local release and version
 * and with the full package size. If the JSON is empty or parses to null, a default message is
 * used, hashState and deltaUpdates stay null, and requiresFullDownload returns true.
 */
package net.dorlevan.vtuserapplication.comm;

import f.b.s0.download.DownloadParams;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class OptimalPackageDownloadDecisionAction {

    /**
     * Choosing more than this many deltas forces a full download, however small they are.
     */
    private static final int MAX_DELTA_UPDATE = 10;

    public PackageDownloadDecisionMessage decisionMessage;
    public int currentRelease;
    public int currentVersion;
    public DownloadParams hashState;
    public List<PackageDownloadDecisionDeltaMessage> deltaUpdates;

    public OptimalPackageDownloadDecisionAction(byte[] json, int release, int version) {
        this.currentRelease = release;
        this.currentVersion = version;

        String jsonString = new String(json);
        // An empty byte array skips Gson entirely and goes straight to the default-message branch
        // below.
        decisionMessage = jsonString.length() > 0
                ? new Gson().fromJson(jsonString, PackageDownloadDecisionMessage.class)
                : null;

        if (decisionMessage == null) {
            decisionMessage = new PackageDownloadDecisionMessage();

        } else {
            // hashState is only built when a message was parsed, so callers must allow for it
            // being null.
            hashState = new DownloadParams();
            hashState.packageHash = decisionMessage.hash.toLowerCase();
            hashState.resourcesListHash = decisionMessage.resourcesListHash.toLowerCase();

            for (PackageDownloadDecisionDeltaMessage delta : decisionMessage.deltas) {
                hashState.deltaHashes.add(delta.hash.toLowerCase());
            }

            int releaseServer = decisionMessage.release;
            List<PackageDownloadDecisionDeltaMessage> versionsToDownload = new ArrayList<>();
            for (PackageDownloadDecisionDeltaMessage delta : decisionMessage.deltas) {
                // Only deltas after the local release and no later than the server release
                // qualify; for example, with local release 3 and server release 5, only deltas for
                // releases 4 and 5 are kept.
                if (currentRelease < delta.release && releaseServer >= delta.release) {
                    int versionForThisRelease = delta.version;
                    // Highest version published for this release
                    int currentVersionMax = 0;
                    // Rescans every delta to find the top version of this delta's release, so each
                    // candidate costs a full pass over the list.
                    for (PackageDownloadDecisionDeltaMessage other : decisionMessage.deltas) {
                        if (other.release == delta.release && other.version > currentVersionMax) {
                            currentVersionMax = other.version;
                        }
                    }
                    // If release 4 has versions 1, 2 and 3, only the version-3 delta is added; two
                    // deltas that share a release and its top version are both added.
                    if (versionForThisRelease == currentVersionMax) {
                        versionsToDownload.add(delta);
                    }
                }
            }

            deltaUpdates = versionsToDownload;
        }
    }

    /**
     * The checks run in order and the first match wins: a first download, too many or missing
     * deltas, or a local release ahead of the server; then the same release with a different
     * version; and only then a size comparison.
     */
    public boolean requiresFullDownload() {
        int releaseServer = decisionMessage.release;
        int versionServer = decisionMessage.version;

        // If it has release 1 and version 0, don't download any delta.
        boolean firstDownloadRequest = (currentRelease == 1 && currentVersion == 0);
        if (firstDownloadRequest) {
            return true;
        }

        boolean outdatedLocalPackage = deltaUpdates == null || deltaUpdates.size() > MAX_DELTA_UPDATE ||
                releaseServer - currentRelease < 0;
        if (outdatedLocalPackage) {
            return true;
        }

        // Deltas only cover later releases, so a version change within the current release cannot
        // be reached through them.
        boolean sameReleaseDifferentVersion = (currentRelease == releaseServer && currentVersion != versionServer);
        if (sameReleaseDifferentVersion) {
            return true;
        }

        int packageSize = decisionMessage.size;
        int deltasSize = 0;
        for (PackageDownloadDecisionDeltaMessage delta : deltaUpdates) {
            deltasSize += delta.size;
        }

        // For example, with a package size of 500, deltas of 200 and 250 (450) mean use deltas,
        // while 200 and 350 (550) mean full; equal sizes favour deltas.
        return deltasSize > packageSize;
    }

    /**
     * The release and version defaults of -1 apply to instances made with new, such as the
     * fallback in the constructor.
     */
    public class PackageDownloadDecisionMessage {
        public int release = -1;
        public int version = -1;
        public int size;
        public String hash;
        public String resourcesListHash;
        public List<PackageDownloadDecisionDeltaMessage> deltas;
    }

    public class PackageDownloadDecisionDeltaMessage {
        public int release;
        public int version;
        public String hash;
        public int size;
    }

}
