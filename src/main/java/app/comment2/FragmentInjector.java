package app.comment2;

/**
 * {@link CommentListFragment}에 의존성을 주입하는 인터페이스입니다.
 */
public interface FragmentInjector {

    /**
     * HiltBaseFragment calls this at most once per instance, guarded by its injected flag.
     */
    void inject(CommentListFragment fragment);

}
