/*
 * Immutable value pairing a hint text with its display priority, with value equality over both
 * fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
/**
 * Значение подсказки и приоритет её показа
 **/
public final class HintHelper {
    public final int priority;
    public final sa8 text;
    public HintHelper(int priority, sa8 text) {
        super();
        Intrinsics.checkNotNullParameter(text, "text");
        this.priority = priority;
        this.text = text;
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof HintHelper)) return false;
        HintHelper other0  = (HintHelper) other;
       if (this.priority != other0.priority) return false;
       if (!Intrinsics.areEqual(this.text, other0.text)) return false;
       return true;
    }
    /**
     * Combines the fields as priority * 31 + text hash; e.g. priority 2 and a text hashing to 5
     * give 67, so pairs equal under equals hash alike.
     */
    public int hashCode() {
        int result = Integer.hashCode(this.priority);
        result = result * 31 + this.text.hashCode();
        return result;
    }
    public String toString() {
        return "HintHelper(priority=" + this.priority + ", text=" + this.text + ")";

    }

}
