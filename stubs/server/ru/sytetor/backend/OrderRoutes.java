// Backend stand-in: an order's life after it is made, on the orders of the ActiveOrdersChannel: its
// status changes as the station reports them (paid, swallow_charger, a sub-status telling why a
// release or return failed), each pushed on the channel; and the reviews written after a negative
// rating (ReviewApi's POST), kept with the user's phone, an empty one refused; the partners' banners
// by vending machine (GET partner_banners, each with its picture as a PNG made here) and the promo
// codes marked as viewed (POST mark_promocode_as_viewed).
package ru.sytetor.backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import javax.imageio.ImageIO;

import okhttp3.HttpUrl;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class OrderRoutes {
    private final ActiveOrdersChannel channel;
    /** The reviews received, as {"phone", "review", "date"}. */
    public final List<JsonObject> reviews = new CopyOnWriteArrayList<>();
    /** The partners' banners by vending machine id (a test adds them), as PartnersBannerResponse reads them. */
    private final Map<String, JsonObject> partnerBanners = new ConcurrentHashMap<>();
    /** The promo codes that the app marked as viewed. */
    public final List<String> viewedPromocodes = new CopyOnWriteArrayList<>();

    OrderRoutes(ActiveOrdersChannel channel) {
        this.channel = channel;
    }

    /** [code, body] for this request, or null when no endpoint of this class answers it. */
    String[] route(String method, String path, String body, HttpUrl requestUrl, boolean signedIn) {
        if (method.equals("GET") && path.equals("/partner_banners")) {
            JsonObject banner = partnerBanners.get(String.valueOf(requestUrl.queryParameter("vending_id")));
            if (banner == null) {
                return new String[] {"404", "{\"error\":\"no banner\"}"};
            }
            JsonObject answer = banner.deepCopy();
            answer.addProperty("banner_image_url", requestUrl.resolve("/partner_banners/" + banner.get("partner").getAsString() + ".png").toString());
            return new String[] {"200", answer.toString()};
        }
        if (method.equals("GET") && path.startsWith("/partner_banners/") && path.endsWith(".png")) {
            return new String[] {"200", picture(), "image/png"};
        }
        if (method.equals("POST") && path.equals("/mark_promocode_as_viewed")) {
            viewedPromocodes.add(JsonParser.parseString(body).getAsJsonObject().get("promocode").getAsString());
            return new String[] {"200", "{\"success\":true}"};
        }
        if (method.equals("POST") && path.equals("/fhgkd0c55jwjjyngwnfflff9f94gc4yr")) {
            if (!signedIn) {
                return new String[] {"401", "{\"error\":\"not signed in\"}"};
            }
            JsonObject review = JsonParser.parseString(body).getAsJsonObject();
            if (review.get("review").getAsString().isBlank()) {
                return new String[] {"422", "{\"success\":false,\"error\":\"empty review\"}"};
            }
            reviews.add(review);
            return new String[] {"200", "{\"success\":true}"};
        }
        return null;
    }

    /** A partner's banner for the vending machine with this id: its button opens the link, its promo code may be null. */
    public void addPartnerBanner(String vendingId, String partner, String buttonText, String link, String promocode) {
        JsonObject banner = new JsonObject();
        banner.addProperty("banner_redirect_url", link);
        banner.addProperty("button_text", buttonText);
        banner.addProperty("button_text_color", "#FFFFFF");
        banner.addProperty("button_background_color", "#1E88E5");
        banner.addProperty("promocode", promocode);
        banner.addProperty("promocode_tint_color", "#FFFFFF");
        banner.addProperty("promocode_background_color", "#43A047");
        banner.addProperty("partner", partner);
        partnerBanners.put(vendingId, banner);
    }

    /** The vending machine has no partner's banner any more (station ids come again in later tests). */
    public void removePartnerBanner(String vendingId) {
        partnerBanners.remove(vendingId);
    }

    /** A banner's picture: a plain blue PNG, as base64 (Backend sends it as bytes). */
    private static String picture() {
        BufferedImage image = new BufferedImage(64, 32, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D graphics = image.createGraphics();
        graphics.setColor(new Color(0x1E88E5));
        graphics.fillRect(0, 0, 64, 32);
        graphics.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", png);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return Base64.getEncoder().encodeToString(png.toByteArray());
    }

    /** The order's status (and sub-status, null for none) changes, and the user's socket is told. */
    public void setStatus(String accessToken, int orderId, String status, String subStatus) {
        JsonObject order = channel.order(accessToken, orderId);
        order.addProperty("status", status);
        order.addProperty("sub-status", subStatus);
        channel.push(accessToken);
    }
}
