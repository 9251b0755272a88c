package model;

/**
 * The pack worker's input, kept until every skin of the pack is downloaded: the context, the
 * pack's app name, its folder name and the model name of each skin, in pack order.
 */
public final class ConfigHolder {
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public ConfigHolder(Object first, Object second, Object third, Object fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }
}
