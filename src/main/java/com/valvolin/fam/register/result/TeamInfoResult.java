/*
 * Read-only holder of a result, a team name and a list of Member entries.
 */
package com.valvolin.fam.register.result;

import com.valvolin.fam.register.data.Member;
import java.util.List;

/**
 * Holds the team's name and members ("data").
 */
public class TeamInfoResult {

    private String result;
    private String team_name;
    private List<Member> members;

    public String getResult() {
        return result;
    }

    public String getTeam_name() {
        return team_name;
    }

    /**
     * Returns the list itself, not a copy.
     */
    public List<Member> getMembers() {
        return members;
    }
}
