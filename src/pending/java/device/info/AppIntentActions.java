package device.info;

import android.content.Intent;

/**
 * Registers these activity intent actions in order. The web search action is given as a literal
 * string.
 */
public class AppIntentActions extends IntentActionRegistry {
    AppIntentActions() {
        add(Intent.ACTION_MAIN);
        add(Intent.ACTION_VIEW);
        add(Intent.ACTION_ATTACH_DATA);
        add(Intent.ACTION_EDIT);
        add(Intent.ACTION_PICK);
        add(Intent.ACTION_CHOOSER);
        add(Intent.ACTION_GET_CONTENT);
        add(Intent.ACTION_DIAL);
        add(Intent.ACTION_CALL);
        add(Intent.ACTION_SEND);
        add(Intent.ACTION_SENDTO);
        add(Intent.ACTION_ANSWER);
        add(Intent.ACTION_INSERT);
        add(Intent.ACTION_DELETE);
        add(Intent.ACTION_RUN);
        add(Intent.ACTION_SYNC);
        add(Intent.ACTION_PICK_ACTIVITY);
        add(Intent.ACTION_SEARCH);
        add("android.speech.action.WEB_SEARCH");
        add(Intent.ACTION_FACTORY_TEST);
    }
}
