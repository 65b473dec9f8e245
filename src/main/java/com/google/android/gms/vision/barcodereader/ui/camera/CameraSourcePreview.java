/*
 * Hosts a SurfaceView and lays it out so the camera preview fills this view at its own aspect
 * ratio, with the overflow cropped evenly on both sides. Starting the camera needs two flags:
 * startRequested, which this file only ever clears, and surfaceReady, which the surface callback
 * sets. startIfReady is retried from surfaceCreated and from every onLayout, and it does nothing
 * until both flags are true. Once started, it opens the camera under the source's cameraLock,
 * attaches the holder, launches the frame worker thread, then gives the GraphicOverlay the preview
 * size for the current orientation and clears it.
 */
package com.google.android.gms.vision.barcodereader.ui.camera;

import vision.frame.ui.camera.source.PreviewCamera;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;

import com.google.android.gms.common.images.Size;

import java.io.IOException;

public class CameraSourcePreview extends ViewGroup {
    /**
     * Must be non-null once startIfReady runs with both flags true; onLayout tolerates it being
     * null and falls back to a default size.
     */
    public PreviewCamera cameraSource;
    public GraphicOverlay overlay;
    public Context context;
    /**
     * Cleared at the end of a start, so later layout passes skip the camera setup and the overlay
     * reset.
     */
    public boolean startRequested;
    /**
     * Set while the surface exists; startIfReady will not attach the camera to a surface that has
     * not been created or has been destroyed.
     */
    public boolean surfaceReady;
    public SurfaceView surfaceView;

    /**
     * Links the surface lifecycle to the start logic, so a surface that appears after a start was
     * requested still triggers the start.
     */
    public class SurfaceCallback implements SurfaceHolder.Callback {
        public SurfaceCallback() {}

        @Override
        public void surfaceCreated(SurfaceHolder surface) {
            CameraSourcePreview.this.surfaceReady = true;
            try {
                // A SecurityException or IOException from the start attempt is swallowed here,
                // which leaves the preview blank without crashing the callback.
                CameraSourcePreview.this.startIfReady();
            } catch (SecurityException se) {
            } catch (IOException e) {
            }
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder surface) {
            // Only blocks future starts; a camera that is already running is not stopped here.
            CameraSourcePreview.this.surfaceReady = false;
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        }
    }

    /**
     * Opens and starts the camera only when start was requested and the surface exists, then
     * resets the overlay; IOException from setPreviewDisplay propagates to the caller.
     */
    public final void startIfReady() throws IOException {
        if (this.startRequested && this.surfaceReady) {
            PreviewCamera camSource = this.cameraSource;
            SurfaceHolder holder = this.surfaceView.getHolder();
            synchronized (camSource.cameraLock) {
                // Opens the camera only once; if one is already open, the camera block is skipped
                // and only the overlay update runs.
                if (camSource.camera == null) {
                    camSource.camera = camSource.createCamera();
                    camSource.camera.setPreviewDisplay(holder);
                    camSource.camera.startPreview();
                    camSource.processingThread = new Thread(camSource.frameWorker);
                    PreviewCamera.FrameWorker frameProcessor = camSource.frameWorker;
                    // Marks the worker active and wakes any waiters under its own lock before the
                    // new thread starts, so the flag is already set when the thread begins.
                    synchronized (frameProcessor.lock) {
                        frameProcessor.active = true;
                        frameProcessor.lock.notifyAll();
                    }
                    camSource.processingThread.start();
                }
            }
            if (this.overlay != null) {
                Size size = this.cameraSource.previewSize;
                // Orders the dimensions by orientation, e.g. a 1280x720 preview gives the overlay
                // 720 wide and 1280 tall in portrait, or 1280 by 720 otherwise.
                int min = Math.min(size.getWidth(), size.getHeight());
                int max = Math.max(size.getWidth(), size.getHeight());
                if (isPortrait()) {
                    int facing = this.cameraSource.facing;
                    synchronized (this.overlay.lock) {
                        this.overlay.previewWidth = min;
                        this.overlay.previewHeight = max;
                    }
                } else {
                    int facing = this.cameraSource.facing;
                    synchronized (this.overlay.lock) {
                        this.overlay.previewWidth = max;
                        this.overlay.previewHeight = min;
                    }
                }
                this.overlay.postInvalidate();
                // Drops graphics drawn for an earlier session; clear also posts its own
                // invalidate.
                this.overlay.clear();
            }
            // Reached even when the camera was already open, so one request yields one overlay
            // reset.
            this.startRequested = false;
        }
    }

    /**
     * Sizes every child to cover the whole view while keeping the preview aspect ratio, then
     * retries the start, since a layout pass may happen after the surface is ready.
     */
    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int width;
        int height;
        PreviewCamera previewSource = this.cameraSource;
        Size size;
        if (previewSource != null && (size = previewSource.previewSize) != null) {
            width = size.getWidth();
            height = size.getHeight();
        } else {
            // Default ratio used before a camera or preview size exists, so the first layout still
            // has non-zero divisors.
            width = 320;
            height = 240;
        }
        // The ratios below pair the view's width with height, so swapping in landscape lets the
        // same formulas serve both orientations.
        if (!isPortrait()) {
            int tmp = width;
            width = height;
            height = tmp;
        }
        int previewWidth = right - left;
        int previewHeight = bottom - top;
        // Each ratio is how far the preview must be scaled to span one view axis; the branch below
        // picks the larger one, so both axes are covered.
        float widthRatio = previewWidth / (float) height;
        float heightRatio = previewHeight / (float) width;
        int childXOffset;
        int childYOffset;
        // Scale the children to fill the view, centering the overflow
        if (widthRatio > heightRatio) {
            // Portrait 1280x720 preview in a 1080x2000 view: widthRatio 1.5 and heightRatio 1.5625
            // take the else branch, where scaled = 1125, the x offset is 22 and the child spans
            // -22 to 1103.
            int scaled = (int) (((float) width) * widthRatio);
            childYOffset = (scaled - previewHeight) / 2;
            previewHeight = scaled;
            childXOffset = 0;
        } else {
            int scaled = (int) (((float) height) * heightRatio);
            childXOffset = (scaled - previewWidth) / 2;
            previewWidth = scaled;
            childYOffset = 0;
        }
        int i = 0;
        while (i < getChildCount()) {
            // Negative left and top push the overflow off both edges equally, so the view's own
            // bounds crop it.
            getChildAt(i).layout(childXOffset * -1, childYOffset * -1, previewWidth - childXOffset, previewHeight - childYOffset);
            i++;
        }
        try {
            // Exceptions are swallowed as in surfaceCreated, so a failed start cannot break
            // layout.
            this.startIfReady();
        } catch (SecurityException se) {
        } catch (IOException e) {
        }
    }

    public CameraSourcePreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.startRequested = false;
        this.surfaceReady = false;
        this.surfaceView = new SurfaceView(context);
        this.surfaceView.getHolder().addCallback(new SurfaceCallback());
        addView(this.surfaceView);
    }

    /**
     * Configuration orientation 2 is landscape and 1 is portrait; any other value, such as
     * undefined, is treated as not portrait.
     */
    public final boolean isPortrait() {
        int orientation = this.context.getResources().getConfiguration().orientation;
        if (orientation == 2) {
            return false;
        }
        return orientation == 1;
    }
}
