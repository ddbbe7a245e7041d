package app.mypage;

import com.vellenor.ui.mypage.MyPageFragment;

/**
 * BaseMyPageFragment casts its component to this type to inject MyPageFragment.
 */
public interface MyPageFragmentComponent {
    void inject(MyPageFragment fragment);
}
