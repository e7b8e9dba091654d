/*
 * Lets implementers hand out a FunctionDelegate of any type argument.
 */
package unnamed;

public interface FunctionDelegateProvider {
    FunctionDelegate<?> getFunctionDelegate();
}
