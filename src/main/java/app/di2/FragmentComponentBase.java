/*
 * Abstract type joining ErrorViewBinder with Hilt's ViewWithFragmentComponent and
 * GeneratedComponent markers, adding no members of its own.
 */
package app.di2;

import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import app.ui2.ErrorViewBinder;

public abstract class FragmentComponentBase implements ErrorViewBinder, ViewWithFragmentComponent, GeneratedComponent {

}
