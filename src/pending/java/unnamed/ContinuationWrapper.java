/*
 * Resumable state for ExchangeTokenClient.exchangeToken: on resume it records the result, flags
 * label and calls exchangeToken again, passing itself.
 */
package unnamed;

public final class ContinuationWrapper extends es0 {
    public Object result;
    public int label;
    public final ExchangeTokenClient owner;

    public ContinuationWrapper(ExchangeTokenClient client, es0 completion) {
        super(completion);
        this.owner = client;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Sets bit 31 and keeps the lower bits, e.g. label 2 becomes 0x80000002.
        this.label |= Integer.MIN_VALUE;
        return this.owner.exchangeToken(null, null, null, this);
    }
}
