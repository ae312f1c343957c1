package app.transition;

import android.util.SparseArray;
import android.view.View;

import androidx.collection.ArrayMap;
import androidx.collection.LongSparseArray;

/**
 * Holds the transition values of a scene, keyed by view, by id, by item id and by name.
 */
public class TransitionValuesMaps {
	/**
	 * Only this map holds values. The id, item-id and name maps resolve to views, which are then
	 * used as keys here.
	 */
	public final ArrayMap<View, TransitionValues> viewValues = new ArrayMap<>();
	public final SparseArray<View> idValues = new SparseArray<>();
	public final LongSparseArray<View> itemIdValues = new LongSparseArray<>();
	public final ArrayMap<String, View> nameValues = new ArrayMap<>();
}
