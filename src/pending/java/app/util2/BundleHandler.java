/*
 * Wraps one untyped target used in one of three ways: as a WorkRunner mapper, as a bundle
 * forwarder to a BundleRelay's delegate, or as an OptionNames-based inverse curve. The caller must
 * match the method to the target's type.
 */
package app.util2;

import android.os.Bundle;

import bundles.BundleListener;
import mapping.Mapper;
import relay.BundleRelay;
import util.checks.NullChecks;
import work.WorkRunner;

public final class BundleHandler implements CurveFunction, Mapper, BundleListener {
    public final Object target;

    public BundleHandler(Object obj) {
        this.target = obj;
    }

    @Override
    public Object apply(Object obj) {
        WorkRunner runner = (WorkRunner) this.target;
        v4.SessionHandle value = (v4.SessionHandle) obj;
        runner.execute();
        return null;
    }

    @Override
    public void onBundleReceived(Bundle bundle) {
        ((BundleRelay) this.target).delegate.onBundleReceived(bundle);
    }

    @Override
    public double applyCurve(double d) {
        OptionNames this$0 = (OptionNames) this.target;
        NullChecks.checkParameter(this$0, "$function");
        double e = this$0.threshold;
        double f = this$0.linearScale;
        // The linear branch applies below threshold·linearScale. For example, linearScale 2 and
        // linearOffset 0.2 map 0.6 to (0.6 − 0.2) / 2 = 0.2.
        if (d >= e * f) {
            return (Math.pow(d - this$0.curveOffset, 1.0d / this$0.exponent) - this$0.offset) / this$0.scale;
        } else {
            return (d - this$0.linearOffset) / f;
        }
    }
}
