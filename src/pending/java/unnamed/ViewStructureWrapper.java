/*
 * Holds a ViewStructure and forwards the class name, content description, dimensions, text and
 * text style to it through the static methods of the nested Api class. The field is typed Object
 * and is cast back to ViewStructure on every call. The private constructor means wrap is the only
 * way to build a wrapper, so the field always holds what was passed to wrap.
 */
package unnamed;

import android.view.ViewStructure;

/**
 * Wrapper around a {@link ViewStructure} that forwards the calls to it.
 */
public class ViewStructureWrapper {
    private final Object structure;

    private ViewStructureWrapper(ViewStructure viewStructure) {
        this.structure = viewStructure;
    }

    /**
     * Each call creates a new wrapper, even for a structure that is already wrapped.
     */
    public static ViewStructureWrapper wrap(ViewStructure viewStructure) {
        return new ViewStructureWrapper(viewStructure);
    }

    public void setClassName(String s) {
        Api.setClassName((ViewStructure) structure, s);
    }

    public void setContentDescription(CharSequence s) {
        Api.setContentDescription((ViewStructure) structure, s);
    }

    /**
     * Arguments pass to ViewStructure.setDimens in the same order: position, then scroll offsets,
     * then size.
     */
    public void setDimens(int left, int top, int scrollX, int scrollY, int width, int height) {
        Api.setDimens((ViewStructure) structure, left, top, scrollX, scrollY, width, height);
    }

    public void setText(CharSequence s) {
        Api.setText((ViewStructure) structure, s);
    }

    /**
     * Size, colors and style flags pass straight through in the order ViewStructure.setTextStyle
     * takes them.
     */
    public void setTextStyle(float size, int fgColor, int bgColor, int style) {
        Api.setTextStyle((ViewStructure) structure, size, fgColor, bgColor, style);
    }

    /**
     * Returns the same instance that was given to wrap, not a copy.
     */
    public ViewStructure getStructure() {
        return (ViewStructure) structure;
    }

    /**
     * Each method makes exactly one call on the given structure, passing the same arguments.
     */
    private static class Api {
        static void setClassName(ViewStructure structure, String s) {
            structure.setClassName(s);
        }

        static void setContentDescription(ViewStructure structure, CharSequence s) {
            structure.setContentDescription(s);
        }

        static void setDimens(ViewStructure structure, int left, int top, int scrollX, int scrollY, int width, int height) {
            structure.setDimens(left, top, scrollX, scrollY, width, height);
        }

        static void setText(ViewStructure structure, CharSequence s) {
            structure.setText(s);
        }

        static void setTextStyle(ViewStructure structure, float size, int fgColor, int bgColor, int style) {
            structure.setTextStyle(size, fgColor, bgColor, style);
        }
    }
}
