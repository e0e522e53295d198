/*
 * LRU memory cache of Resources that weighs each entry by its getSize value, counting a null as 1.
 * On eviction it hands each non-null resource to the listener for recycling through the listener's
 * recycler. The listener must be a ResourceEngine.
 */
package glide.cache;

import engine.Resource;
import engine.ResourceEngine;

import load.Key;

import util.LruCache;

public final class SizedMemoryCache
extends LruCache implements MemoryCacheListener {

	public Listener listener;

	public SizedMemoryCache(long j) {
		super(j);
	}

	@Override
	public final int getSize(Object item) {
		Resource resource = (Resource) item;
		return resource == null ? 1 : resource.getSize();
	}

	@Override
	public final void onItemEvicted(Object evictedKey, Object evictedValue) {
		Key key = (Key) evictedKey;
		Resource resource = (Resource) evictedValue;
		Object current = listener;
		if (current != null && resource != null) {
			ResourceEngine owner = (ResourceEngine) current;
			owner.recycler.recycle(resource, true);
		}
	}
}
