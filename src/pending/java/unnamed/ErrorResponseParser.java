/*
 * Reads an error response body as an SPayErrorDto with a fresh Gson; a null body gives null.
 */
package unnamed;

import com.google.gson.Gson;

import okhttp3.ResponseBody;

import spay.sdk.data.dto.response.SPayErrorDto;

public abstract class ErrorResponseParser {
    public static final SPayErrorDto parseError(ResponseBody body) {
        return body != null ? (new Gson()).fromJson(body.charStream(), SPayErrorDto.class) : null;
    }
}
