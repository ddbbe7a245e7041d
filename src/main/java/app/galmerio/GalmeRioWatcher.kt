/*
 * Sends the whole current search text to the fragment's view model params as a
 * SearchAction.KeywordAction after every edit.
 */
package app.galmerio

import android.text.Editable
import android.text.TextWatcher
import app.zenrerex.search.SearchAction
import com.vellenor.ui.galmerio.GalmeRioFragment

class GalmeRioWatcher(private val fragment: GalmeRioFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        // A null Editable turns into the text "null" here.
        val intent = SearchAction.KeywordAction(s.toString())
        fragment.viewModel.params.dispatch(intent)
    }

}
