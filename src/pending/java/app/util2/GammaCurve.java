package app.util2;

/**
 * Raises its input to a fixed exponent after clamping negatives to zero, so with gamma 2 an input
 * of −0.3 gives 0 and 0.5 gives 0.25.
 */
public final class GammaCurve implements CurveFunction {

    public final double gamma;

    public GammaCurve(double d) {
        this.gamma = d;
    }

    @Override
    public final double applyCurve(double d) {
        double d2;
        if (d < 0.0d) {
            d2 = 0.0d;
        } else {
            d2 = d;
        }
        return Math.pow(d2, this.gamma);
    }
}
