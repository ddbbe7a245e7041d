/*
 * Registration contract for TaskListener objects; the executor for each listener is given when it
 * is added.
 */
package app.tasks;

import java.util.concurrent.Executor;

/**
 * {@link TaskListener}를 등록하고 해제하는 인터페이스입니다.
 * */
public interface ListenerRegistrar {

    void addListener(Executor executor, TaskListener listener);

    void removeListener(TaskListener listener);

    void detachListener(TaskListener listener);

}
