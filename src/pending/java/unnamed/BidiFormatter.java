/*
 * Prepares text for display inside text of a known base direction by adding Unicode direction
 * controls. unicodeWrap gets the text's direction from a DirectionHeuristic. When that direction
 * differs from the context, it wraps the text in an RLE or LRE embedding closed by PDF, and it
 * adds the LRM or RLM marks chosen by getEntryMark and getExitMark so that neighbouring text keeps
 * its order. Those two methods rely on DirectionalityEstimator, which scans the string forward or
 * backward over Character directionality classes while tracking explicit embedding levels. The
 * Builder reads the default locale's direction and hands back one of two shared instances.
 */
package unnamed;

import android.text.SpannableStringBuilder;

import java.util.Locale;

public final class BidiFormatter {
  private static final String LRM_STRING;

  private static final String RLM_STRING;

  private final DirectionHeuristic defaultTextDirectionHeuristic;

  /**
   * Bit 2 turns on stereo reset, which lets unicodeWrap add an entry mark as well as the exit
   * mark.
   */
  private final int flags;

  /**
   * True when the surrounding text runs right to left. Every mark and embedding decision compares
   * the text's direction against this value.
   */
  private final boolean isRtlContext;

  static final DirectionHeuristic DEFAULT_TEXT_DIRECTION_HEURISTIC;

  static final BidiFormatter DEFAULT_LTR_INSTANCE;

  static final BidiFormatter DEFAULT_RTL_INSTANCE;

  BidiFormatter(boolean isRtlContext, int flags, DirectionHeuristic heuristic) {
    this.isRtlContext = isRtlContext;
    this.flags = flags;
    this.defaultTextDirectionHeuristic = heuristic;
  }

  private static int getEntryDirectionality(CharSequence str) {
    return (new DirectionalityEstimator(str, false)).getEntryDirectionality();
  }

  private static int getExitDirectionality(CharSequence str) {
    return (new DirectionalityEstimator(str, false)).getExitDirectionality();
  }

  public static BidiFormatter getDefaultInstance() {
    return (new Builder()).build();
  }

  static boolean isRtlLocale(Locale locale) {
    return LayoutDirections.fromLocale(locale) == 1;
  }

  /**
   * Chooses the mark placed after the text. In an LTR context it returns LRM when the text is RTL
   * overall or ends in RTL, so text that follows is not pulled into its run. In an RTL context it
   * returns RLM unless the text is RTL and does not end in LTR. For example, in an RTL context
   * with isRtl false for "abc", it returns RLM.
   */
  private String getExitMark(CharSequence str, DirectionHeuristic heuristic) {
    boolean isRtl = heuristic.isRtl(str, 0, str.length());
    if (!this.isRtlContext && (isRtl || getExitDirectionality(str) == 1)) {
      return LRM_STRING;
    } else if (!this.isRtlContext || isRtl && getExitDirectionality(str) != -1) {
      return "";
    } else {
      return RLM_STRING;
    }
  }

  /**
   * Mirror of getExitMark that uses the first strong direction instead of the last, so the mark
   * protects text placed before the string.
   */
  private String getEntryMark(CharSequence str, DirectionHeuristic heuristic) {
    boolean isRtl = heuristic.isRtl(str, 0, str.length());
    if (!this.isRtlContext && (isRtl || getEntryDirectionality(str) == 1)) {
      return LRM_STRING;
    } else if (!this.isRtlContext || isRtl && getEntryDirectionality(str) != -1) {
      return "";
    } else {
      return RLM_STRING;
    }
  }

  public boolean isStereoResetEnabled() {
    return (this.flags & 2) != 0;
  }

  public CharSequence unicodeWrap(CharSequence str) {
    return this.unicodeWrap(str, this.defaultTextDirectionHeuristic, true);
  }

  public CharSequence unicodeWrap(CharSequence str, DirectionHeuristic heuristic, boolean isolate) {
    // Null is passed back as null instead of throwing.
    if (str == null) {
      return null;
    } else {
      boolean isRtl = heuristic.isRtl(str, 0, str.length());
      SpannableStringBuilder result = new SpannableStringBuilder();
      // The entry mark needs both isolate and stereo reset. The RTL or LTR heuristic passed in
      // matches the direction already found, so that result is reused.
      if (this.isStereoResetEnabled() && isolate) {
        result.append(this.getEntryMark(str, isRtl ? DirectionHeuristics.RTL : DirectionHeuristics.LTR));
      }

      // An embedding is added only when the text's direction differs from the context. For
      // example, with stereo reset on, in an LTR context, for text the heuristic reports as RTL
      // that begins and ends with right-to-left letters, the result is LRM, RLE, the text, PDF,
      // LRM.
      if (isRtl != this.isRtlContext) {
        // Wrap in RLE or LRE ... PDF
        result.append(isRtl ? '\u202b' : '\u202a');
        result.append(str);
        result.append('\u202c');
      } else {
        result.append(str);
      }

      // The exit mark depends only on isolate, not on stereo reset.
      if (isolate) {
        result.append(this.getExitMark(str, isRtl ? DirectionHeuristics.RTL : DirectionHeuristics.LTR));
      }

      return result;
    }
  }

  public String unicodeWrap(String str) {
    return this.unicodeWrap(str, this.defaultTextDirectionHeuristic, true);
  }

  public String unicodeWrap(String str, DirectionHeuristic heuristic, boolean isolate) {
    if (str == null) {
      return null;
    } else {
      return this.unicodeWrap((CharSequence)str, heuristic, isolate).toString();
    }
  }

  static {
    // The heuristic must be assigned before the two shared instances are built, or they would
    // capture null.
    DEFAULT_TEXT_DIRECTION_HEURISTIC = DirectionHeuristics.DEFAULT;
    LRM_STRING = Character.toString('\u200e');
    RLM_STRING = Character.toString('\u200f');
    // Both shared instances use flags 2 and the default heuristic, which is exactly the
    // combination Builder.build checks for before reusing them.
    DEFAULT_LTR_INSTANCE = new BidiFormatter(false, 2, DEFAULT_TEXT_DIRECTION_HEURISTIC);
    DEFAULT_RTL_INSTANCE = new BidiFormatter(true, 2, DEFAULT_TEXT_DIRECTION_HEURISTIC);
  }

  public static final class Builder {
    private DirectionHeuristic textDirectionHeuristic;

    private boolean isRtlContext;

    private int flags;

    /**
     * There are no setters, so every Builder keeps flags 2 and the default heuristic. As a result,
     * build always returns the shared LTR or RTL instance for the default locale.
     */
    public Builder() {
      initialize(BidiFormatter.isRtlLocale(Locale.getDefault()));
    }

    private static BidiFormatter getDefaultInstance(boolean isRtlContext) {
      return isRtlContext ? BidiFormatter.DEFAULT_RTL_INSTANCE : BidiFormatter.DEFAULT_LTR_INSTANCE;
    }

    private void initialize(boolean isRtlContext) {
      this.isRtlContext = isRtlContext;
      this.textDirectionHeuristic = BidiFormatter.DEFAULT_TEXT_DIRECTION_HEURISTIC;
      this.flags = 2;
    }

    public BidiFormatter build() {
      return this.flags == 2 && this.textDirectionHeuristic == BidiFormatter.DEFAULT_TEXT_DIRECTION_HEURISTIC ? getDefaultInstance(this.isRtlContext) : new BidiFormatter(this.isRtlContext, this.flags, this.textDirectionHeuristic);
    }
  }

  private static class DirectionalityEstimator {
    // Directionality of the first 0x700 characters, looked up without calling Character
    private static final byte[] DIR_TYPE_CACHE;

    private char lastChar;

    private final boolean isHtml;

    private int position;

    private final int length;

    private final CharSequence text;
    private static byte getCachedDirectionality(char c) {
      byte var1;
      if (c < '\u0700') {
        var1 = DIR_TYPE_CACHE[c];
      } else {
        var1 = Character.getDirectionality(c);
      }

      return var1;
    }

    byte getDirectionalityForward() {
      // A high surrogate starts a supplementary code point. It is read as one character, position
      // advances by its char count (two for a valid pair), and both the cache and the HTML checks
      // are skipped.
      if (Character.isHighSurrogate(this.lastChar = this.text.charAt(this.position))) {
        int codePoint = Character.codePointAt(this.text, this.position);
        this.position += Character.charCount(codePoint);
        return Character.getDirectionality(codePoint);
      } else {
        ++this.position;
        byte dir = getCachedDirectionality(this.lastChar);
        // In HTML mode, a tag or an entity is consumed as one unit, so its characters do not count
        // as text.
        if (this.isHtml) {
          if (this.lastChar == '<') {
            dir = this.skipTagForward();
          } else if (this.lastChar == '&') {
            dir = this.skipEntityForward();
          }
        }

        return dir;
      }
    }

    byte getDirectionalityBackward() {
      // A low surrogate ends a code point, which is read with codePointBefore. In HTML mode, a '>'
      // or ';' triggers the backward tag or entity skip.
      if (Character.isLowSurrogate(this.lastChar = this.text.charAt(this.position - 1))) {
        int codePoint = Character.codePointBefore(this.text, this.position);
        this.position -= Character.charCount(codePoint);
        return Character.getDirectionality(codePoint);
      } else {
        --this.position;
        byte dir = getCachedDirectionality(this.lastChar);
        if (this.isHtml) {
          if (this.lastChar == '>') {
            dir = this.skipTagBackward();
          } else if (this.lastChar == ';') {
            dir = this.skipEntityBackward();
          }
        }

        return dir;
      }
    }

    DirectionalityEstimator(CharSequence text, boolean isHtml) {
      this.text = text;
      this.isHtml = isHtml;
      this.length = text.length();
    }

    // Returns -1 for LTR, 1 for RTL and 0 when the direction is unknown.
    int getEntryDirectionality() {
      // The cases are Character constants: 0 is L, 1 and 2 are R and AL, 9 is BN, 14 and 15 are
      // LRE and LRO, 16 and 17 are RLE and RLO, and 18 is PDF. A strong letter at level 0 decides
      // at once. Any other character met inside an embedding records that level and stops the
      // scan. For example, "abc" returns -1, while text of only digits reaches the end at level 0
      // and returns 0.
      this.position = 0;
      int firstNonEmptyEmbeddingLevel = 0;
      int embeddingLevelDir = 0;
      int embeddingLevel = 0;

      while (this.position < this.length && firstNonEmptyEmbeddingLevel == 0) {
        byte dir = this.getDirectionalityForward();
        switch (dir) {
          case 0:
            if (embeddingLevel == 0) {
              return -1;
            }
            firstNonEmptyEmbeddingLevel = embeddingLevel;
            break;
          case 1:
          case 2:
            if (embeddingLevel == 0) {
              return 1;
            }
            firstNonEmptyEmbeddingLevel = embeddingLevel;
            break;
          case 9:
            break;
          case 14:
          case 15:
            ++embeddingLevel;
            embeddingLevelDir = -1;
            break;
          case 16:
          case 17:
            ++embeddingLevel;
            embeddingLevelDir = 1;
            break;
          case 18:
            --embeddingLevel;
            embeddingLevelDir = 0;
            break;
          default:
            firstNonEmptyEmbeddingLevel = embeddingLevel;
        }
      }

      if(firstNonEmptyEmbeddingLevel == 0){
        return 0;
      }
      // If a single embedding is open, the direction of the last one pushed gives the answer.
      // After a PDF that direction is cleared, so the backward loop finds the opener of the
      // recorded level. For example, for LRE, RLE, PDF, a, level 1 is recorded and the scan
      // returns -1 at the LRE.
      if(embeddingLevelDir != 0){
        return embeddingLevelDir;
      }
      while (this.position > 0) {
        switch (this.getDirectionalityBackward()) {
          case 14:
          case 15:
            if (firstNonEmptyEmbeddingLevel == embeddingLevel) {
              return -1;
            }
            --embeddingLevel;
            break;
          case 16:
          case 17:
            if (firstNonEmptyEmbeddingLevel == embeddingLevel) {
              return 1;
            }
            --embeddingLevel;
            break;
          case 18:
            ++embeddingLevel;
            break;
          default:
            break;
        }
      }

      return 0;
    }

    // Returns -1 for LTR, 1 for RTL and 0 when the direction is unknown.
    int getExitDirectionality() {
      // Scans from the end of the text. A strong letter at level 0 decides. Otherwise, the first
      // character met inside an embedding fixes lastNonEmptyEmbeddingLevel, PDF raises the level,
      // and the opener that closes that level gives the answer. For example, "abc", RLE, a Hebrew
      // letter, PDF returns 1 at the RLE.
      this.position = this.length;
      int embeddingLevel = 0;
      int lastNonEmptyEmbeddingLevel = 0;

      while (this.position > 0) {
        byte dir = this.getDirectionalityBackward();
        switch (dir) {
          case 0:
            if (embeddingLevel == 0) {
              return -1;
            }
            if (lastNonEmptyEmbeddingLevel == 0) {
              lastNonEmptyEmbeddingLevel = embeddingLevel;
            }
            break;
          case 1:
          case 2:
            if (embeddingLevel == 0) {
              return 1;
            }
            if (lastNonEmptyEmbeddingLevel == 0) {
              lastNonEmptyEmbeddingLevel = embeddingLevel;
            }
            break;
          case 9:
            break;
          case 14:
          case 15:
            if (embeddingLevel == lastNonEmptyEmbeddingLevel) {
              return -1;
            }
            --embeddingLevel;
            break;
          case 16:
          case 17:
            if (embeddingLevel == lastNonEmptyEmbeddingLevel) {
              return 1;
            }
            --embeddingLevel;
            break;
          case 18:
            ++embeddingLevel;
            break;
          default:
            if (lastNonEmptyEmbeddingLevel == 0) {
              lastNonEmptyEmbeddingLevel = embeddingLevel;
            }
        }
      }

      return 0;
    }

    // 12 is whitespace, 13 is other neutral directionality
    private byte skipEntityForward() {
      char c;
      do {
        // An entity with no closing semicolon swallows the rest of the text. In both cases the
        // consumed run counts as whitespace.
        if (this.position >= this.length) {
          return 12;
        }

        c = this.text.charAt(position++);
        lastChar = c;
      } while (c != ';');

      return 12;
    }

    /**
     * Reached after reading ';' backward. Meeting '&' first makes the entity whitespace, with
     * position left on the '&'. Meeting the start or another ';' restores the position, so the ';'
     * alone counts as other neutral.
     */
    private byte skipEntityBackward() {
      int initialPos = this.position;

      char c;
      do {
        if (this.position <= 0) {
          this.position = initialPos;
          this.lastChar = ';';
          return 13;
        }

        c = this.text.charAt(--position);
        lastChar = c;
        if (c == '&') {
          return 12;
        }
      } while (c != ';');

      this.position = initialPos;
      this.lastChar = ';';
      return 13;
    }

    /**
     * Consumes up to the first '>' that is outside quotes and reports whitespace. If there is no
     * closing '>', including when a quote is never closed, position and lastChar are restored so
     * only the '<' counts as other neutral.
     */
    private byte skipTagForward() {
      int initialPos = this.position;

      outer:
      while (true) {
        if (this.position < this.length) {
          char c = this.text.charAt(position++);
          lastChar = c;
          if (c != '>') {
            if (c != '"' && c != '\'') {
              continue;
            }

            char q = c;

            do {
              if (this.position >= this.length) {
                continue outer;
              }

              c = this.text.charAt(position++);
              lastChar = c;
            } while (c != q);
            continue;
          }

          return 12;
        }

        this.position = initialPos;
        this.lastChar = '<';
        break;
      }

      return 13;
    }

    /**
     * Mirror of skipTagForward starting from a '>'. If another '>' or the start of the text comes
     * before any '<', the position is restored and the '>' counts as other neutral.
     */
    private byte skipTagBackward() {
      int initialPos = this.position;

      outer:
      while (true) {
        if (this.position > 0) {
          char c = this.text.charAt(--this.position);
          this.lastChar = c;
          if (c != '<') {
            if (c != '>') {
              if (c != '"' && c != '\'') {
                continue;
              }

              char q = c;

              do {
                if (this.position <= 0) {
                  continue outer;
                }

                c = this.text.charAt(--this.position);
                this.lastChar = c;
              } while (c != q);
              continue;
            }
          } else {
            return 12;
          }
        }

        this.position = initialPos;
        this.lastChar = '>';
        return 13;
      }
    }

    static  {
      DIR_TYPE_CACHE = new byte[1792];

      for(int i = 0; i < 1792; ++i) {
        DIR_TYPE_CACHE[i] = (byte)Character.getDirectionality(i);
      }
    }
  }
}
