package com.rentetia.qingliu.core.http;

/**
 * Lets callers get API interfaces without depending on the Retrofit instance itself.
 */
public interface ServiceFactory {
    /**
     * Creates a new implementation of the API endpoints defined by the {@code service} interface.
     *
     * @param service Class with methods annotated with Retrofit annotations.
     */
    <T> T createService(Class<T> service);
}
