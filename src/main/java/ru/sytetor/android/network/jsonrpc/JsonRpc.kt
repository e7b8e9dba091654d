package ru.sytetor.android.network.jsonrpc

import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Proxy
import java.lang.reflect.Type
import java.util.UUID

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

import ru.sytetor.android.network.jsonrpc.annotation.JsonRpc
import ru.sytetor.android.network.jsonrpc.model.exception.JsonRpcException
import ru.sytetor.android.network.jsonrpc.model.protocole.JsonRpcRequestProtocole
import ru.sytetor.android.network.jsonrpc.parser.GsonResultParser

import timber.log.Timber

/**
 * Returns a proxy of the service interface; each call yields a cold flow, so no request is sent
 * until it is collected.
 */
fun <T> createJsonRpcService(
    service: Class<T>, client: JsonRpcClient, parser: GsonResultParser
): T = Proxy.newProxyInstance(
    service.classLoader, arrayOf(service), createInvocationHandler(service, client, parser)
) as T

private fun <T> createInvocationHandler(
    service: Class<T>, client: JsonRpcClient, parser: GsonResultParser
): InvocationHandler = InvocationHandler { _, method, args ->
    flow<Any?> {
        // A missing annotation throws only when the flow is collected, not when the method is
        // called.
        method.getAnnotation(JsonRpc::class.java)
            ?.let {
                // The id is made inside the flow builder, so each collection sends a new request
                // with its own id.
                val id = UUID.randomUUID().toString()
                val methodName = it.value
                val parameters = method.jsonRpcParameters(args, service)
                // The return type must be parameterized; its first argument is the decode target,
                // e.g. Flow<User> gives User.
                val type = method.getResultGenericTypeArgument()

                // Named parameters are sent as one map inside a single-element list.
                val protocole = JsonRpcRequestProtocole(id, methodName, listOf(parameters))

                client
                    .call(protocole)
                    .map { response ->
                        with(response) {
                            // A null result with a null error fails checkNotNull; either exception
                            // is caught below, logged, and rethrown to the collector.
                            result ?: throw checkNotNull(error).run { JsonRpcException(message, code, data) }
                        }
                    }
                    .map { parser.parse<Any>(type, it) }
                    .flowOn(Dispatchers.Default)
                    .catch { exception ->
                        Timber.e(exception, "JSON-RPC call $methodName failed")
                        throw exception
                    }
                    .collect { data ->
                        emit(data)
                    }

            } ?: error("Method should be annotated with JsonRpc annotation")
    }
}

/**
 * Get generic type of result of json rpc call method.
 *
 * Check [JsonRpc] for more details.
 *
 * @return generic type of json rpc call method result
 */
private fun Method.getResultGenericTypeArgument(): Type =
    (genericReturnType as ParameterizedType)
        .actualTypeArguments
        .first()

/**
 * Get JsonRpc parameters (The parameter values to be used during the invocation of the method) from annotated [JsonRpc] parameters of [Method]
 *
 * @return json rpc parameters
 */
private fun Method.jsonRpcParameters(
    args: Array<out Any?>?, clazz: Class<*>
): Map<String, Any?> = parameterAnnotations
    .map { annotations ->
        annotations.firstOrNull {
            JsonRpc::class.java.isInstance(it)
        }
    }
    .mapIndexed { index, annotation ->
        (annotation as? JsonRpc)?.value ?: error(
            "Argument #$index of ${clazz.name}#${name}() must be annotated with @${JsonRpc::class.java.simpleName}"
        )
    }
    .mapIndexed { index, value ->
        value to args?.get(index)
    }
    .toMap()
