package unnamed;

/**
 * Сущность, имеющая тэг
 */
public interface Taggable<T> extends DeclarationContainer, AnnotatedElement, Classifier {

    /**
     * The tag is a String whatever T is.
     */
    String getTag();
}
