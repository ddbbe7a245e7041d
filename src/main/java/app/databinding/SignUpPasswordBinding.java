/*
 * Abstract binding base that keeps a title text, two VellenorEditText inputs and an included
 * ToolbarBinding named passwordRule, together with a SignUpPasswordViewModel for a subclass to
 * bind.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.vellenor.ui.signuppassword.SignUpPasswordViewModel;
import com.vellenor.widget.VellenorEditText;

public abstract class SignUpPasswordBinding
extends ViewDataBinding {
    public final VellenorEditText confirmInput;
    public final ToolbarBinding passwordRule;
    public final VellenorEditText passwordInput;
    public final AppCompatTextView titleText;
    public SignUpPasswordViewModel viewModel;

    public SignUpPasswordBinding(Object component, View view, AppCompatTextView titleText, VellenorEditText passwordInput, VellenorEditText confirmInput, ToolbarBinding passwordRule) {
        // Passing 4 reserves four local observable slots for a subclass to register; this base
        // registers none.
        super(component, view, 4);
        this.titleText = titleText;
        this.passwordInput = passwordInput;
        this.confirmInput = confirmInput;
        this.passwordRule = passwordRule;
    }
}
