/*
 * Holds the parser, parse state, options and strict flag used for a parse, plus a cache that is
 * built on demand. The public constructor asks the parser for a fresh state and takes default
 * options. clone builds a new context through parser.copy() and the options and state copy
 * constructors. The static parse helper creates a default parser and passes it a context built
 * around that same parser.
 */
package unnamed;

import java.io.StringReader;
import java.util.concurrent.locks.ReentrantLock;

public class ParseContext implements Cloneable {
    private final DocumentParser parser;
    private ParseState parseState;
    private ParseOptions options;
    private boolean strict = false;
    private final ReentrantLock lock = new ReentrantLock();
    private ParseCache cache;

    public ParseContext(DocumentParser parser) {
        this.parser = parser;
        this.parseState = parser.createParseState();
        this.options = ParseOptions.createDefault();
    }

    /**
     * The cache is not carried over, so a clone builds its own on its first getCache call; strict
     * is copied as it is.
     */
    private ParseContext(ParseContext other) {
        this.parser = other.parser.copy();
        this.options = new ParseOptions(other.options);
        this.parseState = new ParseState(other.parseState);
        this.strict = other.strict;
    }

    public static ParseContext create() {
        return new ParseContext(new DefaultDocumentParser());
    }

    public static ParsedDocument parse(String text, String baseUri) {
        DocumentParser parser = new DefaultDocumentParser();
        // The parser that runs the parse and the parser inside the context are the same instance.
        return parser.parse(new StringReader(text), baseUri, new ParseContext(parser));
    }

    @Override
    public ParseContext clone() {
        return new ParseContext(this);
    }

    public String getTitle() {
        return getParser().getTitle();
    }

    public ParseOptions getOptions() {
        return options;
    }

    public DocumentParser getParser() {
        return parser;
    }

    public boolean hasOptions() {
        return this.options.count() > 0;
    }

    public boolean isStrict() {
        return strict;
    }

    public ParseState getParseState() {
        return parseState;
    }

    /**
     * The cache is created by the parser on the first call, and that same instance is returned
     * afterwards.
     */
    public ParseCache getCache() {
        if (cache == null) {
            cache = parser.createCache();
        }
        return cache;
    }
}
