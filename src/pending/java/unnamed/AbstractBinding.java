/*
 * Abstract type that joins BaseBinding with BindingContract and adds no members.
 */
package unnamed;

public abstract class AbstractBinding extends BaseBinding implements BindingContract {
}
