/*
 * Identifies a serializer by a registry identifier and a serialization class.
 */
package unnamed;

public abstract class SerializerKey<SerializationT extends Serialization> {
  private final Identifier registry;
  
  private final Class<SerializationT> serializationClass;
  
  private SerializerKey(Identifier registry, Class<SerializationT> serializationClass) {
    this.registry = registry;
    this.serializationClass = serializationClass;
  }
  
  /**
   * Each call returns a new anonymous subclass, the only way to make one because the constructor
   * is private; only the registry and the class are kept, not the creator.
   */
  public static <SerializationT extends Serialization> SerializerKey<SerializationT> create(SerializerCreator<SerializationT> creator, Identifier registry, Class<SerializationT> serializationClass) {
    return new SerializerKey<SerializationT>(registry, serializationClass) {};
  }
  
  public final Identifier getRegistry() {
    return this.registry;
  }
  
  public final Class<SerializationT> getSerializationClass() {
    return this.serializationClass;
  }
  
  public static interface SerializerCreator<SerializationT extends Serialization> {}
}
