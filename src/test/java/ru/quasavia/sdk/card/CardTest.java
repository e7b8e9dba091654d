package ru.quasavia.sdk.card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.Base64;

import javax.crypto.Cipher;

import org.junit.Test;

/** The card checks and the cryptogram that the card screen (CardPresenter) sends to add a card. */
public class CardTest {

    @Test
    public void numberPassesTheLuhnCheckOnlyWhenItsDigitsDo() {
        assertTrue(Card.isValidNumber("4111 1111 1111 1111"));
        assertTrue(Card.isValidNumber("5555555555554444"));
        assertFalse(Card.isValidNumber("4111 1111 1111 1112"));
        assertFalse(Card.isValidNumber("4111-1111-1111-1111"));
        assertFalse(Card.isValidNumber(""));
    }

    @Test
    public void cryptogramCarriesTheShortNumberAndExpiryAndDecryptsWithTheGatewayKey() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        KeyPair keys = generator.generateKeyPair();
        String publicKey = Base64.getEncoder().encodeToString(keys.getPublic().getEncoded());

        String[] packets = {
                Card.cardCryptogram("4111 1111 1111 1111", "09/27", "123", publicKey),
                inc.tiptoppay.sdk.card.Card.cardCryptogram("4111 1111 1111 1111", "09/27", "123", publicKey),
        };
        for (String packet : packets) {
            String head = "01" + "411111" + "1111" + "2709";
            assertEquals(head, packet.substring(0, head.length()));
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, keys.getPrivate());
            byte[] plain = cipher.doFinal(Base64.getDecoder().decode(packet.substring(head.length())));
            assertEquals("4111111111111111@2709@123", new String(plain, StandardCharsets.US_ASCII));
        }
    }

    @Test(expected = InvalidKeyException.class)
    public void emptyKeyIsAnInvalidKey() throws Exception {
        Card.cardCryptogram("4111 1111 1111 1111", "09/27", "123", "");
    }
}
