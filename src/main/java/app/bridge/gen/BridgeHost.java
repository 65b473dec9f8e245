package app.bridge.gen;

/**
 * Base class of the bridge classes the emitter defines; the bridge class loader hands out this
 * class for its own name.
 */
public abstract class BridgeHost {
}
