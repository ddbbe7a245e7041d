package app.util2;

/**
 * Applies the reciprocal exponent 1/gamma after clamping negatives to zero, so with gamma 2 an
 * input of 0.25 gives 0.5 and −1 gives 0.
 */
public final class PowerCurve implements CurveFunction {

    public final double gamma;

    public PowerCurve(double d) { this.gamma = d; }

    @Override
    public final double applyCurve(double d) {
        double d2;
        if (d < 0.0d) {
            d2 = 0.0d;
        } else {
            d2 = d;
        }
        return Math.pow(d2, 1.0d / this.gamma);
    }
}
