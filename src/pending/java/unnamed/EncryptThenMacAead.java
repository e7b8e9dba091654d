/*
 * Pairs a ByteCipher with a Mac2 as a BytesCipher: encrypt appends a tag to the ciphertext, and
 * decrypt splits the tag off, verifies it over the same input layout, and only then decrypts.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.util.Arrays;

/**
 * Encrypt-then-MAC: the output is the ciphertext followed by a MAC tag computed over the
 * associated data, the ciphertext and the associated data's length in bits.
 */
public final class EncryptThenMacAead implements BytesCipher {
    private final ByteCipher cipher;
    private final Mac2 mac;
    /**
     * Only decrypt uses this, to decide how many trailing bytes form the tag.
     */
    private final int tagLength;

    public EncryptThenMacAead(ByteCipher cipher, Mac2 mac, int tagLength) {
        this.cipher = cipher;
        this.mac = mac;
        this.tagLength = tagLength;
    }

    @Override
    public byte[] encrypt(byte[] plain, byte[] associatedData) throws GeneralSecurityException {
        byte[] ciphertext = cipher.encrypt(plain);
        if (associatedData == null) {
            associatedData = new byte[0];
        }
        // The associated data's length in bits as an 8-byte big-endian long; for example, 5 bytes
        // give 40, encoded as seven zero bytes and then 0x28.
        byte[] neededLengths = ByteBuffer.allocate(8).putLong(((long) associatedData.length) * 8).array();
        neededLengths = Arrays.copyOf(neededLengths, 8);
        byte[] mactag = mac.computeMac(ByteArrays.concat(associatedData, ciphertext, neededLengths));
        return ByteArrays.concat(ciphertext, mactag);
    }

    @Override
    public byte[] decrypt(final byte[] ciphertext, byte[] associatedData) throws GeneralSecurityException {
        // Input of exactly tagLength bytes passes and yields an empty ciphertext; for example, 40
        // bytes with tagLength 16 split into 24 ciphertext bytes and a 16-byte tag.
        if (ciphertext.length < tagLength) {
            throw new GeneralSecurityException("ciphertext too short");
        }
        byte[] rawCiphertext = Arrays.copyOfRange(ciphertext, 0, ciphertext.length - tagLength);
        byte[] tag = Arrays.copyOfRange(ciphertext, ciphertext.length - tagLength, ciphertext.length);
        // Treats null as empty, as encrypt does, so both sides MAC the same bytes.
        if (associatedData == null) {
            associatedData = new byte[0];
        }
        byte[] neededLengths = ByteBuffer.allocate(8).putLong(((long) associatedData.length) * 8).array();
        neededLengths = Arrays.copyOf(neededLengths, 8);
        mac.verifyMac(tag, ByteArrays.concat(associatedData, rawCiphertext, neededLengths));
        // Reached only if verifyMac returned without throwing.
        return cipher.decrypt(rawCiphertext);
    }
}
