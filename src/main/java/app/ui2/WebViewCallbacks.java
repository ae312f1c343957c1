/*
 * Lets a web view host supply its WebChromeClient and open a Uri itself.
 */
package app.ui2;

import android.net.Uri;
import android.webkit.WebChromeClient;

public interface WebViewCallbacks {
  WebChromeClient getWebChromeClient();

  void openUri(Uri uri);
}
