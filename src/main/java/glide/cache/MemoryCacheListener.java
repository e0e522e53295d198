/*
 * Empty interface with a nested empty Listener type, which SizedMemoryCache uses for its eviction
 * listener field.
 */
package glide.cache;

public interface MemoryCacheListener {
	public interface Listener {}
}
