/*
 * Turns a KeysetTemplate into a KeysetHandleBuilder. It copies the primary key id, adds one key
 * for every KeyInfo across all groups with its status mapped and its type URL trimmed, passes the
 * output prefix type by enum name, and sets the annotation name only when annotations are present.
 * A build failure comes back as an IllegalStateException.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.util.List;

public final class KeysetConverter {
    /**
     * Shared listener whose callbacks do nothing.
     */
    public static final KeysetManager.Listener NO_OP_LISTENER = new NoOpListener();

    public static <P> KeysetHandleBuilder createKeyset(KeysetTemplate<P> keyTemplate) {
        KeysetHandleBuilder.Builder builder = KeysetHandleBuilder.newBuilder();
        builder.setPrimaryKeyId(keyTemplate.getPrimaryKeyId());

        // Groups are walked in order and flattened, so keys are added in template order.
        for (List<KeysetTemplate.KeyInfo<P>> group : keyTemplate.getKeyInfoGroups()) {
            for (KeysetTemplate.KeyInfo<P> keyInfo : group) {
                builder.addKey(
                        toKeyStatus(keyInfo.getStatus()),
                        keyInfo.getKeyId(),
                        stripTypePrefix(keyInfo.getTypeUrl()),
                        keyInfo.getOutputPrefixType().name());
            }
        }

        // Without annotations no annotation name is set.
        if (keyTemplate.getAnnotations() != null) {
            builder.setAnnotationName(keyTemplate.getAnnotations().getAnnotationName());
        }

        try {
            return builder.build();
        } catch (GeneralSecurityException e) {
            // Wraps the checked GeneralSecurityException so callers need no throws clause.
            throw new IllegalStateException(e);
        }
    }

    private static String stripTypePrefix(String typeUrl) {
        // For example, "type.googleapis.com/google.crypto.X" becomes "X", and URLs without this
        // prefix are returned unchanged.
        final String PREFIX = "type.googleapis.com/google.crypto.";
        if (!typeUrl.startsWith(PREFIX)){
            return typeUrl;
        }
        return typeUrl.substring(PREFIX.length());
    }

    private static LifecycleState toKeyStatus(KeyStatus status) {
        switch (status) {
            case ENABLED:
                return LifecycleState.ENABLED;
            case DISABLED:
                return LifecycleState.DISABLED;
            case DESTROYED:
                return LifecycleState.DESTROYED;
            default:
                // Any status other than the three listed ends the conversion with this exception.
                throw new IllegalStateException("Unknown key status");
        }
    }

    private static class NoOpListener implements KeysetManager.Listener {

        @Override
        public void onStart() {}

        @Override
        public void onKeyAdded(int newKeyId, long now) {}
    }

}
