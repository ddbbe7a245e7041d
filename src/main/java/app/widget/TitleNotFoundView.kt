/*
 * Extends the network error overlay with a second layout that holds a home button, and replaces
 * the background click listener set by the parent.
 */
package app.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.vellenor.R

class TitleNotFoundView(context: Context): NetworkErrorView(context, null, 0) {

    /**
     * This runs after the parent's init, so this layout is added after the error layout and drawn
     * above it.
     */
    val root2 = LayoutInflater.from(context).inflate(R.layout.view_title_not_found, this, true)
    val homeButton = root2.findViewById<View>(R.id.btn_home)

    init {
        root2.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        bringToFront()
        setOnClickListener(SecondNoopClickListener())
    }

    fun setCallbacks(homeCallback: () -> Unit) {
        homeButton.setOnClickListener { homeCallback() }
    }
}
