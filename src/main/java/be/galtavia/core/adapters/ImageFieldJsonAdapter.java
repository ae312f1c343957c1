/*
 * Moshi adapter methods that convert between JSON and ImageField. A JSON object becomes an
 * Embedded wrapping an Image parsed by the delegate adapter, a string becomes Text, and writing
 * reverses both cases.
 */
package be.galtavia.core.adapters;

import be.galtavia.client.entity.Image;

import com.squareup.moshi.FromJson;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.ToJson;

import content.ImageField;

import java.io.IOException;
import java.util.Map;

public final class ImageFieldJsonAdapter {

    // An image field is either an embedded image object or a plain string
    @FromJson()
    public final ImageField fromJson(JsonReader reader, JsonAdapter<Image> delegate) throws IOException {
        // The whole value is read as a tree first, so its runtime type can pick the branch and the
        // reader is fully advanced past it.
        Object value = reader.readJsonValue();
        ImageField field = null;
        if (value instanceof Map) {
            Image image = delegate.fromJsonValue(value);
            // If the delegate returns null for the map, no field is built and null is returned.
            if (image != null) {
                field = new ImageField.Embedded(image);
            }
        } else if (value instanceof String) {
            field = new ImageField.Text((String) value);
        }
        // Numbers, booleans, arrays and JSON null match neither branch and yield a null field.
        return field;
    }

    @ToJson()
    public final void toJson(JsonWriter writer, ImageField param, JsonAdapter<Image> delegate) throws IOException {
        if (param instanceof ImageField.Embedded) {
            delegate.toJson(writer, ((ImageField.Embedded) param).getImage());
        } else if (param instanceof ImageField.Text) {
            writer.value(((ImageField.Text) param).getText());
        } else if (param == null) {
            writer.nullValue();
        }
    }
}
