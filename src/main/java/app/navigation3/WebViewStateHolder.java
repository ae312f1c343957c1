/*
 * Holds an observable web view and turns its scroll events into calls on a replaceable callback.
 */
package app.navigation3;

import be.galtavia.modularisationhelper.ObservableWebView;

public final class WebViewStateHolder implements SessionController.StateHolder {
   public final ObservableWebView webView;
   public SessionController.Callback2 callback;

   public WebViewStateHolder(ObservableWebView webView) {
      this.webView = webView;
      // Registered once in the constructor. The callback is looked up at each scroll, so setting
      // it later still takes effect.
      getState().addOnScrollListener((x, y, oldX, oldY) -> notifyScrolled(this, x, y, oldX, oldY));
   }

   // Forwards every scroll of the web view to the current callback, if any.
   public static final void notifyScrolled(WebViewStateHolder holder, int x, int y, int oldX, int oldY) {
      // Read into a local so that the null check and the call see the same callback.
      SessionController.Callback2 callback = holder.getCallback();
      if (callback != null) {
         callback.onResult();
      }
   }

   @Override
   public void setCallback(SessionController.Callback2 callback) {
      this.callback = callback;
   }

   public SessionController.Callback2 getCallback() {
      return this.callback;
   }

   @Override
   public ObservableWebView getState() {
      return this.webView;
   }
}
