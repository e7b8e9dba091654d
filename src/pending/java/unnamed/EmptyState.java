/*
 * Single empty state built from an empty array and a zero count; the private constructor leaves
 * EMPTY as the only instance.
 */
package unnamed;

class EmptyState extends StateBase<Object,Object> {
	static final EmptyState EMPTY = new EmptyState();

	private EmptyState() {
		super(StateUtils.emptyArray(), 0, null);
	}
}
