package ui.binding

import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.widget.TextViewCompat
import com.vellenor.widget.VellenorEditText
import com.vellenor.widget.VellenorImageView

/**
 * The binding adapters the data-binding classes call: visibility, sizes and margins, backgrounds,
 * text appearance and colours, and image loading into a VellenorImageView.
 */
object ViewBindingAdapters {

    @JvmStatic
    fun setVisible(view: View, visible: Boolean) {
        view.isVisible = visible
    }

    @JvmStatic
    fun setVisibleOrGone(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /** Fades the view in or out instead of switching it at once. */
    @JvmStatic
    fun setVisibleFade(view: View, visible: Boolean) {
        if (visible == view.isVisible) return
        if (visible) {
            view.alpha = 0f
            view.isVisible = true
            view.animate().alpha(1f).start()
        } else {
            view.animate().alpha(0f).withEndAction { view.isVisible = false }.start()
        }
    }

    @JvmStatic
    fun setVisibleWithMotion(view: View, visible: Boolean) {
        setVisibleFade(view, visible)
    }

    @JvmStatic
    fun loadImage(
        view: VellenorImageView,
        url: String?,
        imageType: VellenorImageView.ImageType?,
        borderType: VellenorImageView.BorderType?,
        placeholder: Drawable?,
        requestSize: Float
    ) {
        view.loadImage(
            url ?: "",
            imageType ?: VellenorImageView.ImageType.NORMAL,
            borderType ?: VellenorImageView.BorderType.NONE,
            placeholder,
            requestSize
        )
    }

    @JvmStatic
    fun loadImageUrl(
        view: VellenorImageView,
        url: String?,
        imageType: VellenorImageView.ImageType?,
        borderType: VellenorImageView.BorderType?,
        placeholder: Drawable?,
        requestSize: Float
    ) = loadImage(view, url, imageType, borderType, placeholder, requestSize)

    @JvmStatic
    fun setImageUrl(
        view: VellenorImageView,
        url: String?,
        imageType: VellenorImageView.ImageType?,
        borderType: VellenorImageView.BorderType?,
        placeholder: Drawable?,
        requestSize: Float
    ) = loadImage(view, url, imageType, borderType, placeholder, requestSize)

    @JvmStatic
    fun setImageRes(view: AppCompatImageView, resId: Int) {
        if (resId != 0) view.setImageResource(resId) else view.setImageDrawable(null)
    }

    /** A colour int or a drawable. */
    @JvmStatic
    fun setBackground(view: View, background: Any?) {
        when (background) {
            is Int -> view.setBackgroundColor(background)
            is Drawable -> view.background = background
            null -> view.background = null
        }
    }

    @JvmStatic
    fun setBackgroundColor(view: View, color: Int) {
        view.setBackgroundColor(color)
    }

    @JvmStatic
    fun setBackgroundRes(view: View, resId: Int) {
        view.setBackgroundResource(resId)
    }

    @JvmStatic
    fun setTextRes(view: TextView, resId: Int) {
        if (resId != 0) view.setText(resId) else view.text = ""
    }

    @JvmStatic
    fun setTextColor(view: TextView, color: Int) {
        view.setTextColor(color)
    }

    @JvmStatic
    fun setTextColorRes(view: TextView, resId: Int) {
        if (resId != 0) view.setTextColor(ContextCompat.getColor(view.context, resId))
    }

    @JvmStatic
    fun setTextAppearanceRes(view: TextView, resId: Int) {
        if (resId != 0) TextViewCompat.setTextAppearance(view, resId)
    }

    @JvmStatic
    fun setHint(view: View, hint: String?) {
        when (view) {
            is TextView -> view.hint = hint
            is VellenorEditText -> view.editText.hint = hint
        }
    }

    @JvmStatic
    fun setNumber(view: TextView, number: Int) {
        view.text = String.format("%,d", number)
    }

    @JvmStatic
    fun setUnderline(view: TextView) {
        view.paintFlags = view.paintFlags or Paint.UNDERLINE_TEXT_FLAG
    }

    @JvmStatic
    fun underline(view: TextView) = setUnderline(view)

    @JvmStatic
    fun setCenterGravity(view: TextView, center: Boolean) {
        view.gravity = if (center) Gravity.CENTER else Gravity.START or Gravity.TOP
    }

    @JvmStatic
    fun setTextCenterGravity(view: TextView, center: Boolean) = setCenterGravity(view, center)

    @JvmStatic
    fun bindUpdateTextCenterGravity(view: TextView, center: Boolean) = setCenterGravity(view, center)

    @JvmStatic
    fun setEditTextType(view: VellenorEditText, type: VellenorEditText.Type) {
        view.setType(type)
    }

    @JvmStatic
    fun setHeight(view: View, height: Float) {
        view.layoutParams = view.layoutParams?.apply { this.height = height.toInt() }
    }

    @JvmStatic
    fun setLayoutHeight(view: View, height: Float) = setHeight(view, height)

    /** Height follows the width by [ratio] (height / width). */
    @JvmStatic
    fun setAspectRatioHeight(view: View, ratio: Float) {
        view.post {
            view.layoutParams = view.layoutParams?.apply { height = (view.width * ratio).toInt() }
        }
    }

    /** Width follows the height by [ratio] (width / height). */
    @JvmStatic
    fun setAspectRatioWidth(view: View, ratio: Float) {
        view.post {
            view.layoutParams = view.layoutParams?.apply { width = (view.height * ratio).toInt() }
        }
    }

    /** Width as a fraction of the parent's width. */
    @JvmStatic
    fun setWidthRatio(view: View, ratio: Float) {
        val parent = view.parent as? View ?: return
        parent.post {
            view.layoutParams = view.layoutParams?.apply { width = (parent.width * ratio).toInt() }
        }
    }

    /** The weight of the view in its LinearLayout. */
    @JvmStatic
    fun setThumbnailWidthRatio(view: View, weight: Float) {
        (view.layoutParams as? LinearLayout.LayoutParams)?.let {
            it.weight = weight
            view.layoutParams = it
        }
    }

    private fun margins(view: View, block: ViewGroup.MarginLayoutParams.() -> Unit) {
        (view.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
            it.block()
            view.layoutParams = it
        }
    }

    @JvmStatic
    fun setTopMargin(view: View, margin: Float) = margins(view) { topMargin = margin.toInt() }

    @JvmStatic
    fun setBottomMargin(view: View, margin: Float) = margins(view) { bottomMargin = margin.toInt() }

    @JvmStatic
    fun setStartMargin(view: View, margin: Float) = margins(view) { marginStart = margin.toInt() }

    @JvmStatic
    fun setEndMargin(view: View, margin: Float) = margins(view) { marginEnd = margin.toInt() }

    @JvmStatic
    fun setMarginStart(view: View, margin: Float) = setStartMargin(view, margin)

    @JvmStatic
    fun setMarginEnd(view: View, margin: Float) = setEndMargin(view, margin)

    @JvmStatic
    fun setMarginBottom(view: View, margin: Float) = setBottomMargin(view, margin)

    @JvmStatic
    fun setLayoutMarginBottom(view: View, margin: Float) = setBottomMargin(view, margin)
}
