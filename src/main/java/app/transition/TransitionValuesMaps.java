package app.transition;

import android.util.SparseArray;
import android.view.View;

import collections.LongKeyMap;
import collections.SmallArrayMap;

/**
 * Holds the transition values of a scene, keyed by view, by id, by item id and by name.
 */
public class TransitionValuesMaps {
	/**
	 * Only this map holds values. The id, item-id and name maps resolve to views, which are then
	 * used as keys here.
	 */
	public final SmallArrayMap<View, TransitionValues> viewValues = new SmallArrayMap<>();
	public final SparseArray<View> idValues = new SparseArray<>();
	public final LongKeyMap<View> itemIdValues = new LongKeyMap<>();
	public final SmallArrayMap<String, View> nameValues = new SmallArrayMap<>();
}
