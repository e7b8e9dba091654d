package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * An ordered collection of item intervals. Each interval supplies key and content type
 * factories for the items it holds; item indices start at 0.
 */
public abstract class IntervalContent<Interval extends IntervalContent.IntervalItem> {
    public interface IntervalItem {
        /**
         * A factory for item keys, given the index local to this interval; null when none is set.
         */
        default Function1<Integer, Object> getKey() {
            return null;
        }
        /**
         * A factory for item content types, given the index local to this interval.
         */
        default Function1<Integer, Object> getType() {
            return NullTypeFunction.INSTANCE;
        }
    }

    /**
     * The intervals of this content.
     */
    public abstract PlaceholderList<Interval> getIntervals();

    /**
     * Returns the total number of items managed by this object.
     */
    public final int getItemCount() {
        return getIntervals().getSize();
    }

    /**
     * Returns the value defined by key factory method for the item [index],
     * or a default key when there is none.
     */
    public final Object getItemKey(int index) {
        PlaceholderList.Span<Interval> interval = getIntervals().get(index);
        int localIntervalIndex = index - interval.getStartIndex();
        Object answer = null;
        Function1<Integer, Object> key = interval.getValue().getKey();
        if (key != null) {
            answer = key.invoke(localIntervalIndex);
            if (answer != null) {
                return answer;
            }
        }

        return androidx.compose.foundation.lazy.layout.a.a(index);
    }

    /**
     * Returns the content type for the item with given [index].
     */
    public final Object getItem(int index) {
        PlaceholderList.Span<Interval> interval = getIntervals().get(index);
        int localIntervalIndex = index - interval.getStartIndex();
        Object answer  = interval.getValue().getType().invoke(localIntervalIndex);

        return answer;
    }
}
