/*
 * Gson hook that picks which ApiError subtype to build from an error payload. An object with both
 * "param" and "reason" becomes a client error, an object's "code" selects a backend, timeout or
 * plain numeric error, and a bare primitive is read as an int code.
 */
package ru.sytetor.android.network.converters;

import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

import ru.sytetor.android.network.response.errors.ApiBackendError;
import ru.sytetor.android.network.response.errors.ApiClientError;
import ru.sytetor.android.network.response.errors.ApiError;
import ru.sytetor.android.network.response.errors.ApiTimeoutError;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class ApiErrorDeserializer implements JsonDeserializer<ApiError> {
    @Override
    public ApiError deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        if (json.isJsonObject()) {
            JsonObject jsonObject = json.getAsJsonObject();


            if (jsonObject.has("param") && jsonObject.has("reason")) {
                // парсим ClientError
                return context.deserialize(json, ApiClientError.class);
            } else {
                // Reached only when "param" or "reason" is absent; a missing or non-primitive
                // "code" yields null rather than an error object.
                JsonElement valueElement = jsonObject.get("code");
                if (valueElement != null && valueElement.isJsonPrimitive()) {
                    String code = valueElement.getAsString();
                    ApiError apiError = null;
                    // The match ignores case, so "INTERNAL" and "internal" both pick the backend
                    // error.
                    if (code.equalsIgnoreCase("internal")) {
                        apiError = context.deserialize(json, ApiBackendError.class);

                    } else
                    if (code.equalsIgnoreCase("action_timeout")) {
                        apiError = context.deserialize(json, ApiTimeoutError.class);

                    } else {
                        // Any other code must be integer text, e.g. "404" gives ApiError(404).
                        apiError = new ApiError( Integer.parseInt(code));
                    }
                    return apiError;
                } else {
                    return null;
                }
            }
        } else {
            // A primitive payload such as 500 becomes ApiError(500).
            return new ApiError(json.getAsInt());
        }
    }

}
