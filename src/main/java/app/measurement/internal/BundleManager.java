package app.measurement.internal;

/** The upload controller's component for bundles handed over as bytes; it needs no start work of its own. */
public final class BundleManager extends StartableComponent {

    public BundleManager(UploadController controller) {
        super(controller);
    }

    @Override
    public final boolean onStart() {
        return false;
    }
}
