/*
 * Forwards tracking calls to the tracker held by the SettingsStore singleton. It catches
 * TrackingBridge.Exception so that failures of that type never reach the caller.
 */
package com.dorlevan.lambda.bridge.tracking

import app.bridge.tags.StateTag
import app.session3.SessionRebinding
import app.settings2.SettingsStore

class TrackingBridgeImplementation(val trackingAPI: StateTag) : TrackingBridge {
    override fun register(eventID: String, platform: String, platformParamKey: String, platformParamValue: String, platformParamAlias: String) {
        try {
            SettingsStore.getInstance().getTracker().register(eventID, platform, platformParamKey, platformParamValue, platformParamAlias)
        } catch (e: TrackingBridge.Exception) {
        }
    }

    override fun track(eventID: String) {
        try {
            // The local hides the property of the same name. A StateTag that is not a
            // SessionRebinding fails here with ClassCastException, which the catch does not
            // handle.
            val trackingAPI = this.trackingAPI as SessionRebinding
            SettingsStore.getInstance().getTracker().track(trackingAPI.config, eventID)
        } catch (e: TrackingBridge.Exception) {
        }
    }
}
