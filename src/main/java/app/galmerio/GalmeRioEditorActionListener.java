/*
 * Turns the keyboard's search action on the search input into a tag-selection action. The typed
 * text is wrapped in a SelectTagAction and dispatched through the view model's params, and then
 * the keyboard is hidden.
 */
package app.galmerio;

import android.view.KeyEvent;
import android.widget.TextView;

import com.vellenor.ui.galmerio.GalmeRioFragment;
import com.vellenor.ui.galmerio.GalmeRioViewModel;
import app.databinding.GalmeRioBinding2;
import app.zenrerex.search.SelectTagAction;

public final class GalmeRioEditorActionListener implements TextView.OnEditorActionListener {

    public final GalmeRioFragment fragment;

    public GalmeRioEditorActionListener(GalmeRioFragment galmeRioFragment) {
        this.fragment = galmeRioFragment;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Other IME actions, such as done or next, skip this block and only reach the return
        // below.
        if (actionId == android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH) {
            GalmeRioViewModel viewModel = this.fragment.getViewModel();
            String keywords = String.valueOf(((GalmeRioBinding2) this.fragment.getBinding()).searchInput.getText());
            SelectTagAction selectTagAction = new SelectTagAction(keywords);
            viewModel.getParams().dispatch(selectTagAction);
            this.fragment.hideKeyboard();
        }
        // Returning false for every action, search included, leaves the event unconsumed, so the
        // text view's own editor-action handling still runs.
        return false;
    }
}
