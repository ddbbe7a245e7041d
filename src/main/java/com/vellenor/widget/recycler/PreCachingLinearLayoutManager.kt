/*
 * A LinearLayoutManager that asks RecyclerView to lay out extra space beyond the visible area, by
 * default twice the screen height; the order of the Int and Context constructor arguments picks
 * vertical or horizontal.
 */
package com.vellenor.widget.recycler

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.resources.ScreenUtils

class PreCachingLinearLayoutManager : LinearLayoutManager {
    companion object {
        private val DEFAULT_EXTRA_SPACE = ScreenUtils.getScreenHeight() * 2
    }

    private var extraSpace: Int = DEFAULT_EXTRA_SPACE

    constructor(context: Context) : super(context, VERTICAL, false)
    constructor(context: Context, extraSpace: Int) : super(context, VERTICAL, false) {
        this.extraSpace = extraSpace
    }

    constructor(extraSpace: Int, context: Context) : super(context, HORIZONTAL, false) {
        this.extraSpace = extraSpace
    }

    // Lays out extra space off screen so upcoming items are pre-cached
    override fun getExtraLayoutSpace(state: RecyclerView.State): Int {
        // Zero or negative values fall back to the default, so an extraSpace of 0 still yields
        // twice the screen height.
        return if (extraSpace <= 0) DEFAULT_EXTRA_SPACE else extraSpace
    }
}
