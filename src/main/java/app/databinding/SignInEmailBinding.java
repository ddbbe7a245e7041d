/*
 * Abstract binding holder for the email sign-in screen: the submit and forgot texts, the email and
 * password inputs and an included toolbar binding are fixed at construction, while viewModel is
 * left for callers to set.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.vellenor.ui.signinemail.SignInEmailViewModel;
import com.vellenor.widget.VellenorEditText;

public abstract class SignInEmailBinding extends ViewDataBinding {

    public final AppCompatTextView submitText;
    public final VellenorEditText emailEdit;
    public final VellenorEditText passwordEdit;
    public final ToolbarBinding toolbar;
    public final AppCompatTextView forgotText;

    public SignInEmailViewModel viewModel;

    public SignInEmailBinding(Object obj, View view, AppCompatTextView submitText,
                                 VellenorEditText emailEdit, VellenorEditText passwordEdit,
                                 ToolbarBinding toolbarBinding, AppCompatTextView forgotText) {
        // Three observed local field slots are reserved in ViewDataBinding.
        super(obj, view, 3);
        this.submitText = submitText;
        this.emailEdit = emailEdit;
        this.passwordEdit = passwordEdit;
        this.toolbar = toolbarBinding;
        this.forgotText = forgotText;
    }
}
