/*
 * Deferred action that signs the user out through the Google sign-in object's client.
 */
package app.signin;

import googleauth.SignInClient;

import rxfunctions.Action;

import util.checks.Intrinsics;

public final class GoogleSignOutTask implements Action {
    public final GoogleSignIn owner;

    public GoogleSignOutTask(GoogleSignIn googleSignIn) {
        this.owner = googleSignIn;
    }

    @Override // rxfunctions.Action
    public final void run() {
        GoogleSignIn googleSignIn = this.owner;
        Intrinsics.checkNotNullParameter(googleSignIn, "this$0");
        SignInClient signInClient = googleSignIn.googleSignInClient;
        // If the client field is still null, this throws an uninitialized-property exception
        // rather than signing out.
        if (signInClient != null) {
            signInClient.signOut();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("googleSignInClient");
            throw null;
        }
    }
}
