package unnamed;

/**
 * The build's label flavor dimension; the flavor name is the label followed by the messenger name.
 */
public interface LabelSource {
    String getLabel();

    final class Default implements LabelSource {
        public static final Default INSTANCE = new Default();

        @Override
        public String getLabel() {
            return "";
        }
    }
}
