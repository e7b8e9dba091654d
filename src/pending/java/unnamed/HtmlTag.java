/*
 * Describes an HTML tag by the name as written, a normalized name, a namespace and a bit set of
 * option flags. Tags come either from the constructors or from createTag, which looks them up
 * through TagRegistry using the case rule from the parse settings. Flag queries test bits of
 * options, while withFlags and markPreserved set more bits on the same object.
 */
package unnamed;

import java.util.Objects;

public class HtmlTag implements Cloneable {
    /**
     * Distinct powers of two, so flags can be OR-ed into options and tested independently; these
     * fields are not final, so reassigning one changes every later check.
     */
    public static int FLAG_BLOCK = 1;
    public static int FLAG_EMPTY = 2;
    public static int FLAG_INLINE = 4;
    public static int FLAG_SLASH_ALLOWED = 8;
    public static int FLAG_PRESERVE_WHITESPACE = 16;
    public static int FLAG_FORMAT = 32;
    public static int FLAG_SELF_CLOSING = 64;
    public static int FLAG_RCDATA = 128;
    public static int FLAG_RAWTEXT = 256;
    public static int FLAG_DATA = 512;
    String namespace;
    String normalName;
    String tagName;
    int options;

    public HtmlTag(String tagName, String namespace) {
        this(tagName, ParseSettings.normalName(tagName), namespace);
    }

    HtmlTag(String tagName, String normalName, String namespace) {
        // Starts with no flags; bits are added later through withFlags or markPreserved.
        this.options = 0;
        this.tagName = tagName;
        this.normalName = normalName;
        this.namespace = namespace;
    }

    public static HtmlTag createTag(String name, String namespace, ParseSettings settings) {
        // The normal name is always derived here, while preserveTagCase decides whether the
        // registry keeps the original case.
        return TagRegistry.instance().valueOf(name, ParseSettings.normalName(name), namespace, settings.preserveTagCase());
    }

    @Override
    protected HtmlTag clone() {
        try {
            // A shallow copy is enough, since the fields are immutable strings and an int, so
            // changing flags on the copy leaves the original alone.
            return (HtmlTag)super.clone();
        } catch (CloneNotSupportedException e) {
            // HtmlTag implements Cloneable, so Object.clone never throws here.
            throw new RuntimeException(e);
        }
    }

    public String getTagName() {
        // tagName与normalName的区别:一个是原始属性,另一个是处理过的属性
        return this.tagName;
    }

    public boolean hasFlag(int bit) {
        // True if any bit of the argument is set, so a mask of several flags matches when at least
        // one of them is present.
        return (bit & this.options) != 0;
    }

    public boolean isInline() {
        return (this.options & FLAG_INLINE) != 0;
    }

    public boolean isEmpty() {
        return (this.options & FLAG_EMPTY) != 0;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof HtmlTag)) {
            return false;
        } else {
            HtmlTag tag = (HtmlTag)o;
            if (Objects.equals(this.tagName, tag.tagName)
                    && Objects.equals(this.namespace, tag.namespace)
                    && Objects.equals(this.normalName, tag.normalName)) {
                return this.options == tag.options;
            } else {
                return false;
            }
        }
    }

    public boolean isNotInline() {
        return (this.options & FLAG_INLINE) == 0;
    }

    public boolean isBlock() {
        return (this.options & FLAG_BLOCK) != 0;
    }

    public boolean isPreservedOrEmpty() {
        // Example: options 16 or 2 both give true; 4 alone gives false.
        return ((this.options & FLAG_PRESERVE_WHITESPACE) != 0 || (this.options & FLAG_EMPTY) != 0);
    }

    public int hashCode() {
        // Hashes only name and namespace: equal tags always share a hash, while tags that differ
        // only in normal name or options collide.
        return Objects.hash(new Object[]{this.tagName, this.namespace});
    }

    public String getNamespace() {
        return this.namespace;
    }

    public String getNormalName() {
        return this.normalName;
    }

    public boolean isSelfClosing() {
        return (this.options & FLAG_SELF_CLOSING) != 0;
    }

    public HtmlTag withFlags(int bits) {
        // Mutates this instance and returns it for chaining, so a tag shared through the registry
        // is changed for every holder.
        this.options |= bits;
        return this;
    }

    void markPreserved() {
        this.options |= FLAG_PRESERVE_WHITESPACE;
    }

    TokenizerState getContentType() {
        // RCDATA is checked first, so a tag with both RCDATA and RAWTEXT reports Rcdata; null
        // means neither flag is set.
        if (this.hasFlag(FLAG_RCDATA)) {
            return TokenizerState.Rcdata;
        } else {
            return this.hasFlag(FLAG_RAWTEXT) ? TokenizerState.Rawtext : null;
        }
    }

    public String toString() {
        return this.tagName;
    }
}
