/*
 * Declares a binding for a password-find layout with a message text, an input field and an
 * included toolbar binding, and exposes its view model. The views are fixed in the constructor.
 * Binding logic is left to a subclass.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.vellenor.ui.passwordfind.PasswordFindViewModel;
import com.vellenor.widget.VellenorEditText;

public abstract class PasswordFindBinding extends ViewDataBinding {

    public PasswordFindViewModel viewModel;
    public final AppCompatTextView messageText;
    public final VellenorEditText inputField;
    public final ToolbarBinding toolbarBinding;

    public PasswordFindBinding(Object obj, View view, AppCompatTextView appCompatTextView, VellenorEditText vellenorEditText, ToolbarBinding toolbarBinding) {
        // The 3 is the number of local fields that a subclass may observe for changes.
        super(obj, view, 3);
        this.messageText = appCompatTextView;
        this.inputField = vellenorEditText;
        this.toolbarBinding = toolbarBinding;
    }
}
