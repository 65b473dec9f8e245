/*
 * Ties picture-in-picture handling to an activity's lifecycle through an observer registered in
 * the constructor. A pause while the activity is in picture-in-picture mode raises
 * inPictureInPicture, and the next resume or stop consumes the flag and clears it. The observer
 * casts this instance to PipObserver to reach its activity, web page and pipEnabled setting, so a
 * subclass that does not also implement PipObserver makes those callbacks throw
 * ClassCastException.
 */
package net.dorlevan.component.pictureinpicture

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.core2.PipObserver
import app.cache.PipController

abstract class PictureInPictureLifecycleObserver(owner: FragmentActivity) {

    init {
        owner.lifecycle.addObserver(object : LifecycleObserver {

            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            fun onDestroy() {
                // Removing the observer on destroy keeps the lifecycle from holding it after the
                // activity is gone.
                owner.lifecycle.removeObserver(this)
                (this@PictureInPictureLifecycleObserver as PipObserver)
                    .activity
                    .webPage?.release()
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
            fun onPause() {
                if (owner.isInPictureInPictureMode) {
                    inPictureInPicture = true
                }
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
            fun onResume() {
                if (inPictureInPicture) {
                    (this@PictureInPictureLifecycleObserver as PipObserver)
                        .activity.apply {
                            webPage?.let {
                                // When the web page exists, the activity finishes whichever branch
                                // runs, and finishAndRemoveTask below still runs afterwards.
                                if (it.shouldLaunchTarget(PipController.PipState.RETURN_TO_TARGET)) {
                                    launchTargetActivity()
                                } else {
                                    logPageUrl()
                                }
                                finish()
                            }
                            finishAndRemoveTask()
                        }
                    inPictureInPicture = false
                }
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
            fun onStop() {
                if (inPictureInPicture) {
                    (this@PictureInPictureLifecycleObserver as PipObserver)
                        .activity.webPage?.release()
                    inPictureInPicture = false
                    // The web page has already been released at this point; the task itself is
                    // removed only when pipEnabled is set.
                    if ((this@PictureInPictureLifecycleObserver as PipObserver).pipEnabled) {
                        owner.finishAndRemoveTask()
                    }
                }
            }
        })
    }

    var inPictureInPicture = false
}
