/*
 * Forwards each focus change of the email field as a SignInEvent.EmailFocusChanged with the new
 * focus state, dispatched through the component of the fragment's view model, which is cast to
 * SignInEmailViewModel on every change.
 */
package app.ui.signinemail;

import android.view.View;

import com.vellenor.ui.signinemail.SignInEmailFragment;
import com.vellenor.ui.signinemail.SignInEmailViewModel;

import signin.SignInEvent;

public final class EmailFocusListener implements View.OnFocusChangeListener {

    public final SignInEmailFragment fragment;

    public EmailFocusListener(SignInEmailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFocusChange(View emailView, boolean hasFocus) {
        ((SignInEmailViewModel) fragment.getViewModel()).component.dispatch(new SignInEvent.EmailFocusChanged(hasFocus));
    }

}
