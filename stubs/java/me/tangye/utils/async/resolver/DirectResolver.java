/* Stand-in for the me.tangye.utils.async library (not served): handles a promise's value or its error; the result settles the next promise. */
package me.tangye.utils.async.resolver;

public interface DirectResolver<T, R> {
    R resolve(T newValue);

    R reject(Exception exception);
}
