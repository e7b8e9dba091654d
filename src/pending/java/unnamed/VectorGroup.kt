/*
 * A group node in a vector tree that holds transform values, attributes and an ordered list of
 * child nodes. Children are reached by index or through a read-only iterator. Equality and hashing
 * cover every property, including the children, which are compared through their own equals.
 */
package unnamed

class VectorGroup(
	val label: String = "",
	val translationX: Float = 0f,
	val translationY: Float = 0f,
	val scaleX: Float = 1f,
	val scaleY: Float = 1f,
	val rotation: Float = 0f,
	val pivotX: Float = 0f,
	val pivotY: Float = 0f,
	val attributes: List<VectorAttribute> = VectorDefaults.attributes(),
	private val children: List<VectorNode> = emptyList()
) : VectorNode(), Iterable<VectorNode> {

	/**
	 * Throws IndexOutOfBoundsException for an index outside 0 until size.
	 */
	fun getChildAt(index: Int): VectorNode = children[index]

	val size: Int
		get() = children.size

	// Wraps the children's iterator so callers cannot remove elements
	override fun iterator(): Iterator<VectorNode> = object : Iterator<VectorNode> {
		private val childIterator = children.iterator()

		override fun hasNext(): Boolean = childIterator.hasNext()

		override fun next(): VectorNode = childIterator.next()
	}

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		// Only another VectorGroup can be equal, and every field must match.
		if (other == null || other !is VectorGroup) return false

		if (label != other.label) return false
		if (translationX != other.translationX ||
			translationY != other.translationY ||
			scaleX != other.scaleX ||
			scaleY != other.scaleY ||
			rotation != other.rotation ||
			pivotX != other.pivotX ||
			pivotY != other.pivotY
		) return false
		if ((attributes != other.attributes)) return false
		if ((children != other.children)) return false

		return true
	}

	override fun hashCode(): Int {
		// Fields are combined in the same order that equals checks them, multiplying by 31 at each
		// step.
		var result = label.hashCode()
		result = 31 * result + translationX.hashCode()
		result = 31 * result + translationY.hashCode()
		result = 31 * result + scaleX.hashCode()
		result = 31 * result + scaleY.hashCode()
		result = 31 * result + rotation.hashCode()
		result = 31 * result + pivotX.hashCode()
		result = 31 * result + pivotY.hashCode()
		result = 31 * result + attributes.hashCode()
		result = 31 * result + children.hashCode()
		return result
	}
}
