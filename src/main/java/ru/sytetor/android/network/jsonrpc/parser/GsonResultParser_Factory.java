/*
 * Dagger factory for GsonResultParser. Each get() call takes a Gson from the provider and builds a
 * new parser. The static create and newInstance methods build the factory and the parser directly.
 */
package ru.sytetor.android.network.jsonrpc.parser;

import com.google.gson.Gson;

import dagger.internal.Factory;
import javax.inject.Provider;
public final class GsonResultParser_Factory implements Factory<GsonResultParser> {
  private final Provider<Gson> gsonProvider;

  public GsonResultParser_Factory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public GsonResultParser get() {
    return newInstance(gsonProvider.get());
  }

  public static GsonResultParser_Factory create(Provider<Gson> gsonProvider) {
    return new GsonResultParser_Factory(gsonProvider);
  }

  public static GsonResultParser newInstance(Gson gson) {
    return new GsonResultParser(gson);
  }
}
