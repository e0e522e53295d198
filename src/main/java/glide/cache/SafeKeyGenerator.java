/*
 * Maps each Key to a hex string of its SHA-256 digest. Results are remembered in an LRU map, and
 * MessageDigest holders are borrowed from a pool of ten. The lookup and the store on the map are
 * synchronized separately, so two threads may both hash the same key; both produce the same
 * string.
 */
package glide.cache;

import androidx.appcompat.app.z_2;

import load.Key;

import pool.Pools;
import pool.StateVerifier;

import util.HashUtil;
import util.LruCache;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class SafeKeyGenerator {
	public final LruCache<Key, String> loadedKeys = new LruCache<>(1000L);
	public final Pools.Pool hasherPool = Pools.create(10, new HasherFactory());

	public final String getSafeKey(Key key) {
		String orCreateKey;
		synchronized (loadedKeys) {
			orCreateKey = loadedKeys.get(key);
		}
		// On a miss, the key feeds its bytes into a pooled digest. digest() also resets it, so the
		// holder goes back to the pool ready for reuse.
		if (orCreateKey == null) {
			Object acquire = hasherPool.acquire();
			z_2.p(acquire);
			Hasher hasher = (Hasher) acquire;
			try {
				key.updateDigest(hasher.digest);
				byte[] bytes = hasher.digest.digest();
				// Hex-encode the digest into the shared character buffer.
				char[] chars = HashUtil.SHA_256_CHARS;
				synchronized (chars) {
					for (int i = 0; i < bytes.length; i++) {
						byte value = bytes[i];
						int index = i * 2;
						char[] hexDigits = HashUtil.HEX_DIGITS;
						// Masking with 0xff stops sign extension. For example, byte 0xA7 is -89;
						// (-89 & 0xff) >>> 4 is 10 and -89 & 0xf is 7, so the pair indexes
						// HEX_DIGITS at 10 and 7.
						chars[index] = hexDigits[(value & 0xff) >>> 4];
						chars[index + 1] = hexDigits[value & 0xf];
					}
					orCreateKey = new String(chars);
				}
			} finally {
				hasherPool.release(hasher);
			}
		}
		synchronized (loadedKeys) {
			loadedKeys.put(key, orCreateKey);
		}
		return orCreateKey;
	}

	public static final class Hasher implements Pools.Poolable {
		public final MessageDigest digest;
		public final StateVerifier.Default lock = new StateVerifier.Default();

		@Override
		public final StateVerifier.Default getVerifier() {
			return lock;
		}

		public Hasher(MessageDigest messageDigest) {
			 digest = messageDigest;
		}
	}

	public static final class HasherFactory
	implements Pools.Factory {
		@Override
		public final Object create() {
			try {
				return new Hasher(MessageDigest.getInstance("SHA-256"));
			} catch (NoSuchAlgorithmException exception) {
				throw new RuntimeException(exception);
			}
		}
	}
}
