/*
 * Opens a Telegram or WhatsApp chat through an ACTION_VIEW intent pinned to the messenger's
 * package, and checks whether given apps are installed. startBot builds the URL from the bot type,
 * sends the intent only if some activity resolves it, and then calls exactly one of the two
 * callbacks. botUsername and whatsAppPhone start empty, so their setters must run before startBot
 * for a usable link.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

public final class MessengerBotLauncher {
    private final Context context;
    /**
     * Empty until setBotUsername is called; buildTelegramLink reads it on every Telegram start.
     */
    private String botUsername;
    private String whatsAppPhone;

    public MessengerBotLauncher(Context applicationContext) {
        Intrinsics.checkNotNullParameter(applicationContext, "applicationContext");
        this.context = applicationContext;
        this.botUsername = "";
        this.whatsAppPhone = "";
    }

    public final boolean isSberbankInstalled() {
        return this.isPackageInstalled("ru.sberbankmobile");
    }

    public final boolean isYandexTaxiInstalled() {
        return this.isPackageInstalled("ru.yandex.taxi");
    }

    /**
     * Any name that getPackageInfo cannot find yields false instead of an exception.
     */
    public final boolean isPackageInstalled(String packageName) {
        Intrinsics.checkNotNullParameter(packageName, "packageName");
        PackageManager packageManager = this.context.getPackageManager();
        Intrinsics.checkNotNullExpressionValue(packageManager, "getPackageManager(...)");
        boolean installed = false;
        try {
            packageManager.getPackageInfo(packageName, 0);
            installed = true;
        } catch (PackageManager.NameNotFoundException ex) {
        }
        return installed;
    }

    public final void startBot(BotType botType, String deviceId, Function0<Unit> onSuccessStartingBot, Function0<Unit> onFailureStartingBot) {
        Intrinsics.checkNotNullParameter(botType, "botType");
        Intrinsics.checkNotNullParameter(deviceId, "deviceId");
        Intrinsics.checkNotNullParameter(onSuccessStartingBot, "onSuccessStartingBot");
        Intrinsics.checkNotNullParameter(onFailureStartingBot, "onFailureStartingBot");

        String url;
        switch(botType) {
            case TELEGRAM:
                url = this.buildTelegramLink(deviceId);
                break;
            case WHATSAPP:
                // The WhatsApp URL is the stored phone, a colon and the device language; for
                // example phone "123" with an English locale gives "123:en". deviceId is not used
                // on this path.
                url = this.whatsAppPhone + ":" + Locale.getDefault().getLanguage();
                break;
            default:
                // Any other bot type gets an empty URL, which the resolve check below will most
                // likely reject.
                url = "";
                break;
        }

        // Starting an activity from a non-activity context needs FLAG_ACTIVITY_NEW_TASK.
        Intent intent = (new Intent("android.intent.action.VIEW", Uri.parse(url))).setPackage(botType.getPackageName()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Intrinsics.checkNotNullExpressionValue(intent, "addFlags(...)");
        Unit started;
        // resolveActivity returning null means no activity in the target package handles the
        // intent; startActivity is then skipped, so no ActivityNotFoundException is thrown.
        if (intent.resolveActivity(this.context.getPackageManager()) != null) {
            this.context.startActivity(intent);
            onSuccessStartingBot.invoke();
            started = Unit.INSTANCE;
        } else {
            // A null marker here is the only route to the failure callback, so success and failure
            // never both fire.
            started = null;
        }

        if (started == null) {
            onFailureStartingBot.invoke();
        }

    }

    /**
     * Builds the Telegram deep link and appends an encoded suffix to deviceId when the configured
     * channel is not in the listed channels.
     */
    private final String buildTelegramLink(String deviceId) {
        try {
            // Primary is the only channel listed, so every other configured channel gets the
            // suffix.
            DistributionChannel[] channels = new DistributionChannel.Primary[]{DistributionChannel.Primary.INSTANCE};
            ArrayList ids = new ArrayList<>(channels.length);
            for (DistributionChannel channel : channels) {
                ids.add(channel.getId());
            }
            // Channels outside the listed ones get a suffix on the start parameter
            if (!ids.contains(ChannelConfig.INSTANCE.getChannel().getId())) {
                // The suffix has only letters and an underscore, so URL encoding leaves it
                // unchanged.
                String suffix = URLEncoder.encode("_fb", kotlin.text.Charsets.UTF_8.name());
                deviceId = deviceId + suffix;
            }
            return "tg://resolve?domain=" + StringsKt.substringBefore(this.botUsername, "/", this.botUsername) + "&start=" + deviceId;
        } catch (Throwable throwable) {
            // URLEncoder.encode with a charset name declares a checked exception; this passes it
            // on unchanged and unwrapped.
            throw rethrow(throwable);
        }
    }

    public final void setBotUsername(String botUsername) {
        Intrinsics.checkNotNullParameter(botUsername, "<set-?>");
        this.botUsername = botUsername;
    }

    public final void setWhatsAppPhone(String whatsAppPhone) {
        Intrinsics.checkNotNullParameter(whatsAppPhone, "<set-?>");
        this.whatsAppPhone = whatsAppPhone;
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
