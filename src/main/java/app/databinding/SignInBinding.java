/*
 * Abstract binding for a sign-in screen: four image buttons for sign-in providers, login and
 * sign-up texts, a state text and an included toolbar binding. Its SignInViewModel field starts
 * null for the subclass to fill.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.vellenor.ui.signin.SignInViewModel;

public abstract class SignInBinding extends ViewDataBinding {

    public final AppCompatImageView facebookSignInButton;
    public final AppCompatImageView googleSignInButton;
    public final AppCompatImageView kakaoSignInButton;
    public final AppCompatImageView naverSignInButton;
    public final AppCompatTextView signUpButton;
    public final AppCompatTextView loginButton;
    public final AppCompatTextView stateTextView;
    public final ToolbarBinding toolbar;

    public SignInBinding(Object binding, View root, AppCompatImageView facebookSignInButton, AppCompatImageView googleSignInButton, AppCompatImageView kakaoSignInButton, AppCompatImageView naverSignInButton, ToolbarBinding toolbar, AppCompatTextView stateTextView, AppCompatTextView loginButton, AppCompatTextView signUpButton) {
        // 3 is the count of observable local fields that the base class tracks. The toolbar is
        // held as its own binding, not as a view.
        super(binding, root, 3);
        this.facebookSignInButton = facebookSignInButton;
        this.googleSignInButton = googleSignInButton;
        this.kakaoSignInButton = kakaoSignInButton;
        this.naverSignInButton = naverSignInButton;
        this.toolbar = toolbar;
        this.stateTextView = stateTextView;
        this.loginButton = loginButton;
        this.signUpButton = signUpButton;
    }

    public SignInViewModel viewModel;
}
