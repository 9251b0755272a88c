/*
 * Bundle of four final values typed as Object, so readers must cast them back. They are set only
 * in the constructor.
 */
package model;

/**
 * The pack worker's input, kept until every skin of the pack is downloaded: the context, the
 * pack's app name, its folder name and the model name of each skin, in pack order.
 */
public final class ConfigHolder {
    public final Object context;
    public final Object appName;
    public final Object packFolder;
    public final Object modelTypes;

    public ConfigHolder(Object context, Object appName, Object packFolder, Object modelTypes) {
        this.context = context;
        this.appName = appName;
        this.packFolder = packFolder;
        this.modelTypes = modelTypes;
    }
}
