// Stand-in for the ads SDK's AdFormat.
package adformat;

public enum FormatType {
    BANNER
}
