/*
 * Disk cache front end that turns each Key into a hashed safe key and stores or finds files in a
 * DiskLruCache opened on first use. Writes take a per-key lock from WriteLocker and skip keys that
 * already have an entry. They commit the encoder's file only when encoding succeeds and abort the
 * edit otherwise. Reads return the entry's first file or null, and I/O failures in both paths are
 * swallowed.
 */
package glide.cache;

import android.util.Log;

import disklrucache.DiskLruCache;

import engine.DataWriter;

import load.Key;

import java.io.File;
import java.io.IOException;
import java.util.Objects;

public final class DiskLruCacheWrapper implements com.bumptech.glide.load.engine.cache.a_2 {
	public final WriteLocker keyLocks = new WriteLocker();
	public final File directory;
	public final long maxSize;
	public final SafeKeyGenerator safeKeyGenerator;
	public DiskLruCache diskLruCache;

	@Deprecated
	public DiskLruCacheWrapper(File directory, long maxSize) {
		this.directory = directory;
		this.maxSize = maxSize;
		safeKeyGenerator = new SafeKeyGenerator();
	}

	@Override
	public final void a(Key key, DataWriter writer) {
		String safeKey = safeKeyGenerator.getSafeKey(key);
		// Acquire the write lock for this key, reusing a pooled lock when available.
		WriteLocker locker = keyLocks;
		WriteLocker.WriteLock writeLock;
		synchronized (locker) {
			writeLock = (WriteLocker.WriteLock) locker.locks.get(safeKey);
			if (writeLock == null) {
				WriteLocker.WriteLockPool lockPool = locker.pool;
				synchronized (lockPool.queue) {
					writeLock = (WriteLocker.WriteLock) lockPool.queue.poll();
				}
				if (writeLock == null) {
					writeLock = new WriteLocker.WriteLock();
				}
				locker.locks.put(safeKey, writeLock);
			}
			writeLock.holders++;
		}
		writeLock.lock.lock();
		try {
			if (Log.isLoggable("DiskLruCacheWrapper", 2)) {
				Objects.toString(key);
			}
			try {
				DiskLruCache diskCache = getDiskCache();
				// An existing entry ends the write early; the outer finally still releases the key
				// lock.
				if (diskCache.get(safeKey) != null) {
					return;
				}
				DiskLruCache.Editor editor = diskCache.edit(safeKey);
				// edit returns null when another edit of this key is open. The resulting
				// IllegalStateException is not an IOException, so it leaves this method, after the
				// key lock is released.
				if (editor == null) {
					throw new IllegalStateException("Had two simultaneous puts for: " + safeKey);
				}
				try {
					File file = editor.getFile();
					if (writer.encoder.encode(writer.data, file, writer.options)) {
						DiskLruCache.completeEdit(editor.owner, editor, true);
						editor.committed = true;
					}
				} finally {
					// Any path without a commit, including an encoder that returns false or
					// throws, aborts the edit. Failures of the abort itself are ignored.
					if (!editor.committed) {
						try {
							editor.abort();
						} catch (IOException e) {
						}
					}
				}
			} catch (IOException e2) {
				Log.isLoggable("DiskLruCacheWrapper", 5);
			}
		} finally {
			keyLocks.release(safeKey);
		}
	}

	/**
	 * Opens the cache under synchronization on first use. If open throws, the field stays null and
	 * the next call tries again.
	 */
	public final synchronized DiskLruCache getDiskCache() throws IOException {
		if (diskLruCache == null) {
			diskLruCache = DiskLruCache.open(directory, maxSize);
		}
		return diskLruCache;
	}

	@Override
	public final File b(Key key) {
		File file = null;
		String safeKey = safeKeyGenerator.getSafeKey(key);
		if (Log.isLoggable("DiskLruCacheWrapper", 2)) {
			Objects.toString(key);
		}
		try {
			DiskLruCache diskCache = getDiskCache();
			DiskLruCache.Value value = diskCache.get(safeKey);
            if (value != null) {
                file = value.files[0];
            }
		} catch (IOException e) {
			Log.isLoggable("DiskLruCacheWrapper", 5);
		}
		return file;
	}
}
