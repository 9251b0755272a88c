// Stand-in for the analytics connector's origin rules: the origins it excludes (none here).
package app.rules;

import java.util.HashSet;
import java.util.Set;

public final class OriginRules {
    public static final Set<String> excludedOrigins = new HashSet<>();
}
