package usersettings

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import be.galtavia.usersettings.ui.UserSettingsActivity

class UserSettingsNavigator(private val activity: Activity) : SettingsCallbacks {

    /**
     * Throws ClassCastException unless the activity is a UserSettingsActivity.
     */
    private val fragmentManager = (activity as UserSettingsActivity).supportFragmentManager
    companion object{
        val CONTAINER_ID = IdResources.content
    }

    override fun onShow() {
        // An empty container gets the home fragment. Otherwise the back stack is unwound to the
        // root.
        if(fragmentManager.findFragmentById(CONTAINER_ID) == null){
            val transaction = fragmentManager.beginTransaction()
            transaction.b(CONTAINER_ID, UserSettingsHomeFragment.newInstance())
            transaction.z(true)
            transaction.k()
        } else {
            popBackStackToRoot()
        }
    }

    override fun onHide() {
        replaceFragment(DeleteAccountFragment.newInstance())
    }

    /**
     * Opens the profile screen and passes value to it.
     */
    override fun setLoading(value: Boolean) {
        replaceFragment(MyProfileFragment.factory.newInstance(value))
    }

    override fun onError() {
        fragmentManager.k1()
    }

    fun replaceFragment(fragment: Fragment) {
        val transaction = fragmentManager.beginTransaction()
        transaction.j(null)
        transaction.A(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        transaction.s(CONTAINER_ID, fragment)
        transaction.z(true)
        transaction.k()
    }

    fun popBackStackToRoot(){
        if(fragmentManager.w0() > 0){
            val first = fragmentManager.getBackStackEntryAt(0)
            // POP_BACK_STACK_INCLUSIVE also removes entry 0, giving the state before any
            // back-stack entry.
            fragmentManager.l1(first.id, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
    }
}
