/*
 * Base for merging a list of work data values into one. instantiate creates a subclass by class
 * name through reflection.
 */
package unnamed;

import java.util.List;

public abstract class InputMerger {

    private static final String TAG = WorkLogger.tagWithPrefix("InputMerger");

    public abstract androidx.work.b merge(List<androidx.work.b> inputs);

    /**
     * The class needs a no-argument constructor. Any exception, such as an unknown class or a
     * failed cast, is logged under TAG and null is returned, so callers must check for null.
     */
    public static InputMerger instantiate(String className)  {
        try {
            Class<?> clazz = Class.forName(className);
            return (InputMerger) clazz.getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            WorkLogger.get()
                    .error(TAG, "Trouble instantiating + " + className, e);
        }
        return null;
    }
}
