package pelvozo

import com.vellenor.data.local.entity.GalleryImage

/**
 * Object cases carry no payload and are singletons; data-class cases compare by value, so
 * identical events are equal.
 */
sealed class ComposeEvent {
	object ScreenOpened: ComposeEvent()
	object BackClicked : ComposeEvent()
	data class TextChanged(val text: String, val selection: Int) : ComposeEvent()
	/**
	 * Overridden so logs read KeyboardState, not the class name.
	 */
	data class KeyboardStateChanged(val isShown: Boolean, val height: Float) : ComposeEvent() {
		/**
		 * The window insets listener reports height first; this keeps isShown first in equality and
		 * destructuring, as PostWriteState.KeyboardState does.
		 */
		constructor(height: Float, isShown: Boolean) : this(isShown, height)

		override fun toString(): String {
			return "KeyboardState(isShown=$isShown, height=$height)"
		}
	}

	data class MentionClicked(val username: String, val nickname: String) : ComposeEvent()
	data class MentionRemoved(val username: String, val nickname: String) : ComposeEvent()
	data class RegisterClicked(val mentions: List<MentionItem>) : ComposeEvent()
	data class TagClicked(val tag: String) : ComposeEvent()
	data class TemplateClicked(val id: Long) : ComposeEvent()
	object SaveClicked : ComposeEvent()
	object CancelClicked: ComposeEvent()
	object PublishClicked: ComposeEvent()
	data class ImageDeleteClicked(val image: GalleryImage) : ComposeEvent()
	// The write screen's buttons: the gallery and camera buttons open the gallery (the camera one
	// asking it to open the camera), the template button shows the template list, the panel ones
	// open or close the bottom panel.
	object GalleryClicked : ComposeEvent()
	object CameraClicked : ComposeEvent()
	object TemplateButtonClicked : ComposeEvent()
	data class PanelChanged(val isShown: Boolean) : ComposeEvent()
	object PanelClosed : ComposeEvent()
	// The exit dialog's "yes" leaves the screen, as a back click does.
	typealias DialogResolved = BackClicked
	// The bottom bar's two image buttons (the first commit's binding sends these): the first
	// opens the gallery, the second the template list.
	typealias ImageView1Clicked = GalleryClicked
	typealias ImageView2Clicked = TemplateButtonClicked
}
