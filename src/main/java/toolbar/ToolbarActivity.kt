package toolbar

import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import app.theme.IdRes
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Base of the activities whose layout holds a toolbar (`toolbar`) above the content: the toolbar
 * becomes the action bar. Like the app's other Hilt activity bases, it hands the activity
 * component to the injected fragments it hosts.
 */
open class ToolbarActivity(@LayoutRes contentLayoutId: Int) :
    AppCompatActivity(contentLayoutId), GeneratedComponentManager<Any> {

    private val componentManager by lazy { ActivityComponentManager(this) }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(findViewById<Toolbar>(IdRes.toolbar))
    }
}
