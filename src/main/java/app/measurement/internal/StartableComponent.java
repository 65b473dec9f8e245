/*
 * Base for components attached to an UploadController that may be started only once. The
 * constructor raises the controller's pendingCount. start runs the subclass's onStart, increments
 * attemptCount and sets started, and a second call throws IllegalStateException. checkStarted
 * throws the same exception type when called before start has completed.
 */
package app.measurement.internal;

import com.google.android.gms.common.internal.Preconditions;

import util.text.Strings;

public abstract class StartableComponent extends ComponentBase implements ServiceComponent {
    public boolean started;
    public final UploadController owner;

    public StartableComponent(UploadController uploadController) {
        super(uploadController.appContext2);
        Preconditions.checkNotNull(uploadController);
        this.owner = uploadController;
        // Counted at construction, so each created component adds one even if it is never started.
        this.owner.pendingCount = this.owner.pendingCount + 1;
    }

    public abstract boolean onStart();

    public final void checkStarted() {
        if (!this.started) {
            int seed = Strings.StringDecoder.nextSeed5();
            throw new IllegalStateException(Strings.StringDecoder.pad(seed * 2 % seed == 0 ? "" : Strings.StringDecoder.padRight("", 123), 4));
        }
    }

    public ProtoCodec getConfig() {
        return this.owner.getTransport();
    }

    public EventStore getStats3() {
        return this.owner.getPrimaryStore();
    }

    public final void start() {
        if (this.started) {
            int seed = Strings.StringDecoder.nextSeed7();
            throw new IllegalStateException(Strings.StringDecoder.padRight(seed * 4 % seed != 0 ? Strings.StringDecoder.wrap(71, 41, "") : "", 5));
        }
        // The boolean from onStart is ignored: started is set even if it returns false, and stays
        // unset if onStart throws.
        onStart();
        this.owner.attemptCount++;
        this.started = true;
    }
}
