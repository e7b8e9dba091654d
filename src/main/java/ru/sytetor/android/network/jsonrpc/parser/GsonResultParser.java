/*
 * Turns an arbitrary object into a requested type by passing it through Gson's JSON tree. This is
 * the ResultParser implementation, built around an injected Gson instance that it never replaces.
 */
package ru.sytetor.android.network.jsonrpc.parser;

import com.google.gson.Gson;

import java.lang.reflect.Type;

import kotlin.jvm.internal.Intrinsics;
/**
 * Родная имплементация парсера json данных на gson
 */
public final class GsonResultParser implements ResultParser {

    private final Gson gson;

    public GsonResultParser(Gson gson) {
        Intrinsics.checkNotNullParameter(gson, "gson");
        this.gson = gson;
    }

    @Override
    public <T> T parse(Type type, Object data) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(data, "data");
        // The data is first serialized to a JsonElement and then read back as the target type, so
        // a Map holding generic JSON becomes a typed object. A null outcome throws below instead
        // of being returned.
        Object result = gson.fromJson(gson.toJsonTree(data), type);
        if(result != null) {
            return (T) result;
        } else {
            throw new IllegalStateException("Unexpectedly null json parse result for value: " + data + "!");
        }
    }
}
