package app.rx;

import app.resource.ResourceViewModel;

import j.z.z;

import l.a.m_2;

import n.h;
import n.l.b.l_2;

/**
 * Base view model that owns one composite of subscriptions, disposed together by clear().
 */
public abstract class RxViewModel<T> extends ResourceViewModel<T> {
    public final l.a.p.a disposables = new l.a.p.a();

    public final void addDisposable(l.a.p.b_2 disposable) {
        this.disposables.c(disposable);
    }

    @Override
    public void clear() {
        // Disposing stops any pending callbacks from reaching a cleared model.
        this.disposables.d();
    }

    // Wraps background in a Single and hands its result or error to the callbacks.
    public final <F> void subscribe(n.l.b.a<? extends F> background, l_2<? super F, h> onSuccess, l_2<? super Throwable, h> onError) {
        BackgroundCallable callable = new BackgroundCallable(background);
        // Null checks fail at subscribe time rather than when the Single emits.
        l.a.s.b.b_2.a(callable, "callable is null");
        l.a.s.e.c.a single = new l.a.s.e.c.a<>(callable);
        m_2 source = z.e(single, null, 1);
        SuccessConsumer successConsumer = new SuccessConsumer(onSuccess);
        ErrorConsumer errorConsumer = new ErrorConsumer<>(onError);
        l.a.s.b.b_2.a(successConsumer, "onSuccess is null");
        l.a.s.b.b_2.a(errorConsumer, "onError is null");
        l.a.s.d.d observer = new l.a.s.d.d<>(successConsumer, errorConsumer);
        source.a(observer);
        // Tracked so clear() cancels the work and neither callback runs afterwards.
        addDisposable(observer);
    }
}
