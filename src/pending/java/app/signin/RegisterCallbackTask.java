/*
 * Deferred action that fetches the shared Kakao user client and subscribes a LogoutObserver, built
 * from that client and the sign-in object's sign-out callback, to the client's logout call.
 */
package app.signin;

import kakaouser.LogoutObserver;
import kakaouser.UserClient;

import lazyinit.Lazy;

import reflection.PropertyRef;

import rxfunctions.Action;

import util.checks.Intrinsics;

public final class RegisterCallbackTask implements Action {
    public final KakaoSignIn owner;

    public RegisterCallbackTask(KakaoSignIn kakaoSignIn) {
        this.owner = kakaoSignIn;
    }

    @Override // rxfunctions.Action
    public final void run() {
        KakaoSignIn kakaoSignIn = this.owner;
        Intrinsics.checkNotNullParameter(kakaoSignIn, "this$0");
        UserClient.Companion.getClass();
        Lazy instance = UserClient.instance;
        PropertyRef property = UserClient.Companion.delegatedProperties[0];
        // The client comes from a lazily created shared instance; the getClass call that follows
        // throws NullPointerException only if that value is null.
        UserClient userClient = (UserClient) instance.getValue();
        userClient.getClass();
        KakaoSignIn.KakaoSignOutCallback callback = kakaoSignIn.signOutCallback;
        Intrinsics.checkParameterIsNotNull(callback, "callback");
        userClient.userApi.logout().subscribe(new LogoutObserver(userClient, callback));
    }
}
