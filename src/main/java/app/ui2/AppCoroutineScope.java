package app.ui2;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineScope;

import yz.t2_2;
import yz.z0_2;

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
      t2_2.b(null, 1, null).plus(z0_2.c().E0());

  @Override
  public CoroutineContext getCoroutineContext() {
    return coroutineContext;
  }
}
