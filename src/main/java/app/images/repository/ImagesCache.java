/*
 * Empty marker interface for the images cache. ImagesCacheImpl implements it, and ImagesCacheStore
 * accepts it.
 */
package app.images.repository;

public interface ImagesCache {

}
