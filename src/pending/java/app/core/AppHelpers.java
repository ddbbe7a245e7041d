/*
 * Collects unrelated stateless helpers and interface callbacks: lazy-list offset math, a coroutine
 * launcher, dialog button lookup, EXIF rotation, a Kakao login intent builder, mouse-wheel scroll
 * scaling, search tag and navigation-event mapping, and parsing of a serialized Tink HmacKey into
 * a key object. The class implements several single-method interfaces at once, so each shared
 * instance can be passed wherever any of them is expected. Interface methods it does not support
 * throw UnsupportedOperationException. No method reads or writes the static fields, so calls need
 * no particular order.
 */
package app.core;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.afollestad.materialdialogs.internal.button.DialogActionButton;
import com.afollestad.materialdialogs.internal.button.DialogActionButtonLayout;
import com.google.android.gms.internal.ads.a92;
import com.google.android.gms.internal.ads.dr_2;
import com.google.android.gms.internal.ads.e62;
import com.google.android.gms.internal.ads.i21;
import com.google.android.gms.internal.ads.is0;
import com.google.android.gms.internal.ads.j62;
import com.google.android.gms.internal.ads.ja2;
import com.google.android.gms.internal.ads.k62;
import com.google.android.gms.internal.ads.k_2;
import com.google.android.gms.internal.ads.l52;
import com.google.android.gms.internal.ads.l62;
import com.google.android.gms.internal.ads.m01;
import com.google.android.gms.internal.ads.m62;
import com.google.android.gms.internal.ads.n62;
import com.google.android.gms.internal.ads.n_2;
import com.google.android.gms.internal.ads.nb2;
import com.google.android.gms.internal.ads.o60;
import com.google.android.gms.internal.ads.oc2;
import com.google.android.gms.internal.ads.p52;
import com.google.android.gms.internal.ads.qa0;
import com.google.android.gms.internal.ads.ri0;
import com.google.android.gms.internal.ads.ud1;
import com.google.android.gms.internal.ads.v42;
import com.google.android.gms.internal.ads.yt2;
import com.google.android.gms.internal.ads.zzgyp;
import com.google.android.gms.internal.measurement.ba_2;
import com.google.gson.internal.ObjectConstructor;
import com.kakao.sdk.auth.TalkAuthCodeActivity;
import com.vellenor.data.local.entity.SearchTag;

import app.nav.NavigationEvent;
import app.search.SearchAction;
import auth.LoginResultReceiver;
import base.EmptyResponse;
import combining.ContinuationWrapper;
import combining.CoroutineBlock;
import common.CoroutineRunner;
import common.HashTypes;
import coroutines.Continuation;
import dialogs.ButtonType;
import dialogs.DialogScope;
import flow.CoroutineContext;
import flow.CoroutineElement;
import flow.CoroutineReceiver;
import functions.BiFunction;
import functions.Function;
import geometry.Offset;
import gestures.Orientation;
import gestures.SettingsProvider;
import app.coroutines.CoroutineState;
import keys.TypedBytes;
import lambdas.Function3;
import lazylist.LayoutItem;
import lazylist.MeasureItem;
import network.NetworkMonitor;
import pointer.ScrollChange;
import pointer.ScrollEvent;
import pointer.ScrollScope;
import snapping.LayoutPositions;
import unit.LayoutScope;
import unit.SizeConverter;

import java.security.GeneralSecurityException;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

public final class AppHelpers implements ValueProvider, yt2, v42, ObjectConstructor, BiFunction, NetworkMonitor, Function, SettingsProvider {
    /**
     * Instances are interchangeable: the class has no instance fields, so every method behaves the
     * same on each.
     */
    public static final AppHelpers defaultInstance = new AppHelpers();
    public static final ri0 cache = new ri0(5);
    public static final i21 dispatcher = new i21();
    public static final ud1 factory = new ud1();
    /**
     * Unlike the other instances this field is not final and has no initialiser, so it is null
     * until something assigns it.
     */
    public static AppHelpers instance;
    public static final AppHelpers secondaryInstance = new AppHelpers();
    public static final AppHelpers tertiaryInstance = new AppHelpers();
    /**
     * Entry order fixes each attribute's index within the array.
     */
    public static final int[] coordinatorLayoutAttrs = new int[]{com.appboy.R.attr.keylines, com.appboy.R.attr.statusBarBackground};
    public static final int[] layoutChildAttrs = new int[]{android.R.attr.layout_gravity, com.appboy.R.attr.layout_anchor, com.appboy.R.attr.layout_anchorGravity, com.appboy.R.attr.layout_behavior, com.appboy.R.attr.layout_dodgeInsetEdges, com.appboy.R.attr.layout_insetEdge, com.appboy.R.attr.layout_keyline};
    public static final AppHelpers quaternaryInstance = new AppHelpers();
    public static final AppHelpers quinaryInstance = new AppHelpers();

    /**
     * Returns the item's offset minus the position that LayoutPositions.DEFAULT places it at. The
     * space passed to place is the main-axis size with both paddings subtracted. That size is the
     * height for vertical lists, otherwise the high 32 bits of the packed size.
     */
    public static final float computeItemOffset(LayoutScope layoutScope, MeasureItem measureItem, LayoutItem layoutItem) {
        LayoutPositions.Position positionFunction = LayoutPositions.DEFAULT;
        // For a vertical list 1000 high with paddings 20 and 30, place receives 950 and the item's
        // size. If place returns 300 and the item offset is 320, the result is 20.
        return layoutItem.getOffset() - ((Number) positionFunction.place(layoutScope, (float) ((measureItem.getOrientation() == Orientation.Vertical ? SizeConverter.height(measureItem.getSize()) : (int) (measureItem.getSize() >> 32)) - measureItem.getPaddingStart() - measureItem.getPaddingEnd()), (float) layoutItem.size())).floatValue();
    }

    public static final Object runCoroutine(Continuation continuation, CoroutineReceiver coroutineReceiver, Function3 function3, CoroutineContext coroutineContext, CoroutineElement[] coroutineElementArr) {
        CoroutineBlock block = new CoroutineBlock(null, coroutineReceiver, function3, coroutineContext, coroutineElementArr);
        ContinuationWrapper wrapper = new ContinuationWrapper<>(continuation, continuation.getContext());
        Object result = CoroutineRunner.run(wrapper, wrapper, block);
        // A suspended marker is handed back unchanged so the caller suspends. Any completed result
        // is replaced by EmptyResponse.INSTANCE, so the block's own return value never reaches the
        // caller.
        return result == CoroutineState.COROUTINE_SUSPENDED ? result : EmptyResponse.INSTANCE;
    }

    public static final DialogActionButton getActionButton(DialogScope dialogScope, ButtonType buttonType) {
        DialogActionButtonLayout buttonsLayout = dialogScope.dialogLayout.getButtonsLayout();
        DialogActionButton[] actionButtons = buttonsLayout != null ? buttonsLayout.getActionButtons() : null;
        // The button is picked by the button type's index. A missing layout, a missing array or a
        // null slot all fall through to the exception below, so callers get either a non-null
        // button or an IllegalStateException.
        DialogActionButton dialogActionButton = actionButtons != null ? actionButtons[buttonType.getIndex()] : null;
        if (dialogActionButton != null) {
            return dialogActionButton;
        }
        throw new IllegalStateException("The dialog does not have an attached buttons layout.");
    }

    // Maps an EXIF orientation value to a rotation in degrees.
    public static int orientationToDegrees(int i) {
        // Only 3, 6 and 8 rotate: 6 gives 90, 3 gives 180, 8 gives 270, and every other value
        // gives 0.
        return i != 3 ? i != 6 ? i != 8 ? 0 : 270 : 90 : 180;
    }

    /**
     * Nothing is launched here; the caller receives an explicit intent for the SDK's
     * TalkAuthCodeActivity that wraps a second, implicit login intent.
     */
    public static Intent createKakaoLoginIntent(Activity activity, int requestCode, String clientId, String redirectUri, String kaHeader, Bundle bundle, LoginResultReceiver loginResultReceiver) {
        Intent intent = new Intent(activity, TalkAuthCodeActivity.class);
        Intent addCategory = new Intent("com.kakao.talk.intent.action.CAPRI_LOGGED_IN_ACTIVITY").addCategory("android.intent.category.DEFAULT");
        Bundle bundle2 = new Bundle();
        bundle2.putParcelable("key.result.receiver", loginResultReceiver);
        // The inner intent carries the app key, redirect URI, header and the caller's extra
        // params. The outer intent carries that inner intent, the request code, and a separate
        // bundle holding the result receiver.
        Intent putExtra = intent.putExtra("key.login.intent", addCategory.putExtra("com.kakao.sdk.talk.appKey", clientId).putExtra("com.kakao.sdk.talk.redirectUri", redirectUri).putExtra("com.kakao.sdk.talk.kaHeader", kaHeader).putExtra("com.kakao.sdk.talk.extraparams", bundle)).putExtra("key.request.code", requestCode).putExtra("key.bundle", bundle2);
        return putExtra;
    }

    public static final Set createOptionalSet(m01 source, qa0 target) {
        // Reads the dr_2.a flag on each call. True yields a one-element set holding an is0 built
        // from source and target; false yields an empty set.
        return (Boolean) dr_2.a.d() ? Collections.singleton(new is0(source, target)) : Collections.emptySet();
    }

    @Override
    public long calculateMouseWheelScroll(ScrollScope scrollScope, ScrollEvent scrollEvent) {
        // All changes in the event are summed from Offset.Zero, so an event with no changes yields
        // a zero delta and therefore a zero scroll.
        List<ScrollChange> list = scrollEvent.changes;
        int size = list.size();
        long zero = Offset.Zero;
        Offset sum = new Offset(zero);
        for (int i = 0; i < size; i++) {
            long current = sum.packedValue;
            long next = Offset.plus(current, list.get(i).delta);
            sum = new Offset(next);
        }
        long total = sum.packedValue;
        // Both summed axes are scaled by -scrollScope.toPx(64).
        float step = -scrollScope.toPx(64);
        // The packed offset holds x as float bits in the high 32 bits and y in the low 32 bits.
        float x = Float.intBitsToFloat((int) (total >> 32));
        float y = Float.intBitsToFloat((int) total);
        // Masking to the low 32 bits stops a negative y bit pattern from sign-extending when
        // widened to long. If toPx(64) returns 128, a summed delta of (0, 1) becomes (0, -128).
        return Offset.withX(x * step, Float.floatToRawIntBits(y * step) & 0xFFFFFFFFL);
    }

    @Override
    public Object apply(Object obj, Object obj2) {
        // The first argument is a TagSelect whose position indexes the tag list passed as the
        // second. A position outside the list throws IndexOutOfBoundsException.
        return ((SearchTag) ((List) obj2).get(((SearchAction.TagSelect) obj).position)).getTag();
    }

    @Override
    public o60 b(p52 serialization) throws GeneralSecurityException {
        // Reading the field makes sure n62 is initialised.
        l52 parser = n62.a;
        // This check sits outside the try, so a wrong type URL surfaces as
        // IllegalArgumentException rather than GeneralSecurityException.
        if (!serialization.a.equals("type.googleapis.com/google.crypto.tink.HmacKey")) {
            throw new IllegalArgumentException("Wrong type URL in call to HmacParameters.parseParameters");
        }
        try {
            a92 hmacKey = a92.C(serialization.c, oc2.c);
            if (hmacKey.y() != 0) {
                throw new GeneralSecurityException("Only version 0 keys are accepted");
            }
            j62 parametersBuilder = new j62();
            parametersBuilder.a = hmacKey.E().m();
            parametersBuilder.b = hmacKey.D().y();
            int hashTypeNumber = hmacKey.D().D();
            // The hash enum number is shifted by 2 and mapped case by case: 3 gives k62.b, 4 gives
            // k62.e, 5 gives k62.d, 6 gives k62.f and 7 gives k62.c. Any other number, such as 2,
            // throws with its name from HashTypes.
            int hashTypeIndex = hashTypeNumber - 2;
            k62 hashType;
            if (hashTypeIndex == 1) {
                hashType = k62.b;
            } else if (hashTypeIndex == 2) {
                hashType = k62.e;
            } else if (hashTypeIndex == 3) {
                hashType = k62.d;
            } else if (hashTypeIndex != 4) {
                if (hashTypeIndex != 5) {
                    throw new GeneralSecurityException("Unable to parse HashType: " + HashTypes.nameOf(hashTypeNumber));
                }
                hashType = k62.c;
            } else {
                hashType = k62.f;
            }
            parametersBuilder.c = hashType;
            ja2 outputPrefixType = serialization.e;
            // Ordinals 1 to 4 map to variants b, d, e and c in that order. Ordinal 0 or any higher
            // value throws, naming the type through zza().
            int ordinal = outputPrefixType.ordinal();
            l62 variant;
            if (ordinal == 1) {
                variant = l62.b;
            } else if (ordinal == 2) {
                variant = l62.d;
            } else if (ordinal == 3) {
                variant = l62.e;
            } else {
                if (ordinal != 4) {
                    throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + outputPrefixType.zza());
                }
                variant = l62.c;
            }
            parametersBuilder.d = variant;
            m62 hmacParameters = parametersBuilder.a();
            e62 keyBuilder = new e62();
            keyBuilder.a = hmacParameters;
            byte[] keyBytes = hmacKey.E().e();
            keyBuilder.b = new TypedBytes(10, nb2.a(keyBytes));
            keyBuilder.c = serialization.f;
            return keyBuilder.a();
        } catch (zzgyp | IllegalArgumentException e) {
            throw new GeneralSecurityException("Parsing HmacKey failed");
        }
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    /**
     * d, f and zzC belong to implemented interfaces but are unsupported; each throws on every
     * call.
     */
    @Override
    public void d(k_2 k_2Value) {
        throw new UnsupportedOperationException();
    }

    @Override
    public n_2 f(int i, int i2) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Object construct() {
        return new TreeSet<>();
    }

    @Override
    public void shutdown() {
    }

    @Override
    public void zzC() {
        throw new UnsupportedOperationException();
    }

    @Override
    public Object getValue() {
        // Loads the flag registry before the flag is read.
        List arrayList = FlagDefinitions.entries;
        return ba_2.b.zza_4().zzj();
    }

    @Override
    public Object apply(Object obj) {
        NavigationEvent event = (NavigationEvent) obj;
        // Refresh maps to modify, Close to delete and Login to share. Any other event, including
        // null, gives an empty string.
        return event instanceof NavigationEvent.Refresh ? "modify" : event instanceof NavigationEvent.Close ? "delete" : event instanceof NavigationEvent.Login ? "share" : "";
    }
}
