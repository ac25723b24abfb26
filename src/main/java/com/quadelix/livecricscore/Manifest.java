/*
 * Exposes one permission name, C2D_MESSAGE, as a string constant.
 */
package com.quadelix.livecricscore;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "cricgift.live.cricket.matches.score.permission.C2D_MESSAGE";
    }
}
