/*
 * Deferred sign-out action chosen by kind: 0 clears the Facebook session held by a FacebookSignIn,
 * and any other value invokes a stored no-argument function. The target is cast by kind, so it
 * must match.
 */
package app.signin;

import android.content.SharedPreferences;

import app.extensions.RxExtensionsKt;

import com.facebook.AccessToken;
import com.facebook.AccessTokenManager;
import com.facebook.Profile;
import com.facebook.ProfileManager;
import com.facebook.login.LoginManager;

import functions.Function0;

import rxfunctions.Action;

import util.checks.Intrinsics;

public final class SignOutTask implements Action {
    public final int kind;
    public final Object target;

    public SignOutTask(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // rxfunctions.Action
    public final void run() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                FacebookSignIn facebookSignIn = (FacebookSignIn) obj;
                Intrinsics.checkNotNullParameter(facebookSignIn, "this$0");
                LoginManager loginManager = facebookSignIn.loginManager;
                // Throws NullPointerException if the sign-in object has no login manager, before
                // any state is cleared.
                loginManager.getClass();
                // Clears the current access token and profile, then disables express login.
                AccessToken.Companion.getClass();
                AccessTokenManager.Companion.getInstance().setCurrentAccessToken(null, true);
                Profile.Companion.getClass();
                ProfileManager.Companion.getInstance().setCurrentProfile(null, true);
                SharedPreferences.Editor editor = loginManager.sharedPreferences.edit();
                // This is written to the login manager's own preferences; apply saves
                // asynchronously, so the write may land after run returns.
                editor.putBoolean("express_login_allowed", false);
                editor.apply();
                return;
            default:
                Function0 function0 = (Function0) obj;
                RxExtensionsKt.IgnoreValue ignoreValue = RxExtensionsKt.ignoreValue;
                Intrinsics.checkNotNullParameter(function0, "$tmp0");
                // The function's return value is discarded.
                function0.invoke();
                return;
        }
    }
}
