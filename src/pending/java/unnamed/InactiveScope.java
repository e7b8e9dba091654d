/*
 * A ScopeState that wraps a Scope and always reports it as inactive; toString keeps the inherited
 * default.
 */
package unnamed;

public final class InactiveScope implements ScopeState {
  private final Scope scope;
  
  public InactiveScope(Scope scope) {
    this.scope = scope;
  }
  
  @Override
  public Scope getScope() {
    return this.scope;
  }
  
  @Override
  public boolean isActive() {
    return false;
  }
  
  @Override
  public String toString() {
    return super.toString();
  }
}
