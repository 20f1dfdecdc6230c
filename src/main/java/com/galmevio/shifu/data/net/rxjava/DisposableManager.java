package com.galmevio.shifu.data.net.rxjava;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * One app-wide holder of subscriptions. dispose() ends all of them; the next add() starts a new
 * holder, so it can be used again afterwards.
 */
public final class DisposableManager {

    private static CompositeDisposable compositeDisposable;

    private DisposableManager() {
    }

    public static synchronized void add(Disposable disposable) {
        getCompositeDisposable().add(disposable);
    }

    public static synchronized void dispose() {
        getCompositeDisposable().dispose();
    }

    private static CompositeDisposable getCompositeDisposable() {
        if (compositeDisposable == null || compositeDisposable.isDisposed()) {
            compositeDisposable = new CompositeDisposable();
        }
        return compositeDisposable;
    }
}
