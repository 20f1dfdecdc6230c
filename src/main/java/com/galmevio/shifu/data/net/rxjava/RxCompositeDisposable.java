package com.galmevio.shifu.data.net.rxjava;

import android.util.SparseArray;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * A presenter's subscriptions. One can be added under a key, so that contains(key) tells whether
 * that work is still running. dispose() ends them all and leaves the holder ready for new ones.
 */
public class RxCompositeDisposable {

    private final CompositeDisposable mDisposables = new CompositeDisposable();
    private final SparseArray<Disposable> mKeyed = new SparseArray<>();

    public void add(Disposable disposable) {
        mDisposables.add(disposable);
    }

    public void add(Disposable disposable, int key) {
        mKeyed.put(key, disposable);
        mDisposables.add(disposable);
    }

    /**
     * True while the subscription added under this key has neither finished nor been disposed.
     */
    public boolean contains(int key) {
        Disposable disposable = mKeyed.get(key);
        return disposable != null && !disposable.isDisposed();
    }

    public void dispose() {
        mKeyed.clear();
        mDisposables.clear();
    }
}
