/*
 * Forwards each focus change of the search input to the view model as a visibility action. When
 * the input loses focus while empty, the keyboard is hidden first.
 */
package app.galmerio;

import android.view.View;

import com.vellenor.ui.galmerio.GalmeRioFragment;
import com.vellenor.ui.galmerio.GalmeRioViewModel;
import app.databinding.GalmeRioBinding2;
import app.zenrerex.search.SearchAction;

public final class GalmeRioFocusListener implements View.OnFocusChangeListener {

    public final GalmeRioFragment fragment;

    public GalmeRioFocusListener(GalmeRioFragment galmeRioFragment) {
        this.fragment = galmeRioFragment;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        if (!hasFocus) {
            CharSequence inputText = ((GalmeRioBinding2) this.fragment.getBinding()).searchInput.getText();
            // Null text counts as empty. Losing focus with keywords typed leaves the keyboard
            // alone.
            boolean empty = (inputText == null || inputText.length() == 0);
            if (empty) {
                this.fragment.hideKeyboard();
            }
        }
        // This dispatch runs for both gained and lost focus, always after any keyboard hiding
        // above.
        GalmeRioViewModel viewModel = this.fragment.getViewModel();
        SearchAction.VisibilityAction event = new SearchAction.VisibilityAction(hasFocus);
        viewModel.getParams().dispatch(event);
    }
}
