/*
 * Inflates the refresh header layout into this frame. It also starts the frame animation set as
 * the image's background as soon as the view is constructed.
 */
package com.vellenor.ui.main

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import com.vellenor.R

class RefreshHeaderView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0) {

    /**
     * With attachToRoot true, inflate returns this frame itself, so headerView is the frame that
     * now holds the layout's children.
     */
    val headerView: View = LayoutInflater.from(context).inflate(R.layout.view_refresh_header, this, true)
    val imageView: AppCompatImageView = headerView.findViewById(R.id.image)
    /**
     * The value is read again on each access. The cast throws if the image background is not an
     * AnimationDrawable.
     */
    private val animationDrawable get() = imageView.background as AnimationDrawable

    init {
        // Property initializers run before this block in declaration order, so imageView is
        // already set here.
        animationDrawable.start()
    }
}
