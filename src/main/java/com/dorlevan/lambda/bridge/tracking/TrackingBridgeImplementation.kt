package com.dorlevan.lambda.bridge.tracking

import app.bridge.tags.StateTag
import app.impl.DefaultTrackingApi
import app.settings2.SettingsStore

class TrackingBridgeImplementation(val trackingAPI: StateTag) : TrackingBridge {
    override fun register(eventID: String, platform: String, platformParamKey: String, platformParamValue: String, platformParamAlias: String) {
        try {
            SettingsStore.getInstance().getTracker().register(eventID, platform, platformParamKey, platformParamValue, platformParamAlias)
        } catch (e: `TrackingBridgeImplementation$Exception`) {
        }
    }

    override fun track(eventID: String) {
        try {
            val trackingAPI = this.trackingAPI as DefaultTrackingApi
            SettingsStore.getInstance().getTracker().track(trackingAPI.config, eventID)
        } catch (e: `TrackingBridgeImplementation$Exception`) {
        }
    }
}
