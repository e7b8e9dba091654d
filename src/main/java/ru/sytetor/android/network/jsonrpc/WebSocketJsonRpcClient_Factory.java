/*
 * Dagger factory that builds a WebSocketJsonRpcClient from a ClusteringSocket and a Gson instance.
 * get reads both providers on each call and hands them to newInstance, so each call creates a new
 * client, while create only stores the providers.
 */
package ru.sytetor.android.network.jsonrpc;

import com.google.gson.Gson;

import dagger.internal.Factory;
import unnamed.ClusteringSocket;
import javax.inject.Provider;
public final class WebSocketJsonRpcClient_Factory implements Factory<WebSocketJsonRpcClient> {
  private final Provider<ClusteringSocket> webSocketProvider;

  private final Provider<Gson> gsonProvider;

  public WebSocketJsonRpcClient_Factory(Provider<ClusteringSocket> webSocketProvider,
      Provider<Gson> gsonProvider) {
    this.webSocketProvider = webSocketProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public WebSocketJsonRpcClient get() {
    return newInstance(webSocketProvider.get(), gsonProvider.get());
  }

  public static WebSocketJsonRpcClient_Factory create(
      Provider<ClusteringSocket> webSocketProvider, Provider<Gson> gsonProvider) {
    return new WebSocketJsonRpcClient_Factory(webSocketProvider, gsonProvider);
  }

  /**
   * Lets callers build the client from ready instances without going through providers.
   */
  public static WebSocketJsonRpcClient newInstance(ClusteringSocket webSocket, Gson gson) {
    return new WebSocketJsonRpcClient(webSocket, gson);
  }
}
