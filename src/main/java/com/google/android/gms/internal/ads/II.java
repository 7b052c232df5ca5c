package com.google.android.gms.internal.ads;

import com.google.android.gms.common.util.c_2;

public final class II implements OT {
    private final ZT<c_2> a;

    public II(ZT<c_2> provider) {
        this.a = provider;
    }

    @Override
    public final Object get() {
        gL wrapper = new gL(this.a.get());
        TT.a(wrapper, "Cannot return null from a non-@Nullable @Provides method");
        return wrapper;
    }
}
