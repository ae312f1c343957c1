package app.legacy

import android.content.Context
import android.view.View
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.FragmentManager
import app.theme.ThemeResources

class FragmentContainerFactory(
    val fragmentManager: FragmentManager,
    val fragment: Fragment
) : (Context) -> FragmentContainerView {
    /**
     * The theme is set on the given context before the view is built, so the container and
     * fragment use it.
     */
    override fun invoke(context: Context): FragmentContainerView {
        context.setTheme(ThemeResources.Theme_RTBF)

        val view = FragmentContainerView(context)
        // The transaction targets the container by id, so the view needs one before add().
        view.id = ViewCompat.generateViewId()

        val transaction = fragmentManager.beginTransaction()
        transaction.setReorderingAllowed(true)
        transaction.add(view.id, fragment)
        // commit() is asynchronous, so the fragment is attached after this view is returned.
        transaction.commit()
        return view
    }
}

/**
 * Removes the fragment that was added in [container], for an AndroidView's onRelease, so a host
 * that leaves the composition does not leave its fragment in the manager.
 */
fun FragmentManager.removeFragmentIn(container: View) {
    findFragmentById(container.id)?.let { added ->
        beginTransaction()
            .remove(added)
            .commitAllowingStateLoss()
    }
}
