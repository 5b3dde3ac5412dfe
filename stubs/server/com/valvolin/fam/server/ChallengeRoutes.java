// The server replacement (the app's real server can't be had here): the challenge, the entry
// of each account and the teams.
package com.valvolin.fam.server;

import static com.valvolin.fam.server.AppServer.fail;
import static com.valvolin.fam.server.AppServer.ok;
import static com.valvolin.fam.server.AppServer.route;
import static com.valvolin.fam.server.AppServer.store;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

class ChallengeRoutes {

    static void register() {
        route("GET /challenge/info", r -> r.reply(ok(
                "nowChallenge", Store.challengeOn() ? "y" : "n",
                "challengeSubject", "Design Challenge",
                "challengeDesc", "Submit one work: title, brief, description, images and a video.",
                "start_date", Store.endDate().minusDays(60).toString(),
                "end_date", Store.endDate().toString(),
                "imageUrl", "",
                "serverTime", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")),
                "dDay", Store.dDay())));

        // The D-day is the challenge's, so it is answered even without an account.
        route("GET /challenge/userinfo", r -> {
            Store.Account a = r.account();
            r.reply(a == null ? fail("nouser", "dDay", Store.dDay())
                    : ok("userType", a.userType, "members", a.members, "dDay", Store.dDay()));
        });

        route("POST /challenge/registentry", r -> {
            Store.Account a = r.account();
            if (a == null) { r.reply(fail("nouser")); return; }
            if (!Store.challengeOn()) { r.reply(fail("noChallenge")); return; }
            String userType = r.param("userType");
            String members = AccountRoutes.or(r.param("members"), "single");
            boolean ok = "public".equals(userType)
                    || ("designer".equals(userType) && ("single".equals(members) || "team".equals(members)));
            if (!ok) { r.reply(fail("add")); return; }
            a.userType = userType;
            a.members = members;
            r.reply(ok("userType", a.userType, "members", a.members));
        });

        route("POST /challenge/registteam", r -> saveTeam(r, true));
        route("POST /challenge/updateteam", r -> saveTeam(r, false));

        route("GET /challenge/teaminfo", r -> {
            Store.Account a = r.account();
            if (a == null) { r.reply(fail("nouser")); return; }
            Store.Team t = store.teamOf(a.email);
            r.reply(t == null ? fail("noTeam") : ok("team_name", t.team_name, "leader", t.leader, "members", t.members));
        });
    }

    // team_name and members[0..2][first_name|last_name|email]; a row counts when all three are set.
    static void saveTeam(AppServer.Req r, boolean register) throws java.io.IOException {
        Store.Account a = r.account();
        if (a == null) { r.reply(fail("nouser")); return; }
        String name = r.param("team_name");
        if (AccountRoutes.empty(name)) { r.reply(fail("nullTeamName")); return; }
        List<Store.Member> rows = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            Store.Member m = new Store.Member();
            m.first_name = AccountRoutes.or(r.param("members[" + i + "][first_name]"), "").trim();
            m.last_name = AccountRoutes.or(r.param("members[" + i + "][last_name]"), "").trim();
            m.email = AccountRoutes.or(r.param("members[" + i + "][email]"), "").trim();
            int filled = (m.first_name.isEmpty() ? 0 : 1) + (m.last_name.isEmpty() ? 0 : 1) + (m.email.isEmpty() ? 0 : 1);
            if (filled == 0) continue;
            if (filled < 3) { r.reply(fail("nullData")); return; }
            rows.add(m);
        }
        if (rows.isEmpty()) { r.reply(fail("nomember")); return; }
        Store.Team own = store.teamOf(a.email);
        if (register && own != null && !own.leader.equalsIgnoreCase(a.email)) { r.reply(fail("memberEmail")); return; }
        for (Store.Member m : rows) {
            if (store.account(m.email) == null) { r.reply(fail("emailCheck", "email", m.email)); return; }
            Store.Team other = store.teamOf(m.email);
            if (other != null && other != own) { r.reply(fail("memberEmail", "email", m.email)); return; }
        }
        if (own == null) {
            own = new Store.Team();
            own.leader = a.email;
            store.teams.put(a.email.toLowerCase(), own);
        }
        own.team_name = name.trim();
        own.members = rows;
        r.reply(ok("team_name", own.team_name, "members", own.members));
    }
}
