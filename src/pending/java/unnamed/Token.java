/*
 * Linked token type: each token gives its kind, its string value and the token after it through
 * next.
 */
package unnamed;

public interface Token {
    TokenKind getKind();

    String getValue();

    Token next();
}
