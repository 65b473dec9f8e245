/*
 * Switches the ScreenTracker from oldState to newState. It may first close out the current screen.
 * It logs a screen-change event unless the new state matches the old one by timestamp, class and
 * name. It then records newState as current and hands it to the ServiceBatchSender for upload once
 * connected.
 */
package app.measurement.internal;

import android.os.Bundle;

import util.text.codec.StringCodec;

// Keys are decoded at runtime; the guard arithmetic always selects the empty literal.
public final class StateUpdateRunnable implements Runnable {

    public final ScreenTracker owner;
    /**
     * When true and a current screen exists, that screen is stopped before the switch.
     */
    public final boolean forceUpdate;

    public final ScreenInfo oldState;
    public final ScreenInfo newState;
    @Override
    public final void run() {
        ScreenTracker screenTracker = this.owner;
        AppIdentity identity = screenTracker.getAppIdentity();
        identity.checkStarted();
        boolean recordDuration;
        boolean sameScreen = false;
        // Under the secondary flag, recordDuration remembers whether a screen was stopped, so its
        // elapsed time can be added below. Without that flag the screen is stopped the same way
        // but no duration is recorded.
        if (screenTracker.app.featureFlags.isSecondaryFlag(identity.appId)) {
            recordDuration = this.forceUpdate && this.owner.currentScreen != null;
            if (recordDuration) {
                ScreenTracker.stopTrackingScreen(this.owner, this.owner.currentScreen, true);
            }
        } else {
            if (this.forceUpdate) {
                ScreenInfo currentScreen = this.owner.currentScreen;
                if (currentScreen != null) {
                    ScreenTracker.stopTrackingScreen(this.owner, currentScreen, true);
                }
            }
            recordDuration = false;
        }
        ScreenInfo previous = this.oldState;
        // A null oldState always counts as a change; newState is dereferenced, so it must be
        // non-null.
        if (previous != null && previous.timestamp == this.newState.timestamp && EventValidator.isEqual(previous.screenClass, this.newState.screenClass) && EventValidator.isEqual(this.oldState.screenName, this.newState.screenName)) {
            sameScreen = true;
        }
        if (!sameScreen) {
            Bundle bundle = new Bundle();
            ScreenTracker.writeScreenToBundle(this.newState, bundle, true);
            ScreenInfo lastState = this.oldState;
            // The previous screen's class and timestamp are always added when oldState exists; its
            // name is added only when non-null.
            if (lastState != null) {
                if (lastState.screenName != null) {
                    int nameGuard = StringCodec.guardSeed();
                    bundle.putString(StringCodec.mix(3, 93,
                            nameGuard * 3 % nameGuard == 0 ? "" : StringCodec.decode("", 61)),
                            this.oldState.screenName);
                }
                int classGuard = StringCodec.guardSeed();
                bundle.putString(StringCodec.mix(5, 96,
                        classGuard * 4 % classGuard != 0 ? StringCodec.mix(41, 110, "") : ""), this.oldState.screenClass);
                int idGuard = StringCodec.guardSeed();
                bundle.putLong(StringCodec.mix(2, 6, idGuard * 2 % idGuard == 0 ? "" : StringCodec.scramble(59, 47, "")),
                        this.oldState.timestamp);
            }
            identity = this.owner.getAppIdentity();
            identity.checkStarted();
            if (this.owner.app.featureFlags.isSecondaryFlag(identity.appId) && recordDuration) {
                // Time since the last resume or consume; zero or negative values are not added to
                // the bundle.
                long elapsed = this.owner.getSessionTracker().consumeElapsedTime();
                if (elapsed > 0L) {
                    this.owner.getEventValidator().incrementLongParam(bundle, elapsed);
                }
            }
            EventManager eventManager = this.owner.getEventManager();
            int sourceGuard = StringCodec.guardSeed();
            String source = StringCodec.mix(3, 125,
                    sourceGuard * 4 % sourceGuard != 0 ? StringCodec.offset("", 126, 34) : "");
            int nameGuard = StringCodec.guardSeed();
            String name = StringCodec.mix(3, 1,
                    nameGuard * 4 % nameGuard != 0 ? StringCodec.permute(29, 83, "") : "");
            eventManager.checkStarted();
            eventManager.assertOnPriorityWorker();
            eventManager.logEventDirect(source, name, eventManager.app.clock.currentTimeMillis(), bundle);
        }
        // The current screen is updated whether or not an event was logged.
        this.owner.currentScreen = this.newState;
        ServiceBatchSender batchSender = this.owner.getServiceBatchSender();
        ScreenInfo state = this.newState;
        batchSender.assertOnPriorityWorker();
        batchSender.checkStarted();
        batchSender.runWhenConnected(new AppInfoUploader(batchSender, state));
    }

    public StateUpdateRunnable(ScreenTracker screenTracker, boolean forceUpdate, ScreenInfo oldState, ScreenInfo newState) {
        this.owner = screenTracker;
        this.forceUpdate = forceUpdate;
        this.oldState = oldState;
        this.newState = newState;
    }
}
