package metadata;

import app.metadata.Metadata;

import kotlin.Unit;

import app.resources2.Result;

import kotlin.coroutines.Continuation;

/**
 * A Kotlin suspend function seen from Java. A failure carries no detail, only Unit.
 */
public interface ApiSource {
	Object fetchItem(String itemId, Continuation<? super Result<Metadata, Unit>> cont);
}
