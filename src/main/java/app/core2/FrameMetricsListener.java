/*
 * Forwards each frame-metrics report to the activity, ignoring the metrics and dropped-frame
 * count.
 */
package app.core2;

import android.view.FrameMetrics;
import android.view.Window;

// callback handler
public class FrameMetricsListener implements Window.OnFrameMetricsAvailableListener {
public FrameMetricsListener(ConfigurationActivity activity) 
{
  this.activity = activity;
}

public final ConfigurationActivity activity;

@Override
public void onFrameMetricsAvailable(Window window, FrameMetrics frameMetrics, int dropCountSinceLastInvocation) 
{   
    // Called once per delivered report, so this work should stay cheap.
    activity.updateLayoutMetrics();
}}
