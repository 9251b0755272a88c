// Stands in for the string helpers R8 outlined (StringBuilder chains).
package text;

public final class Strings {
    public static String concat(Object first, Object second) {
        return String.valueOf(first) + second;
    }

    public static String join(Object first, Object second) {
        return String.valueOf(first) + second;
    }
}
