package highlight

import android.view.View
import com.vellenor.widget.syntaxhignlightedittext.SyntaxHighlightEditText

/**
 * Adds the field's mention watcher once the field has been laid out, then removes itself.
 */
class TextLayoutChangeListener(
    private val editText: SyntaxHighlightEditText,
) : View.OnLayoutChangeListener {

    override fun onLayoutChange(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int,
    ) {
        view.removeOnLayoutChangeListener(this)
        editText.addTextChangedListener(editText.textWatcher)
    }
}
