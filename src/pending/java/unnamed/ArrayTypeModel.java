/*
 * Models an array of a primitive type, named after it with "Array" appended.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
public final class ArrayTypeModel extends TypeModel {
    private final String arrayName;

    public ArrayTypeModel(PrimitiveType primitive) {
        super(primitive, null);
        Intrinsics.checkNotNullParameter(primitive, "primitive");
        // The name is computed once; a primitive named "Int" gives "IntArray".
        this.arrayName = primitive.getName() + "Array";
    }

    @Override
    public String getName() {
        return this.arrayName;
    }
}
