/*
 * Drives fragment navigation inside one container of the settings activity through the
 * SettingsCallbacks methods. The first onShow adds the home fragment without a back stack entry.
 * onHide and setLoading push fragments through replaceFragment, and each push is recorded on the
 * back stack. onError pops one entry, and later onShow calls pop every entry back to the home
 * fragment.
 */
package usersettings

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import be.galtavia.usersettings.ui.UserSettingsActivity

class UserSettingsNavigator(private val activity: Activity) : SettingsCallbacks {

    /**
     * The activity must be a UserSettingsActivity, or construction throws ClassCastException.
     */
    private val fragmentManager = (activity as UserSettingsActivity).supportFragmentManager
    companion object{
        val CONTAINER_ID = IdResources.content
    }

    override fun onShow() {
        if(fragmentManager.findFragmentById(CONTAINER_ID) == null){
            val transaction = fragmentManager.beginTransaction()
            transaction.add(CONTAINER_ID, UserSettingsHomeFragment.newInstance())
            transaction.setReorderingAllowed(true)
            transaction.commit()
        } else {
            popBackStackToRoot()
        }
    }

    override fun onHide() {
        replaceFragment(DeleteAccountFragment.newInstance())
    }

    override fun setLoading(value: Boolean) {
        replaceFragment(MyProfileFragment.newInstance(value))
    }

    override fun onError() {
        fragmentManager.popBackStack()
    }

    fun replaceFragment(fragment: Fragment) {
        val transaction = fragmentManager.beginTransaction()
        transaction.addToBackStack(null)
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        transaction.replace(CONTAINER_ID, fragment)
        transaction.setReorderingAllowed(true)
        transaction.commit()
    }

    /**
     * Popping entry 0 inclusively removes every entry, so a count of 2 becomes 0 and leaves the
     * fragment that was added without a back stack entry.
     */
    fun popBackStackToRoot(){
        if(fragmentManager.backStackEntryCount > 0){
            val first = fragmentManager.getBackStackEntryAt(0)
            fragmentManager.popBackStack(first.id, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
    }
}
