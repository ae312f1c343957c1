package startup;

import android.content.Context;

import java.util.List;

/**
 * Startup component contract: create builds the value after every dependencies() entry is created.
 */
public interface Initializer<T> {
    T create(Context context);

    List<Class<? extends Initializer<?>>> dependencies();
}
