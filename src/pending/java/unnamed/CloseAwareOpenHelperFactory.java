/*
 * Wraps another tw6.c factory: each call to a passes the configuration to the delegate and wraps
 * the delegate's result, together with the shared autoCloser, in a new pn.
 */
package unnamed;

public final class CloseAwareOpenHelperFactory implements tw6.c {
    private final tw6.c delegate;
    private final on autoCloser;

    public CloseAwareOpenHelperFactory(tw6.c delegate, on autoCloser) {
        qx2.f(delegate, "delegate");
        qx2.f(autoCloser, "autoCloser");
        this.delegate = delegate;
        this.autoCloser = autoCloser;
    }

    @Override
    public pn a(tw6.b configuration) {
        qx2.f(configuration, "configuration");
        return new pn(this.delegate.a(configuration), this.autoCloser);
    }
}
