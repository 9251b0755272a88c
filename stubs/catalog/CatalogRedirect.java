// Stands in for the catalogue service's address: with the system property catalog.url set, the
// app's https://<host>.example/<rest> URLs go to <catalog.url>/<host>/<rest>; unset, they stay.
package catalog;

import java.util.regex.Matcher;

public final class CatalogRedirect {
    public static final String PROPERTY = "catalog.url";

    public static String rewrite(String url) {
        String base = System.getProperty(PROPERTY);
        return base == null || url == null ? url
                : url.replaceFirst("^https://([\\w.-]+)\\.example/", Matcher.quoteReplacement(base) + "/$1/");
    }
}
