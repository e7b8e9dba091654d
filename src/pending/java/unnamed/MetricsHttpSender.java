/*
 * Sends a JSON string by HTTP POST through the holder's OkHttp client and returns the response
 * status code; when the call throws, it logs the exception and returns -1.
 */
package unnamed;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public final class MetricsHttpSender implements MetricsSender {
	public final NetworkHolder network;

	public MetricsHttpSender(NetworkHolder network) {
		super();
		this.network = network;
	}

	@Override
	public final int postJson(String url, String requestBody) {
		int result = -1;
		Request request = new Request.Builder()
			.url(url)
			.post(RequestBody.Companion.create(requestBody, MediaType.Companion.get("application/json")))
			.build();

		// try-with-resources closes the Response even though its body is never read.
		try (Response response = network.okHttpClient.newCall(request).execute()) {
			result = response.code();
		} catch (Exception exception) {
			Logger.instance.tag("METRIC SENT EXCEPTION").log(exception);
		}

		return result;
	}
}
