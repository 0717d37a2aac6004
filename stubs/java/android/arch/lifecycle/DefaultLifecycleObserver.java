/* Stand-in for android.arch.lifecycle:common-java8 1.1.1 (not served by any registry): an observer with
   empty default callbacks. It extends the package-private FullLifecycleObserver of lifecycle common 1.1.1,
   which the real lifecycle runtime adapts, so the runtime calls these methods. */
package android.arch.lifecycle;

public interface DefaultLifecycleObserver extends FullLifecycleObserver {

    @Override
    default void onCreate(LifecycleOwner owner) {
    }

    @Override
    default void onStart(LifecycleOwner owner) {
    }

    @Override
    default void onResume(LifecycleOwner owner) {
    }

    @Override
    default void onPause(LifecycleOwner owner) {
    }

    @Override
    default void onStop(LifecycleOwner owner) {
    }

    @Override
    default void onDestroy(LifecycleOwner owner) {
    }
}
