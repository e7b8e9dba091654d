package unnamed;

import java.util.Set;

/**
 * Provides a set of string tags.
 */
public interface TagSource {

    /**
     * @return the set of tags of the implementing object.
     */
    Set<String> tags();

}
