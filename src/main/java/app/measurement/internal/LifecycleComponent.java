/*
 * Adds a one-shot initialization lifecycle to ComponentBase. Each construction increments
 * app.componentCount, and each successful initialize or markInitializedIfTrivial increments
 * app.initializedCount. initialize runs the onInitialize hook once and throws if it is called
 * again. checkInitialized lets other methods refuse to run until the component is ready.
 */
package app.measurement.internal;

import util.text.Strings.ResourceStrings;

public abstract class LifecycleComponent extends ComponentBase {

    public boolean initialized;

    public LifecycleComponent(AppContext appContext) {
        super(appContext);
        this.app.componentCount++;
    }

    public void onInitialize() {
    }

    public final void initialize() {
        if (this.initialized) {
            int h3 = ResourceStrings.rangeSeed();
            throw new IllegalStateException(ResourceStrings.decodeRange(2, 121, (h3 * 5) % h3 == 0 ? "" : ResourceStrings.decodeIndexed("", 37)));
        }
        // initialized is set only after onInitialize returns, so a hook that throws leaves the
        // component uninitialized and initialize can be called again.
        onInitialize();
        this.app.initializedCount.incrementAndGet();
        this.initialized = true;
    }

    public final boolean isInitialized() {
        return this.initialized;
    }

    public final void checkInitialized() {
        if (!isInitialized()) {
            int a3 = ResourceStrings.keyedSeed();
            throw new IllegalStateException(ResourceStrings.decodeKeyed((a3 * 5) % a3 != 0
                    ? ResourceStrings.decodeShifted("", 75, 100) : "", 4));
        }
    }

    // Marks the component ready at once when it has no initialization work of its own.
    public final void markInitializedIfTrivial() {
        if (this.initialized) {
            int f = ResourceStrings.mixedSeed();
            throw new IllegalStateException(ResourceStrings.decodeMixed((f * 5) % f == 0 ? "" : ResourceStrings.decodeSalted(29, ""), 89, 5));
        } else if (!needsInitialization()) {
            this.app.initializedCount.incrementAndGet();
            this.initialized = true;
        }
    }

    public abstract boolean needsInitialization();
}
