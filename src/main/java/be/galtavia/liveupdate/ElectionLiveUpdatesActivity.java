/*
 * Activity that, once the parent LiveUpdateActivity's onCreate has run, sets its Compose content
 * to the shared lambda held in ComposableSingletons, with no parent composition.
 */
package be.galtavia.liveupdate;

import android.os.Bundle;

import androidx.activity.compose.ComponentActivityKt;

import election.liveupdate.ComposableSingletons;
import election.LiveUpdateActivity;

public final class ElectionLiveUpdatesActivity extends LiveUpdateActivity {

    public ElectionLiveUpdatesActivity() {
        super();
    }

    @java.lang.Override()
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ComponentActivityKt.setContent(this, null, ComposableSingletons.INSTANCE.getContent());
    }
}
