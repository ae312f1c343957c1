/*
 * Contract that InjectableErrorView casts its component to, handing it the ErrorView.
 */
package app.ui2;

import be.galtavia.modularisationhelper.ErrorView;

public interface ErrorViewBinder {
  void bindErrorView(ErrorView errorView);
}
