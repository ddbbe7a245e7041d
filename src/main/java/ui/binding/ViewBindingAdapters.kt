/*
 * Data-binding adapters that turn layout attributes into view changes: sizes, ratios and margins
 * through layout params, visibility with or without a fade or MotionLayout sync, text, colour and
 * image resources, remote images, and rows built from a creator list. Each adapter is a static
 * method that data binding finds by its attribute names. The adapters that edit layout params
 * assign them back, so the view is laid out again. bgRes, imageRes and textColorRes share one
 * rule: an id the context's resources can name loads that resource, and any other integer is used
 * as an ARGB colour.
 */
package ui.binding

import android.annotation.SuppressLint
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.databinding.BindingAdapter
import androidx.databinding.DataBindingUtil
import app.databinding.CreatorBinding
import app.extensions.highlightAll
import app.extensions.withVerifiedBadge
import com.vellenor.R
import com.vellenor.data.local.entity.Creator
import creator.CreatorClickListener
import com.vellenor.data.remote.model.response.CommentResponse
import com.vellenor.widget.VellenorEditText
import com.vellenor.widget.VellenorImageView
import com.vellenor.widget.VellenorImageView.BorderType
import com.vellenor.widget.VellenorImageView.ImageType

/**
 * The first-commit binding adapters (src/pending/java/ui/binding/ViewBindingAdapters.kt) without
 * setTouchListener, which waits on TouchListener and app.click.ClickListener, and with setCreators
 * calling the built creator.CreatorClickListener; the first-commit file replaces this one once those are in.
 */
object ViewBindingAdapters {
    @JvmStatic
    @BindingAdapter(value = ["thumbnailWidthRatio"])
    fun setThumbnailWidthRatio(view: View, ratio: Float) {
        // getDimension returns pixels for the current density; e.g. a 100px base and a ratio of
        // 0.8 give a width of 80px, and toInt truncates any fraction.
        val width = view.context.resources.getDimension(R.dimen.item_recent_read_episode_thumbnail_size)
        // The cast throws ClassCastException unless the view's params are
        // FrameLayout.LayoutParams, so the view must sit in a FrameLayout.
        val layoutParams = view.layoutParams as FrameLayout.LayoutParams
        layoutParams.width = (width * ratio).toInt()
        // Assigning the params back makes the view request a new layout; changing the field alone
        // would not.
        view.layoutParams = layoutParams
    }

    @JvmStatic
    @BindingAdapter(value = ["aspectRatioWidth"])
    fun setAspectRatioWidth(view: View, width: Float) {
        // Only a ConstraintLayout parent reads dimensionRatio, so other parents are left alone,
        // and this check also guards the cast below.
        if (view.parent is ConstraintLayout) {
            val layoutParams = view.layoutParams as ConstraintLayout.LayoutParams
            // The string is "W,1:" plus the value, e.g. 1.5 gives "W,1:1.5"; the W prefix names
            // width as the side ConstraintLayout derives from the other.
            layoutParams.dimensionRatio = "W,1:$width"
            view.layoutParams = layoutParams
        }
    }

    @JvmStatic
    @BindingAdapter(value = ["aspectRatioHeight"])
    fun setAspectRatioHeight(view: View, height: Float) {
        if (view.parent is ConstraintLayout) {
            val layoutParams = view.layoutParams as ConstraintLayout.LayoutParams
            // Same form with H, e.g. 2.0 gives "H,1:2.0", naming height as the derived side.
            layoutParams.dimensionRatio = "H,1:$height"
            view.layoutParams = layoutParams
        }
    }

    @JvmStatic
    @BindingAdapter(value = ["bgRes"])
    fun setBackgroundRes(view: View, @DrawableRes bgRes: Int) {
        // A value that resolves to a resource is loaded as a drawable, anything else is taken as a color.
        val isResource = view.context?.let {
            try {
                // getResourceName throws for an integer that names no resource, which sends it to
                // the colour branch; e.g. 0 names no resource and becomes a transparent
                // ColorDrawable. A null context also counts as not a resource.
                it.resources.getResourceName(bgRes)
                true
            } catch (e: Throwable) {
                false
            }
        } == true
        if (isResource) {
            ViewCompat.setBackground(view, ContextCompat.getDrawable(view.context, bgRes))
        } else {
            ViewCompat.setBackground(view, ColorDrawable(bgRes))
        }
    }

    @JvmStatic
    @BindingAdapter(value = ["textCenterGravity"])
    fun setTextCenterGravity(view: TextView, isCenter: Boolean) {
        // Text that is not centred is pinned to the top start corner, replacing whatever gravity
        // the view had.
        view.gravity = if (isCenter) Gravity.CENTER else Gravity.TOP or Gravity.START
    }

    @JvmStatic
    @BindingAdapter(value = ["isExpanded"])
    fun animateExpandCollapse(view: AppCompatImageView, isExpanded: Boolean) {
        // Each call starts the chosen animation from its beginning and replaces one still in
        // progress.
        view.startAnimation(
            AnimationUtils.loadAnimation(
                view.context,
                if (isExpanded) R.anim.button_expand else R.anim.button_collapse
            )
        )
    }

    @JvmStatic
    @BindingAdapter(value = ["height"])
    fun setHeight(view: View, height: Float) {
        // toInt truncates, e.g. 48.9 becomes 48; -1 and -2 equal MATCH_PARENT and WRAP_CONTENT.
        // Reassigning the params asks for a new layout, and invalidate asks for a redraw.
        view.layoutParams = view.layoutParams.also { it.height = height.toInt() }
        view.invalidate()
    }

    @JvmStatic
    @BindingAdapter(value = ["hint"])
    fun setHint(view: VellenorEditText, value: String) {
        // The hint goes to the editText property, not to the VellenorEditText itself.
        view.editText.hint = value
    }

    @JvmStatic
    fun setHint2(view: VellenorEditText, value: String) = setHint(view, value)

    @JvmStatic
    @BindingAdapter(
        value = ["loadImage", "imageType", "borderType", "placeholder", "placeholderAlpha"],
        requireAll = false
    )
    fun loadImage(
        view: VellenorImageView,
        url: String?,
        imageType: ImageType?,
        borderType: BorderType?,
        placeholder: Drawable?,
        placeholderAlpha: Float
    ) {
        // A null url leaves the view as it is; an absent imageType or borderType falls back to
        // NORMAL or NONE.
        url?.let {
            view.loadImage(
                url = it,
                imageType = imageType ?: ImageType.NORMAL,
                borderType = borderType ?: BorderType.NONE,
                placeholder = placeholder,
                requestSize = placeholderAlpha
            )
        }
    }

    @JvmStatic
    @BindingAdapter(value = ["bottomMargin"])
    fun setBottomMargin(view: View, margin: Float) {
        val layoutParams = view.layoutParams
        // Params without margins, such as plain ViewGroup.LayoutParams, are left untouched.
        when (layoutParams) {
            is ViewGroup.MarginLayoutParams -> {
                // setMargins rewrites all four sides, so the other three are passed back unchanged
                // and only the bottom is replaced; e.g. 12.6 becomes 12px.
                layoutParams.setMargins(
                    layoutParams.leftMargin,
                    layoutParams.topMargin,
                    layoutParams.rightMargin,
                    margin.toInt()
                )
                view.layoutParams = layoutParams
            }
            is ConstraintLayout.LayoutParams -> {
                layoutParams.bottomMargin = margin.toInt()
                view.layoutParams = layoutParams
            }
        }
    }

    @JvmStatic
    @BindingAdapter(value = ["endMargin"])
    fun setEndMargin(view: View, margin: Float) {
        val layoutParams = view.layoutParams
        when (layoutParams) {
            is ViewGroup.MarginLayoutParams -> {
                // The end margin is written as the right margin here; left, top and bottom keep
                // their values.
                layoutParams.setMargins(
                    layoutParams.leftMargin,
                    layoutParams.topMargin,
                    margin.toInt(),
                    layoutParams.bottomMargin
                )
                view.layoutParams = layoutParams
            }
            is ConstraintLayout.LayoutParams -> {
                layoutParams.setMarginEnd(margin.toInt())
                view.layoutParams = layoutParams
            }
        }
    }

    @JvmStatic
    @BindingAdapter(value = ["startMargin"])
    fun setStartMargin(view: View, margin: Float) {
        val layoutParams = view.layoutParams
        when (layoutParams) {
            is ViewGroup.MarginLayoutParams -> {
                // The start margin is written as the left margin; the other three sides keep their
                // values.
                layoutParams.setMargins(
                    margin.toInt(),
                    layoutParams.topMargin,
                    layoutParams.rightMargin,
                    layoutParams.bottomMargin
                )
                view.layoutParams = layoutParams
            }
            is ConstraintLayout.LayoutParams -> {
                layoutParams.setMarginStart(margin.toInt())
                view.layoutParams = layoutParams
            }
        }
    }

    @JvmStatic
    @BindingAdapter(value = ["topMargin"])
    fun setTopMargin(view: View, margin: Float) {
        val layoutParams = view.layoutParams
        when (layoutParams) {
            is ViewGroup.MarginLayoutParams -> {
                // Only the top changes, and margin.toInt() truncates toward zero.
                layoutParams.setMargins(
                    layoutParams.leftMargin,
                    margin.toInt(),
                    layoutParams.rightMargin,
                    layoutParams.bottomMargin
                )
                view.layoutParams = layoutParams
            }
            is ConstraintLayout.LayoutParams -> {
                layoutParams.topMargin = margin.toInt()
                view.layoutParams = layoutParams
            }
        }
    }

    @JvmStatic
    @BindingAdapter(value = ["htmlText", "highlightVerified"], requireAll = false)
    fun setHtmlText(view: AppCompatTextView, htmlText: String?, highlightVerified: Boolean) {
        // A null htmlText keeps the current text; when highlightVerified is not bound, data
        // binding passes false.
        htmlText?.let { view.text = htmlText.withVerifiedBadge(highlightVerified) }
    }

    @BindingAdapter(
        value = ["profileCreators"]
    )
    @JvmStatic
    fun setProfileImages(layout: ConstraintLayout, list: List<CommentResponse.OwnerCreator>) {
        // There are exactly three slots, so entries after the third are never shown. getChildAt
        // returns null for an index with no child, and that slot is skipped.
        for (i in 0 until 3) {
            val view = layout.getChildAt(i)
            // Children that are not VellenorImageView are skipped.
            if (view is VellenorImageView) {
                // E.g. two owners: slots 0 and 1 show images and slot 2 is set to GONE.
                if (list.size > i) {
                    view.visibility = View.VISIBLE
                    view.loadImage(
                        url = list[i].profileImageUrl,
                        imageType = ImageType.NORMAL_NO_ANIMATION,
                        borderType = BorderType.CIRCLE_CREATOR_OWNER_PROFILE,
                        placeholder = null,
                        requestSize = 0f
                    )
                } else {
                    view.visibility = View.GONE
                }
            }
        }
    }

    @JvmStatic
    @BindingAdapter(value = ["imageRes"])
    fun setImageRes(imageView: AppCompatImageView, @DrawableRes imageRes: Int) {
        // The same resource test as bgRes: an id that can be named loads a drawable, and any other
        // integer, 0 included, fills the view with a ColorDrawable of that value.
        val isResource = imageView.context?.let {
            try {
                it.resources.getResourceName(imageRes)
                true
            } catch (e: Throwable) {
                false
            }
        } == true
        val drawable: Drawable? = when {
            isResource -> {
                ContextCompat.getDrawable(imageView.context, imageRes)
            }
            else -> ColorDrawable(imageRes)
        }
        imageView.setImageDrawable(drawable)
    }

    @JvmStatic
    @BindingAdapter(value = ["textRes"])
    fun setTextRes(textView: TextView, @StringRes textRes: Int) {
        // 0 names no string, so the current text is kept instead of setText throwing for an
        // invalid id.
        if (textRes != 0) textView.setText(textRes)
    }

    @JvmStatic
    @BindingAdapter(value = ["textAppearanceRes"])
    fun setTextAppearanceRes(textView: TextView, @StyleRes textAppearanceRes: Int) {
        // 0 is not a style, so the current appearance stays.
        if (textAppearanceRes == 0) return
        textView.setTextAppearance(textAppearanceRes)
    }

    @JvmStatic
    @BindingAdapter(value = ["textColorRes"])
    fun setTextColorRes(textView: AppCompatTextView, @ColorRes textColorRes: Int) {
        // An id that can be named is loaded as a colour state list; any other integer is set
        // directly as an ARGB colour, e.g. one built with Color.rgb.
        val isValidColor = textView.context?.let {
            try {
                it.resources.getResourceName(textColorRes)
                true
            } catch (e: Throwable) {
                false
            }
        } == true
        if (isValidColor) {
            textView.setTextColor(if (textColorRes == 0) null else ContextCompat.getColorStateList(textView.context, textColorRes))
        } else {
            textView.setTextColor(textColorRes)
        }
    }

    @JvmStatic
    @BindingAdapter(value = ["editTextType"])
    fun setEditTextType(view: VellenorEditText, type: VellenorEditText.Type) {
        view.setType(type)
    }

    @JvmStatic
    @BindingAdapter(value = ["underline"])
    fun setUnderline(view: AppCompatTextView) {
        // Passes the view's current text both as the text and as the search string, with
        // UnderlineSpanProvider creating the spans; a later plain setText drops the result.
        view.text = highlightAll(view.text, listOf(UnderlineSpanProvider), view.text.toString(), 0)
    }

    @JvmStatic
    @BindingAdapter(value = ["visible"])
    fun setVisible(view: View, visible: Boolean) {
        // GONE rather than INVISIBLE, so a hidden view takes up no space.
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    @SuppressLint("RestrictedApi")
    @JvmStatic
    @BindingAdapter(value = ["visible"])
    fun setVisibleWithMotion(view: View, visible: Boolean) {
        // The view's own visibility changes first; the loop below matters only when the parent is
        // a MotionLayout.
        view.visibility = if (visible) View.VISIBLE else View.GONE
        val mainViewParent = view.parent
        if (mainViewParent is MotionLayout) {
            val layout: MotionLayout = mainViewParent
            // Keep every constraint set of the parent in line with the new visibility.
            for (constraintSetId: Int in layout.constraintSetIds) {
                val cS = layout.getConstraintSet(constraintSetId)
                // Alpha is set too, 1 or 0, so a set applied later restores neither the old
                // visibility nor the old opacity.
                cS.getConstraint(view.id).propertySet.visibility = if (visible) View.VISIBLE else View.GONE
                cS.getConstraint(view.id).propertySet.alpha = if (visible) 1f else 0f
            }
        }
    }

    @JvmStatic
    @BindingAdapter(value = ["visibleFade"])
    fun setVisibleFade(view: View, visibleFade: Boolean) {
        // Cancels any fade still running, so a hide during a fade-in takes effect at once.
        view.clearAnimation()
        if (visibleFade) {
            // A view that is already visible does not replay the fade.
            if (view.visibility == View.VISIBLE) return
            AlphaAnimation(0f, 1f).apply {
                interpolator = DecelerateInterpolator()
                // 300 ms from transparent to opaque, slowing toward the end.
                duration = 300
                setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(p0: Animation?) {
                        // Visibility flips only when the animation starts, so the view stays
                        // hidden until the fade begins.
                        view.visibility = View.VISIBLE
                    }

                    override fun onAnimationEnd(p0: Animation?) {
                    }

                    override fun onAnimationRepeat(p0: Animation?) {
                    }
                })
            }.also { view.startAnimation(it) }
        } else {
            // Hiding is immediate, with no fade-out.
            view.visibility = View.GONE
        }
    }

    @JvmStatic
    @BindingAdapter(value = ["width"])
    fun setWidth(view: View, width: Float) {
        // toInt truncates, and -1 and -2 equal MATCH_PARENT and WRAP_CONTENT; reassigning the
        // params asks for a new layout.
        view.layoutParams = view.layoutParams.also { it.width = width.toInt() }
        view.invalidate()
    }

    /**
     * The title header's creators (TitleDetailBinding): one item_title_creator row each, with its
     * avatar and name (CreatorBinding); a tap hands the creator to [clickListener].
     */
    @JvmStatic
    @BindingAdapter(value = ["creators", "creatorListListener"])
    fun setCreators(layout: LinearLayout, creators: List<Creator>?, clickListener: CreatorClickListener?) {
        // Clears earlier rows so a rebind does not append duplicates; a null list leaves the
        // layout empty.
        layout.removeAllViews()
        creators?.forEachIndexed { index, item ->
            DataBindingUtil.inflate<CreatorBinding>(
                LayoutInflater.from(layout.context),
                R.layout.item_title_creator,
                null,
                false
            ).apply {
                // Every row except the last shows its divider; e.g. with three creators, rows 0
                // and 1 show it and row 2 hides it.
                divider.visibility = if (index < creators.size - 1) View.VISIBLE else View.GONE
                creator = item
                // Applies the creator to the row's views at once, before the row is added, instead
                // of waiting for the next frame.
                executePendingBindings()
                // A tap passes the creator's username and name; with a null listener the tap does
                // nothing.
                root.setOnClickListener { clickListener?.submitProfile(item.username, item.name) }
                // The row was inflated without a parent, so it joins with the LinearLayout's
                // default layout params.
                layout.addView(root)
            }
        }
    }

    /**
     * android:background given a colour int.
     */
    @JvmStatic
    fun setBackgroundColor(view: View, color: Int) {
        view.background = ColorDrawable(color)
    }

    /**
     * android:textColor given a colour int.
     */
    @JvmStatic
    fun setTextColor(view: TextView, color: Int) {
        view.setTextColor(color)
    }

    /**
     * Width as a share of the parent ConstraintLayout's width (e.g. 0.4 covers 40% of it); other
     * parents are left as they are.
     */
    @JvmStatic
    @BindingAdapter(value = ["widthRatio"])
    fun setWidthRatio(view: View, ratio: Float) {
        val layoutParams = view.layoutParams as? ConstraintLayout.LayoutParams ?: return
        // 0 is the match-constraint width, so the size comes from the constraints and the
        // percentage rather than from a fixed value.
        layoutParams.width = 0
        layoutParams.matchConstraintPercentWidth = ratio
        // Assigning the params back makes the parent lay the view out again.
        view.layoutParams = layoutParams
    }
}
