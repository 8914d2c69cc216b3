/*
 * In-memory store of the mall server replacement (see MallServer): the catalogue and the users'
 * state, seeded from stubs/mall/seed.json; what requests change lives here until the server ends.
 */
package mallserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class Store {

    /** The seed file, from the repository root (where the tests and the standalone server run). */
    static final String SEED_FILE = "stubs/mall/seed.json";

    final JsonObject seed;
    final SecureRandom random = new SecureRandom();
    /** token -> account id */
    final Map<String, String> tokens = new HashMap<>();
    /** "type:mobile" -> the last SMS code issued */
    final Map<String, String> smsCodes = new HashMap<>();
    /** "account id:list name" -> that user's list (claimed coupons, ...) */
    final Map<String, JsonArray> userLists = new HashMap<>();

    public Store() {
        try (Reader reader = new InputStreamReader(new FileInputStream(SEED_FILE), StandardCharsets.UTF_8)) {
            seed = new JsonParser().parse(reader).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public JsonObject object(String name) {
        return seed.getAsJsonObject(name);
    }

    /** The items of a seeded list, as objects. */
    public List<JsonObject> list(String name) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement item : seed.getAsJsonArray(name)) {
            items.add(item.getAsJsonObject());
        }
        return items;
    }

    /** The items of a seeded list whose key holds value. */
    public List<JsonObject> where(String name, String key, String value) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject item : list(name)) {
            if (item.has(key) && item.get(key).getAsString().equals(value)) {
                items.add(item);
            }
        }
        return items;
    }

    /** The first item of a seeded list whose key holds value, or null. */
    public JsonObject find(String name, String key, String value) {
        List<JsonObject> items = where(name, key, value);
        return items.isEmpty() ? null : items.get(0);
    }

    /** A user's own list, empty at first. */
    public JsonArray userList(String accountId, String name) {
        JsonArray items = userLists.get(accountId + ":" + name);
        if (items == null) {
            items = new JsonArray();
            userLists.put(accountId + ":" + name, items);
        }
        return items;
    }

    /**
     * Issues a new four-digit code (the app's code fields take four) for mobile and type; the
     * gateway stand-in is the log.
     */
    public synchronized void issueSmsCode(String mobile, String type) {
        String code = String.format("%04d", random.nextInt(10000));
        smsCodes.put(type + ":" + mobile, code);
        MallServer.log("SMS to " + mobile + " (type " + type + "): verification code " + code);
    }

    /** The last code issued for mobile and type, or null (what the user reads on the phone). */
    public synchronized String smsCode(String mobile, String type) {
        return smsCodes.get(type + ":" + mobile);
    }

    /** True when code is the one issued; a code serves once. */
    boolean takeSmsCode(String mobile, String type, String code) {
        if (code == null || !code.equals(smsCodes.get(type + ":" + mobile))) {
            return false;
        }
        smsCodes.remove(type + ":" + mobile);
        return true;
    }

    /** The account of mobile; a first sign-in creates it. */
    JsonObject accountOfMobile(String mobile) {
        JsonObject account = find("accounts", "phone", mobile);
        if (account == null) {
            JsonArray accounts = seed.getAsJsonArray("accounts");
            String id = String.valueOf(10001 + accounts.size());
            account = new JsonObject();
            account.addProperty("id", id);
            account.addProperty("phone", mobile);
            account.addProperty("nick", "用户" + mobile.substring(mobile.length() - 4));
            account.addProperty("avatar", "img/avatar.png");
            account.addProperty("no", "JC" + id);
            accounts.add(account);
        }
        return account;
    }

    String signIn(JsonObject account) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, account.get("id").getAsString());
        return token;
    }

    void signOut(String token) {
        tokens.remove(token);
    }

    public synchronized JsonObject accountOfToken(String token) {
        String id = token == null ? null : tokens.get(token);
        return id == null ? null : find("accounts", "id", id);
    }
}
