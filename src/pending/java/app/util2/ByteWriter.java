/*
 * Wraps a target used either as a PayloadSender for raw bytes or as OptionNames for a forward
 * curve.
 */
package app.util2;

import campaigns.DataWriter;
import sending.PayloadSenderImpl;
import transport.Payload;
import transport.PayloadPriority;
import transport.PayloadSender;
import util.checks.NullChecks;

public final class ByteWriter implements CurveFunction, DataWriter.Callback {
    public final Object target;

    public ByteWriter(Object obj) { this.target = obj; }

    public final void writeBytes(byte[] bArr) {
        PayloadSender sender = (PayloadSender) this.target;
        // Bytes are sent at default priority through the concrete PayloadSenderImpl, so any other
        // sender implementation fails the cast.
        Payload response = new Payload<>(bArr, PayloadPriority.DEFAULT);
        ((PayloadSenderImpl) sender).send(response, new androidx.fragment.app.p_2());
    }

    @Override
    public final double applyCurve(double d) {
        OptionNames function = (OptionNames) this.target;
        NullChecks.checkParameter(function, "$function");
        // With threshold 0.5 and linearScale 2, an input of 0.25 takes the linear branch and
        // returns 0.5.
        return d >= function.threshold ? Math.pow((function.scale * d) + function.offset, function.exponent) : d * function.linearScale;
    }
}
