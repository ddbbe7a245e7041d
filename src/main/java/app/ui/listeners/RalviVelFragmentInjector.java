package app.ui.listeners;

import com.vellenor.ui.ralvivel.RalviVelFragment;

/**
 * {@link RalviVelFragment}에 의존성을 주입하는 인터페이스입니다.
 */
public interface RalviVelFragmentInjector {

    /**
     * RalviVelHiltBase calls this at most once per instance, guarded by its injected flag.
     */
    void inject(RalviVelFragment fragment);

}
