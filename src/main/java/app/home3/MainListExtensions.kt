package app.home3

import android.net.Uri
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import app.banner.BannerViewHolder
import app.base.BaseFragment2

/**
 * The video holder among the home list's attached rows, or null when no video row is shown.
 */
fun RecyclerView.findPlayerVHolder(): VideoViewHolder? =
    children.map { getChildViewHolder(it) }.filterIsInstance<VideoViewHolder>().firstOrNull()

/**
 * The banner holder among the home list's attached rows, or null when no banner row is shown.
 */
fun RecyclerView.findBannerVHolder(): BannerViewHolder? =
    children.map { getChildViewHolder(it) }.filterIsInstance<BannerViewHolder>().firstOrNull()

/**
 * Opens the in-app destination that [uri] (a deep link such as a theme's target path) names.
 */
fun BaseFragment2<*, *>.navigateToUri(uri: String) {
    navController.navigate(Uri.parse(uri))
}
