package interviewui;

import androidx.databinding.ViewDataBinding;

import com.vellenor.ui.interview.InterviewFragment;
import app.base.HiltFragment2;
import viewmodel.BaseViewModel;

/**
 * Hilt base of {@link InterviewFragment}: injects it through {@link InterviewFragmentInjector} once on attach (the rest is
 * {@link HiltFragment2}).
 */
public abstract class InterviewBaseFragment<VB extends ViewDataBinding, VM extends BaseViewModel> extends HiltFragment2<VB, VM> {

    @Override
    protected void injectFrom(Object component) {
        ((InterviewFragmentInjector) component).injectInterviewFragment((InterviewFragment) this);
    }
}
