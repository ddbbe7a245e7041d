package app.core;

/** {@link BaseComponent} whose {@link #onInitialize()} hook always returns false. */
public final class DisabledFeatureBase extends BaseComponent {

    public DisabledFeatureBase(MeasurementService measurementService) {
        super(measurementService);
    }

    /**
     * No initialization work is done here; the result is false whatever service was passed in.
     */
    @Override
    public final boolean onInitialize() {
        return false;
    }
}
