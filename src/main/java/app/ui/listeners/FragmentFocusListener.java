/*
 * Focus listener shared by two fragments, choosing its behaviour by type. For RalviVelFragment,
 * gaining focus scrolls the content editor so its cursor is visible. For SignInEmailFragment,
 * every focus change is forwarded to the ViewModel's component as a PasswordFocusChanged event
 * carrying hasFocus.
 */
package app.ui.listeners;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.vellenor.ui.ralvivel.RalviVelFragment;
import com.vellenor.ui.signinemail.SignInEmailFragment;
import com.vellenor.ui.signinemail.SignInEmailViewModel;

import app.base.BaseFragment2;
import app.databinding.RalviVelBinding;
import signin.SignInEvent;
import kotlin.jvm.internal.Intrinsics;

/**
 * Type 0 requires a RalviVelFragment, and any other value requires a SignInEmailFragment. A
 * mismatch throws ClassCastException.
 */
public final class FragmentFocusListener implements View.OnFocusChangeListener {

    public final BaseFragment2 fragment;
    public final int type;

    public FragmentFocusListener(BaseFragment2 fragment, int type){

        this.fragment = fragment;
        this.type = type;

    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {

        switch (type){

            // 독자 편지 프래그먼트 포커스 관련 이벤트
            case 0:

                RalviVelFragment frLetter = (RalviVelFragment) fragment;

                int ____fixLint = frLetter.placeholder;

                Intrinsics.checkNotNullParameter(frLetter, "this$0");
                // Losing focus does nothing in this branch; on gain the binding's editText must be
                // non-null, or the not-null check throws before scrolling.
                if (hasFocus) {
                    AppCompatEditText editContent = ((RalviVelBinding)frLetter.getBinding()).editText;
                    Intrinsics.checkNotNullExpressionValue(editContent, "binding.editContent");
                    frLetter.scrollToCursor(editContent);
                }

                break;

            // 이메일 로그인 프래그먼트 포커스 관련 이벤트
            default:

                SignInEmailFragment frEmail = (SignInEmailFragment) fragment;
                int fixLint = frEmail.____fixLint;
                // Both gaining and losing focus are dispatched, so the ViewModel sees each change,
                // not only the password field's focus gain.
                Intrinsics.checkNotNullParameter(frEmail, "this$0");

                ((SignInEmailViewModel)frEmail.getViewModel())
                        .component.dispatch(new SignInEvent.PasswordFocusChanged(hasFocus));
                break;


        }



    }
}
