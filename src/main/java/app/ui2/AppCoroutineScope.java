package app.ui2;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.Dispatchers;

/**
 * An instance of {@link CoroutineScope} that can be used withing the application.
 */
public final class AppCoroutineScope implements CoroutineScope {
  /**
   * Single shared scope for the whole app; it carries no state of its own.
   */
  public static final AppCoroutineScope instance = new AppCoroutineScope();

  /**
   * Built once at class load, so every coroutine launched here shares this one context.
   */
  public static final CoroutineContext coroutineContext =
      SupervisorKt.SupervisorJob(null).plus(Dispatchers.getMain().getImmediate());

  @Override
  public CoroutineContext getCoroutineContext() {
    return coroutineContext;
  }
}
