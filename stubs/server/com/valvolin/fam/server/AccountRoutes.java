// The server replacement (the app's real server can't be had here): accounts, login, sign-up,
// passwords, profile, languages and the Facebook login call.
package com.valvolin.fam.server;

import static com.valvolin.fam.server.AppServer.fail;
import static com.valvolin.fam.server.AppServer.obj;
import static com.valvolin.fam.server.AppServer.ok;
import static com.valvolin.fam.server.AppServer.route;
import static com.valvolin.fam.server.AppServer.store;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.Locale;

class AccountRoutes {

    static final java.util.List<String> TYPES = Arrays.asList("normal", "facebook", "linkedin", "weibo");

    static void register() {
        route("GET /auth/checkserviceversion", r -> r.reply(ok("version", Store.version())));

        // login_id is the field of AuthService.loginFacebook, email the one of loginNormal.
        route("POST /auth/login", r -> {
            String email = Store.plain(r.param("email") != null ? r.param("email") : r.param("login_id"));
            String password = r.param("password");
            String type = Store.plain(r.param("type"));
            if (empty(email) || empty(password) || empty(type)) { r.reply(fail("requiredKey")); return; }
            Store.Account a = store.account(email);
            if (a == null) { r.reply(fail("nouser")); return; }
            if (!a.type.equals(type)) { r.reply(fail("type", "type", a.type)); return; }
            if (!a.password.equals(password)) { r.reply(fail("password")); return; }
            a.pushtoken = or(r.param("pushtoken"), a.pushtoken);
            a.device = or(r.param("divice"), a.device);
            r.reply(loggedIn(a));
        });

        route("POST /auth/signUp", r -> {
            String type = Store.plain(r.param("type"));
            String email = Store.plain(r.param("email"));
            String password = r.param("password");
            if (empty(type) || empty(email) || empty(password)) { r.reply(fail("requiredKey")); return; }
            if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) { r.reply(fail("emailCheck")); return; }
            Store.Account a = store.account(email);
            if (a != null) { r.reply(fail("type", "type", a.type)); return; }
            String code = Store.passwordCode(password);
            if (code != null) { r.reply(fail(code)); return; }
            a = store.newAccount(email, password, type);
            a.imageUrl = or(r.param("imageUrl"), "");
            a.pushtoken = or(r.param("pushtoken"), "");
            a.device = or(r.param("divice"), "");
            r.reply(ok("token", a.token, "type", a.type, "userId", a.userId, "email", a.email));
        });

        route("POST /auth/forgotpassword", r -> {
            String email = Store.plain(r.param("email"));
            if (empty(email)) { r.reply(fail("requiredKey")); return; }
            Store.Account a = store.account(email);
            if (a == null) { r.reply(fail("notFound")); return; }
            store.mail(a.email, "resetPassword", "Reset your password",
                    "A password reset was asked for " + a.email + ".");
            r.reply(ok("message", "sent"));
        });

        route("GET /users/profile", r -> {
            Store.Account a = r.account();
            if (a == null) { r.reply(fail("nouser")); return; }
            Store.Team team = store.teamOf(a.email);
            r.reply(ok("userId", a.userId, "email", a.email, "type", a.type,
                    "firstName", a.firstName, "lastName", a.lastName, "nickName", a.nickName,
                    "birthDate", a.birthDate, "gender", a.gender,
                    "region", region(a.regionCode), "regionCode", a.regionCode, "city", a.city,
                    "language", language(a.languageCode), "languageCode", a.languageCode,
                    "contact", a.contact, "imageUrl", a.imageUrl,
                    "teamName", team == null ? "" : team.team_name));
        });

        // Fields left out of the form (null on the app side) stay as they were.
        route("POST /users/profile/edit", r -> {
            Store.Account a = r.account();
            if (a == null) { r.reply(fail("nouser")); return; }
            a.firstName = or(r.param("firstName"), a.firstName);
            a.lastName = or(r.param("lastName"), a.lastName);
            a.nickName = or(r.param("nickName"), a.nickName);
            a.regionCode = or(r.param("country"), a.regionCode);
            a.city = or(r.param("city"), a.city);
            a.gender = or(r.param("sex"), a.gender);
            a.contact = or(r.param("contact"), a.contact);
            a.languageCode = or(r.param("langId"), a.languageCode);
            a.birthDate = or(r.param("birth"), a.birthDate);
            a.imageUrl = or(r.param("imageUrl"), a.imageUrl);
            r.reply(ok());
        });

        route("GET /Lang", r -> {
            JsonArray list = new JsonArray();
            for (int i = 0; i < Store.LANGS.length; i++) list.add(obj("langId", String.valueOf(i + 1), "lang", Store.LANGS[i]));
            r.reply(ok("codeList", list));
        });

        route("POST /users/changepw", r -> {
            Store.Account a = r.account();
            if (a == null) { r.reply(fail("nouser")); return; }
            String current = String.valueOf(r.param("currentPW"));
            String next = String.valueOf(r.param("newPW"));
            String code = !current.equals(a.password) ? "currentPW"
                    : next.equals(a.password) ? "samePW"
                    : Store.passwordCode(next);
            String local = a.email.substring(0, a.email.indexOf('@')).toLowerCase();
            if (code == null && next.toLowerCase().contains(local)) code = "match";
            if (code == null && Store.series(next)) code = "series";
            if (code != null) { r.reply(fail(code)); return; }
            a.password = next;
            r.reply(ok("message", "changed"));
        });

        // Used during sign-up too, so it needs no authorization.
        route("POST /users/uploadprofile", r -> {
            Store.StoredFile f = WorkRoutes.upload(r, "image");
            r.reply(f == null ? fail("image") : ok("url", r.url("/files/" + f.name)));
        });

        // Whether the e-mail has an account, and if it is a Facebook one, its login.
        route("POST /linkedin/facebooklogin", r -> r.reply(socialLogin(Store.plain(r.param("email")), "facebook")));
    }

    // The answer of a login with an e-mail given by Facebook or LinkedIn.
    static JsonObject socialLogin(String email, String type) {
        if (empty(email)) return fail("requiredKey");
        Store.Account a = store.account(email);
        if (a == null) return fail("nouser", "email", email);
        if (!a.type.equals(type)) return fail("type", "type", a.type, "email", a.email);
        return loggedIn(a);
    }

    static JsonObject loggedIn(Store.Account a) {
        return ok("token", a.token, "type", a.type, "userId", a.userId, "email", a.email,
                "is_designer", "designer".equals(a.userType) ? "y" : "n",
                "userType", a.userType, "members", a.members);
    }

    static String region(String code) {
        if (code.matches("[A-Za-z]{2}")) {
            String name = new Locale("", code.toUpperCase()).getDisplayCountry(Locale.ENGLISH);
            if (!name.isEmpty()) return name;
        }
        return code;
    }

    static String language(String langId) {
        try {
            return Store.LANGS[Integer.parseInt(langId.trim()) - 1];
        } catch (RuntimeException e) {
            return "";
        }
    }

    static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    static String or(String value, String old) {
        return value != null ? value : old;
    }
}
