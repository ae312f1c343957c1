package tags;

import app.resources2.Result;
import az.d0_2;
import be.galtavia.client.entity.tag.Tag;
import ez.d_2;

/**
 * Both lookups yield a Result holding either the Tag or a d0_2.
 */
public interface TagRepository {
    Object getTagById(long id, d_2<? super Result<Tag, d0_2>> continuation);

    Object getTagBySlug(String slug, d_2<? super Result<Tag, d0_2>> continuation);
}
