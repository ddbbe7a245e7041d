/*
 * One focus listener serves two screens, chosen by kind. Kind 0 sends the password re-entry focus
 * state to the password-change view model. Any other kind treats the fragment as a SearchFragment:
 * it hides the keyboard when the search field loses focus while empty, then dispatches the focus
 * state as a search action.
 */
package app.passwordchange;

import android.view.View;

import app.base.BaseFragment2;
import com.vellenor.ui.passwordchange.PasswordChangeViewModel;
import com.vellenor.ui.search.SearchFragment;
import com.vellenor.ui.search.SearchViewModel;
import app.databinding.SearchFieldBinding;
import app.account.password.PasswordEvent;
import search.SearchAction;

public final class DelegatingFocusListener implements View.OnFocusChangeListener {

    // 0: password re-entry field, otherwise: search field.
    public final int kind;

    public final BaseFragment2 fragment;

    public DelegatingFocusListener(BaseFragment2 fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (this.kind) {
            case 0: {
                // With kind 0 the fragment's view model must be a PasswordChangeViewModel, or this
                // cast throws ClassCastException.
                PasswordChangeViewModel viewModel = ((PasswordChangeViewModel) fragment.getViewModel());
                PasswordEvent.ReNewPasswordFocusChanged event = new PasswordEvent.ReNewPasswordFocusChanged(hasFocus);
                viewModel.getActionDispatcher().dispatch(event);
                return;
            }
            default: {
                if (!hasFocus) {
                    // Any nonzero kind, for example 1, needs a SearchFragment whose binding is a
                    // SearchFieldBinding; any other fragment fails these casts.
                    CharSequence input = ((SearchFieldBinding) this.fragment.getBinding()).searchEdit.getText();
                    boolean empty = (input == null || input.length() == 0);
                    if (empty) {
                        ((SearchFragment) this.fragment).hideKeyboard();
                    }
                }
                // The search action is sent whether focus was gained or lost.
                SearchViewModel viewModel = ((SearchFragment) this.fragment).getViewModel();
                SearchAction.SearchFocusChange event = new SearchAction.SearchFocusChange(hasFocus);
                viewModel.actions.dispatch(event);
            }
        }
    }
}
