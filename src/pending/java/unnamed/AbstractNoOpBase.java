/*
 * Declares an abstract subtype of CancelHandler that adds no members.
 */
package unnamed;

public abstract class AbstractNoOpBase extends CancelHandler
{
}
