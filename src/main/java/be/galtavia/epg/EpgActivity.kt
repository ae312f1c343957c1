/*
 * Hosts the EPG screen, adding the fragment from EpgFragment.create() into R.id.content once, with
 * the layout passed to the base class.
 */
package be.galtavia.epg

import android.os.Bundle
import androidx.fragment.app.commit
import app.epg.EpgBaseActivity
import app.listeners.R

class EpgActivity : EpgBaseActivity(R.layout.default_activity) {

    companion object

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On restore the fragment manager re-creates the existing fragment itself, so adding again
        // would stack a duplicate.
        if (savedInstanceState == null) {
            supportFragmentManager.commit {
                add(R.id.content, EpgFragment.create())
            }
        }
    }

}
