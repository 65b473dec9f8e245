/*
 * Opens the first camera whose facing matches, records its preview size, and routes each preview
 * buffer to a FrameWorker. The worker runs the detector on its own thread. Buffers pass through
 * the worker's lock: setNextFrame overwrites any buffer not yet taken, so a slow detector skips
 * frames rather than queueing them. The worker reads previewSize on each frame, so createCamera
 * must have run before frames flow. The loop only keeps going while active is true: it must be set
 * before run starts, and clearing it stops the loop once the lock is notified.
 */
package vision.frame.ui.camera.source;

import android.graphics.ImageFormat;
import android.hardware.Camera;

import com.google.android.gms.common.images.Size;

import java.io.IOException;
import java.nio.ByteBuffer;

import vision.frame.Frame;
import vision.frame.FrameDetector;

/** The camera behind a preview: opens the camera facing the given way and hands its preview frames to a detector. */
public class PreviewCamera {
    public final Object cameraLock = new Object();
    public final FrameWorker frameWorker;
    public final int facing;
    public Camera camera;
    public Thread processingThread;
    public Size previewSize;

    public PreviewCamera(FrameDetector<?> detector, int facing) {
        this.frameWorker = new FrameWorker(detector);
        this.facing = facing;
    }

    public Camera createCamera() throws IOException {
        Camera.CameraInfo info = new Camera.CameraInfo();
        // Cameras are tried in id order and the first match is opened.
        for (int id = 0; id < Camera.getNumberOfCameras(); id++) {
            Camera.getCameraInfo(id, info);
            if (info.facing == this.facing) {
                Camera camera = Camera.open(id);
                Camera.Size size = camera.getParameters().getPreviewSize();
                this.previewSize = new Size(size.width, size.height);
                // The worker keeps each array as given, replacing any pending one.
                camera.setPreviewCallback((data, unused) -> this.frameWorker.setNextFrame(data));
                return camera;
            }
        }
        // With no matching camera, previewSize is left as it was.
        throw new IOException("no camera facing " + this.facing);
    }

    /** Runs the detector on the latest preview frame, one at a time, while active. */
    public final class FrameWorker implements Runnable {
        public final Object lock = new Object();
        public final FrameDetector<?> detector;
        public boolean active;
        public byte[] pending;

        public FrameWorker(FrameDetector<?> detector) {
            this.detector = detector;
        }

        public void setNextFrame(byte[] data) {
            synchronized (this.lock) {
                this.pending = data;
                this.lock.notifyAll();
            }
        }

        @Override
        public void run() {
            while (true) {
                byte[] data;
                synchronized (this.lock) {
                    // Loops so that a wakeup with no frame waits again; setNextFrame's notifyAll
                    // ends the wait.
                    while (this.active && this.pending == null) {
                        try {
                            this.lock.wait();
                        } catch (InterruptedException e) {
                            // An interrupt ends the worker.
                            return;
                        }
                    }
                    // Checked after waking, so clearing active stops the loop even with a frame
                    // pending.
                    if (!this.active) {
                        return;
                    }
                    data = this.pending;
                    // Taking the buffer and clearing pending inside the lock means each buffer is
                    // detected at most once.
                    this.pending = null;
                }
                Size size = PreviewCamera.this.previewSize;
                // NV21 is the default preview format of android.hardware.Camera, and the width and
                // height must match the buffer's layout.
                this.detector.detect(new Frame.FrameBuilder()
                        .setImageData(ByteBuffer.wrap(data), size.getWidth(), size.getHeight(), ImageFormat.NV21).frame);
            }
        }
    }
}
