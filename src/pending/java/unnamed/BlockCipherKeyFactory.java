/*
 * Key factory that relies on CipherKeyFactoryBase to handle the raw key bytes and plugs in
 * DefaultChaCha20Cipher as the concrete cipher it creates.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;

/**
 * Creates {@link DefaultChaCha20Cipher}s from raw key bytes.
 */
public final class BlockCipherKeyFactory extends CipherKeyFactoryBase {

    public BlockCipherKeyFactory(byte[] keyBytes) throws GeneralSecurityException {
        super(keyBytes);
    }

    @Override
    ChaCha20Cipher createKey(byte[] key, int keySizeInBytes) throws InvalidKeyException {
        return new DefaultChaCha20Cipher(key, keySizeInBytes);
    }
}
