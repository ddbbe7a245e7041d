/*
 * Holds immutable left, top, right and bottom values with value equality, used for a view's
 * paddings or margins.
 */
package app.insets;

import java.util.Locale;

public final class Dimensions {
    public static final Dimensions ZERO = new Dimensions(0, 0, 0, 0);
    public final int bottom;
    public final int left;
    public final int right;
    public final int top;

    public Dimensions(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z = true;
        if (this == obj) {
            return true;
        }
        if (obj != null) {
            if (Dimensions.class == obj.getClass()) {
                Dimensions dimensions = (Dimensions) obj;
                if (this.left != dimensions.left) {
                    return false;
                }
                if (this.top != dimensions.top) {
                    return false;
                }
                if (this.right != dimensions.right) {
                    return false;
                }
                if (this.bottom != dimensions.bottom) {
                    return false;
                }
                return z;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Folds the sides with the factor 31 in left, top, right, bottom order. For 1, 2, 3, 4
        // this gives ((1*31+2)*31+3)*31+4 = 31810. Large values wrap on overflow.
        return (((((this.left * 31) + this.top) * 31) + this.right) * 31) + this.bottom;
    }

    @Override
    public final String toString() {
        // Locale.US keeps the digits ASCII whatever the device locale is.
        return String.format(Locale.US, "ViewDimensions{left=%d, top=%d, right=%d, bottom=%d}", new Object[]{Integer.valueOf(this.left), Integer.valueOf(this.top), Integer.valueOf(this.right), Integer.valueOf(this.bottom)});
    }
}
