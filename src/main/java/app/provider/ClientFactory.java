/*
 * Dagger provider for the SessionController that ClientProvider.createClient builds from the given
 * context; a null result throws.
 */
package app.provider;

import android.content.Context;

import app.navigation3.SessionController;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class ClientFactory implements Factory {

    public static SessionController provideClient(Context context) {
        return Preconditions.checkNotNullFromProvides(ClientProvider.INSTANCE.createClient(context));
    }
}
