package providers;

/**
 * Dagger's Provider under the name the hand-kept component code uses.
 */
public interface InstanceProvider<T> extends javax.inject.Provider<T> {
}
