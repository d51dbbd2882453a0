/*
 * Computes an MD5 hash of a string's bytes and returns it as 32 uppercase hex characters. The
 * static digest method drives a fresh instance. update feeds bytes into a 64-byte buffer and calls
 * transform on each full block, which folds the block into the four-word state, while count tracks
 * the total length in bits. After the message, digest appends PADDING and the 8-byte little-endian
 * bit length, then serialises the state with encodeLongs. Words are held in longs, but every
 * rotation truncates to 32 bits and encoding keeps only the low 32 bits, so higher bits never
 * reach the output.
 */
package com.brasanix.lib.android.cache;

/**
 * MD5 implementation that renders the digest as an uppercase hex string.
 */
public final class Md5Digest {
   static final char[] EMPTY_CHARS = {};

   /**
    * 64 bytes whose first byte is 0x80 and the rest zero; a prefix of it pads the message before
    * the length is appended.
    */
   static final byte[] PADDING;

   /**
    * Result of the last digest call, built up two hex characters per byte.
    */
   public String hexDigest;

   /**
    * Four chaining words updated by every transform; only their low 32 bits are meaningful.
    */
   private long[] state;

   /**
    * Message length in bits: count[0] holds the low part, and count[1] receives the carry and the
    * high bits.
    */
   private long[] count;

   /**
    * Holds the bytes of a partial block until 64 have arrived; its fill level is derived from
    * count, not stored.
    */
   private byte[] buffer;

   private byte[] digest;

   static {
      PADDING = new byte[64];
      PADDING[0] = (byte) 128;
   }

   public Md5Digest() {
      this.state = new long[4];
      this.count = new long[2];
      this.buffer = new byte[64];
      this.digest = new byte[16];
      this.reset();
   }

   private static long unsignedByte(byte b) {
      // Widens a byte to its unsigned value, so -1 becomes 255, which keeps sign bits out of the
      // words assembled in transform.
      return b >= 0 ? b : b & 0xff;
   }

   private static long roundF(long a, long b, long c, long d, long x, long s, long ac) {
      a = a + ((b & c | (~b) & d) + x + ac);
      // Casting to int keeps the low 32 bits, and the two shifts rotate them left by s; the int
      // result is sign-extended when it is widened back to long.
      a = ((int) a >>> (int) (32 - s) | (int) a << (int) s);
      return a + b;
   }

   public static String digest(String str) {
      Md5Digest md5Digest = new Md5Digest();
      md5Digest.reset();
      // getBytes uses the platform default charset, so the hash of non-ASCII text depends on that
      // setting.
      byte[] input = str.getBytes();
      md5Digest.update(input, input.length);
      byte[] bits = new byte[8];
      // The length bytes are captured before padding, because the following update calls change
      // count.
      encodeLongs(bits, md5Digest.count, bits.length);
      int i = (int) (md5Digest.count[0] >>> 3) & 63;
      // Pads so that the data ends 8 bytes short of a block boundary. A 3-byte input gives i = 3
      // and 53 padding bytes, so 3 + 53 + 8 = 64. With i = 60, 60 bytes are needed to reach 120,
      // and the length bytes then bring it to 128.
      int paddingLength = i >= 56 ? 120 - i : 56 - i;
      md5Digest.update(PADDING, paddingLength);
      md5Digest.update(bits, bits.length);
      // Once the length bytes are in, the buffer is empty and every block has been folded in, so
      // the state is the final hash, written low byte first.
      encodeLongs(md5Digest.digest, md5Digest.state, md5Digest.digest.length);
      md5Digest.hexDigest = "";
      for (int idx = 0; idx < 16; idx++) {
         byte b = md5Digest.digest[idx];
         // two uppercase hex digits per digest byte
         char[] hexChars = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
         // The byte is sign-extended to int, but masking after the shift keeps only the high
         // nibble, so (byte) 0xAB yields 'A' then 'B'.
         char[] pair = {hexChars[b >>> 4 & 0xf], hexChars[b & 0xf]};
         md5Digest.hexDigest = new StringBuilder(String.valueOf(md5Digest.hexDigest)).append(
               new String(pair)).toString();
      }
      return md5Digest.hexDigest;
   }

   private void reset() {
      this.count[1] = this.count[0] = 0;
      // Loads the fixed MD5 starting words, so every digest begins from the same state.
      this.state[0] = 1732584193L;
      this.state[1] = 4023233417L;
      this.state[2] = 2562383102L;
      this.state[3] = 271733878L;
   }

   private void transform(byte[] buff) {
      long a = this.state[0];
      long b = this.state[1];
      long c = this.state[2];
      long d = this.state[3];
      long[] x = new long[16];
      // Assembles 16 words from the block in little-endian order: the bytes at i to i+3 become the
      // low to high byte of x[j].
      for (int i = 0, j = 0; i < 64; j++, i = i + 4)
         x[j] = unsignedByte(buff[i]) | unsignedByte(buff[i + 1]) << 8
               | unsignedByte(buff[i + 2]) << 16 | unsignedByte(buff[i + 3]) << 24;
      // Four rounds of 16 steps each. Every step updates one of a, b, c and d in rotating order,
      // using the word index, shift and constant that the MD5 standard fixes for that step.
      a = roundF(a, b, c, d, x[0], 7L, 3614090360L);
      d = roundF(d, a, b, c, x[1], 12L, 3905402710L);
      c = roundF(c, d, a, b, x[2], 17L, 606105819L);
      b = roundF(b, c, d, a, x[3], 22L, 3250441966L);
      a = roundF(a, b, c, d, x[4], 7L, 4118548399L);
      d = roundF(d, a, b, c, x[5], 12L, 1200080426L);
      c = roundF(c, d, a, b, x[6], 17L, 2821735955L);
      b = roundF(b, c, d, a, x[7], 22L, 4249261313L);
      a = roundF(a, b, c, d, x[8], 7L, 1770035416L);
      d = roundF(d, a, b, c, x[9], 12L, 2336552879L);
      c = roundF(c, d, a, b, x[10], 17L, 4294925233L);
      b = roundF(b, c, d, a, x[11], 22L, 2304563134L);
      a = roundF(a, b, c, d, x[12], 7L, 1804603682L);
      d = roundF(d, a, b, c, x[13], 12L, 4254626195L);
      c = roundF(c, d, a, b, x[14], 17L, 2792965006L);
      b = roundF(b, c, d, a, x[15], 22L, 1236535329L);
      a = roundG(a, b, c, d, x[1], 5L, 4129170786L);
      d = roundG(d, a, b, c, x[6], 9L, 3225465664L);
      c = roundG(c, d, a, b, x[11], 14L, 643717713L);
      b = roundG(b, c, d, a, x[0], 20L, 3921069994L);
      a = roundG(a, b, c, d, x[5], 5L, 3593408605L);
      d = roundG(d, a, b, c, x[10], 9L, 38016083L);
      c = roundG(c, d, a, b, x[15], 14L, 3634488961L);
      b = roundG(b, c, d, a, x[4], 20L, 3889429448L);
      a = roundG(a, b, c, d, x[9], 5L, 568446438L);
      d = roundG(d, a, b, c, x[14], 9L, 3275163606L);
      c = roundG(c, d, a, b, x[3], 14L, 4107603335L);
      b = roundG(b, c, d, a, x[8], 20L, 1163531501L);
      a = roundG(a, b, c, d, x[13], 5L, 2850285829L);
      d = roundG(d, a, b, c, x[2], 9L, 4243563512L);
      c = roundG(c, d, a, b, x[7], 14L, 1735328473L);
      b = roundG(b, c, d, a, x[12], 20L, 2368359562L);
      a = roundH(a, b, c, d, x[5], 4L, 4294588738L);
      d = roundH(d, a, b, c, x[8], 11L, 2272392833L);
      c = roundH(c, d, a, b, x[11], 16L, 1839030562L);
      b = roundH(b, c, d, a, x[14], 23L, 4259657740L);
      a = roundH(a, b, c, d, x[1], 4L, 2763975236L);
      d = roundH(d, a, b, c, x[4], 11L, 1272893353L);
      c = roundH(c, d, a, b, x[7], 16L, 4139469664L);
      b = roundH(b, c, d, a, x[10], 23L, 3200236656L);
      a = roundH(a, b, c, d, x[13], 4L, 681279174L);
      d = roundH(d, a, b, c, x[0], 11L, 3936430074L);
      c = roundH(c, d, a, b, x[3], 16L, 3572445317L);
      b = roundH(b, c, d, a, x[6], 23L, 76029189L);
      a = roundH(a, b, c, d, x[9], 4L, 3654602809L);
      d = roundH(d, a, b, c, x[12], 11L, 3873151461L);
      c = roundH(c, d, a, b, x[15], 16L, 530742520L);
      b = roundH(b, c, d, a, x[2], 23L, 3299628645L);
      a = roundI(a, b, c, d, x[0], 6L, 4096336452L);
      d = roundI(d, a, b, c, x[7], 10L, 1126891415L);
      c = roundI(c, d, a, b, x[14], 15L, 2878612391L);
      b = roundI(b, c, d, a, x[5], 21L, 4237533241L);
      a = roundI(a, b, c, d, x[12], 6L, 1700485571L);
      d = roundI(d, a, b, c, x[3], 10L, 2399980690L);
      c = roundI(c, d, a, b, x[10], 15L, 4293915773L);
      b = roundI(b, c, d, a, x[1], 21L, 2240044497L);
      a = roundI(a, b, c, d, x[8], 6L, 1873313359L);
      d = roundI(d, a, b, c, x[15], 10L, 4264355552L);
      c = roundI(c, d, a, b, x[6], 15L, 2734768916L);
      b = roundI(b, c, d, a, x[13], 21L, 1309151649L);
      a = roundI(a, b, c, d, x[4], 6L, 4149444226L);
      d = roundI(d, a, b, c, x[11], 10L, 3174756917L);
      c = roundI(c, d, a, b, x[2], 15L, 718787259L);
      b = roundI(b, c, d, a, x[9], 21L, 3951481745L);
      // Adds the block's result into the chaining state; the sums may exceed 32 bits, but only the
      // low 32 are used later.
      this.state[0] += a;
      this.state[1] += b;
      this.state[2] += c;
      this.state[3] += d;
   }

   private void update(byte[] buff, int length) {
      byte[] buffer2 = new byte[64];
      // Number of bytes already waiting in buffer, taken from the bit count modulo 64 bytes.
      int index = (int) (this.count[0] >>> 3) & 0x3F;
      // Adds the new bit count to the low word and carries one into count[1] when that addition
      // wraps.
      if ((this.count[0] += (length << 3)) < (length << 3))
         this.count[1]++;
      // Adds the high-order bits of the byte length that the shift by 3 dropped.
      this.count[1] += (length >>> 29);
      int firstOne = 64 - index;
      int i = 0;
      // When there is enough data to complete the pending block, it is filled and hashed, then
      // each further full 64-byte block is hashed straight from the input. With index 10 and
      // length 100, firstOne is 54, the loop does not run, and the remaining 46 bytes go to buffer
      // at offset 0.
      if (length >= firstOne) {
         copyBytes(this.buffer, buff, index, 0, firstOne);
         this.transform(this.buffer);
         for (i = firstOne; i + 63 < length; i += 64) {
            copyBytes(buffer2, buff, 0, i, 64);
            this.transform(buffer2);
         }
         index = 0;
      }
      // Stores the tail after the bytes already waiting, or the whole input when no block was
      // completed.
      copyBytes(this.buffer, buff, index, i, length - i);
   }

   private static void copyBytes(byte[] to, byte[] from, int toOffset, int fromOffset, int length) {
      for (int i = 0; i < length; i++)
         to[toOffset + i] = from[fromOffset + i];
   }

   private static void encodeLongs(byte[] to, long[] from, int length) {
      // Writes the low 32 bits of each long as four bytes, least significant first; length counts
      // bytes, so 8 covers two longs and 16 covers four.
      for (int i = 0, j = 0; i < length; j++, i += 4) {
         to[i] = (byte) (from[j] & 0xFF);
         to[i + 1] = (byte) (from[j] >>> 8 & 0xFF);
         to[i + 2] = (byte) (from[j] >>> 16 & 0xFF);
         to[i + 3] = (byte) (from[j] >>> 24 & 0xFF);
      }
   }

   /**
    * Same step shape as roundF, but mixes b, c and d as (b & d) | (c & ~d).
    */
   private static long roundG(long a, long b, long c, long d, long x, long s, long ac) {
      a = a + ((b & d | c & ~d) + x + ac);
      a = ((int) a >>> (int) (32 - s) | (int) a << (int) s);
      return a + b;
   }

   /**
    * Step that mixes b, c and d with XOR.
    */
   private static long roundH(long a, long b, long c, long d, long x, long s, long ac) {
      a = a + ((b ^ c ^ d) + x + ac);
      a = ((int) a >>> (int) (32 - s) | (int) a << (int) s);
      return a + b;
   }

   /**
    * Step that mixes them as c XOR (b | ~d).
    */
   private static long roundI(long a, long b, long c, long d, long x, long s, long ac) {
      a = a + ((c ^ (b | ~d)) + x + ac);
      a = ((int) a >>> (int) (32 - s) | (int) a << (int) s);
      return a + b;
   }
}
