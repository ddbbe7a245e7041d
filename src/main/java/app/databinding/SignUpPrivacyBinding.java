/*
 * Abstract data-binding base for the sign-up privacy step. It holds the step's buttons and three
 * birthday inputs for year, month and day. It also holds an included agreement binding and a
 * SignUpPrivacyViewModel variable. The constructor only stores what a subclass passes in.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.vellenor.ui.signupprivacy.SignUpPrivacyViewModel;
import com.vellenor.widget.BirthDayEditText;

public abstract class SignUpPrivacyBinding extends ViewDataBinding {

    public final AppCompatButton nextButton;
    public final AppCompatButton backButton;
    public final AppCompatTextView titleText;
    public final AppCompatButton agreeButton;
    public final BirthDayEditText yearInput;
    public final BirthDayEditText monthInput;
    public final BirthDayEditText dayInput;
    /**
     * agreementBinding is the nested binding of an included layout, so its views are reached
     * through it.
     */
    public final ToolbarBinding agreementBinding;
    public final AppCompatTextView descriptionText;
    /**
     * viewModel is mutable and starts null; no setter is declared here.
     */
    public SignUpPrivacyViewModel viewModel;

    public SignUpPrivacyBinding(Object bindingComponent, 
            View root,
            AppCompatButton nextButton,
            AppCompatButton backButton,
            AppCompatTextView titleText,
            AppCompatButton agreeButton,
            BirthDayEditText yearInput,
            BirthDayEditText monthInput,
            BirthDayEditText dayInput,
            ToolbarBinding agreementBinding,
            AppCompatTextView descriptionText) {
        // Reserves five observable local field slots for the concrete subclass.
        super(bindingComponent, root, 5);
        this.nextButton = nextButton;
        this.backButton = backButton;
        this.titleText = titleText;
        this.agreeButton = agreeButton;
        this.yearInput = yearInput;
        this.monthInput = monthInput;
        this.dayInput = dayInput;
        this.agreementBinding = agreementBinding;
        this.descriptionText = descriptionText;
    }


}
