/*
 * Shared BaseRecord instance, created when the class loads and exposed as INSTANCE.
 */
package unnamed;

public final class SingletonRecord extends BaseRecord {

  public static final SingletonRecord INSTANCE = new SingletonRecord();
}
