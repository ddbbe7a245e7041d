/*
 * Wraps Fresco's SimpleDraweeView so one call can load a URL. loadImage builds an image request,
 * then picks autoplay, fade, placeholder, retry and scale settings from an ImageType. It then
 * applies rounding and border from a BorderType and installs a new controller. All settings go
 * onto the view's own hierarchy, so whatever one call sets stays for later calls unless some
 * branch overwrites it. An optional AnimationListener stored on the view is attached to animated
 * results once the final image arrives.
 */
package com.vellenor.widget

import android.content.Context
import android.graphics.drawable.Animatable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.AttributeSet

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

import app.core.DimenUtil.toPx

import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.drawee.drawable.ScalingUtils
import com.facebook.drawee.generic.RoundingParams
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.fresco.animation.drawable.AnimatedDrawable2
import com.facebook.fresco.animation.drawable.AnimationListener
import com.facebook.imagepipeline.common.ResizeOptions
import com.facebook.imagepipeline.image.ImageInfo
import com.facebook.imagepipeline.request.ImageRequestBuilder
import com.vellenor.R

class VellenorImageView(
  context: Context,
  attrs: AttributeSet? = null
) : SimpleDraweeView(context, attrs, 0) {

  /**
   * Read when each final image is set, not when loadImage runs, so a listener set after loadImage
   * still reaches a load that is in flight; a null value is handed to the drawable as null.
   */
  private var animationListener: AnimationListener? = null

  fun setAnimationListener(animationListener: AnimationListener) {
    this.animationListener = animationListener
  }

  /**
   * requestSize is the square edge used for decode resizing, and zero or below means no resizing;
   * borderType is applied after the per-type settings.
   */
  fun loadImage(url: String, imageType: ImageType, borderType: BorderType = BorderType.NONE, placeholder: Drawable? = null, requestSize: Float = 0f) {
    val uri = Uri.parse(url)
    val imageRequest = ImageRequestBuilder
      .newBuilderWithSource(uri)
      .apply {
        // Fractions are truncated: requestSize 0.5 gives size 0, so the resize options become
        // null, while 120.9 gives ResizeOptions(120, 120).
        if (requestSize > 0) {
          val size = requestSize.toInt()
          setResizeOptions(if (size <= 0) null else ResizeOptions(size, size))
        }
      }
      .build()

    // Passing the current controller as the old one lets Fresco reuse it rather than build
    // everything anew.
    val builder = Fresco.newDraweeControllerBuilder()
      .setOldController(controller)
      .setImageRequest(imageRequest)
      .setControllerListener(object : BaseControllerListener<ImageInfo>() {
        override fun onFinalImageSet(id: String?, imageInfo: ImageInfo?, animatable: Animatable?) {
          // Only AnimatedDrawable2 results get the listener; static images and other Animatable
          // types are left alone.
          if (animatable is AnimatedDrawable2) {
            animatable.setAnimationListener(animationListener)
          }
        }
      })
    // Each branch sets only some hierarchy properties, so for example the FIT_XY scale type from
    // CUTTOON and the retry image from WEBTOON are not reset by other branches and carry over to
    // later loads on the same view.
    when (imageType) {
      ImageType.NORMAL -> {
        builder.setAutoPlayAnimations(true)
        hierarchy.setFadeDuration(300)
        if (placeholder != null) {
          hierarchy.setPlaceholderImage(placeholder)
        } else {
          hierarchy.setPlaceholderImage(
            ColorDrawable(ContextCompat.getColor(context, R.color.placeholder)),
            ScalingUtils.ScaleType.CENTER_CROP
          )
        }
      }
      // Same as NORMAL except that the image appears without a fade-in.
      ImageType.NORMAL_NO_ANIMATION -> {
        builder.setAutoPlayAnimations(true)
        hierarchy.setFadeDuration(0)

        if (placeholder != null) {
          hierarchy.setPlaceholderImage(placeholder)
        } else {
          hierarchy.setPlaceholderImage(
            ColorDrawable(ContextCompat.getColor(context, R.color.placeholder)),
            ScalingUtils.ScaleType.CENTER_CROP
          )
        }
      }
      // Tap-to-retry shows ic_refresh after a failed load; the placeholder is left as whatever an
      // earlier call set.
      ImageType.WEBTOON -> {
        builder.setAutoPlayAnimations(true).setTapToRetryEnabled(true)
        hierarchy.setFadeDuration(0)
        hierarchy.setRetryImage(R.drawable.ic_refresh, ScalingUtils.ScaleType.FIT_CENTER)
      }
      ImageType.CUTTOON -> {
        builder.setAutoPlayAnimations(true).setTapToRetryEnabled(true)
        hierarchy.setActualImageScaleType(ScalingUtils.ScaleType.FIT_XY)
        hierarchy.setFadeDuration(0)
        hierarchy.setRetryImage(R.drawable.ic_refresh, ScalingUtils.ScaleType.FIT_CENTER)
      }
      // ANIMATION and PROFILE_PREVIEW both leave playback to the caller, while ANIMATION_AUTO
      // starts it automatically.
      ImageType.ANIMATION -> {
        builder.setAutoPlayAnimations(false)
        hierarchy.setFadeDuration(0)
      }
      ImageType.PROFILE_PREVIEW -> {
        builder.setAutoPlayAnimations(false)
        hierarchy.setFadeDuration(0)
      }
      ImageType.ANIMATION_AUTO -> {
        builder.setAutoPlayAnimations(true)
        hierarchy.setFadeDuration(0)
      }
    }

    // The border runs after the type branches, so a CIRCLE border replaces any placeholder chosen
    // above with the oval placeholder.
    setBorderType(borderType)
    controller = builder.build()
  }

  /**
   * NONE clears rounding entirely; every other entry builds RoundingParams from its shape, adds a
   * border line when it names a color, and installs them on the hierarchy.
   */
  private fun setBorderType(borderType: BorderType) {
    if (borderType == BorderType.NONE) {
      hierarchy.setRoundingParams(null)
    } else {
      val roundingParams: RoundingParams
      when (borderType.borderShapeType) {
        BorderShapeType.TOP_ROUNDED_RECTANGLE -> {
          // Fresco takes the radii in top-left, top-right, bottom-right, bottom-left order, so
          // only the two top corners are rounded.
          roundingParams = RoundingParams.fromCornersRadii(
            toPx(borderType.radius),
            toPx(borderType.radius),
            0f,
            0f
          ).also {
            it.setPaintFilterBitmap(true)
          }
        }
        BorderShapeType.RECTANGLE -> {
          val radius = toPx(borderType.radius)
          roundingParams = RoundingParams.fromCornersRadius(radius).also {
            it.setPaintFilterBitmap(true)
          }
        }
        BorderShapeType.CIRCLE -> {
          roundingParams = RoundingParams.asCircle().also {
            it.setPaintFilterBitmap(true)
          }

          hierarchy.setPlaceholderImage(
            ContextCompat.getDrawable(context, R.drawable.bg_placeholder_oval),
            ScalingUtils.ScaleType.CENTER_CROP
          )
        }
      }
      // A zero color resource means no border line; every entry other than NONE names a color, so
      // each of them draws a border dp wide.
      if (borderType.colorResId != 0) {
        roundingParams.setBorder(
          ContextCompat.getColor(context, borderType.colorResId),
          toPx(borderType.dp)
        )
      }
      hierarchy.setRoundingParams(roundingParams)
    }
  }

  companion object {
    const val DEFAULT_FLAG = 0
  }

  enum class ImageType {
    NORMAL,
    NORMAL_NO_ANIMATION,
    WEBTOON,
    CUTTOON,
    ANIMATION,
    ANIMATION_AUTO,
    PROFILE_PREVIEW
  }

  /**
   * Each entry bundles a shape, a corner radius and a border width, both passed through toPx when
   * used, plus a border color resource where 0 means no border.
   */
  enum class BorderType(
    val borderShapeType: BorderShapeType,
    val radius: Float,
    @ColorRes val colorResId: Int,
    val dp: Float
  ) {
    /**
     * Its RECTANGLE shape is never read, because setBorderType checks for NONE before looking at
     * the shape.
     */
    NONE(
      borderShapeType = BorderShapeType.RECTANGLE,
      radius = 0f,
      colorResId = 0,
      dp = 0f
    ),
    CIRCLE_BLACK_1DP(
      borderShapeType = BorderShapeType.CIRCLE,
      radius = 0f,
      colorResId = R.color.black,
      dp = 1f
    ),
    CIRCLE_COMMENT_PROFILE(
      borderShapeType = BorderShapeType.CIRCLE,
      radius = 0f,
      colorResId = R.color.grey_50,
      dp = 0.5f
    ),
    CIRCLE_POST_PROFILE(
      borderShapeType = BorderShapeType.CIRCLE,
      radius = 0f,
      colorResId = R.color.grey_200,
      dp = 0.5f
    ),
    CIRCLE_CREATOR_OWNER_PROFILE(
      borderShapeType = BorderShapeType.CIRCLE,
      radius = 0f,
      colorResId = R.color.white,
      dp = 1f
    ),
    CIRCLE_MY_PROFILE(
      borderShapeType = BorderShapeType.CIRCLE,
      radius = 0f,
      colorResId = R.color.grey_200,
      dp = 1f
    ),
    CIRCLE_LINE_PRIMARY_1DP(
      borderShapeType = BorderShapeType.CIRCLE,
      radius = 0f,
      colorResId = R.color.line_primary,
      dp = 1f
    ),
    CIRCLE_BLUE_2DP(
      borderShapeType = BorderShapeType.CIRCLE,
      radius = 0f,
      colorResId = R.color.blue,
      dp = 2f
    ),
    CIRCLE_USER_LIST_PROFILE(
      borderShapeType = BorderShapeType.CIRCLE,
      radius = 0f,
      colorResId = R.color.grey_100,
      dp = 1f
    ),
    RECTANGLE_LINE_GREY_1DP(
      borderShapeType = BorderShapeType.RECTANGLE,
      radius = 0f,
      colorResId = R.color.grey_100,
      dp = 1f
    ),
    RECTANGLE_RADIUS_4DP_LINE_GREY_1DP(
      borderShapeType = BorderShapeType.RECTANGLE,
      radius = 4f,
      colorResId = R.color.line_grey,
      dp = 1f
    ),
    RECTANGLE_RADIUS_4DP_LINE_INVERSE_A_10(
      borderShapeType = BorderShapeType.RECTANGLE,
      radius = 4f,
      colorResId = R.color.line_inverse_alpha_10,
      dp = 0.5f
    ),
    ROUNDED_RECTANGLE_RADIUS_8DP_LINE_GREY_1DP(
      borderShapeType = BorderShapeType.RECTANGLE,
      radius = 8f,
      colorResId = R.color.line_grey2,
      dp = 1f
    )
  }

  enum class BorderShapeType {
    TOP_ROUNDED_RECTANGLE,
    RECTANGLE,
    CIRCLE
  }
}
