/*
 * Message record that copies the code and tag from a source when built; toString shows the tag and
 * message but not the code.
 */
package unnamed;

public class TaggedMessage {
    private final int code;
    private final String tag;
    private final String message;

    TaggedMessage(MessageSource receiver, String msg){
        this.code = receiver.getCode();
        this.tag = receiver.getTag();
        this.message = msg;
    }

    TaggedMessage(MessageSource receiver, String msg, Object... args) {
        this.code = receiver.getCode();
        this.tag = receiver.getTag();
        // String.format throws here if the pattern and the arguments do not match.
        this.message = String.format(msg, args);
    }

    @Override
    public String toString() {
        return "<" + tag + ">: " + message;
    }
}
