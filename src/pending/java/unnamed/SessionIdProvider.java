/*
 * Reports the current billing session's id as its count, read from the holder that ServiceLocator
 * returns, or -1 when no session exists.
 */
package unnamed;

public final class SessionIdProvider implements Countable {

    @Override
    public int getCount() {
        SessionHolder holder = (SessionHolder) ServiceLocator.getInstance();
        if (holder.hasSession()) {
            SharedBillingSession session = holder.getSession();
            return session.getId();
        }
        return -1;
    }
}
