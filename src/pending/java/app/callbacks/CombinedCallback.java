/*
 * Holds two untyped objects and reinterprets them for each callback interface: apply treats them
 * as a store and an impression, runTask as an uploader and a transport target, and onSuccess as a
 * context and a list. An instance is therefore only usable through the method that matches what it
 * was built with, and any other call fails with ClassCastException.
 */
package app.callbacks;

import android.content.Context;

import bo.app.n4_2;

import functions.Function;

import inapp.Impression;

import inappmessaging.ImpressionHistory;
import inappmessaging.ImpressionStore;

import java.util.List;

import sync.SyncGuard;

import tasks.OnSuccessListener;

import transport.TransportTarget;

import upload.Uploader;

public final class CombinedCallback implements OnSuccessListener, SyncGuard.Section, Function {
    public final Object first;
    public final Object second;

    // 생성자

    public CombinedCallback(Object f, Object s) {
        this.first = f;
        this.second = s;
    }

    // -------------------------- 인터페이스 구현 메서드 --------------------------

    @Override
    public final Object apply(Object obj) {
        ImpressionStore store = (ImpressionStore) this.first;
        Impression impression = (Impression) this.second;
        return ((ImpressionHistory) obj).append(impression.campaignId(), store.storageKey());
    }

    @Override
    public final Object runTask() {
        return ((Uploader) this.first).eventStore.load((TransportTarget) this.second);
    }

    @Override
    public void onSuccess(Object obj) {
        n4_2.b((Context) this.first, (List) this.second, (Void) obj);
    }
}
