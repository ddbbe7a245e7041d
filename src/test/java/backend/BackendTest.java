/*
 * Starts one Backend for the whole class and checks its rules with raw HTTP requests from the JDK
 * HttpClient, parsing each answer with Gson. Each test signs in through signIn(), reads the access
 * token from the answer, and passes it to call(), which sends it as a Bearer header. Counts such
 * as comment totals and the coin balance are read before a change and compared after it, so the
 * tests do not depend on the seed values.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/** The rules of the backend stand-in that the app relies on, checked over plain HTTP. */
public class BackendTest {

    /**
     * Started once before all tests and stopped after them, so one instance and its data serve
     * every test in the class.
     */
    private static Backend backend;
    private static final HttpClient http = HttpClient.newHttpClient();

    @BeforeClass
    public static void startBackend() {
        backend = Backend.start();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    /**
     * Pairs the HTTP status with the parsed JSON body.
     */
    private static final class Answer {
        final int status;
        final JsonElement json;

        Answer(int status, JsonElement json) {
            this.status = status;
            this.json = json;
        }

        /**
         * Gson throws when the body is not a JSON object, for example for the array that
         * coins/summary returns.
         */
        JsonObject obj() {
            return json.getAsJsonObject();
        }
    }

    private Answer call(String method, String path, String token, String body) throws Exception {
        // The path's leading slash is dropped before it is joined to baseUrl(). A null body is
        // sent as an empty request body.
        HttpRequest.Builder b = HttpRequest.newBuilder(URI.create(backend.baseUrl() + path.substring(1)))
                .header("Content-Type", "application/json")
                .method(method, body == null ? HttpRequest.BodyPublishers.noBody() : HttpRequest.BodyPublishers.ofString(body));
        // With a null token no Authorization header is sent, which is how the 401 cases are
        // produced.
        if (token != null) b.header("Authorization", "Bearer " + token);
        HttpResponse<String> res = http.send(b.build(), HttpResponse.BodyHandlers.ofString());
        // Every answer body is parsed as JSON, errors included, so their code field can be read.
        return new Answer(res.statusCode(), JsonParser.parseString(res.body()));
    }

    /**
     * Signs in the seeded reader, fails unless the status is 200, and returns the body that holds
     * access_token and refresh_token.
     */
    private JsonObject signIn() throws Exception {
        Answer a = call("POST", "/accounts/sign-in/local", null,
                "{\"email\":\"reader@vellenor.test\",\"password\":\"Reader!2468\",\"userEnvironment\":{\"modelName\":\"t\",\"appVersion\":\"3.2.0\",\"os\":\"ANDROID\",\"osVersion\":\"14\"}}");
        assertEquals(200, a.status);
        return a.obj();
    }

    @Test
    public void signInWithWrongPasswordIsRefused() throws Exception {
        // A wrong password gets 400 with the code the app expects, and no token.
        Answer wrong = call("POST", "/accounts/sign-in/local", null,
                "{\"email\":\"reader@vellenor.test\",\"password\":\"nope-nope-1!\",\"userEnvironment\":null}");
        assertEquals(400, wrong.status);
        assertEquals("90061", wrong.obj().get("code").getAsString());
        assertTrue(!wrong.obj().has("access_token"));
        // A failed attempt does not block the correct password afterwards.
        JsonObject tokens = signIn();
        assertTrue(tokens.get("access_token").getAsString().length() > 10);
        assertEquals("reader01", call("GET", "/users/me", tokens.get("access_token").getAsString(), null).obj().get("username").getAsString());
        assertEquals(401, call("GET", "/users/me", null, null).status);
    }

    @Test
    public void writtenCommentIsListed() throws Exception {
        String token = signIn().get("access_token").getAsString();
        int before = call("GET", "/comments/episodes/102/total-elements", null, null).obj().get("totalElements").getAsInt();
        Answer write = call("POST", "/comments/episodes/102?adWatched=false", token, "{\"body\":\"Low tide, high drama.\"}");
        assertEquals(200, write.status);
        // The newest first page must start with the comment just written, marked as mine.
        JsonArray content = call("GET", "/comments/episodes/102?page=1&order=NEWEST", token, null).obj().getAsJsonArray("content");
        JsonObject first = content.get(0).getAsJsonObject();
        assertEquals("Low tide, high drama.", first.get("body").getAsString());
        assertTrue(first.get("mine").getAsBoolean());
        assertEquals(before + 1, call("GET", "/comments/episodes/102/total-elements", null, null).obj().get("totalElements").getAsInt());
        // Writing without a token is refused.
        assertEquals(401, call("POST", "/comments/episodes/102?adWatched=false", null, "{\"body\":\"anonymous\"}").status);
    }

    @Test
    public void tokenRefreshRotates() throws Exception {
        JsonObject tokens = signIn();
        String refresh = tokens.get("refresh_token").getAsString();
        // The refresh is authorised only by the refresh token in the body, with no header.
        Answer renewed = call("POST", "/users/auth/token/refresh", null, "{\"refreshToken\":\"" + refresh + "\",\"userEnvironment\":null}");
        assertEquals(200, renewed.status);
        assertNotEquals(refresh, renewed.obj().get("refresh_token").getAsString());
        assertNotEquals(tokens.get("access_token").getAsString(), renewed.obj().get("access_token").getAsString());
        assertEquals(200, call("GET", "/users/me", renewed.obj().get("access_token").getAsString(), null).status);
        // After rotation the old access token is rejected, and so is a second use of the old
        // refresh token.
        assertEquals(401, call("GET", "/users/me", tokens.get("access_token").getAsString(), null).status);
        assertEquals(401, call("POST", "/users/auth/token/refresh", null, "{\"refreshToken\":\"" + refresh + "\",\"userEnvironment\":null}").status);
    }

    @Test
    public void coinUsageLowersTheBalance() throws Exception {
        String token = signIn().get("access_token").getAsString();
        int before = call("GET", "/users/coins/summary", token, null).json.getAsJsonArray().get(0).getAsJsonObject().get("count").getAsInt();
        // Episode 202 is locked (403) until it is charged.
        assertEquals(403, call("GET", "/episodes/202?adWatched=false", token, null).status);
        Answer charge = call("POST", "/users/episodes/202/charge", token, null);
        assertEquals(200, charge.status);
        assertEquals(2, charge.obj().get("usedCoinCount").getAsInt());
        int after = call("GET", "/users/coins/summary", token, null).json.getAsJsonArray().get(0).getAsJsonObject().get("count").getAsInt();
        // The charge of 2 lowers the balance by exactly that much: for example 10 becomes 8.
        assertEquals(before - 2, after);
        assertEquals(200, call("GET", "/episodes/202?adWatched=false", token, null).status);
        // The single charge above must be the only entry in the usage history.
        assertEquals(1, call("GET", "/coins/usage-history", token, null).json.getAsJsonArray().size());
        // A purchase receipt for coin_10 is refused with 400 and the code checked next.
        Answer verify = call("POST", "/coins/verify-purchase", token, "{\"receiptData\":\"token-123\",\"productId\":\"coin_10\",\"storeType\":\"GOOGLE\"}");
        assertEquals(400, verify.status);
        assertEquals("91211", verify.obj().get("code").getAsString());
    }
}
