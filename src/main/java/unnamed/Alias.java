/*
 * Runtime-visible annotation holding a list of names; its empty @Target allows it only as a member
 * type inside other annotations.
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({})
public @interface Alias {
  String[] names();
}
