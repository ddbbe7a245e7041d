package app.core

/** Int dp to whole pixels. */
val Int.dp: Int
    get() = DimenUtil.dp(this)

/** Int dp to whole pixels. */
fun Int.dpToPx(): Int = DimenUtil.dpToPx(this)

/** Float dp to pixels, fraction kept. */
fun Float.dpToFloat(): Float = DimenUtil.dpToPx(this)
