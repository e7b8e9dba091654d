/*
 * Single-method callback interface that receives a CallbackResult, so it can be used as a lambda
 * target.
 */
package unnamed;

public interface Callback2 {
    void onResult(CallbackResult result);
}
