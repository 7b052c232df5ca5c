package com.google.android.gms.internal.ads;

import android.content.Context;

import java.io.File;
import java.util.regex.Pattern;

@Ah
public final class ll extends ee {
    private final Context e;

    private ll(Context context, Wh wh) {
        super(wh);
        this.e = context;
    }

    public static bca a(Context context) {
        bca queue = new bca(new Ff(new File(context.getCacheDir(), "admob_volley"), 20971520), new ll(context, new wi()));
        queue.a();
        return queue;
    }

    @Override
    public final hZ a(eaa<?> request) throws zzaf {
        if (request.n() && request.g() == 0) {
            ma<String> patternFlag = xa.Ad;
            if (Pattern.matches(eea.e().a(patternFlag), request.h())) {
                eea.a();
                if (Tl.c(this.e, 13400000)) {
                    hZ response = new ld(this.e).a(request);
                    if (response != null) {
                        String url = request.h();
                        StringBuilder stringBuilder = new StringBuilder(String.valueOf(url).length() + 29);
                        stringBuilder.append("Got gmscore asset response: ");
                        stringBuilder.append(url);
                        zk.f(stringBuilder.toString());
                        return response;
                    }
                    String failedUrl = request.h();
                    StringBuilder stringBuilder2 = new StringBuilder(String.valueOf(failedUrl).length() + 35);
                    stringBuilder2.append("Failed to get gmscore asset response: ");
                    stringBuilder2.append(failedUrl);
                    zk.f(stringBuilder2.toString());
                }
            }
        }
        return super.a(request);
    }
}
