package election.liveupdate;

import be.galtavia.liveupdate.ElectionLiveUpdatesActivity;

/**
 * LiveUpdateActivity casts the generated component to this type to inject.
 */
public interface LiveUpdateInjector {
    void injectElectionLiveUpdatesActivity(ElectionLiveUpdatesActivity electionLiveUpdatesActivity);
}
