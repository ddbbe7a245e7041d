/*
 * Touch listener shared by two fragments and switched on type; it always returns false, so the
 * touched view still handles every event. For RalviVelFragment it stops the parent from
 * intercepting touches while the editor has focus, and allows interception again when the finger
 * lifts. For ZenreRexPostWriteFragment it dispatches PublishClicked to the ViewModel's events on
 * up, move, cancel or outside actions.
 */
package app.ui.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.vellenor.ui.ralvivel.RalviVelFragment;
import com.vellenor.ui.tagtalkpostwrite.ZenreRexPostWriteFragment;
import com.vellenor.ui.tagtalkpostwrite.ZenreRexPostWriteViewModel;

import app.base.BaseFragment2;
import app.databinding.RalviVelBinding;
import pelvozo.ComposeEvent;
import kotlin.jvm.internal.Intrinsics;

/**
 * Type 0 requires a RalviVelFragment, and any other value requires a ZenreRexPostWriteFragment.
 * A mismatch throws ClassCastException.
 */
public final class FragmentTouchListener implements View.OnTouchListener{

    public final BaseFragment2 fragment;
    public final int            type;
    public FragmentTouchListener(BaseFragment2 fragment, int type){

        this.type     = type;
        this.fragment = fragment;

    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {

        switch (type){

            case 0:                 // 독자 편지 관련 터치 이벤트

                RalviVelFragment fr_ralvivel_2 = (RalviVelFragment)fragment;

                int fixLint_0 = fr_ralvivel_2.placeholder;

                Intrinsics.checkNotNullParameter(fr_ralvivel_2, "this$0");
                // The hold is requested on every event that arrives while the editor has focus,
                // not only on ACTION_DOWN.
                if (((RalviVelBinding)fr_ralvivel_2.getBinding()).editText.hasFocus()) {

                    v.getParent().requestDisallowInterceptTouchEvent(true);

                }

                // The masked action is compared, so pointer-index bits cannot hide a match; only
                // ACTION_UP allows interception again, and no other action does.
                switch (event.getAction() & MotionEvent.ACTION_MASK) {

                    case MotionEvent.ACTION_UP:

                        v.getParent().requestDisallowInterceptTouchEvent(false);
                        break;

                }

                return false;

            default:                 // 태그톡 글쓰기 프래그먼트 터치 관련 이벤트

                ZenreRexPostWriteFragment fr_tagtalkpw_2 = (ZenreRexPostWriteFragment)fragment;

                int fixLint_1 = fr_tagtalkpw_2.placeholder;

                Intrinsics.checkNotNullParameter(fr_tagtalkpw_2, "this$0");

                // Here the raw action is compared unmasked, so actions such as ACTION_POINTER_UP
                // never match; ACTION_DOWN never dispatches, while each ACTION_MOVE event
                // dispatches once, so a drag sends many PublishClicked events.
                switch (event.getAction()) {

                    case MotionEvent.ACTION_UP: case MotionEvent.ACTION_MOVE:
                    case MotionEvent.ACTION_CANCEL: case MotionEvent.ACTION_OUTSIDE:

                        ((ZenreRexPostWriteViewModel)fr_tagtalkpw_2.getViewModel())
                                .getEvents().dispatch(ComposeEvent.PublishClicked.INSTANCE);
                        break;

                }

                return false;

        }

    }

}
