/*
 * Pairs a view with a string-keyed map of captured values and a list of transitions. Two instances
 * are equal when they refer to the same view object and hold equal maps; the transition list plays
 * no part in equality or hashing.
 */
package app.transition;

import android.view.View;

import androidx.transition.Transition;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class TransitionValues {
	public final Map<String, Object> values = new HashMap<>();
	public View view;

	public final ArrayList<Transition> transitions = new ArrayList<>();

	@Deprecated
	public TransitionValues() {
	}

	public TransitionValues(View view) {
		this.view = view;
	}

	@Override
	public boolean equals(Object o) {
		if (o instanceof TransitionValues) {
			TransitionValues that = (TransitionValues) o;
			return view == that.view && values.equals(that.values);
		}
		return false;
	}

	@Override
	public int hashCode() {
		// Needs a non-null view: an instance built with the no-argument constructor and never
		// given a view throws NullPointerException here and in toString, which calls this method.
		int result = view.hashCode();
		result = 31 * result + values.hashCode();
		return result;
	}

	@Override
	public String toString() {
		String returnValue = "TransitionValues@" + Integer.toHexString(hashCode()) + ":\n";
		returnValue += "    view = " + view + "\n";
		returnValue += "    values:";
		for (String s : values.keySet()) {
			returnValue += "    " + s + ": " + values.get(s) + "\n";
		}
		return returnValue;
	}
}
