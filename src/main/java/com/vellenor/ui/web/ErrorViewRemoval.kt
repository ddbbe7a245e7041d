package com.vellenor.ui.web

import androidx.core.view.children
import app.base.BaseFragment2
import app.extensions.withRootViewGroup
import app.widget.NetworkErrorView

/**
 * Takes the network error view that showErrorView laid over the content off the screen again; a
 * later showErrorView lays the same view back.
 */
fun BaseFragment2<*, *>.removeErrorView() {
    binding.withRootViewGroup { root ->
        root.children.filterIsInstance<NetworkErrorView>().toList().forEach { root.removeView(it) }
    }
}
