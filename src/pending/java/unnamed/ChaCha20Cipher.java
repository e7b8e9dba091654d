/*
 * ChaCha20-style stream cipher core. Subclasses supply the nonce length and the block function.
 * This class derives its state from a 32-byte key and builds 64-byte key-stream blocks. xorStream
 * hands each block, together with the input and output buffers, to d60.c. encrypt and encryptInto
 * both run xorStream, which numbers the blocks upward from the counter given at construction.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;

abstract class ChaCha20Cipher {
  int[] state;
  private final int counter;

  public ChaCha20Cipher(final byte[] key, final int counter) throws InvalidKeyException {
    if (key.length != 32) {
      throw new InvalidKeyException("The key length in bytes must be 32.");
    }
    this.state = ib0.e(key);
    this.counter = counter;
  }

  private void xorStream(final byte[] iv, final ByteBuffer output, final ByteBuffer input)
      throws GeneralSecurityException {
    // The nonce is checked against the subclass's nonceLength before any output is written.
    if (iv.length != nonceLength()) {
      throw new GeneralSecurityException("The nonce length (in bytes) must be " + nonceLength());
    }
    final int size = input.remaining();
    // Example: 130 input bytes give numBlocks 2 and remainder 2, so blocks are made at counter,
    // counter+1 and counter+2, and the last one covers 2 bytes. With 128 bytes, the third pass
    // gets a length of 0.
    final int numBlocks = size / 64;
    final int remainder = size % 64;
    for (int i = 0; i <= numBlocks; i++) {
      final ByteBuffer keyStreamBlock = keyStreamBlock(iv, counter + i);
      if (i == numBlocks) {
        d60.c(output, input, keyStreamBlock, remainder);
      } else {
        d60.c(output, input, keyStreamBlock, 64);
      }
    }
  }

  abstract int nonceLength();

  abstract int[] chachaBlock(final int[] input, final int counter);

  ByteBuffer keyStreamBlock(final byte[] iv, final int counter) {
    final int[] block = chachaBlock(ib0.e(iv), counter);
    final int[] blockCopy = block.clone();
    ib0.d(blockCopy);
    // Adds the block and its processed copy word by word; int addition wraps on overflow, so each
    // sum is taken modulo 2^32.
    for (int i = 0; i < block.length; i++) {
      block[i] += blockCopy[i];
    }
    // The 16 words are written little-endian into exactly 64 bytes.
    final ByteBuffer output = ByteBuffer.allocate(64).order(ByteOrder.LITTLE_ENDIAN);
    output.asIntBuffer().put(block, 0, 16);
    return output;
  }

  public byte[] encrypt(final byte[] iv, final ByteBuffer input) throws GeneralSecurityException {
    // The output has exactly input.remaining() bytes, and output.array() returns that backing
    // array.
    final ByteBuffer output = ByteBuffer.allocate(input.remaining());
    xorStream(iv, output, input);
    return output.array();
  }

  /**
   * An output buffer with fewer bytes remaining than the input is rejected before anything is
   * written.
   */
  public void encryptInto(final ByteBuffer output, final byte[] iv, final byte[] input)
      throws GeneralSecurityException {
    if (output.remaining() < input.length) {
      throw new IllegalArgumentException("Given ByteBuffer output is too small");
    }
    xorStream(iv, output, ByteBuffer.wrap(input));
  }
}
