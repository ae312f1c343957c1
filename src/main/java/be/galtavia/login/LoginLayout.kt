/*
 * Base class for login screens that sets up shared parts of a given root view: a toolbar close
 * action, an optional disclaimer, and the subclass's own layout inflated into the content
 * container. All of this runs in init, when the object is constructed.
 */
package be.galtavia.login

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.Toolbar
import app.di2.MenuIds
import app.di2.ViewIds
import be.galtavia.navigation.Navigator
import be.galtavia.navigation.ActivityNavigator
import disclaimer.bindDisclaimer

abstract class LoginLayout(
        val root: View,
        @LayoutRes
        layoutId: Int,
        navigator: LoginNavigator2,
        oldNavigator: Navigator
) {
    init {
        val toolbar: Toolbar? = root.findViewById(ViewIds.toolbar)
        toolbar?.apply {
            inflateMenu(MenuIds.login_toolbar)
            // Only the close item is handled and returns true; any other item returns false and is
            // left unhandled.
            setOnMenuItemClickListener { item ->
                when (item.itemId) {
                    ViewIds.close -> {
                        navigator.close()
                        true
                    }
                    else -> false
                }
            }
        }
        
        root.findViewById<TextView>(ViewIds.disclaimer)?.run {
            // Any root with a disclaimer view needs an ActivityNavigator, or this cast throws.
            bindDisclaimer(this, oldNavigator as ActivityNavigator)
        }
        // Unlike the toolbar and the disclaimer, the content container is required, since its
        // result is used without a null check.
        val contentContainer = root.findViewById<ViewGroup>(ViewIds.content)
        // attachToRoot is true, so the inflated views are added directly into the container.
        LayoutInflater.from(contentContainer.context).inflate(layoutId, contentContainer, true)
        
    }
}
