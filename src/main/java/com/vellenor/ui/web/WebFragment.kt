/*
 * Hosts a WebView whose page loads, error view, back handling and navigation are driven by
 * LiveData events from WebViewModel, each observed in initializeObservers and turned into a
 * WebView load, a navigation action, an external intent or a main-activity action. User actions
 * travel the other way as WebEvents sent through viewModel.actionDispatcher. Back presses go to
 * the use case until showNavigationEvent removes that callback. File uploads rely on
 * filePathCallback being set before fileChooserLauncher runs, and image downloads go from the
 * long-press menu to checkPermissionAndDownload, which re-enters after the storage permission is
 * granted.
 */
package com.vellenor.ui.web

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.ContextMenu
import android.view.Menu
import android.view.View
import android.webkit.ValueCallback
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import app.base.MainActivityInitLambda as InitBottomNavigation
import app.base.ShowLoadingAction
import app.base.runAction as withMainActivity
import app.constants.Permissions
import app.databinding.WebBinding
import app.extensions.observeInView
import app.extensions.showFragmentToast
import app.imagedownload.ImageDownloadUtil
import app.logging.Logger2
import permission.isPermissionGranted
import app.resources.ScreenUtils
import app.web.inject.AppWebChromeClient
import app.web.inject.AppWebViewClient
import app.web.inject.JsBridge
import app.web.inject.WebContextMenuListener
import app.web.inject.WebFragmentBase
import com.vellenor.R
import com.vellenor.domain.usecase.web.WebEvent

class WebFragment : WebFragmentBase<WebBinding, WebViewModel>() {

    override val layoutRes = R.layout.fragment_web
    override val viewModelClass = WebViewModel::class

    /**
     * Set outside this class; checkPermissionAndDownload does nothing while it is null or empty.
     */
    var downloadUrl: String? = null
    /**
     * Pending reply to the page's file chooser; the launcher result answers it once and then
     * clears it.
     */
    var filePathCallback: ValueCallback<Array<Uri>>? = null

    /**
     * Enabled from the start, so back presses are sent to the use case as WebEvent.Back instead of
     * popping the fragment, until showNavigationEvent removes it.
     */
    private val backPressCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            viewModel.actionDispatcher.dispatch(WebEvent.Back())
        }
    }

    /**
     * Registered in a property initializer because an activity-result launcher must be registered
     * before the fragment reaches STARTED.
     */
    val fileChooserLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val data = result.data
            // Several picked files arrive as clip data, a single one as the intent data.
            val uris = data?.clipData?.let { clipData ->
                Array(clipData.itemCount) { clipData.getItemAt(it).uri }
            } ?: data?.data?.let { arrayOf(it) }
            filePathCallback?.onReceiveValue(uris)
        } else {
            // A cancelled or failed pick answers null, so the page is told that no file was
            // chosen.
            filePathCallback?.onReceiveValue(null)
        }
        // Clearing it keeps a later result from answering a callback that has already been used.
        filePathCallback = null
    }

    /**
     * With no arguments this returns null; otherwise the bundle goes through
     * dataSourceProvider.transformBundleStep2.
     */
    override fun transformArguments(arguments: Bundle?) = arguments?.let { dataSourceProvider.transformBundleStep2(it) }

    override fun initializeObservers() {
        with(binding.webView) {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            settings.blockNetworkLoads = false
            settings.textZoom = 100
            // LOAD_NO_CACHE makes every load go to the network.
            settings.cacheMode = WebSettings.LOAD_NO_CACHE
            // This setting is static and applies to every WebView in the process, not only this
            // one.
            WebView.setWebContentsDebuggingEnabled(false)
            setNetworkAvailable(true)
            // Page scripts can reach JsBridge as window.vellenorAndroid and call its exposed
            // methods.
            addJavascriptInterface(JsBridge(viewModel), "vellenorAndroid")
            webViewClient = AppWebViewClient(this, this@WebFragment)
            webChromeClient = AppWebChromeClient(this, this@WebFragment)
        }

        // Long-presses on the WebView now open the menu built in onCreateContextMenu.
        registerForContextMenu(binding.webView)

        observeInView(viewModel.loadUrlEvent) {
            // The token is sent as a bearer Authorization header only with this load request.
            binding.webView.loadUrl(it.url, mapOf("Authorization" to "Bearer ${it.token}"))
        }
        observeInView(viewModel.showLoadingEvent) {
            // A failed redirect state leaves the screen through navigateUp.
            if (!it.success) {
                navigateUp()
            }
        }
        observeInView(viewModel.reloadEvent) {
            showErrorView(null)
        }
        observeInView(viewModel.refreshEvent) {
            removeErrorView()
        }
        observeInView(viewModel.showNavigationEvent) {
            withMainActivity(InitBottomNavigation)
            // After the callback is removed, later back presses are no longer forwarded as
            // WebEvent.Back.
            backPressCallback.remove()
            handleNavigationState(it)
        }
        observeInView(viewModel.navigateToUriEvent) {
            val currentContext = context
            val uri = it.uri
            // A detached fragment has no context, so the event is dropped; a URI no app can open
            // is only logged.
            if (currentContext != null) {
                try {
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse(uri)
                    currentContext.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    Logger2.error("navigateToUriAction error - uri : $uri")
                }
            }
        }
        observeInView(viewModel.shareUrlEvent) {
            val currentContext = context
            if (currentContext != null) {
                val intent = Intent()
                intent.action = Intent.ACTION_SEND
                intent.type = "text/plain"
                intent.putExtra(Intent.EXTRA_TEXT, it.url)
                // The chooser is created without a title.
                currentContext.startActivity(Intent.createChooser(intent, null))
            }
        }
        observeInView(viewModel.navigateToTitleEvent) {
            navigateToScreen(R.id.action_webFragment_to_navigationTitle, it.screen)
        }
        observeInView(viewModel.navigateToEpisodeEvent) {
            navigateToScreen(R.id.action_webFragment_to_navigationEpisode, it.screen)
        }
        observeInView(viewModel.navigateToInterviewEvent) {
            navigateToScreen(R.id.action_webFragment_to_navigationInterview, it.screen)
        }
        observeInView(viewModel.navigateToSignInEvent) {
            navigateToScreen(R.id.action_webFragment_to_navigationSignIn, it.screen)
        }
        observeInView(viewModel.navigateToLetterEvent) {
            navigateToScreen(R.id.action_global_to_ralviVelFragment, it.screen)
        }
        observeInView(viewModel.showDialogEvent) {
            withMainActivity(ShowLoadingAction)
        }
        observeInView(viewModel.navigateBackEvent) {
            withMainActivity(InitBottomNavigation)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tying the callback to this fragment's lifecycle keeps it active only while the fragment
        // is started and removes it when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressCallback)
    }

    override fun onCreateContextMenu(menu: ContextMenu, v: View, menuInfo: ContextMenu.ContextMenuInfo?) {
        super.onCreateContextMenu(menu, v, menuInfo)
        // An exception while reading the hit test, or a null result, leaves the menu without a
        // download item.
        val result = runCatching { binding.webView.hitTestResult }.getOrNull() ?: return
        // Only images offer the download entry.
        if (result.type == WebView.HitTestResult.IMAGE_TYPE ||
            result.type == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE
        ) {
            val downloadTitle = ScreenUtils.context.getString(R.string.download_image)
            // The click goes to WebContextMenuListener together with this hit result.
            menu.add(Menu.NONE, CONTEXT_MENU_DOWNLOAD, Menu.NONE, downloadTitle)
                .setOnMenuItemClickListener(WebContextMenuListener(this, result))
        }
    }

    override fun onDestroyView() {
        // The bottom navigation is restored before the view is torn down.
        withMainActivity(InitBottomNavigation)
        super.onDestroyView()
    }

    override fun onRetry() {
        super.onRetry()
        // Retrying from the error view sends a Login event to the use case.
        viewModel.actionDispatcher.dispatch(WebEvent.Login())
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Results for any other request code are ignored.
        if (requestCode == PERMISSION_STORAGE) {
            // An empty result array, as when the permission request is interrupted, counts as a
            // denial.
            val isGranted = grantResults.isNotEmpty() &&
                    grantResults.all { it == PackageManager.PERMISSION_GRANTED }
            if (isGranted) {
                // Calling again with the permission now granted goes on to the download, as long
                // as downloadUrl is still set.
                checkPermissionAndDownload()
            } else {
                showFragmentToast(getString(R.string.read_external_storage_permission_not_allowed))
            }
        }
    }

    fun checkPermissionAndDownload() {
        val currentDownloadUrl = downloadUrl
        if (currentDownloadUrl.isNullOrEmpty()) {
            return
        }
        if (!isPermissionGranted(this, Permissions.READ_EXTERNAL_STORAGE)) {
            // The download waits for onRequestPermissionsResult, which calls this method again.
            requestPermissions(arrayOf(Permissions.READ_EXTERNAL_STORAGE), PERMISSION_STORAGE)
            return
        }
        ImageDownloadUtil.downloadImage(requireActivity(), currentDownloadUrl)
    }

    companion object {
        private const val PERMISSION_STORAGE = 100
        private const val CONTEXT_MENU_DOWNLOAD = 1
    }
}
