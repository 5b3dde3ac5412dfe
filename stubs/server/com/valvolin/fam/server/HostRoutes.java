// The server replacement (the app's real server can't be had here): stand-ins for the outside
// hosts the app calls, the video host (ticket, upload, thumbnail, delete, player page) and
// LinkedIn's OAuth and people calls, plus the app server's LinkedIn login.
package com.valvolin.fam.server;

import static com.valvolin.fam.server.AppServer.fail;
import static com.valvolin.fam.server.AppServer.obj;
import static com.valvolin.fam.server.AppServer.ok;
import static com.valvolin.fam.server.AppServer.route;
import static com.valvolin.fam.server.AppServer.store;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.UUID;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

class HostRoutes {

    static void register() {
        // ---- video host
        route("POST /me/videos", r -> {
            Store.Video v = new Store.Video();
            v.id = String.valueOf(store.nextId++);
            store.videos.put(v.id, v);
            r.json(200, obj("id", v.id, "upload_link", r.url("/upload/" + v.id)));
        });

        // The upload address of a ticket; the app posts the video as the part file_data.
        route("POST /upload/*", r -> {
            Store.Video v = store.videos.get(r.last());
            if (v == null) { r.reply(fail("notFound")); return; }
            Store.StoredFile f = WorkRoutes.upload(r, "file_data");
            if (f == null) { r.reply(fail("file_data")); return; }
            v.file = f.name;
            v.thumb = store.addFile("png", "image/png", thumbnail(v.id)).name;
            r.reply(ok("video_id", v.id, "link", r.url("/video/" + v.id)));
        });

        route("GET /api/v2/video/*", r -> {
            Store.Video v = store.videos.get(r.last().replace(".json", ""));
            if (v == null || v.file.isEmpty()) { r.json(404, obj("error", "video not found")); return; }
            String thumb = r.url("/files/" + v.thumb);
            r.json(200, obj("id", v.id, "url", r.url("/video/" + v.id),
                    "thumbnail_small", thumb, "thumbnail_medium", thumb, "thumbnail_large", thumb));
        });

        route("DELETE /videos/*", r -> {
            Store.Video v = store.videos.remove(r.last());
            if (v == null) { r.json(404, obj("error", "video not found")); return; }
            store.files.remove(v.file);
            store.files.remove(v.thumb);
            r.json(200, obj("result", "success", "id", v.id));
        });

        route("GET /video/*", r -> {
            Store.Video v = store.videos.get(r.last());
            boolean found = v != null && !v.file.isEmpty();
            String html = !found
                    ? "<html><body><p>Video " + r.last() + " not found</p></body></html>"
                    : "<html><body><p>Video " + v.id + "</p><video src=\"/files/" + v.file
                            + "\" poster=\"/files/" + v.thumb + "\" controls></video></body></html>";
            r.send(found ? 200 : 404, "text/html; charset=UTF-8", html.getBytes(StandardCharsets.UTF_8));
        });

        // ---- LinkedIn: the signed-in person is given by linkedin.email/firstName/lastName
        route("POST /uas/oauth2/accessToken", r -> {
            // Only code is checked here: LinkedIn's token exchange also requires grant_type,
            // redirect_uri, client_id and client_secret and rejects a code it did not issue, while
            // this stub accepts any non-empty code and issues a token for the person from the
            // linkedin.* properties.
            if (AccountRoutes.empty(r.param("code"))) {
                r.json(400, obj("error", "invalid_request", "error_description", "missing required parameters: code"));
                return;
            }
            String token = UUID.randomUUID().toString().replace("-", "");
            store.linkedInTokens.put(token, person());
            r.json(200, obj("access_token", token, "expires_in", 5184000));
        });

        route("GET /v1/people/*", r -> {
            // The token is read only from the oauth2_access_token query field, and the field
            // selector in the path is ignored, so every call gets the same fixed fields;
            // LinkedIn's people API also takes the token as a Bearer Authorization header and
            // returns just the selected fields.
            String[] p = store.linkedInTokens.get(String.valueOf(r.param("oauth2_access_token")));
            if (p == null) { r.json(401, obj("errorCode", 0, "message", "Invalid access token.", "status", 401)); return; }
            r.json(200, obj("id", Integer.toHexString(p[0].toLowerCase().hashCode()), "firstName", p[1], "lastName", p[2],
                    "emailAddress", p[0], "pictureUrls", obj("_total", 0, "values", new JsonArray()),
                    "positions", obj("_total", 0, "values", new JsonArray())));
        });

        // The app server's LinkedIn login for the signed-in person: a login when a LinkedIn
        // account has that e-mail, else the person's details for sign-up.
        route("POST /linkedin/login", r -> {
            String[] p = person();
            JsonObject answer = AccountRoutes.socialLogin(p[0], "linkedin");
            answer.addProperty("email", p[0]);
            answer.addProperty("firstName", p[1]);
            answer.addProperty("lastName", p[2]);
            r.reply(answer);
        });
    }

    static String[] person() {
        return new String[]{System.getProperty("linkedin.email", "member@linkedin.example"),
                System.getProperty("linkedin.firstName", "Linked"), System.getProperty("linkedin.lastName", "Member")};
    }

    // A 320x180 PNG: a colour of the video id with a white play triangle.
    static byte[] thumbnail(String id) throws IOException {
        int w = 320, h = 180, color = 0x204060 | (id.hashCode() & 0x3F) << 16;
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < h; y++) {
            raw.write(0);
            for (int x = 0; x < w; x++) {
                boolean play = x >= 140 && x <= 185 && Math.abs(y - 90) <= (185 - x) * 25 / 45;
                int c = play ? 0xFFFFFF : color;
                raw.write(c >> 16 & 0xFF);
                raw.write(c >> 8 & 0xFF);
                raw.write(c & 0xFF);
            }
        }
        ByteArrayOutputStream idat = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(idat)) {
            raw.writeTo(z);
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(png);
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
        ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
        DataOutputStream d = new DataOutputStream(ihdr);
        d.writeInt(w);
        d.writeInt(h);
        d.write(new byte[]{8, 2, 0, 0, 0});
        chunk(out, "IHDR", ihdr.toByteArray());
        chunk(out, "IDAT", idat.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(DataOutputStream out, String type, byte[] data) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.writeInt(data.length);
        out.write(t);
        out.write(data);
        out.writeInt((int) crc.getValue());
    }
}
