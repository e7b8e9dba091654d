package ru.sytetor.android.network.jsonrpc.parser;

import java.lang.reflect.Type;

/**
 * Интерфейс для парсинга json данных
 */
public interface ResultParser {

    /**
     * @param type целевой тип парсинга
     * @param data любой объект
     * @param <T> целевой тип парсинга
     * @return смаппленый результат парсинга
     */
    <T> T parse(Type type, Object data);
}
