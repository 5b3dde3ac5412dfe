// The server replacement (the app's real server can't be had here): works, uploaded files,
// the entry e-mail and the designer list.
package com.valvolin.fam.server;

import static com.valvolin.fam.server.AppServer.fail;
import static com.valvolin.fam.server.AppServer.obj;
import static com.valvolin.fam.server.AppServer.ok;
import static com.valvolin.fam.server.AppServer.route;
import static com.valvolin.fam.server.AppServer.store;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

class WorkRoutes {

    static final int PAGE_SIZE = 10;

    static void register() {
        route("POST /artworks/uploadimage", r -> {
            if (r.account() == null) { r.reply(fail("nouser")); return; }
            Store.StoredFile f = upload(r, "image");
            r.reply(f == null ? fail("image") : ok("url", r.url("/files/" + f.name)));
        });

        // add_image[] (or add_image, comma separated): the first is the main image, the rest are
        // the detail images. Fields left out keep their value.
        route("POST /artworks/add", r -> {
            Store.Account a = r.account();
            if (a == null) { r.reply(fail("nouser")); return; }
            if (!"designer".equals(a.userType)) { r.reply(fail("entry")); return; }
            Store.Work w = store.works.computeIfAbsent(a.email.toLowerCase(), k -> new Store.Work());
            w.title = AccountRoutes.or(r.param("title"), w.title);
            w.summary = AccountRoutes.or(r.param("summary"), w.summary);
            w.description = AccountRoutes.or(r.param("description"), w.description);
            w.category = AccountRoutes.or(r.param("category"), w.category);
            w.target = AccountRoutes.or(r.param("target"), w.target);
            w.vimeoId = AccountRoutes.or(r.param("vimeoId"), w.vimeoId);
            w.vimeoImage = AccountRoutes.or(r.param("vimeo_image"), w.vimeoImage);
            if (r.param("add_image[]") != null || r.param("add_image") != null) {
                List<String> images = new ArrayList<>(r.params("add_image[]"));
                if (r.param("add_image") != null) images.addAll(Arrays.asList(r.param("add_image").split(",")));
                images.removeIf(s -> s.trim().isEmpty());
                w.mainImage = images.isEmpty() ? "" : images.get(0).trim();
                w.detailImages = new ArrayList<>();
                for (String s : images.subList(Math.min(1, images.size()), images.size())) w.detailImages.add(s.trim());
            }
            r.reply(work(a, w));
        });

        route("GET /artworks/getmyartworks", r -> {
            Store.Account a = r.account();
            if (a == null) { r.reply(fail("nouser")); return; }
            if (!"designer".equals(a.userType)) { r.reply(fail("entry")); return; }
            Store.Work w = store.works.get(a.email.toLowerCase());
            r.reply(w == null ? fail("data") : work(a, w));
        });

        // Records the entry e-mail it would send.
        route("GET /auth/registentryinfo", r -> {
            Store.Account a = r.account();
            if (a == null) { r.reply(fail("nouser")); return; }
            Store.Work w = store.works.get(a.email.toLowerCase());
            if (w == null) { r.reply(fail("data")); return; }
            String state = complete(a, w) ? "y" : "n";
            store.mail(a.email, "entry", "Your challenge entry",
                    "Work: " + w.title + "\nEntry: " + a.userType + "/" + a.members + "\nComplete: " + state);
            r.reply(ok("entryInfo", state));
        });

        // The accounts entered as designers, newest first (the app asks only page 1), PAGE_SIZE a page.
        route("GET /designer", r -> {
            if (r.account() == null) { r.reply(fail("nouser")); return; }
            int page = 1;
            try {
                page = Math.max(1, Integer.parseInt(AccountRoutes.or(r.param("page"), "1").trim()));
            } catch (NumberFormatException e) {
                // page 1
            }
            List<Store.Account> designers = new ArrayList<>();
            for (Store.Account d : store.accounts.values()) if ("designer".equals(d.userType)) designers.add(0, d);
            JsonArray list = new JsonArray();
            for (int i = (page - 1) * PAGE_SIZE; i < Math.min(designers.size(), page * PAGE_SIZE); i++) {
                list.add(designerPage(designers.get(i)));
            }
            r.reply(ok("page", String.valueOf(page), "totalCount", String.valueOf(designers.size()), "designerList", list));
        });

        route("GET /files/*", r -> {
            Store.StoredFile f = store.files.get(r.last());
            if (f == null) r.send(404, "text/plain", ("no file " + r.last()).getBytes(StandardCharsets.UTF_8));
            else r.send(200, f.type, f.bytes);
        });
    }

    // The work as WorkEditResult reads it: mainImage and vimeoImage are objects whose last
    // value is the URL, detailimages a list of such objects.
    static JsonObject work(Store.Account a, Store.Work w) {
        JsonArray details = new JsonArray();
        for (int i = 0; i < w.detailImages.size(); i++) {
            details.add(obj("imageId", String.valueOf(i + 1), "imageUrl", w.detailImages.get(i)));
        }
        return ok("title", w.title, "summary", w.summary, "description", w.description,
                "category", w.category, "target", w.target,
                "mainImage", w.mainImage.isEmpty() ? null : obj("imageId", "0", "imageUrl", w.mainImage),
                "detailimages", details,
                "vimeoId", w.vimeoId,
                "vimeoImage", w.vimeoImage.isEmpty() ? null : obj("vimeoId", w.vimeoId, "imageUrl", w.vimeoImage),
                "entryInfo", complete(a, w) ? "y" : "n");
    }

    // Complete: a title, a main image, and the designer entry registered.
    static boolean complete(Store.Account a, Store.Work w) {
        return !w.title.trim().isEmpty() && !w.mainImage.isEmpty() && store.entryDone(a);
    }

    // data/DesignerPage.java field names.
    static JsonObject designerPage(Store.Account d) {
        Store.Team team = "team".equals(d.members) ? store.teamOf(d.email) : null;
        String name = team != null ? team.team_name : (d.firstName + " " + d.lastName).trim();
        Store.Work w = store.works.get(d.email.toLowerCase());
        if (w == null) w = new Store.Work();
        String lately = w.detailImages.isEmpty() ? w.mainImage : w.detailImages.get(w.detailImages.size() - 1);
        int count = (w.mainImage.isEmpty() ? 0 : 1) + w.detailImages.size();
        return obj("designerId", d.userId, "designerName", name.isEmpty() ? d.email : name,
                "designerImageUrl", d.imageUrl, "pageImageUrl", w.mainImage, "latelyContentImageUrl", lately,
                "mainTitle", w.title, "pageDescription", w.summary, "totalContentCount", String.valueOf(count));
    }

    // Stores the multipart file of that name; null when none was sent.
    static Store.StoredFile upload(AppServer.Req r, String part) {
        AppServer.Req.Part p = r.parts.get(part);
        if (p == null || p.bytes.length == 0) return null;
        String ext = p.filename.matches(".*\\.[A-Za-z0-9]{1,5}") ? p.filename.substring(p.filename.lastIndexOf('.') + 1).toLowerCase() : "";
        String type = p.type.matches("[\\w.+-]+/[\\w.+-]+") && !p.type.equals("application/octet-stream") ? p.type : null;
        if (ext.isEmpty()) ext = type == null ? "bin" : type.substring(type.indexOf('/') + 1).replace("jpeg", "jpg");
        if (type == null) type = URLConnection.guessContentTypeFromName("x." + ext);
        if (type == null) type = ext.equals("mp4") ? "video/mp4" : "application/octet-stream";
        return store.addFile(ext, type, p.bytes);
    }
}
