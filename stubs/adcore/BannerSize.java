// Stand-in for the ads SDK's AdSize (width and height in dp).
package adcore;

public final class BannerSize {
    public static final BannerSize PLACEHOLDER = new BannerSize(0, 0);
    public static final BannerSize UNMEASURED = new BannerSize(0, 0);

    public final int width;
    public final int height;
    public boolean adaptive;

    public BannerSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
