package unnamed;

/**
 * Пара классов, сериализуемый объект и его сериализованная форма.
 *
 * @param <ParametersT> Тип сериализуемого объекта
 * @param <SerializationT> Тип сериализованного объекта
 */
public abstract class ParametersSerializationType<
    ParametersT extends Parameters,
    SerializationT extends Serialization> {
    /** Класс сериализуемого объекта */
    private final Class<ParametersT> parametersClass;

    /** Класс сериализованного объекта */
    private final Class<SerializationT> serializationClass;

    private ParametersSerializationType(
        Class<ParametersT> parametersClass,
        Class<SerializationT> serializationClass) {
        this.parametersClass = parametersClass;
        this.serializationClass = serializationClass;
    }

    /**
     * Создать пару классов
     *
     * @param emptyStub пустышка, не используется
     * @param parametersClass класс сериализуемого объекта
     * @param serializationClass класс сериализованного объекта
     * @param <ParametersT> тип сериализуемого объекта
     * @param <SerializationT> тип сериализованного объекта
     * @return пара классов
     */
    public static <
        ParametersT extends Parameters,
        SerializationT extends Serialization>
    ParametersSerializationType<ParametersT, SerializationT> create(
        final TypeMarker<ParametersT, SerializationT> emptyStub,
        final Class<ParametersT> parametersClass,
        final Class<SerializationT> serializationClass) {

        return new ParametersSerializationType<
            ParametersT,
            SerializationT>(
            parametersClass,
            serializationClass
        ) {};
    }

    /**
     * Получить класс сериализуемого объекта
     *
     * @return класс сериализуемого объекта
     */
    public Class<ParametersT> getParametersClass() {
        return parametersClass;
    }

    /**
     * Получить класс сериализованного объекта
     *
     * @return класс сериализованного объекта
     */
    public Class<SerializationT> getSerializationClass() {
        return serializationClass;
    }

    /**
     * Маркерный интерфейс пары типов
     *
     * @param <ParametersT> тип сериализуемого объекта
     * @param <SerializationT> тип сериализованного объекта
     */
    public interface TypeMarker<
        ParametersT extends Parameters,
        SerializationT extends Serialization> {
    }
}
