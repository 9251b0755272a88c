// Stand-in for the ads SDK's NativeAd under its second shrunk name.
package nativead;

public abstract class LoadedNativeAd extends nativeads.LoadedNativeAd {
}
