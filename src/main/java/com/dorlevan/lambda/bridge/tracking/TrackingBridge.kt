/*
 * Registers events with a platform parameter and alias and tracks them by event id; every argument
 * is non-null.
 */
package com.dorlevan.lambda.bridge.tracking

interface TrackingBridge {
    fun register(eventID: String, platform: String, platformParamKey: String, platformParamValue: String, platformParamAlias: String)
    fun track(eventID: String)
    open class Exception : RuntimeException()
}
