package app.mypage;

import com.vellenor.ui.mypage.MyPageFragment;

/**
 * BaseMyPageFragment casts its component to this type to inject MyPageFragment.
 */
public interface MyPageFragmentComponent {
    default void inject(MyPageFragment fragment) {
        injectMyPageFragment(fragment);
    }

    /**
     * The method the DI's fragment component implements; inject passes on to it.
     */
    void injectMyPageFragment(MyPageFragment fragment);
}
