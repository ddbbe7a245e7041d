/*
 * A PagingSmoothScroller subclass holding a position, built by scrollToPosition.
 */
package app.extensions

import android.content.Context
import app.scroll2.PagingSmoothScroller

internal class ScrollToPositionSmoother(val position: Int, context: Context) :
    PagingSmoothScroller(context)
