/*
 * Paint subclass that clamps alpha to the range 0 to 255 and ignores changes to the text locales.
 */
package app.graphics;

import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Build;
import android.os.LocaleList;

import utils.PointHelper;

public final class ClampedPaint extends Paint {

    public ClampedPaint() {
    }

    public ClampedPaint(int i) {
        super(i);
    }

    /**
     * Passes flag 1, which is Paint.ANTI_ALIAS_FLAG, and sets the given Porter-Duff transfer mode.
     */
    public ClampedPaint(PorterDuff.Mode mode, int i) {
        super(1);
        setXfermode(new PorterDuffXfermode(mode));
    }

    public ClampedPaint(PorterDuff.Mode mode) {
        setXfermode(new PorterDuffXfermode(mode));
    }

    @Override
    public final void setAlpha(int i) {
        if (Build.VERSION.SDK_INT < 30) {
            // Below API 30 the alpha is written into the color's top byte and the RGB is kept: an
            // input of 300 clamps to 255, so 0x80112233 becomes 0xFF112233.
            setColor((Math.max(0, Math.min(255, i)) << 24) | (getColor() & 0xFFFFFF));
            return;
        }
        PointF pointF = PointHelper.SHARED_POINT;
        super.setAlpha(Math.max(0, Math.min(255, i)));
    }

    @Override
    public final void setTextLocales(LocaleList localeList) {
    }

}
