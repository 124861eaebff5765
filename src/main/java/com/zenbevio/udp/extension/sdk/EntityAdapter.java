package com.zenbevio.udp.extension.sdk;

/**
 * Converts a store's type into the SDK's entity.
 *
 * @param <S> the store's type
 * @param <T> the SDK's entity
 */
public interface EntityAdapter<S, T> {
    T adapt(S source);
}
