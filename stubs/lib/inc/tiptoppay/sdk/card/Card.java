// Stand-in for the TipTopPay payment SDK's inc.tiptoppay.sdk.card.Card (the SDK is not served
// here; the tree holds other parts of it). Written from its caller in CardPresenter (the KZ_CHARGE
// zone), with the member that it calls: the real card encryption, no canned answers.
package inc.tiptoppay.sdk.card;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

/** The card helper of the TipTopPay SDK. */
public final class Card {

    private Card() {
    }

    /**
     * The card data encrypted for the gateway with its public key (Base64 of the key's X.509
     * encoding): "01", the first six and last four digits, the expiry "MM/YY" as YYMM, then Base64
     * of RSA/ECB/PKCS1Padding over "number@YYMM@cvv". A number or expiry too short to cut throws
     * StringIndexOutOfBoundsException; a key that can't be read, InvalidKeyException.
     */
    public static String cardCryptogram(String cardNumber, String cardExp, String cardCvv, String publicKey)
            throws UnsupportedEncodingException, NoSuchPaddingException, NoSuchAlgorithmException,
            BadPaddingException, IllegalBlockSizeException, InvalidKeyException {
        String number = prepareCardNumber(cardNumber);
        String shortNumber = number.substring(0, 6) + number.substring(number.length() - 4);
        String exp = cardExp.substring(3, 5) + cardExp.substring(0, 2);
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, readKey(publicKey));
        byte[] crypto = cipher.doFinal((number + "@" + exp + "@" + cardCvv).getBytes("ASCII"));
        return "01" + shortNumber + exp + Base64.getEncoder().encodeToString(crypto);
    }

    private static String prepareCardNumber(String cardNumber) {
        return cardNumber.replaceAll("\\s", "");
    }

    private static PublicKey readKey(String publicKey) throws NoSuchAlgorithmException, InvalidKeyException {
        try {
            return KeyFactory.getInstance("RSA")
                    .generatePublic(new X509EncodedKeySpec(Base64.getMimeDecoder().decode(publicKey)));
        } catch (InvalidKeySpecException | IllegalArgumentException e) {
            throw new InvalidKeyException(e);
        }
    }
}
