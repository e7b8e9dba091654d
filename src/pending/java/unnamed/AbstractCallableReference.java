/*
 * Abstract callable reference that passes receiver, owner, name, signature and flags unchanged to
 * its base constructor.
 */
package unnamed;

public abstract class AbstractCallableReference extends CallableReferenceBase implements ReflectMember {

    public AbstractCallableReference(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }

}
