package com.valvolin.fam;

public final class Manifest {
  public static final class permission {
    /**
     * Full permission name, prefixed with the app package com.valvolin.fam.
     */
    public static final String C2D_MESSAGE = "com.valvolin.fam.permission.C2D_MESSAGE";
  }
}
