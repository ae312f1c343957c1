package tags;

import app.resources2.Result;
import kotlin.Unit;
import be.galtavia.client.entity.tag.Tag;
import kotlin.coroutines.Continuation;

/**
 * Both lookups yield a Result holding either the Tag or a Unit.
 */
public interface TagRepository {
    Object getTagById(long id, Continuation<? super Result<Tag, Unit>> continuation);

    Object getTagBySlug(String slug, Continuation<? super Result<Tag, Unit>> continuation);
}
