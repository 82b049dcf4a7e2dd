package unnamed;

/**
 * Hands back one result of an asynchronous lookup (a location, an address, an uploaded ride).
 */
public interface AddressCallback<T> {
    void onResult(T result);
}
