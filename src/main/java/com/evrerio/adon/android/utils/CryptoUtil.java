/*
 * Wraps the JCE calls the SDK uses for RSA public-key encryption of outgoing payloads and for
 * Triple DES (DESede) work on Base64 strings and on ClickBatch objects. For RSA, createPublicKey,
 * createRsaEncryptCipher and doFinalChunked are called in that order. All DESede paths build the
 * key the same way, from the first 24 UTF-8 bytes of the given string. The RSA helpers pass
 * exceptions to the caller, while sealObject and unsealObject swallow every failure and return a
 * fallback value.
 */
package com.evrerio.adon.android.utils;

import com.evrerio.adon.android.model.ClickBatch;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;
import java.util.LinkedList;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SealedObject;
import javax.crypto.spec.SecretKeySpec;

public final class CryptoUtil {
	/**
	 * createRsaEncryptCipher reads these static fields on every call, so changing them affects
	 * every cipher created afterwards. The "BC" provider must be registered, or getInstance throws
	 * NoSuchProviderException.
	 */
	public static String transformation = "RSA/NONE/PKCS1Padding";
	public static String provider = "BC";

    public CryptoUtil()
    {
    }

    /**
     * @param keyData	DER encoded bytes for the keyData
     * @return Public key object
     */
    public static PublicKey createPublicKey(byte[] keyData) throws NoSuchAlgorithmException, InvalidKeySpecException {
        // keyData must be an X.509 SubjectPublicKeyInfo DER structure; any other encoding fails
        // with InvalidKeySpecException.
        KeyFactory fact = KeyFactory.getInstance("RSA");
        X509EncodedKeySpec ks = new X509EncodedKeySpec(keyData);
        return fact.generatePublic(ks);
    }

    public static Cipher createRsaEncryptCipher(PublicKey key) throws InvalidKeyException, NoSuchAlgorithmException, NoSuchProviderException, NoSuchPaddingException {
        Cipher c = Cipher.getInstance(transformation, provider);
        c.init(Cipher.ENCRYPT_MODE, key);
        return c;
    }

    /**
     * Runs the cipher over the buffer in blocks of at most 245 bytes, as RSA is limited by the maximum input length
     */
    public static byte[] doFinalChunked(byte[] buf, Cipher decryptCipher) throws IOException, BadPaddingException, IllegalBlockSizeException {
    	ByteArrayOutputStream bios = new ByteArrayOutputStream();

        // Each doFinal resets the cipher to its initialised state, so one cipher encrypts every
        // chunk, and each chunk becomes its own block in the output. Example: 500 input bytes are
        // processed as 245, 245 and 10 bytes, giving three concatenated blocks. An empty buffer
        // runs no iteration and returns an empty array.
        for (int i = 0; i < buf.length; i += 245) {
            bios.write(decryptCipher.doFinal(buf, i, ((buf.length - i) > 245) ? 245 : (buf.length - i)));
        }
        return bios.toByteArray();
    }

    public static String decryptDesString(String secretKey, String data) throws UnsupportedEncodingException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
		final byte[] keydata = secretKey.getBytes("UTF-8");
		// Make sure the key is right size.
		final byte[] key = new byte[24];

		// Keys longer than 24 bytes are cut to 24. A key shorter than 24 UTF-8 bytes makes
		// arraycopy throw IndexOutOfBoundsException, which this method passes to the caller.
		System.arraycopy(keydata, 0, key, 0, key.length);

		final SecretKeySpec secretkey = new SecretKeySpec(key, "DESede");

		final Cipher cipher = Cipher.getInstance("DESede");
		cipher.init(Cipher.DECRYPT_MODE, secretkey);

		// data must be Base64 of ciphertext made with the same 24-byte key. A wrong key usually
		// shows up as BadPaddingException from doFinal.
		final byte[] encryptedData = Base64Codec.decode(data);
		final byte[] textBytes = cipher.doFinal(encryptedData);
		String result = null;
		result = new String(textBytes, "UTF-8");

		return result;
	}

	public static SealedObject sealObject(String secretKey, ClickBatch object) {
		// Stays null if any step fails, so callers must check for null.
		SealedObject sealedObject = null;

		try {
			final byte[] keydata = secretKey.getBytes("UTF-8");
			// Make sure the key is right size.
			final byte[] key = new byte[24];

			System.arraycopy(keydata, 0, key, 0, key.length);

			final SecretKeySpec secretkey = new SecretKeySpec(key, "DESede");

			final Cipher cipher = Cipher.getInstance("DESede");
			cipher.init(Cipher.ENCRYPT_MODE, secretkey);
			// SealedObject serializes the batch and encrypts the bytes, so ClickBatch must be
			// Serializable or the IOException branch is taken.
			sealedObject = new SealedObject(object, cipher);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		} catch (NoSuchPaddingException e) {
			e.printStackTrace();
		} catch (InvalidKeyException e) {
			e.printStackTrace();
		} catch (IllegalBlockSizeException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return sealedObject;
	}

	public static ClickBatch unsealObject(String secretKey, SealedObject object) {
		// On any failure, including a wrong key or a short key string, the caller gets this empty
		// batch rather than null. A failed unseal therefore cannot be told apart from an empty
		// batch.
		ClickBatch clickBatch = new ClickBatch(new LinkedList<>());

		try {
			final byte[] keydata = secretKey.getBytes("UTF-8");
			// Make sure the key is right size.
			final byte[] key = new byte[24];

			System.arraycopy(keydata, 0, key, 0, key.length);

			final SecretKeySpec secretkey = new SecretKeySpec(key, "DESede");

			final Cipher cipher = Cipher.getInstance("DESede");
			cipher.init(Cipher.DECRYPT_MODE, secretkey);
			// If the sealed content is not a ClickBatch, the cast throws ClassCastException, which
			// the final catch branch handles.
			clickBatch = (ClickBatch) object.getObject(cipher);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		} catch (NoSuchPaddingException e) {
			e.printStackTrace();
		} catch (InvalidKeyException e) {
			e.printStackTrace();
		} catch (IllegalBlockSizeException e) {
			e.printStackTrace();
		} catch (BadPaddingException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return clickBatch;
	}
}
