/*
 * Reflection view of a callable with result type R, covering its name, parameters, return and type
 * parameters, visibility and modifiers, plus calls by position or by a parameter map.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public interface ReflectCallable<R> extends AnnotatedReflectElement {

    String getName();

    List<Object> getParameters();

    ReflectType getReturnType();

    List<Object> getTypeParameters();

    Visibility getVisibility();

    boolean isAbstract();

    boolean isFinal();

    boolean isOpen();

    boolean isSuspend();

    R call(Object... args);

    R callBy(Map<Object, ? extends Object> parameterMap);
}
