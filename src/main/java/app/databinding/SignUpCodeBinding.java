/*
 * Abstract data-binding base for a sign-up code screen: a title, a code edit text, a resend text
 * view and an included toolbar binding, plus a view model variable. The super call declares 3
 * observable fields for a subclass to track.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.vellenor.ui.signupcode.SignUpCodeViewModel;
import com.vellenor.widget.VellenorEditText;

public abstract class SignUpCodeBinding extends ViewDataBinding {
    public final VellenorEditText codeEditText;

    public final AppCompatTextView resendView;

    public final AppCompatTextView titleView;

    public final ToolbarBinding toolbarLayout;

    public SignUpCodeViewModel viewModel;

    public SignUpCodeBinding(Object obj, View view, AppCompatTextView appCompatTextView, VellenorEditText vellenorEditText, ToolbarBinding toolbarBinding, AppCompatTextView appCompatTextView2) {
        // Parameters map by position: the first text view is the title and the second the resend
        // view, with the edit text and toolbar between them.
        super(obj, view, 3);
        this.titleView = appCompatTextView;
        this.codeEditText = vellenorEditText;
        this.toolbarLayout = toolbarBinding;
        this.resendView = appCompatTextView2;
    }
}
