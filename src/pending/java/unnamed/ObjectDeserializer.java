/*
 * Converts a JsonElement into an object of the requested Type, signalling unusable input with
 * JsonParseException.
 */
package unnamed;

import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public interface ObjectDeserializer {
    <T> T deserialize(JsonElement json, Type typeOfT) throws JsonParseException;
}
