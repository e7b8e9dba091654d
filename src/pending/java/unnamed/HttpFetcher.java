/*
 * Sends a GET to the URL and returns the connected HttpURLConnection wrapped in HttpFetchResult,
 * unread. Failures throw IOException.
 */
package unnamed;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpFetcher implements NetworkFetcher {
    @Override
    public FetchResult fetch(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection)new URL(url).openConnection();
        connection.setRequestMethod("GET");
        connection.connect();
        return new HttpFetchResult(connection);
    }
}
