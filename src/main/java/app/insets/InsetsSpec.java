/*
 * Holds immutable inset settings copied from a Builder at construction, so later changes to the
 * builder do not reach an existing spec. Builder sides that are left unset default to zero.
 */
package app.insets;

public final class InsetsSpec {
    public final int bottom;
    public final int flags;
    public final int left;
    public final int right;
    public final int top;

    public InsetsSpec(Builder builder) {
        this.left = builder.left;
        this.top = builder.top;
        this.right = builder.right;
        this.bottom = builder.bottom;
        this.flags = builder.flags;
    }

    public static final class Builder {
        public int bottom;
        public int flags = 0;
        public int left;
        public int right;
        public int top;
    }
}
