/*
 * Runtime-retained marker that carries one required string, readable through reflection while the
 * program runs.
 */
package ru.sytetor.android.network.jsonrpc.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Требуемый идентификатор rpc вызова
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface JsonRpc {
    String value();
}
