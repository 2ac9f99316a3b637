/*
 * Bridges SDK initialization to a native ad load. When GDTATInitManager reports success, it hands
 * the context and listener stored at construction to GDTATAdapter.doLoad. When initialization
 * fails, it reports a load error to that listener instead.
 */
package com.anythink.network.gdt;

import android.content.Context;

import sdk.core.common.entity.AdLoadErrorFactory;
import sdk.core.nativead.unit.api.NativeLoadListener;

final class AdapterInitLoader implements GDTATInitManager.OnInitCallback {
    final GDTATAdapter adapter;

    final Context context;

    final NativeLoadListener callback;

    AdapterInitLoader(GDTATAdapter gdtAdapter, Context ctx, NativeLoadListener listener) {
        adapter = gdtAdapter;
        context = ctx;
        callback = listener;
    }

    @Override
    public final void onError() {
        // The listener may be null; in that case an init failure is not reported anywhere.
        if (callback != null) {
            callback.onAdLoadError(adapter,
                    AdLoadErrorFactory.create("4001", "", "GDT initSDK failed."));
        }
    }

    @Override
    public final void onSuccess() {
        adapter.doLoad(context, callback);
    }
}
