package webview.support;

import android.annotation.SuppressLint;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Build;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import androidx.webkit.internal.WebViewFeatureInternal;
import androidx.webkit.internal.ApiHelperForO;
import androidx.webkit.internal.WebViewProviderFactory;
import androidx.webkit.internal.WebViewGlueCommunicator;

/**
 * Utility class for accessing information about WebView packages.
 */

public class WebViewPackages {
    public interface Marker {
    }

    public static final Uri emptyUri = Uri.parse("");
    public static final Uri allOriginsUri =Uri.parse("*");

    /*
    Pre-O fallback: reads the loaded WebView package through reflection.
     */
    @SuppressLint("PrivateApi")
    public static PackageInfo loadWebViewPackageInfo() throws ClassNotFoundException, NoSuchMethodException, InvocationTargetException, IllegalAccessException {
        // Hidden platform class looked up by name. Its absence surfaces as ClassNotFoundException.
        Class webViewFactory = Class.forName("android.webkit.WebViewFactory");
        Method method = webViewFactory.getMethod("getLoadedPackageInfo");
        // The method is static, so invoke is given a null receiver.
        return (PackageInfo) method.invoke(null);
    }

    /**
     * Returns package info of the current WebView provider, or {@code null} if it
     * cannot be read through reflection.
     * @return package info of the WebView provider, or {@code null}
     */
    public static PackageInfo getCurrentWebViewPackage() {
        // From O on the package comes from ApiHelperForO. Older releases use the reflective fallback
        // below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return ApiHelperForO.getCurrentWebViewPackage();
        } else {
            try {
                return loadWebViewPackageInfo();
            } catch (ClassNotFoundException | IllegalAccessException | InvocationTargetException | NoSuchMethodException e) {
                return null;
            }
        }
    }




    /**
     * Returns the WebView provider factory.
     */
    public static WebViewProviderFactory getFactoryProvider() {
        return WebViewGlueCommunicator.getFactory();
    }

    /**
     * Returns true if multiprocess is enabled by the application, false otherwise.
     * Throws if the feature is not supported.
     */
    public static boolean isMultiProcessEnabled() {
        // Feature support is checked before calling the provider. An unsupported WebView therefore
        // gets the registry's unsupported-operation exception.
        if (WebViewFeatureInternal.MULTI_PROCESS.isSupportedByWebView()) {
            return getFactoryProvider().getStatics().isMultiProcessEnabled();
        } else {
            throw WebViewFeatureInternal.getUnsupportedOperationException();
        }
    }
}
