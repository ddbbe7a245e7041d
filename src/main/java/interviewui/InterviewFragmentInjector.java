/*
 * Entry point that InterviewBaseFragment.injectFrom casts its component to in order to inject an
 * InterviewFragment.
 */
package interviewui;

import com.vellenor.ui.interview.InterviewFragment;

public interface InterviewFragmentInjector {
  void injectInterviewFragment(InterviewFragment fragment);
}
