/*
 * Reports each focus change of its field, gained or lost, as a NewPasswordFocusChanged event
 * through the view model's action dispatcher.
 */
package app.passwordchange;

import android.view.View;

import com.vellenor.ui.passwordchange.PasswordChangeFragment;
import com.vellenor.ui.passwordchange.PasswordChangeViewModel;
import app.account.password.PasswordEvent;

public final class PasswordChangeFieldFocusListener implements View.OnFocusChangeListener {

    public final PasswordChangeFragment fragment;

    public PasswordChangeFieldFocusListener(PasswordChangeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // The fragment's view model must be a PasswordChangeViewModel, otherwise this cast throws
        // ClassCastException.
        PasswordChangeViewModel viewModel = ((PasswordChangeViewModel) fragment.getViewModel());
        PasswordEvent.NewPasswordFocusChanged event = new PasswordEvent.NewPasswordFocusChanged(hasFocus);
        viewModel.getActionDispatcher().dispatch(event);
    }
}
