/*
 * Deferred action that logs out of the Naver login instance and deletes its token, passing the
 * provider's stored activity.
 */
package app.signin;

import rxfunctions.Action;

import util.checks.Intrinsics;

public final class LogoutTask implements Action {
    public final NaverLoginProvider owner;

    public LogoutTask(NaverLoginProvider naverLoginProvider) {
        this.owner = naverLoginProvider;
    }

    @Override // rxfunctions.Action
    public final void run() {
        NaverLoginProvider naverLoginProvider = this.owner;
        Intrinsics.checkNotNullParameter(naverLoginProvider, "this$0");
        naverLoginProvider.getLoginInstance().logoutAndDeleteToken(naverLoginProvider.activity);
    }
}
