/*
 * Retrofit converter that reads a whole ResponseBody as a string, parses it with ResponseParser
 * and wraps the resulting ParsedDocument in a ResponseBody2.
 */
package unnamed;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Converter;

public final class ParsedResponseConverter implements Converter {

    public static final ParsedResponseConverterFactory FACTORY = new ParsedResponseConverterFactory();

    @Override
    public final Object convert(final Object value) throws IOException {
        // Any value other than a ResponseBody fails at this cast with ClassCastException.
        final ResponseBody responseBody = (ResponseBody) value;
        Checks.checkNotNullParameter(responseBody,"responseBody");

        final ParsedDocument parsedBody = ResponseParser.parse(
                responseBody.string()
        );
        Checks.checkNotNullExpressionValue(parsedBody,"parse(responseBody.string())");
        return new ResponseBody2(parsedBody);
    }

}
