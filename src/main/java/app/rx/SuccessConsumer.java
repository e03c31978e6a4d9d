package app.rx;

import n.l.b.l_2;

/**
 * Forwards the Single's value to the success callback unchanged.
 */
public final class SuccessConsumer implements l.a.r.d {
    public final l_2 onSuccess;

    public SuccessConsumer(l_2 onSuccess) {
        this.onSuccess = onSuccess;
    }

    @Override // l.a.r.d
    public final void b(Object result) {
        this.onSuccess.c(result);
    }
}
