// The server replacement (the app's real server can't be had here): what it holds, in memory,
// for the life of the process.
package com.valvolin.fam.server;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class Store {

    // Same key and IV as the app's utils/CryptoHandler.
    static final String KEY = "valvolinFamKey16";
    static final String IV = "valvolinFamIv016";

    // /Lang answers these in this order; the app sends langId = position + 1.
    static final String[] LANGS = {"English", "Korean", "Chinese", "Japanese", "French", "German", "Spanish"};

    static class Account {
        String userId, email, password, type, token, pushtoken = "", device = "";
        String firstName = "", lastName = "", nickName = "", birthDate = "", gender = "";
        String regionCode = "", city = "", contact = "", languageCode = "", imageUrl = "";
        // the challenge entry
        String userType = "notEntry", members = "notEntry";
    }

    static class Member {
        String first_name, last_name, email;
    }

    static class Team {
        String team_name, leader;
        List<Member> members = new ArrayList<>();
    }

    static class Work {
        String title = "", summary = "", description = "", category = "", target = "";
        String mainImage = "", vimeoId = "", vimeoImage = "";
        List<String> detailImages = new ArrayList<>();
    }

    static class Mail {
        String to, kind, subject, text;
    }

    static class StoredFile {
        String name, type;
        transient byte[] bytes;
        int size;
    }

    static class Video {
        String id, file = "", thumb = "";
    }

    final Map<String, Account> accounts = new LinkedHashMap<>();   // by lower-cased e-mail
    final Map<String, Team> teams = new LinkedHashMap<>();         // by leader e-mail
    final Map<String, Work> works = new LinkedHashMap<>();         // by e-mail
    final Map<String, StoredFile> files = new LinkedHashMap<>();   // by file name
    final Map<String, Video> videos = new LinkedHashMap<>();       // video host stand-in
    final Map<String, String[]> linkedInTokens = new LinkedHashMap<>(); // token -> email, first, last
    final List<Mail> mails = new ArrayList<>();
    int nextId = 1;

    Account account(String email) {
        return email == null ? null : accounts.get(email.trim().toLowerCase());
    }

    Account newAccount(String email, String password, String type) {
        Account a = new Account();
        a.userId = String.valueOf(nextId++);
        a.email = email.trim();
        a.password = password;
        a.type = type;
        a.token = UUID.randomUUID().toString().replace("-", "");
        accounts.put(a.email.toLowerCase(), a);
        return a;
    }

    // The team the e-mail leads or belongs to.
    Team teamOf(String email) {
        for (Team t : teams.values()) {
            if (t.leader.equalsIgnoreCase(email)) return t;
            for (Member m : t.members) if (m.email.equalsIgnoreCase(email)) return t;
        }
        return null;
    }

    // A designer entry is registered: single, or team with its team recorded.
    boolean entryDone(Account a) {
        return "designer".equals(a.userType)
                && ("single".equals(a.members) || ("team".equals(a.members) && teamOf(a.email) != null));
    }

    void mail(String to, String kind, String subject, String text) {
        Mail m = new Mail();
        m.to = to;
        m.kind = kind;
        m.subject = subject;
        m.text = text;
        mails.add(m);
    }

    StoredFile addFile(String ext, String type, byte[] bytes) {
        StoredFile f = new StoredFile();
        f.name = (nextId++) + "." + ext;
        f.type = type;
        f.bytes = bytes;
        f.size = bytes.length;
        files.put(f.name, f);
        return f;
    }

    // ---- password rules of sign-up and change password
    static String passwordCode(String pw) {
        if (pw.length() < 8 || pw.length() > 20) return "length";
        if (!pw.matches(".*[A-Za-z].*") || !pw.matches(".*[0-9].*")) return "character";
        return null;
    }

    // Three sequential characters such as abc or 123.
    static boolean series(String pw) {
        String s = pw.toLowerCase();
        for (int i = 0; i + 2 < s.length(); i++) {
            char c = s.charAt(i);
            if (Character.isLetterOrDigit(c) && s.charAt(i + 1) == c + 1 && s.charAt(i + 2) == c + 2) return true;
        }
        return false;
    }

    // ---- the app's CryptoHandler, reversed
    static String decrypt(String base64) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(KEY.getBytes(StandardCharsets.UTF_8), "AES"),
                    new IvParameterSpec(IV.getBytes(StandardCharsets.UTF_8)));
            return new String(cipher.doFinal(Base64.getMimeDecoder().decode(base64.trim())), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    // The decrypted value, or the value itself when it was sent plain.
    static String plain(String value) {
        if (value == null) return null;
        String d = decrypt(value);
        return d != null ? d : value;
    }

    // Authorization = Base64(encUserId + ":" + token); type = encrypt(loginType).
    Account authorized(String authorization, String type) {
        if (authorization == null || authorization.isEmpty()) return null;
        String pair;
        try {
            pair = new String(Base64.getMimeDecoder().decode(authorization.trim()), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return null;
        }
        int colon = pair.indexOf(':');
        if (colon < 0) return null;
        Account a = account(decrypt(pair.substring(0, colon)));
        if (a == null || !a.token.equals(pair.substring(colon + 1))) return null;
        String t = type == null ? null : decrypt(type);
        if (t != null && !t.isEmpty() && !t.equals(a.type)) return null;
        return a;
    }

    // ---- settings, read at each request
    static String version() {
        String v = System.getProperty("server.version");
        if (v != null) return v;
        try {
            String manifest = new String(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get(
                    System.getProperty("server.manifest", "src/main/AndroidManifest.xml"))), StandardCharsets.UTF_8);
            Matcher m = Pattern.compile("android:versionName\\s*=\\s*\"([^\"]*)\"").matcher(manifest);
            return m.find() ? m.group(1) : "";
        } catch (java.io.IOException e) {
            return "";
        }
    }

    static boolean challengeOn() {
        return "y".equals(System.getProperty("server.challenge", "y"));
    }

    static LocalDate endDate() {
        String end = System.getProperty("server.challenge.end");
        return end != null ? LocalDate.parse(end) : LocalDate.now().plusDays(30);
    }

    static long dDay() {
        return Math.max(0, ChronoUnit.DAYS.between(LocalDate.now(), endDate()));
    }
}
