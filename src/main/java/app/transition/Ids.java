package app.transition;

import be.galtavia.R;

/**
 * View tag keys of the transition helpers.
 */
public final class Ids {
	private Ids() {
	}

	/** Key of the position a cancelled translation animation leaves on its start view. */
	public static final int transition_position = R.id.transition_position;
}
