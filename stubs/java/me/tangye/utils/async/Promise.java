/*
 * Stand-in for the me.tangye.utils.async library (not served): a promise that settles once (later resolve/reject
 * calls are ignored). make() runs its function at once with a Locker; then() resolvers run on the given looper
 * after settling, and their result (or thrown exception) settles the promise then() returns.
 */
package me.tangye.utils.async;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import me.tangye.utils.async.resolver.DirectResolver;

public class Promise<T> {
    public interface DirectFunction<T> {
        void run(Locker<T> locker);
    }

    public static final class Locker<T> {
        private final Promise<T> mPromise;

        private Locker(Promise<T> promise) {
            mPromise = promise;
        }

        public void resolve() {
            mPromise.settle(null, null);
        }

        public void reject(Exception exception) {
            mPromise.settle(null, exception);
        }
    }

    private final Handler mHandler;
    private final List<Runnable> mWaiting = new ArrayList<>();
    private boolean mSettled;
    private T mValue;
    private Exception mError;

    private Promise(Looper looper) {
        mHandler = new Handler(looper);
    }

    public static <T> Promise<T> make(DirectFunction<T> function, Looper looper) {
        Promise<T> promise = new Promise<>(looper);
        try {
            function.run(new Locker<>(promise));
        } catch (RuntimeException e) {
            promise.settle(null, e);
        }
        return promise;
    }

    public synchronized <R> Promise<R> then(final DirectResolver<T, R> resolver) {
        final Promise<R> next = new Promise<>(mHandler.getLooper());
        Runnable run = new Runnable() {
            @Override
            public void run() {
                try {
                    next.settle(mError == null ? resolver.resolve(mValue) : resolver.reject(mError), null);
                } catch (RuntimeException e) {
                    next.settle(null, e);
                }
            }
        };
        if (mSettled) mHandler.post(run);
        else mWaiting.add(run);
        return next;
    }

    private synchronized void settle(T value, Exception error) {
        if (mSettled) return;
        mSettled = true;
        mValue = value;
        mError = error;
        for (Runnable run : mWaiting) mHandler.post(run);
        mWaiting.clear();
    }
}
