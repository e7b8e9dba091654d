/*
 * Password transformation that shows each character of the source as '*' while keeping its length.
 * The source reference is held as passed, so the masked view follows its current length.
 */
package unnamed;

import android.text.method.PasswordTransformationMethod;
import android.view.View;

public final class PasswordMaskTransformation extends PasswordTransformationMethod {

    @Override
    public CharSequence getTransformation(CharSequence source, View view) {
        qx2.f(source, "source");
        qx2.f(view, "view");
        return new MaskedCharSequence(source);
    }

    public static final class MaskedCharSequence implements CharSequence {
        private final CharSequence source;

        public MaskedCharSequence(CharSequence source) {
            qx2.f(source, "source");
            this.source = source;
        }

        public char maskCharAt(int index) {
            // The index is ignored; every position, in range or not, yields '*'.
            return '*';
        }

        public int getMaskedLength() {
            return this.source.length();
        }

        @Override
        public final char charAt(int index) {
            return maskCharAt(index);
        }

        @Override
        public final int length() {
            return getMaskedLength();
        }

        @Override
        public CharSequence subSequence(int startIndex, int endIndex) {
            // Sub-sequences are cut from the source and wrapped again, so they stay masked.
            return new MaskedCharSequence(this.source.subSequence(startIndex, endIndex));
        }
    }
}
